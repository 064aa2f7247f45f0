package com.brivitra.tongbao;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only: ARouter hands every navigation here before it looks the path up, so a test sees what
 * the code asked for, whether or not a screen is registered for the path. Navigation goes on.
 */
@Route(path = "/wallettest/navigations")
public class Navigations implements PretreatmentService {

    static final List<Postcard> SEEN = new ArrayList<>();

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        SEEN.add(postcard);
        return true;
    }

    @Override
    public void init(Context context) {
    }

    public static Postcard last() {
        return SEEN.isEmpty() ? null : SEEN.get(SEEN.size() - 1);
    }

    static String lastWebUrl() {
        Postcard postcard = last();
        return postcard != null && "/app/webview".equals(postcard.getPath())
                ? postcard.getExtras().getString("weburl") : null;
    }
}
