package com.lansaza.ui.refresh.layout.api;

/**
 * A layout that refreshes its content on a pull down and loads more on a pull up.
 */
public interface RefreshLayout {
}
