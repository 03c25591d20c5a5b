/*
 * Drives an eSIM profile through a stored KEY_STATE value: downloadProfile fetches a profile and a
 * prepare-down APDU from the ES9+ server and stores them, loadProfile writes them to the card
 * through UiccApiWrapper, and listenNetworkChange reports the card's results to the server once a
 * network is available. The state moves from READY_TO_DOWNLOAD to READY_TO_WRITE_CARD, then to
 * SUCCESS_TO_INSTALL or FAILED_TO_INSTALL, then back to READY_TO_DOWNLOAD. The download and load
 * paths check that state before acting. init must run first, because it builds the logger and the
 * two Retrofit clients that the other methods use. Most public methods return a status int at once
 * and deliver their outcome through a listener observed on the Android main thread.
 */
package com.bravonor.lpa

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.support.annotation.Keep
import android.text.TextUtils
import android.util.Log
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.XLogHelper
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.bravonor.lpa.http.ES9M2MApi
import com.bravonor.lpa.http.HttpLogInterceptor
import com.bravonor.lpa.http.ZMIApi
import com.bravonor.lpa.http.dp.DpException
import com.bravonor.lpa.http.zmi.control.ZMIControlApiWrapper
import com.bravonor.lpa.uicc.UiccApiWrapper
import com.bravonor.lpa.uicc.UiccException
import com.bravonor.lpa.utils.SPUtils
import com.bravonor.lpa.constants.DP_SERVICE_BASE_URL
import com.bravonor.lpa.constants.FAILED_TO_INSTALL
import com.bravonor.lpa.constants.KEY_ICCID
import com.bravonor.lpa.constants.KEY_INSTALL_RESULT
import com.bravonor.lpa.constants.KEY_PREPARE_DOWN_APDU
import com.bravonor.lpa.constants.KEY_PREPARE_DOWN_RESULT
import com.bravonor.lpa.constants.KEY_PROFILE_APDU
import com.bravonor.lpa.constants.KEY_STATE
import com.bravonor.lpa.constants.READY_TO_DOWNLOAD
import com.bravonor.lpa.constants.READY_TO_WRITE_CARD
import com.bravonor.lpa.constants.SUCCESS_TO_INSTALL
import com.bravonor.lpa.constants.ZMI_BASE_URL
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Keep
object LPAInterface {

    /**
     * Set only at the end of a first successful init; later init calls only swap the context.
     */
    private var isInitialized = false
    /**
     * Held weakly so the singleton does not keep an Activity alive; loadProfile and the offline
     * download return -1 once the context has been collected.
     */
    private lateinit var mContext: WeakReference<Context>
    /**
     * Until init runs, touching these lateinit properties throws
     * UninitializedPropertyAccessException, so every network and logging path depends on init.
     */
    internal lateinit var zmiApi: ZMIApi
    /**
     * Replaced by updateDpAddr each time downloadProfile picks a server host, so later calls use
     * the newest instance.
     */
    internal lateinit var es9M2mApi: ES9M2MApi
    /**
     * Assigned only in initLogger; other code can read it but not replace it.
     */
    internal lateinit var logger: Logger
        private set

    internal val context: Context?
        get() = mContext.get()

    @JvmStatic
    @Keep
    fun init(context: Context, enableLog: Boolean = false) {
        // The context is replaced even on a repeated call, so the latest caller's context is the
        // one that later calls use.
        mContext = WeakReference(context)
        if (isInitialized) {
            logger.w("LPA already initialized")
            return
        }
        initLogger(enableLog)
        initRetrofit()
        // If an earlier run left an install result unreported, the network listener is registered
        // again so the report still gets sent.
        val state = SPUtils.get(context, KEY_STATE, READY_TO_DOWNLOAD) as Int
        if (state == SUCCESS_TO_INSTALL || state == FAILED_TO_INSTALL) {
            listenNetworkChange(context)
        }
        // Set last, so an exception during setup leaves the flag false and a later init can try
        // again.
        isInitialized = true
    }

