package com.peltalin.app.base;

/**
 * A screen that presenters report to.
 */
public interface BaseView {
}
