package com.peltalin.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fairytail.common.util.Utils;
import com.lansaza.rxhttp.RxHttp;
import com.peltalin.app.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsTheInitialisers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getContext());
        assertNotNull(Utils.getApp());
        assertNotNull(RxHttp.getApplication());
    }
}
