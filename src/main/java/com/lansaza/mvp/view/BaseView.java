package com.lansaza.mvp.view;

/**
 * What every view contract of the library's presenters extends.
 */
public interface BaseView {
}
