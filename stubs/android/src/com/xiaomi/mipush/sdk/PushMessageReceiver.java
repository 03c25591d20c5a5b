/*
 * Stand-in for the MiPush client SDK's com.xiaomi.mipush.sdk.PushMessageReceiver (a vendor jar
 * that no registry serves; the push service itself is not rebuilt). A BroadcastReceiver that turns
 * each broadcast it gets into a MiPushMessage or MiPushCommandMessage and calls one of the five
 * callbacks. The app's subclass is declared in the manifest with the ACTION_* below.
 *
 * Broadcasts (plain extras, so a test or `adb shell am broadcast` can send them):
 *   ACTION_RECEIVE_MESSAGE  a pass-through message, or with EXTRA_NOTIFIED true a notification click
 *   ACTION_MESSAGE_ARRIVED  a notification message arrived
 *     extras: EXTRA_MESSAGE_ID, EXTRA_CONTENT, EXTRA_TOPIC, EXTRA_ALIAS, EXTRA_USER_ACCOUNT (strings),
 *             EXTRA_NOTIFY_ID (int), EXTRA_NOTIFIED (boolean)
 *   ACTION_COMMAND_RESULT   a command's result (MiPushClient sends successes here)
 *   ACTION_ERROR            a failed command's result (MiPushClient sends failures here)
 *     extras: EXTRA_COMMAND (string), EXTRA_COMMAND_ARGUMENTS (string array list or string array),
 *             EXTRA_RESULT_CODE (long or int; 0 = success), EXTRA_REASON (string)
 * A register result calls onCommandResult and then onReceiveRegisterResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";

    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_USER_ACCOUNT = "user_account";
    public static final String EXTRA_NOTIFY_ID = "notify_id";
    public static final String EXTRA_NOTIFIED = "notified";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_COMMAND_ARGUMENTS = "command_arguments";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_REASON = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (extras.getBoolean(EXTRA_NOTIFIED, false)) {
                onNotificationMessageClicked(context, toMessage(extras));
            } else {
                onReceivePassThroughMessage(context, toMessage(extras));
            }
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, toMessage(extras));
        } else if (ACTION_COMMAND_RESULT.equals(action) || ACTION_ERROR.equals(action)) {
            MiPushCommandMessage message = toCommandMessage(extras);
            onCommandResult(context, message);
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    private static MiPushMessage toMessage(Bundle extras) {
        Object notifyId = extras.get(EXTRA_NOTIFY_ID);
        return new MiPushMessage(extras.getString(EXTRA_MESSAGE_ID), extras.getString(EXTRA_CONTENT),
                extras.getString(EXTRA_TOPIC), extras.getString(EXTRA_ALIAS), extras.getString(EXTRA_USER_ACCOUNT),
                notifyId instanceof Number ? ((Number) notifyId).intValue() : 0);
    }

    private static MiPushCommandMessage toCommandMessage(Bundle extras) {
        Object args = extras.get(EXTRA_COMMAND_ARGUMENTS);
        List<String> arguments = null;
        if (args instanceof String[]) {
            arguments = new ArrayList<>(Arrays.asList((String[]) args));
        } else if (args instanceof ArrayList) {
            arguments = extras.getStringArrayList(EXTRA_COMMAND_ARGUMENTS);
        }
        Object resultCode = extras.get(EXTRA_RESULT_CODE);
        return new MiPushCommandMessage(extras.getString(EXTRA_COMMAND), arguments,
                resultCode instanceof Number ? ((Number) resultCode).longValue() : 0L, extras.getString(EXTRA_REASON));
    }
}
