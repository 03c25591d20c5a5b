/*
 * Holds one row of the USER table as read and written by UserDao, with a getter and setter for
 * most fields. Reference-typed fields may be null and map to nullable columns, while primitive
 * fields map to NOT NULL columns and default to 0 or false after the no-argument constructor.
 * customerId is the primary key and stays null until UserDao stores the object and copies the new
 * row id back through setCustomerId.
 */
package com.bravonor.esim.modle.bean;

public class User {
    public User() {

    }

    /**
     * Argument order is the USER column order 0 to 16 that UserDao.readEntity reads, so adding or
     * reordering a field means changing both.
     */
    public User(Long customerId, String nickName, String userName, String password, long createTime, String key, int idValidateResult, int idCheckTimes, String operatorName, int total, int remaining, boolean validSubscriptions, boolean idVerifyResult, int refundStatus, String iccid, int isp, String eid) {
        this.customerId = customerId;
        this.nickName = nickName;
        this.userName = userName;
        this.password = password;
        this.createTime = createTime;
        this.key = key;
        this.idValidateResult = idValidateResult;
        this.idCheckTimes = idCheckTimes;
        this.operatorName = operatorName;
        this.total = total;
        this.remaining = remaining;
        this.validSubscriptions = validSubscriptions;
        this.idVerifyResult = idVerifyResult;
        this.refundStatus = refundStatus;
        this.iccid = iccid;
        this.isp = isp;
        this.eid = eid;
    }

    /**
     * UserDao calls this after an insert with the new row id; a value set before insert becomes
     * the row's _id.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIdValidateResult(int idValidateResult) {
        this.idValidateResult = idValidateResult;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setValidSubscriptions(boolean validSubscriptions) {
        this.validSubscriptions = validSubscriptions;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIdValidateResult() {
        return idValidateResult;
    }

    public int getTotal() {
        return total;
    }

    public int getRemaining() {
        return remaining;
    }

    /**
     * Two getters return validSubscriptions; UserDao's bindValues uses this get form.
     */
    public boolean getValidSubscriptions() {
        return validSubscriptions;
    }

    public boolean isValidSubscriptions() {
        return validSubscriptions;
    }
    public int getIdCheckTimes() {
        return idCheckTimes;
    }

    public void setIdCheckTimes(int idCheckTimes) {
        this.idCheckTimes = idCheckTimes;
    }

    /**
     * Returns the same value as getIdVerifyResult below, which is the form UserDao binds through.
     */
    public boolean isIdVerifyResult() {
        return idVerifyResult;
    }

    public void setIdVerifyResult(boolean idVerifyResult) {
        this.idVerifyResult = idVerifyResult;
    }


    public boolean getIdVerifyResult() {
        return idVerifyResult;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getIsp() {
        return isp;
    }

    public void setIsp(int isp) {
        this.isp = isp;
    }

    /**
     * A Long so that null can mean no stored row yet; after an insert it holds the row id.
     */
    private Long customerId;  //紧凑的唯一ID标识用户
    private String nickName;//玩家自定义的昵称
    private String userName ;
    private String password;//密码
    /**
     * Stored as INTEGER in CREATE_TIME; no unit or conversion is applied here or in UserDao.
     */
    private long createTime;//创建账号的日期
    private String key;  //安卓客户端访问API，需要在HTTP的Header添加的Key
    private int idValidateResult;
    private int idCheckTimes ;//审核机器自动检测身份次数
    private String operatorName;//用户所绑定的免流运营商
    private int total;
    private int remaining;
    /**
     * Stored as 1 or 0 in VALID_SUBSCRIPTIONS.
     */
    private boolean validSubscriptions;
    private boolean idVerifyResult; //是否已抽查
    private int refundStatus; //退款状态
    /**
     * Kept in USER's ICCID text column; unlike in PROFILES, it is not a key here.
     */
    private String iccid;
    private int isp; //哪家运营商
    /**
     * Nullable, written to the EID column, the last of the 17.
     */
    private String eid;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

}
