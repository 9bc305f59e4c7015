// Stand-in for Tencent MTA (com.tencent.stat.StatMultiAccount): one account reported with the
// device (guest id or phone number), with its times in seconds.
package com.tencent.stat;

public class StatMultiAccount {

    public enum AccountType {
        GUEST_MODE, PHONE_NO
    }

    private final AccountType mType;
    private final String mAccount;
    private long mLastTimeSec;
    private long mExpireTimeSec;

    public StatMultiAccount(AccountType type, String account) {
        mType = type;
        mAccount = account;
    }

    public void setLastTimeSec(long lastTimeSec) {
        mLastTimeSec = lastTimeSec;
    }

    public void setExpireTimeSec(long expireTimeSec) {
        mExpireTimeSec = expireTimeSec;
    }

    public AccountType getType() {
        return mType;
    }

    public String getAccount() {
        return mAccount;
    }
}
