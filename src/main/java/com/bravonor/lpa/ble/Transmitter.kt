/*
 * Wraps the NationzSim Bluetooth SDK to send APDU commands to a card and return the full response
 * bytes. The constructor initializes the SDK with this object as its callback listener. connect
 * must then succeed before transmit is used. transmit sends a command synchronously and follows
 * any "more data" status with GET RESPONSE commands, joining the pieces into one reply. The SDK
 * callbacks only log, except that a disconnect closes the session.
 */
package com.bravonor.lpa.ble

import android.app.Application
import android.content.Context

import com.nationz.sim.sdk.NationzSim
import com.nationz.sim.sdk.NationzSimCallback
import com.bravonor.lpa.LPAInterface
import com.bravonor.lpa.extension.hexStringToBytes
import com.bravonor.lpa.extension.toHexStringMultiline
import com.bravonor.lpa.extension.toHexStringNoSpace
import com.bravonor.lpa.uicc.UiccException

import org.simalliance.openmobileapi.util.ResponseApdu

class Transmitter(val context: Context) : NationzSimCallback {
    private var nationzSim: NationzSim? = null

    init {
        // A null SDK instance makes construction throw, so any built Transmitter holds a non-null
        // nationzSim, which the !! calls below depend on.
        nationzSim = NationzSim.initialize(context.applicationContext as Application, this)
        if (nationzSim == null) {
            throw RuntimeException("蓝牙卡sdk初始化失败")
        }
    }

    override fun onMsgWrite(result: Int) {
        LPAInterface.logger.d("onMsgWrite: $result")
    }

    override fun onConnectionStateChange(state: Int) {
        LPAInterface.logger.d("onConnectionStateChange: state = $state")

        // 16: connected, 27: disconnected
        when (state) {
            16 -> LPAInterface.logger.d("蓝牙卡已连接")
            // A disconnect state closes the SDK session.
            27 -> close()
            else -> { }
        }
    }

    override fun onMsgBack(value: ByteArray?) {
        LPAInterface.logger.d("onMsgBack: ${value.toHexStringNoSpace()}")
    }

    override fun onMsgBack(pacName: String?, appName: String?) {
        LPAInterface.logger.d("onMsgBack: pacName $pacName appName $appName")
    }

    fun connect(name: String, pin: String) {
        // Lengths are checked before any SDK call; a name that is not 12 characters or a pin that
        // is not 6 throws, and no connection is attempted.
        if (name.length != 12 || pin.length != 6) {
            throw RuntimeException("参数长度错误")
        }
        NationzSim.setConnectTimeout(30)
        nationzSim!!.connect(name, pin)
        LPAInterface.logger.i("Connecting to $name")
    }

    fun transmit(apduCmd: ByteArray): ByteArray {
        // Commands go out only while the SDK reports the connected state; otherwise a
        // UiccException with the disconnected code is thrown.
        if (nationzSim != null && NationzSim.getConnectionState() == 16) {
            val allResp = StringBuilder()

            LPAInterface.logger.v("in  >>> ${apduCmd.toHexStringMultiline()}")
            var bleRes = nationzSim!!.wirteSync(apduCmd)
            LPAInterface.logger.v("out <<< ${bleRes.toHexStringMultiline()}")

            // Example: a reply of D1 61 10 appends D1 and sends 00 C0 00 00 10; a next reply of D2
            // 90 00 appends it whole, giving D1 D2 90 00.
            var resp = ResponseApdu(bleRes)
            while (true) {
                if (resp.isSuccess) {
                    // The final reply is appended with its status word, so a chained result ends
                    // with the success status.
                    allResp.append(bleRes.toHexStringNoSpace())
                    break
                }
                // SW1 0x61: more data available, fetch it with GET RESPONSE
                if(resp.sw1Value == 0x61) {
                    allResp.append(resp.data.toHexStringNoSpace())
                    // GET RESPONSE carries SW2 as its length byte, requesting exactly the count
                    // the card announced.
                    val bytesResp = "00 C0 00 00".hexStringToBytes() + resp.sw2Value.toByte()
                    LPAInterface.logger.v("in  >>> ${bytesResp.toHexStringMultiline()}")
                    bleRes = nationzSim!!.wirteSync(bytesResp)
                    LPAInterface.logger.v("out <<< ${bleRes.toHexStringMultiline()}")
                    resp = ResponseApdu(bleRes)
                } else {
                    // Any other status returns that raw reply alone, and data already gathered in
                    // allResp is not included.
                    return bleRes
                }
            }
            return allResp.toString().hexStringToBytes()
        }
        else throw UiccException(UiccException.CODE_BLE_DISCONNECTED, "蓝牙连接断开")
    }

    fun close() {
        nationzSim!!.close()
    }
}
