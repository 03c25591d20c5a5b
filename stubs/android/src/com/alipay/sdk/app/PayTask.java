/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (served by no registry). A billing
 * stand-in: no payment can be made here, so payV2 always answers "not paid" (resultStatus 6001,
 * with a memo saying why), never 9000. Only tests may set testResultStatus to change the answer;
 * nothing in the app or its settings does.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by tests only: the resultStatus payV2 answers instead of the unpaid one; null = unpaid. */
    public static volatile String testResultStatus;

    private static final String UNPAID_STATUS = "6001";
    private static final String UNPAID_MEMO = "Alipay stand-in: no payment was made";

    /** The real SDK shows its pay page over the activity; the stand-in shows nothing. */
    public PayTask(Activity activity) {
    }

    /** Answers the keys resultStatus, result and memo, as the real SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus;
        if (status == null) {
            result.put("resultStatus", UNPAID_STATUS);
            result.put("result", "");
            result.put("memo", UNPAID_MEMO);
        } else {
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "set by a test");
        }
        return result;
    }
}
