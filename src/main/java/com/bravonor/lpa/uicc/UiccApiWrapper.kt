/*
 * Sends APDU commands to a UICC card over one of two routes chosen by `type`. The ZMI route posts
 * each APDU inside an XML body through LPAInterface.zmiApi, and the BLE route sends it through a
 * Transmitter. Each public operation builds an RxJava chain that starts with selectApplet, then
 * checkEid compares the card's EID with the caller's, and then the chain sends its own commands. A
 * card status that is not success fails the chain with UiccException. The ZMI route reuses one
 * ZMIRootBean whose send field each step overwrites before serializing it, and the BLE route
 * creates the transmitter in selectApplet, so selection must run before any BLE transmit.
 */
package com.bravonor.lpa.uicc

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.nationz.sim.sdk.NationzSim
import com.bravonor.lpa.LPAInterface
import com.bravonor.lpa.LoadType
import com.bravonor.lpa.ble.Transmitter
import com.bravonor.lpa.entity.ZMIRootBean
import com.bravonor.lpa.extension.hexStringToBytes
import com.bravonor.lpa.extension.toHexStringMultiline
import com.bravonor.lpa.extension.toHexStringNoSpace
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.simalliance.openmobileapi.util.ResponseApdu
import java.util.concurrent.TimeUnit

/**
 * 每次方法执行都需要先调用该方法{@link #selectApplet}
 * 每个方法都需要检查 eid
 */
class UiccApiWrapper(val type: LoadType) {

    /**
     * Read once when the wrapper is built; when it is null, BLE selection fails with
     * CODE_INIT_BLE_ERROR.
     */
    private val context: Context? = LPAInterface.context

    /**
     * Each BLE selectApplet subscription assigns a new Transmitter here; reading it before any
     * selection has run throws UninitializedPropertyAccessException.
     */
    private lateinit var transmitter: Transmitter

    companion object {
        /**
         * XML declaration plus a newline, put in front of every serialized ZMI command to form the
         * request body.
         */
        private const val XML_HEAD = """<?xml version="1.0" encoding="UTF-8"?>
"""
        private const val SELECT_APPLET_APDU = "00a4040409676F74656C6C417070"
    }

    /**
     * One command bean shared by every ZMI call on this instance; action stays 1 and only api.send
     * changes from command to command.
     */
    private val zmiCommand = ZMIRootBean().apply { api.action = 1 }

    /**
     * Takes the profile as comma-separated hex APDUs and sends them one at a time, and the
     * Observable emits the response of the last APDU.
     */
    fun writeProfile(eid: String, profile: String): Observable<String> {
        var source = selectApplet().flatMap { checkEid(eid) }
        // The trailing comma is removed so that split gives no empty final entry, e.g. "A,B,"
        // gives ["A","B"].
        val apdus = profile.removeSuffix(",").split(",")

        when (type) {
            LoadType.ZMI -> {
                for (apdu in apdus) {
                    // Each APDU is chained with flatMap, so it goes out only after the previous
                    // response passed its check, and any error skips all later APDUs. The previous
                    // value is ignored.
                    source = source.flatMap {
                        // send is set inside the lambda, so the shared bean holds this APDU at the
                        // moment the body is built during subscription, not while the chain is
                        // being assembled.
                        zmiCommand.api.send = wrapCommand(apdu)
                        val body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), XML_HEAD + zmiCommand.toString())
                        LPAInterface.logger.xml(zmiCommand.toString())
                        LPAInterface.zmiApi.sendCommand(body)
                    }.map {
                        LPAInterface.logger.xml(it.toString())
                        val res = extractResponse(it.api.rsp)
                        // extractResponse leaves the hex after "+CSIM,", and success means that
                        // text ends in 9000.
                        if (!res.endsWith("9000")) throw UiccException(UiccException.CODE_DATA_ERROR, "卡片报错")
                        res
                    }
                }
            }

