/*
 * Stand-in for com.tencent.TIMUser of the old Tencent IM SDK, which no registry serves: the account
 * a client logs in as.
 */
package com.tencent;

public class TIMUser {

    private String accountType;
    private String appIdAt3rd;
    private String identifier;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
        this.appIdAt3rd = appIdAt3rd;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    String getAppIdAt3rd() {
        return appIdAt3rd;
    }

    String getIdentifier() {
        return identifier;
    }
}
