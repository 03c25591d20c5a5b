/*
 * Stand-in for the MiPush client SDK's com.xiaomi.mipush.sdk.MiPushMessage (a vendor jar that no
 * registry serves). A push message as PushMessageReceiver reads it from a broadcast. Only the
 * members this app calls.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String messageId;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private int notifyId;

    MiPushMessage(String messageId, String content, String topic, String alias, String userAccount, int notifyId) {
        this.messageId = messageId;
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
        this.notifyId = notifyId;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getNotifyId() {
        return notifyId;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},content={" + content + "},topic={" + topic + "},alias={" + alias
                + "},userAccount={" + userAccount + "},notifyId={" + notifyId + "}";
    }
}