    private fun initLogger(enableLog: Boolean) {
        // XLog is initialised once for the process; the logger built below is a separate instance
        // with its own level and printers.
        if (!XLogHelper.isInitalized()) {
            XLog.init()
        }
        val path = mContext.get()?.getExternalFilesDir(null)?.path + ""
        val filePrinter = FilePrinter.Builder(path)
            .fileNameGenerator(DateFileNameGenerator())
            .backupStrategy(NeverBackupStrategy())
            .build()
        // With logging disabled, INFO drops the debug lines, such as the "request body" logs,
        // while warnings and errors still print.
        val printLevel = if (enableLog) {
            LogLevel.ALL
        } else {
            LogLevel.INFO
        }
        // Prints to logcat and to date-named files under the app's external files directory, with
        // no backup rotation.
        logger = Logger.Builder()
            .tag("Acme-LPA")
            .b()
            .t()
            .logLevel(printLevel)
            .printers(AndroidPrinter(2048), filePrinter)
            .build()
    }

    private fun initRetrofit() {
        // The ZMI client uses a short 10 s connect timeout but allows 60 s for reads and writes.
        val zmiClient = OkHttpClient.Builder()
            .addInterceptor(HttpLogInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        // The system property lpa.zmi_base_url can override the base URL. createAsync runs calls
        // on OkHttp's own threads, so no subscribeOn is needed. The non-strict XML converter
        // tolerates unknown elements.
        val zmiRetrofit = Retrofit.Builder()
            .client(zmiClient)
            .baseUrl(System.getProperty("lpa.zmi_base_url", ZMI_BASE_URL))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
            .build()
        zmiApi = zmiRetrofit.create(ZMIApi::class.java)
        // Sets the initial ES9+ host; downloadProfile may replace it for each activation code.
        updateDpAddr(System.getProperty("lpa.dp_base_url", DP_SERVICE_BASE_URL))
    }

    /**
     * Builds a fresh client and Retrofit instance for the given base URL, which Retrofit requires
     * to end with "/". No converter is added, and callers read each reply as text with string().
     */
    private fun updateDpAddr(dpAddr: String) {
        val es9M2mClient = OkHttpClient.Builder()
            .addInterceptor(HttpLogInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        val es9M2mRetrofit = Retrofit.Builder()
            .client(es9M2mClient)
            .baseUrl(dpAddr)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()
        es9M2mApi = es9M2mRetrofit.create(ES9M2MApi::class.java)
    }

    /**
     * Chooses the server host from the activation code and then runs the download. A malformed
     * code is reported synchronously with 3003 and returns -1.
     */
    @Keep
    fun downloadProfile(
        eid: String,
        activationCode: String,
        listener: OnDownloadProfileListener
    ): Int {
        logger.d("downloadProfile")
        // Activation codes are '$'-separated and need at least three fields; for example
        // "1$host$ABC" gives "host" at index 1.
        if (activationCode.split('$').size < 3) {
            listener.onDownloadProfile(3003, "非法的activation code", "")
            return -1
        }
        val dpIp = activationCode.split('$')[1]
        if (!dpIp.contains("test") || !dpIp.contains("")) {
            // The trailing slash satisfies Retrofit's base URL rule.
            updateDpAddr("https://$dpIp/")
        } else {
            updateDpAddr(System.getProperty("lpa.dp_base_url", DP_SERVICE_BASE_URL))
        }
        return if (activationCode.contains("", true)) {
            downloadOfflinePackage(eid, listener)
        } else {
            downloadNormalProfile(activationCode, listener)
        }
    }

    /**
     * Writes the stored profile to the card, then runs prepare-down and stores its result for
     * reporting. A wrong state is reported as 3101 yet still returns 0; -1 means only that the
     * context is gone.
     */
    @Keep
    fun loadProfile(
        eid: String,
        listener: OnLoadProfileListener,
        type: LoadType = LoadType.ZMI
    ): Int {
        logger.d("loadProfile")
        mContext.get()?.apply {
            val state = SPUtils.get(this, KEY_STATE, READY_TO_DOWNLOAD) as Int
            // Only a finished download, in state READY_TO_WRITE_CARD, has APDUs to write.
            if (state != READY_TO_WRITE_CARD) {
                listener.onLoadProfile(3101, "")
                return 0
            }
            val profileApdu = SPUtils.get(this, KEY_PROFILE_APDU, "") as String
            val prepareDownApdu = SPUtils.get(this, KEY_PREPARE_DOWN_APDU, "") as String
            val uiccApiWrapper = UiccApiWrapper(type)
            uiccApiWrapper.writeProfile(eid, profileApdu)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // the last four characters carry the card's status word
                    val result = it.substring(it.length - 4)
                    // For example, the reply "ABCD9000" gives status "9000" and install result
                    // "ABCD". A reply shorter than four characters throws and ends in the 9999
                    // branch.
                    val installResult = it.substring(0, it.length - 4)
                    if (result != "9000") {
                        // The failure is stored before the callback, so a restart still knows it
                        // must be reported.
                        SPUtils.put(this, KEY_STATE, FAILED_TO_INSTALL)
                        listener.onLoadProfile(1003, "")
                        // This returns only from the lambda, so the stream still goes on to
                        // prepare-down, and the FAILED_TO_INSTALL report sends that prepare-down
                        // result.
                        return@doOnNext
                    } else {
                        SPUtils.put(this, KEY_INSTALL_RESULT, installResult)
                        SPUtils.put(this, KEY_STATE, SUCCESS_TO_INSTALL)
                        listener.onLoadProfile(1002, "")
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap { uiccApiWrapper.m2mPrepareDown(prepareDownApdu) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A trailing "9000" is removed and the first two characters are replaced with
                    // "04": "0A12349000" becomes "0A1234", then "1234", then "041234".
                    val prepareDownResult =
                        "04${it.removeSuffix("9000").substring(2)}"
                    SPUtils.put(this, KEY_PREPARE_DOWN_RESULT, prepareDownResult)
                }
                .subscribe({
                    // Both card steps are done and the state is SUCCESS_TO_INSTALL or
                    // FAILED_TO_INSTALL, which listenNetworkChange requires before it registers.
                    listenNetworkChange(this)
                }, {
                    logger.e(Log.getStackTraceString(it))
                    // Errors from either card step end here. ConnectException is a subclass of
                    // SocketException, so every socket-level failure maps to 2002, and anything
                    // without a UICC code maps to 9999.
                    if (it is UiccException) {
                        listener.onLoadProfile(it.code, it.message ?: "")
                    } else if (it is ConnectException) {
                        listener.onLoadProfile(2002, "未连接到紫米")
                    } else if (it is SocketTimeoutException) {
                        listener.onLoadProfile(2002, "未连接到紫米")
                    } else if (it is SocketException) {
                        listener.onLoadProfile(2002, "未连接到紫米")
                    } else {
                        listener.onLoadProfile(9999, "")
                    }
                })
        } ?: return -1
        return 0
    }

    /**
     * Makes no state check. On success the profile list string goes to the listener with code 0
     * and is logged as JSON afterwards; on error, "" is passed as the profiles.
     */
    @Keep
    fun getLoadedProfiles(
        eid: String,
        listener: OnGetLoadedProfilesListener,
        type: LoadType = LoadType.ZMI
    ): Int {
        logger.d("getLoadedProfiles")
        val uiccApiWrapper = UiccApiWrapper(type)
        uiccApiWrapper.getProfileList(eid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logger.d("profile list:")
                listener.onGetLoadedProfiles(0, "获取卡片profile列表成功", it)
                logger.json(it)
            }, {
                logger.e(Log.getStackTraceString(it))
                if (it is UiccException) {
                    listener.onGetLoadedProfiles(it.code, it.message ?: "", "")
                } else if (it is ConnectException) {
                    listener.onGetLoadedProfiles(2002, "未连接到紫米", "")
                } else if (it is SocketTimeoutException) {
                    listener.onGetLoadedProfiles(2002, "未连接到紫米", "")
                } else if (it is SocketException) {
                    listener.onGetLoadedProfiles(2002, "未连接到紫米", "")
                } else {
                    listener.onGetLoadedProfiles(9999, "", "")
                }
            })
        return 0
    }

    /**
     * Switches the card to the given ICCID; reports 0 on success and uses the same error mapping
     * as the other card calls.
     */
    @Keep
    fun changeProfile(
        eid: String,
        iccid: String,
        listener: OnChangeProfileListener,
        type: LoadType = LoadType.ZMI
    ): Int {
        logger.d("changeProfile")
        val uiccApiWrapper = UiccApiWrapper(type)
        uiccApiWrapper.changeProfile(eid, iccid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onChangeProfile(0, "切换卡数据成功")
            }, {
                logger.e(Log.getStackTraceString(it))
                if (it is UiccException) {
                    listener.onChangeProfile(it.code, it.message ?: "")
                } else if (it is ConnectException) {
                    listener.onChangeProfile(2002, "未连接到紫米")
                } else if (it is SocketTimeoutException) {
                    listener.onChangeProfile(2002, "未连接到紫米")
                } else if (it is SocketException) {
                    listener.onChangeProfile(2002, "未连接到紫米")
                } else {
                    listener.onChangeProfile(9999, "")
                }
            })
        return 0
    }

    /**
     * Any emitted value counts as connected and any error, whatever its cause, as not connected;
     * the return value is always 0.
     */
    @Keep
    fun checkZmiConnection(listener: OnCheckResultListener): Int {
        zmiApi.isZimifi()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onCheckResult(true)
            }, {
                listener.onCheckResult(false)
            })
        return 0
    }

    /**
     * Every failure is reported as 2002, whatever its cause, and nothing is returned.
     */
    @Keep
    fun zmiUseCustomApn(apn: String, listener: OnChangeApnListener) {
        ZMIControlApiWrapper().useCustomApn(apn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onChangeApn(0, "")
            }, {
                logger.e(Log.getStackTraceString(it))
                listener.onChangeApn(2002, "未连接到紫米")
            })
    }

    /**
     * Uses the same callback codes as zmiUseCustomApn: 0 on success, 2002 on any error.
     */
    @Keep
    fun zmiUseAutoApn(listener: OnChangeApnListener) {
        ZMIControlApiWrapper().useAutoApn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onChangeApn(0, "")
            }, {
                logger.e(Log.getStackTraceString(it))
                listener.onChangeApn(2002, "未连接到紫米")
            })
    }

    /**
     * Registers a network request whose callback reports the stored card results to the ES9+
     * server. It returns without registering unless the state is SUCCESS_TO_INSTALL or
     * FAILED_TO_INSTALL.
     */
    internal fun listenNetworkChange(context: Context) {
        // Not cast to Int here; comparing it with the Int constants still works on the boxed
        // value.
        val state = SPUtils.get(context, KEY_STATE, READY_TO_DOWNLOAD)
        if (state != SUCCESS_TO_INSTALL && state != FAILED_TO_INSTALL) {
            return
        }
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // The callback stays registered until it is unregistered below. onAvailable can fire again
        // on later networks, so a failed report is retried then.
        manager.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network?) {
                super.onAvailable(network)
                val prepareDownResult =
                    SPUtils.get(context, KEY_PREPARE_DOWN_RESULT, "") as String
                // Without a stored prepare-down result nothing is sent, and the callback stays
                // registered.
                if (TextUtils.isEmpty(prepareDownResult)) {
                    logger.e("state wrong: please clean data")
                    return
                }
                // Uses the state captured when the callback was registered, not a fresh read.
                if (state == SUCCESS_TO_INSTALL) {
                    val installResult =
                        SPUtils.get(context, KEY_INSTALL_RESULT, "") as String
                    if (TextUtils.isEmpty(installResult)) {
                        logger.e("state wrong: please clean data")
                        return
                    }
                    logger.d("request body:\ndata=$installResult")
                    // The success path sends two messages in order, the install result and then
                    // the prepare-down result; only the second reply must be exactly "UPDATE_OK".
                    es9M2mApi.sendRes(installResult)
                        .flatMap {
                            val responses = it.string()
                            if (!responses.startsWith("")) {
                                throw RuntimeException(responses)
                            }
                            logger.d("request body:\ndata=$prepareDownResult")
                            es9M2mApi.sendRes(prepareDownResult)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            val responses = it.string()
                            if (responses != "UPDATE_OK") {
                                throw RuntimeException(responses)
                            }
                        }
                        .subscribe({
                            // The state is reset and the callback removed only after the server
                            // accepts. Here, this is the NetworkCallback, because the lambda sits
                            // inside its onAvailable.
                            SPUtils.put(context, KEY_STATE, READY_TO_DOWNLOAD)
                            manager.unregisterNetworkCallback(this)
                        }, {
                            // Errors are only logged, so the state and callback stay in place for
                            // a later retry.
                            logger.e(Log.getStackTraceString(it))
                        })
                } else {
                    // After a failed install, only the prepare-down result is reported.
                    es9M2mApi.sendRes(prepareDownResult)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            val responses = it.string()
                            if (responses != "UPDATE_OK") {
                                throw RuntimeException(responses)
                            }
                        }
                        .subscribe({
                            SPUtils.put(context, KEY_STATE, READY_TO_DOWNLOAD)
                            manager.unregisterNetworkCallback(this)
                        }, {
                            logger.e(Log.getStackTraceString(it))
                        })
                }
            }
        })
    }

    /**
     * Branches on the stored state. The pending states report the stored ICCID and return 0
     * without contacting the server.
     */
    private fun downloadOfflinePackage(
        eid: String,
        listener: OnDownloadProfileListener
    ): Int {
        mContext.get()?.apply {
            val state = SPUtils.get(this, KEY_STATE, READY_TO_DOWNLOAD) as Int
            when (state) {
                READY_TO_WRITE_CARD -> {  // 已下载
                    val iccid = SPUtils.get(this, KEY_ICCID, "") as String
                    listener.onDownloadProfile(1001, "离线profile已下载，等待写卡", iccid)
                    return 0
                }
                // SUCCESS_TO_INSTALL and FAILED_TO_INSTALL mean an earlier install still awaits
                // reporting, so no new download starts; codes 1002 and 1003 match loadProfile's
                // results.
                SUCCESS_TO_INSTALL -> {
                    val iccid = SPUtils.get(this, KEY_ICCID, "") as String
                    listener.onDownloadProfile(1002, "上一次写入结果待提交", iccid)
                }
                FAILED_TO_INSTALL -> {
                    val iccid = SPUtils.get(this, KEY_ICCID, "") as String
                    listener.onDownloadProfile(1003, "上一次结果待提交，DP待同步", iccid)
                }
                else -> {
                    // Any other state, including READY_TO_DOWNLOAD, starts a download. The request
                    // "05" plus the EID returns the profile, then "03" plus the EID returns the
                    // prepare-down APDU.
                    logger.d("request body:\ndata=05$eid")
                    es9M2mApi.sendRes("05$eid")
                        .flatMap {
                            val profileInfo = it.string()
                            // This ERROR check ignores case; the check on the prepare-down reply
                            // does not.
                            if (profileInfo.startsWith("ERROR", true)) {
                                throw DpException(DpException.CODE_FAILED_TO_DOWN_PROFILE, profileInfo)
                            }
                            // The reply is split at the first comma: "8986,ABCD" gives ICCID
                            // "8986" and APDU "ABCD". Without a comma, both values are the whole
                            // reply.
                            val iccid = profileInfo.substringBefore(",")
                            val profileApdu = profileInfo.substringAfter(",")
                            // Stored before the second request. If that request fails, the state
                            // stays unchanged and the next call downloads again.
                            SPUtils.put(this, KEY_PROFILE_APDU, profileApdu)
                            SPUtils.put(this, KEY_ICCID, iccid)

                            logger.d("request body:\n03$eid")
                            es9M2mApi.sendRes("03$eid")
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            val prepareDownApdu = it.string()
                            if (prepareDownApdu.startsWith("ERROR")) {
                                throw DpException(DpException.CODE_FAILED_TO_FETCH_PREPARE_DOWN, prepareDownApdu)
                            }
                            val apdu = prepareDownApdu.removePrefix("")
                            SPUtils.put(this, KEY_PREPARE_DOWN_APDU, apdu)
                        }
                        .subscribe({
                            // The state moves to READY_TO_WRITE_CARD only after both replies are
                            // stored, so loadProfile never sees half a download.
                            SPUtils.put(this, KEY_STATE, READY_TO_WRITE_CARD)
                            val iccid = SPUtils.get(this, KEY_ICCID, "") as String
                            listener.onDownloadProfile(1001, "离线profile下载完成", iccid)
                        }, {
                            logger.e(Log.getStackTraceString(it))
                            // A non-2xx reply maps to CODE_UNKNOWN_DP_ERROR, a timeout to 2003,
                            // and other socket errors, including ConnectException, to 2001.
                            if (it is DpException) {
                                listener.onDownloadProfile(it.code, it.message ?: "", "")
                            } else if (it is HttpException) {
                                listener.onDownloadProfile(DpException.CODE_UNKNOWN_DP_ERROR, "", "")
                            } else if (it is SocketTimeoutException) {
                                listener.onDownloadProfile(2003, "", "")
                            } else if (it is SocketException) {
                                listener.onDownloadProfile(2001, "", "")
                            } else {
                                listener.onDownloadProfile(9999, "", "")
                            }
                        })
                }
            }
        } ?: return -1
        return 0
    }

    private fun downloadNormalProfile(
        activationCode: String,
        listener: OnDownloadProfileListener
    ): Int {
        return -1
    }

    /**
     * Download codes are 1001 for ready to write and 1002 or 1003 for an earlier result still
     * pending; errors use 3003, a DpException code, 2001, 2003 or 9999.
     */
    @Keep
    interface OnDownloadProfileListener {
        fun onDownloadProfile(code: Int, msg: String, iccid: String)
        fun onProgress(progress: Long, total: Long)
    }

    /**
     * Load codes are 1002 for written, 1003 for the card rejecting the profile, 3101 for nothing
     * downloaded, 2002 for connection errors, 9999 for others, or a UiccException code.
     */
    @Keep
    interface OnLoadProfileListener {
        @Keep
        fun onLoadProfile(code: Int, msg: String)

        @Keep
        fun onProgress(progress: Long, total: Long)
    }

    /**
     * Code 0 carries the profile list; on errors, profiles is "".
     */
    @Keep
    interface OnGetLoadedProfilesListener {
        @Keep
        fun onGetLoadedProfiles(code: Int, msg: String, profiles: String?)

        @Keep
        fun onProgress(progress: Long, total: Long)
    }

    @Keep
    interface OnChangeProfileListener {
        @Keep
        fun onChangeProfile(code: Int, msg: String)

        @Keep
        fun onProgress(progress: Long, total: Long)
    }

    /**
     * Receives true when the ZMI check call emitted a value and false on any error.
     */
    @Keep
    interface OnCheckResultListener {
        @Keep
        fun onCheckResult(isConnectToZmi: Boolean)
    }

    @Keep
    interface OnChangeApnListener {
        @Keep
        fun onChangeApn(code: Int, msg: String)
    }
}
