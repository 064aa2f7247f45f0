/*
 * Holds the home screen's four account summaries, one field per account kind, each sharing the
 * balance, name, type id and uri of HomeBean. Each subclass only presets a uri in its constructor:
 * a fragment path naming its account page, a platform flag and an account type id from 1 to 4.
 * CLTBHomeFragment appends that uri to the wallet host to open the account page and reads the
 * balance for display. Any of the four fields may be null, since none is set by default.
 */
package com.brivitra.tongbao.home.bean;

public class RespHomeAaccounts {

    public EduHomeBean eduHome;
    public MaibaoHomeBean maibaoHome;
    public TongbaoHomeBean tongbaoHome;
    public XianjinHomeBean xianjinHome;

    public EduHomeBean getEduHome() {
        return eduHome;
    }

    public MaibaoHomeBean getMaibaoHome() {
        return maibaoHome;
    }

    public TongbaoHomeBean getTongbaoHome() {
        return tongbaoHome;
    }

    public XianjinHomeBean getXianjinHome() {
        return xianjinHome;
    }

    public void setEduHome(EduHomeBean eduHome) {
        this.eduHome = eduHome;
    }

    public void setMaibaoHome(MaibaoHomeBean maibaoHome) {
        this.maibaoHome = maibaoHome;
    }

    public void setTongbaoHome(TongbaoHomeBean tongbaoHome) {
        this.tongbaoHome = tongbaoHome;
    }

    public void setXianjinHome(XianjinHomeBean xianjinHome) {
        this.xianjinHome = xianjinHome;
    }

    /**
     * Each constructor's preset uri stays unless setUri later replaces it; the type id inside it
     * is not linked to the accountTypeId field.
     */
    public static class EduHomeBean extends HomeBean{
        public EduHomeBean() {
            setUri("/#/quotaaccount?accountTypeId=4&platform=android");
        }
    }

    public static class MaibaoHomeBean extends HomeBean{
        public MaibaoHomeBean() {
            setUri("/#/maibaoaccount?accountTypeId=2&platform=android");
        }
    }

    public static class TongbaoHomeBean extends HomeBean{
        public TongbaoHomeBean() {
            setUri("/#/tongbaoaccount?accountTypeId=1&platform=android");
        }
    }

    public static class XianjinHomeBean extends HomeBean{
        public XianjinHomeBean() {
            setUri("/#/cashaccount?accountTypeId=3&platform=android");
        }
    }

    /**
     * Plain holder; accountBalance defaults to 0.0 and the strings to null until set.
     */
    static public class HomeBean{
        public double accountBalance;
        public String accountName;
        public int accountTypeId;
        public String uri;

        public double getAccountBalance() {
            return accountBalance;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getAccountTypeId() {
            return accountTypeId;
        }

        public String getUri() {
            return uri;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountTypeId(int accountTypeId) {
            this.accountTypeId = accountTypeId;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