            LoadType.BLE -> {
                for (apdu in apdus) {
                    // map runs transmit synchronously on the thread that emits the previous step,
                    // which is the io thread used by selectApplet.
                    source = source.map {
                        LPAInterface.logger.d("send: \n$apdu")
                        val res = transmitter.transmit(apdu.hexStringToBytes())
                        LPAInterface.logger.d("resp: \n${res.toHexStringNoSpace()}")
                        val rsp = ResponseApdu(res)
                        if (!rsp.isSuccess) throw UiccException(UiccException.CODE_DATA_ERROR, "卡片报错")
                        res.toHexStringNoSpace()
                    }
                }
            }
        }

        return source
    }

    /**
     * Reads the card's profile list and emits a JSON array of objects that each hold a numeric
     * state and an iccid string.
     */
    fun getProfileList(eid: String): Observable<String> {
        val source: Observable<String> = when (type) {
            LoadType.ZMI -> {
                selectApplet().flatMap { checkEid(eid) }.flatMap {
                    zmiCommand.api.send = wrapCommand("80E2910002BF2D")
                    LPAInterface.logger.xml(zmiCommand.toString())
                    val body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), XML_HEAD + zmiCommand.toString())
                    LPAInterface.zmiApi.sendCommand(body)
                }.map {
                    LPAInterface.logger.xml(it.toString())
                    // The 9000 status is removed so that only record data reaches the parser,
                    // which matches the BLE branch, where rsp.data already excludes the status
                    // words.
                    extractResponse(it.api.rsp).removeSuffix("9000")
                }
            }

            LoadType.BLE -> {
                selectApplet().flatMap { checkEid(eid) }.map {
                    LPAInterface.logger.d("send \n80E2910002BF2D")
                    val res = transmitter.transmit("80E2910002BF2D".hexStringToBytes())
                    LPAInterface.logger.d("resp: \n${res.toHexStringNoSpace()}")
                    val rsp = ResponseApdu(res)
                    if (!rsp.isSuccess) throw UiccException(UiccException.CODE_DATA_ERROR, "卡片报错")
                    rsp.data.toHexStringNoSpace()
                }

            }
        }

        return source.doOnNext {
            // Data whose length is not a multiple of 11 characters is rejected with
            // CODE_WRONG_DATA_FORMAT before parsing.
            if (it.length % 11 != 0) throw UiccException(UiccException.CODE_WRONG_DATA_FORMAT, "返回数据长度错误")
        }.map {
            val gson = Gson()
            val jsonArray = JsonArray()

            val reader = it.reader()
            val record = CharArray(22)
            LPAInterface.logger.d(it)
            // Each record is 22 hex characters. The loop ends at the first read that returns fewer
            // than 22, so a shorter tail is dropped.
            while (reader.read(record) == 22) {
                LPAInterface.logger.d(String(record))
                // The first two characters are the state in base 16, so "01" gives 1.
                val state = String(record.copyOfRange(0, 2)).toInt(16)
                // The remaining 20 characters are nibble-swapped into the ICCID, e.g. "981032…"
                // becomes "890123…".
                val iccid = String(record.copyOfRange(2, record.size).biSwap())
                val jsonObject = JsonObject()
                jsonObject.addProperty("state", state)
                jsonObject.addProperty("iccid", iccid)
                jsonArray.add(jsonObject)
            }
            gson.toJson(jsonArray)
        }
    }


    private fun CharArray.biSwap(): CharArray {
        val newArray = CharArray(size)
        for (i in 0 until size / 2) {
            newArray[i * 2] = this[i * 2 + 1]
            newArray[i * 2 + 1] = this[i * 2]
        }
        return newArray
    }

    /**
     * Switches to the profile with this ICCID and emits Unit once the card reports success.
     */
    fun changeProfile(eid: String, iccid: String): Observable<Unit> {
        return when (type) {
            LoadType.ZMI -> {
                selectApplet().flatMap { checkEid(eid) }.flatMap {
                    // The tag comes from characters 4–5 of the ICCID: "00" gives "00", "03" gives
                    // "02", and anything else gives "01". For example, "898603…" gives "02". An
                    // ICCID shorter than 6 characters throws StringIndexOutOfBoundsException.
                    val tag = when (iccid.substring(4, 6)) {
                        "00" -> "00"
                        "03" -> "02"
                        else -> "01"
                    }
                    // The ICCID is nibble-swapped into card order before it is appended to the
                    // command.
                    val iccidStr = String(iccid.toCharArray().biSwap())

                    zmiCommand.api.send = wrapCommand("80E291000DBF31$tag$iccidStr")
                    LPAInterface.logger.xml(zmiCommand.toString())
                    val body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), XML_HEAD + zmiCommand.toString())

                    LPAInterface.zmiApi.sendCommand(body)
                }.doOnNext {
                    LPAInterface.logger.xml(it.toString())
                    if (!extractResponse(it.api.rsp).endsWith("9000")) {
                        throw UiccException(UiccException.CODE_DATA_ERROR, "卡片报错")
                    }
                }.map {}
            }

            LoadType.BLE -> {
                selectApplet()
                        .flatMap { checkEid(eid) }
                        .doOnNext {
                            // Same tag choice and swap as the ZMI branch. Because this runs in
                            // doOnNext, a thrown exception becomes onError downstream.
                            val tag = when (iccid.substring(4, 6)) {
                                "00" -> "00"
                                "03" -> "02"
                                else -> "01"
                            }
                            val iccidStr = String(iccid.toCharArray().biSwap())

                            val apdu = "80E291000DBF31$tag$iccidStr"
                            LPAInterface.logger.d("send \n$apdu")
                            val res = transmitter.transmit(apdu.hexStringToBytes())
                            LPAInterface.logger.d("resp: \n${res.toHexStringNoSpace()}")
                            val rsp = ResponseApdu(res)
                            if (!rsp.isSuccess) {
                                throw UiccException(UiccException.CODE_DATA_ERROR, "卡片报错")
                            }
                        }.map { }
            }
        }
    }

    /**
     * @data tx
     * @return rx
     */
    fun m2mPrepareDown(apdu: String): Observable<String> {
        // Sends one raw APDU and emits the response as hex. The ZMI branch skips selection and the
        // EID check, and its result keeps the status word because extractResponse does not strip
        // it.
        return when (type) {
            LoadType.ZMI -> {
                // send is assigned when this method is called, not at subscription, so another
                // call on the same instance must not run before this Observable is subscribed.
                zmiCommand.api.send = wrapCommand(apdu)
                val body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), XML_HEAD + zmiCommand.toString())
                LPAInterface.logger.xml(zmiCommand.toString())
                LPAInterface.zmiApi.sendCommand(body).map {
                    LPAInterface.logger.xml(it.toString())
                    extractResponse(it.api.rsp)
                }
            }

            LoadType.BLE -> {
                selectApplet()
                        .map {
                            LPAInterface.logger.d("send: \n$apdu")
                            val res = transmitter.transmit(apdu.hexStringToBytes())
                            LPAInterface.logger.d("resp: \n${res.toHexStringNoSpace()}")
                            // An empty reply gets its own code so that the retry logic below can
                            // tell it apart from a card error.
                            if (res.isEmpty()) {
                                throw UiccException(UiccException.CODE_EMPTY_RESPONSE, "")
                            }
                            val rsp = ResponseApdu(res)

                            if (!rsp.isSuccess) {
                                throw UiccException(UiccException.CODE_DATA_ERROR, "卡片报错")
                            }

                            rsp.data.toHexStringNoSpace()
                        }
                        .retryWhen {
                            // Gives up after two retries; a retry subscribes again, which reconnects and selects the applet.
                            var times = 2
                            // Each upstream error maps either to a 5-second timer, which
                            // resubscribes, or to an error that ends the chain. For example, three
                            // empty replies in a row give two timers and then the error.
                            it.flatMap { exception ->
                                if (exception is UiccException && (exception.code == UiccException.CODE_EMPTY_RESPONSE || exception.code == UiccException.CODE_BLE_DISCONNECTED) && times-- > 0) {
                                    Observable.timer(5, TimeUnit.SECONDS)
                                } else {
                                    Observable.error(exception)
                                }
                            }
                        }
            }
        }
    }

    /**
     * Emits the select response only to sequence later steps, and callers ignore the value.
     */
    internal fun selectApplet(): Observable<*> {
        return when (type) {
            LoadType.ZMI -> {
                zmiCommand.api.send = wrapCommand(SELECT_APPLET_APDU)
                val body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), XML_HEAD + zmiCommand.toString())
                LPAInterface.logger.xml(zmiCommand.toString())
                LPAInterface.zmiApi.sendCommand(body).doOnNext {
                    LPAInterface.logger.xml(it.toString())
                    // A reply without the "+CSIM" prefix fails the chain through the exception
                    // from extractResponse, and the extracted value is discarded.
                    extractResponse(it.api.rsp)
                }
            }

            LoadType.BLE -> {
                // Connecting and polling block inside create, and subscribeOn(Schedulers.io())
                // keeps the sleeps and transmits off the subscribing thread.
                Observable.create<String> { emitter ->
                    if (context == null) {
                        emitter.onError(UiccException(UiccException.CODE_INIT_BLE_ERROR, "初始化蓝牙失败"))
                    } else {
                        transmitter = Transmitter(context)
                        // 轮询连接状态，失败两次后放弃
                        var times = 2
                        transmitter.connect("BLESIM222222", "654321")
                        // The loop ends with break on state 16 or 28, or when two readings of 17
                        // or 27 bring times to 0. Any other state sleeps 200 ms and polls again
                        // with no limit.
                        while (times > 0) {
                            when (NationzSim.getConnectionState()) {
                                16 -> {
                                    // 16 is the only state that transmits. On success it emits the
                                    // whole select response, status included, as hex.
                                    val res = transmitter.transmit(SELECT_APPLET_APDU.hexStringToBytes())
                                    LPAInterface.logger.d(res.toHexStringMultiline())
                                    val rsp = ResponseApdu(res)
                                    if (rsp.isSuccess) {
                                        emitter.onNext(res.toHexStringNoSpace())
                                        emitter.onComplete()
                                    } else {
                                        emitter.onError(UiccException(UiccException.CODE_DATA_ERROR, "卡片报错"))
                                    }
                                    break
                                }

                                17, 27 -> {
                                    times--
                                    if (times == 0) {
                                        emitter.onError(UiccException(UiccException.CODE_INIT_BLE_ERROR, "初始化蓝牙失败"))
                                    }
                                }

                                28 -> {
                                    emitter.onError(UiccException(UiccException.CODE_INIT_BLE_ERROR, "蓝牙被占用"))
                                    break
                                }

                                else -> {
                                    Thread.sleep(200)
                                }
                            }
                        }
                    }
                }.subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * Reads the card's EID and compares it with eid. ZMI compares the response without 9000, BLE
     * compares rsp.data, and on a match both emit the response with its status.
     */
    private fun checkEid(eid: String): Observable<String> {
        return when (type) {
            LoadType.ZMI -> {
                zmiCommand.api.send = wrapCommand("001A000000")
                val body = RequestBody.create(MediaType.parse("application/xml; charset=utf-8"), XML_HEAD + zmiCommand.toString())

                LPAInterface.logger.xml(zmiCommand.toString())
                LPAInterface.zmiApi.sendCommand(body).doOnNext {
                    LPAInterface.logger.xml(it.toString())
                    val res = extractResponse(it.api.rsp)
                    // This is exact string equality, so an eid that differs only in letter case
                    // from the card's hex does not match.
                    if (eid != res.removeSuffix("9000")) {
                        throw UiccException(UiccException.CODE_EID_NOT_MATCH, "传入eid与卡片eid不匹配")
                    }
                }.map {
                    extractResponse(it.api.rsp)
                }

            }

            LoadType.BLE -> {
                // No scheduler is set here, so this runs on the thread that emitted the select
                // result.
                Observable.create<String> { emitter ->
                    val apdu = "001A000000"
                    LPAInterface.logger.d("send: \n$apdu")
                    val res = transmitter.transmit(apdu.hexStringToBytes())
                    LPAInterface.logger.d("resp: \n${res.toHexStringNoSpace()}")
                    val rsp = ResponseApdu(res)
                    if (rsp.isSuccess) {
                        if (rsp.data.toHexStringNoSpace() == eid) {
                            emitter.onNext(res.toHexStringNoSpace())
                            emitter.onComplete()
                        } else {
                            emitter.onError(UiccException(UiccException.CODE_EID_NOT_MATCH, "传入eid与卡片eid不匹配"))
                        }
                    } else {
                        emitter.onError(UiccException(UiccException.CODE_DATA_ERROR, "数据错误"))
                    }
                }
            }
        }

    }


    /**
     * Puts the character count of the hex command and a comma in front of it, e.g. "001A000000"
     * becomes "10,001A000000". The count is of hex characters, not bytes.
     */
    private fun wrapCommand(origin: String) = "${origin.length},$origin"

    /**
     * Trims the reply, requires the "+CSIM" prefix and returns everything after the first comma,
     * e.g. "+CSIM:4,9000" gives "9000". Any other reply throws CODE_DATA_ERROR carrying the raw
     * text.
     */
    private fun extractResponse(origin: String): String {
        val res = origin.trim()
        LPAInterface.logger.i(res)
        return if (res.startsWith("+CSIM")) res.substringAfter(',') else {
            throw UiccException(UiccException.CODE_DATA_ERROR, origin)
        }
    }
}
