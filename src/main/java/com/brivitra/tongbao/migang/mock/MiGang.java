/*
 * Wraps one drawable resource id per entry and is Serializable, so entries can be written with
 * Java serialization; createDefaultList builds a new two-item list on each call.
 */
package com.brivitra.tongbao.migang.mock;

import com.brivitra.tongbao.R;

import java.io.Serializable;
import java.util.ArrayList;

public class MiGang implements Serializable{
    public int resId;

    public MiGang(int resId) {
        this.resId = resId;
    }

    public static ArrayList<MiGang> createDefaultList() {
        ArrayList<MiGang> mimiList = new ArrayList<MiGang>();
        mimiList.add(new MiGang(R.drawable.cltb_icon_migang_one));
        mimiList.add(new MiGang(R.drawable.cltb_icon_migang_two));
        return mimiList;
    }
}
