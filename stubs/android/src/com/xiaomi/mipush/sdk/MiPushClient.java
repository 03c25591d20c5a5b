/*
 * Stand-in for the MiPush client SDK's com.xiaomi.mipush.sdk.MiPushClient (a vendor jar that no
 * registry serves; there is no push service here). registerPush and setAlias deliver their command
 * results as broadcasts to this app's own PushMessageReceiver (explicit: setPackage), successes as
 * PushMessageReceiver.ACTION_COMMAND_RESULT, failures as ACTION_ERROR. The registration id is
 * made on the first registration and kept in this app's preferences file "mipush_stand_in".
 * Only the members this app calls.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public abstract class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    /** Result code of a command refused by the stand-in (empty argument, not registered). */
    static final long ERROR_INVALID_REQUEST = 70000004L;

    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_REG_ID = "reg_id";

    public static void registerPush(Context context, String appID, String appToken) {
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appToken)) {
            sendResult(context, COMMAND_REGISTER, ERROR_INVALID_REQUEST, "appID or appToken is empty");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REG_ID, regId).commit();
        }
        sendResult(context, COMMAND_REGISTER, 0L, null, regId);
    }

    public static void setAlias(Context context, String alias, String category) {
        if (TextUtils.isEmpty(alias)) {
            sendResult(context, COMMAND_SET_ALIAS, ERROR_INVALID_REQUEST, "alias is empty", alias);
        } else if (context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null) == null) {
            sendResult(context, COMMAND_SET_ALIAS, ERROR_INVALID_REQUEST, "not registered", alias);
        } else {
            sendResult(context, COMMAND_SET_ALIAS, 0L, null, alias);
        }
    }

    private static void sendResult(Context context, String command, long resultCode, String reason, String... arguments) {
        Intent intent = new Intent(resultCode == 0L ? PushMessageReceiver.ACTION_COMMAND_RESULT : PushMessageReceiver.ACTION_ERROR);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, command);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_COMMAND_ARGUMENTS, new ArrayList<>(Arrays.asList(arguments)));
        intent.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, resultCode);
        intent.putExtra(PushMessageReceiver.EXTRA_REASON, reason);
        context.sendBroadcast(intent);
    }
}
