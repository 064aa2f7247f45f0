/*
 * Holds an account response with three account entries, each exposed both as a public field and
 * through a getter and setter. The three nested types add no members to AccountBean, so every
 * entry has the same fields and only the declared type tells them apart. Serializable is declared
 * on the outer class and on all nested types, so the whole tree can be serialized.
 */
package com.brivitra.tongbao.transfer.bean;

import java.io.Serializable;

public class RespAccount implements Serializable {


    /**
     * Null when the response has no such entry, so read all three fields with a null check.
     */
    public MaibaoAccountBean maibaoAccount;
    public TongbaoAccountBean tongbaoAccount;
    public XianjinAccountBean xianjinAccount;

    public MaibaoAccountBean getMaibaoAccount() {
        return maibaoAccount;
    }

    public TongbaoAccountBean getTongbaoAccount() {
        return tongbaoAccount;
    }

    public XianjinAccountBean getXianjinAccount() {
        return xianjinAccount;
    }

    public void setMaibaoAccount(MaibaoAccountBean maibaoAccount) {
        this.maibaoAccount = maibaoAccount;
    }

    public void setTongbaoAccount(TongbaoAccountBean tongbaoAccount) {
        this.tongbaoAccount = tongbaoAccount;
    }

    public void setXianjinAccount(XianjinAccountBean xianjinAccount) {
        this.xianjinAccount = xianjinAccount;
    }

    @Override
    public String toString() {
        // Nested accounts print with Object's default toString, because AccountBean does not
        // override it, so names and balances do not appear in this output.
        return "DataBean{" +
                "maibaoAccount=" + maibaoAccount +
                ", tongbaoAccount=" + tongbaoAccount +
                ", xianjinAccount=" + xianjinAccount +
                '}';
    }

    /**
     * An empty subclass, so a Maibao entry differs from the other two only by its type.
     */
    public static class MaibaoAccountBean extends AccountBean implements Serializable {
    }

    public static class TongbaoAccountBean extends AccountBean implements Serializable {
    }

    public static class XianjinAccountBean extends AccountBean implements Serializable {
    }

    /**
     * Common fields for all three account entries.
     */
    public static class AccountBean implements Serializable {
        public long accountId;
        public String accountName;
        public int accountTypeId;
        /**
         * A binary double, so a decimal balance may not be held exactly, and sums of several
         * balances can drift by tiny fractions.
         */
        public double availableBalance;
        /**
         * Typed Object, so the default Gson setup in the repository fills it with whatever JSON
         * type arrives: a string, a number as Double, a map, or null.
         */
        public Object createDate;
        public Object delFlag;
        public Object remarks;
        public Object updateDate;

        public long getAccountId() {
            return accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getAccountTypeId() {
            return accountTypeId;
        }

        public double getAvailableBalance() {
            return availableBalance;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountTypeId(int accountTypeId) {
            this.accountTypeId = accountTypeId;
        }

        public void setAvailableBalance(double availableBalance) {
            this.availableBalance = availableBalance;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }
    }
}
