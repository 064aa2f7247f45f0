/*
 * Callback given the layout whose pull down asked for a refresh.
 */
package com.lansaza.ui.refresh.layout.listener;

import android.support.annotation.NonNull;

import com.lansaza.ui.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
