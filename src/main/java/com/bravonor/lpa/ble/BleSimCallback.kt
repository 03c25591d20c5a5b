/*
 * Callbacks reporting Bluetooth SIM connect success, failure and disconnect.
 */
package com.bravonor.lpa.ble

interface BleSimCallback {
    fun onConnectSuccess()

    fun onConnectFail()

    fun onDisconnect()
}
