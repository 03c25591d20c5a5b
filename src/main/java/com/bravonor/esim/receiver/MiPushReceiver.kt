/*
 * Receives callbacks from the Xiaomi push SDK and records the latest message and command details
 * in this receiver's own fields. The message callbacks store the content and at most one of topic,
 * alias or user account, taking whichever is non-empty first in that order. The click callback
 * also stores the notify id, then opens MainActivity when that id equals 1. The command and
 * registration callbacks take up to two arguments and keep them only when the result code is 0.
 * Every callback logs the message first and dereferences it with !!, so a null message throws.
 */
package com.bravonor.esim.receiver

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.orhanobut.logger.Logger
import com.bravonor.esim.ui.main.MainActivity
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushReceiver : PushMessageReceiver() {

    /**
     * 收到透传消息。
     *
     * @param context 上下文
     * @param message 消息实体类。参见 [MiPushMessage]
     */
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        Logger.i("onReceivePassThroughMessage %s", message!!.toString())
        mMessage = message.content
        // 用户可以在这里进行消息处理。
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    /**
     * 通知消息到达时调用。
     *
     * @param context 上下文
     * @param message 消息实体类。参见 [MiPushMessage]
     */
    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        Logger.i("onNotificationMessageArrived %s", message!!.toString())
        mMessage = message.content
        // 用户可以在这里进行消息处理。
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    /**
     * 用户点击通知消息时调用。
     *
     * 根据 notifyId 进行跳转处理，当notifyId为1时，启动MainActivity。
     *
     * @param context 上下文
     * @param message 消息实体类。参见[MiPushMessage]
     */
    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        Logger.i("onNotificationMessageClicked %s", message!!.toString())
        mMessage = message.content
        // This is stored before onNotificationClicked runs, because that method reads mNotifyId to
        // decide whether to launch an activity.
        mNotifyId = message.notifyId

        // 用户可以在这里进行消息处理。
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
        onNotificationClicked(context)
    }

    /**
     * 命令执行结果回调，成功时记录 regId、alias、topic 或接收时间段。
     *
     * @param context  上下文
     * @param message  命令结果实体。参见 [MiPushCommandMessage]
     */
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        Logger.i("onCommandResult %s", message!!.toString())
        val command = message.command
        var cmdArg1: String? = null
        var cmdArg2: String? = null
        val args = message.commandArguments
        // args may be null or short, so each index is read only when the size allows it. A result
        // with one argument leaves cmdArg2 null.
        if (args != null && args.isNotEmpty()) {
            cmdArg1 = args[0]
        }
        if (args != null && args.size > 1) {
            cmdArg2 = args[1]
        }
        // For every command, a non-zero result code is ignored and the previous value stays in
        // place.
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {
            if (message.resultCode == 0L) {
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
    }

    /**
     * 注册结果回调，注册成功时记录 regId。
     *
     * @param context  上下文
     * @param message  命令结果实体。参见 [MiPushCommandMessage]
     */
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        // This handles only register, with the same rule as onCommandResult: a zero result code
        // stores the first argument as mRegId.
        Logger.i("onReceiveRegisterResult %s", message!!.toString())
        val command = message.command
        var cmdArg1: String? = null
        var cmdArg2: String? = null
        val args = message.commandArguments
        if (args != null && args.isNotEmpty()) {
            cmdArg1 = args[0]
        }
        if (args != null && args.size > 1) {
            cmdArg2 = args[1]
        }
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }
    }

    // 用户可以在这里进行通知点击处理。
    private fun onNotificationClicked(context: Context?) {
        var intent: Intent? = null
        // Any other notify id, including the default 0, leaves intent null and starts nothing.
        if (mNotifyId == 1) {
            // a receiver has no task of its own to start an activity in
            intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent != null) {
            // context!! throws on null, but it is reached only once an intent has been built.
            context!!.startActivity(intent)
        }
    }

    private val mResultCode = -1L
    private var mMessage: String? = null
    private var mReason: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mRegId: String? = null
    private var mCommand: String? = null
    private var mTopic: String? = null
    /**
     * This stays 0 until a clicked notification sets it, and 0 never launches MainActivity.
     */
    private var mNotifyId = 0
}
