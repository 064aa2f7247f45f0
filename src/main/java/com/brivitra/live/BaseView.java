package com.brivitra.live;

/**
 * A view of the live screens, handed its presenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
