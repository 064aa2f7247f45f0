/*
 * Holds one transfer entry as returned by the transfer list request, with public fields plus a
 * matching getter and setter for each. The list adapter reads userHeadPortrait from it to load a
 * row's avatar. Times, types and ids are kept as the raw strings or numbers received, with no
 * parsing or checking.
 */
package com.brivitra.tongbao.transfer.bean;

import java.io.Serializable;

/**
 * Serializable, so an entry can be put in a Bundle or Intent as one object.
 */
public class RespTransfer implements Serializable {
    public long accountId;
    public int accountTypeId;
    public String accountTypeName;
    /**
     * Kept as a raw string, and nothing here maps it to income or expenditure.
     */
    public String incomeExpenditureType;
    public String phoneNo;
    /**
     * A separate id from userId; the two are stored side by side and never compared here.
     */
    public long tranUserId;
    /**
     * A string, not a parsed date, so sorting or formatting must parse it first.
     */
    public String transferAccountTime;
    public String transferAccountsBillId;
    /**
     * A double, so decimal amounts may not be exact in binary form.
     */
    public double transferAmountSum;
    public String userHeadPortrait;
    public long userId;
    /**
     * Gson with default settings matches JSON keys to field names, so this field is filled only
     * from a key spelled exactly userNmae; renaming it would leave it null.
     */
    public String userNmae;

    public long getAccountId() {
        return accountId;
    }

    public int getAccountTypeId() {
        return accountTypeId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public String getIncomeExpenditureType() {
        return incomeExpenditureType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public long getTranUserId() {
        return tranUserId;
    }

    public String getTransferAccountTime() {
        return transferAccountTime;
    }

    public String getTransferAccountsBillId() {
        return transferAccountsBillId;
    }

    public double getTransferAmountSum() {
        return transferAmountSum;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNmae() {
        return userNmae;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAccountTypeId(int accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setIncomeExpenditureType(String incomeExpenditureType) {
        this.incomeExpenditureType = incomeExpenditureType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTranUserId(long tranUserId) {
        this.tranUserId = tranUserId;
    }

    public void setTransferAccountTime(String transferAccountTime) {
        this.transferAccountTime = transferAccountTime;
    }

    public void setTransferAccountsBillId(String transferAccountsBillId) {
        this.transferAccountsBillId = transferAccountsBillId;
    }

    public void setTransferAmountSum(double transferAmountSum) {
        this.transferAmountSum = transferAmountSum;
    }

    public void setUserHeadPortrait(String userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNmae(String userNmae) {
        this.userNmae = userNmae;
    }
}
