/*
 * Holds integer ids of binding variables in the way Android data binding uses them. _all is 0, and
 * each of the fifteen names has its own id from 1 to 15.
 */
package com.brivitra.tongbao;

public class BR {
  public static final int _all = 0;

  public static final int accountModel = 11;

  public static final int accounts = 13;

  public static final int clickable = 9;

  public static final int couPanModel = 7;

  public static final int coupon = 6;

  public static final int couponContent = 8;

  public static final int data = 5;

  public static final int isCoupon = 14;

  public static final int itemEventHandler = 2;

  public static final int miGangModel = 12;

  public static final int model = 3;

  public static final int recyclerAdapter = 4;

  public static final int showCartoon = 15;

  public static final int transferModel = 10;

  public static final int viewHolder = 1;
}
