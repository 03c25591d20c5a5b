/*
 * Selects between two ways of loading, named ZMI and BLE.
 */
package com.bravonor.lpa

enum class LoadType {
    ZMI,
    BLE
}
