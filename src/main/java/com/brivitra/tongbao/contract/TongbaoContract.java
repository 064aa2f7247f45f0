/*
 * Holds one integer key, 2000, in a nested interface.
 */
package com.brivitra.tongbao.contract;

public interface TongbaoContract {
    interface tongbao{
        int tongbao = 2000;
    }

}
