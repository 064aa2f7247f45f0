/*
 * Public-field request that names a from account, a to account and a path type.
 */
package com.brivitra.jksh.model;

public class ReqDelFirends {
    public String fromAccount;
    public String toAccount;
    public String pathType;
}
