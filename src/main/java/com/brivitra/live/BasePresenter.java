package com.brivitra.live;

/**
 * What every presenter of the live screens has: a start once its view is ready.
 */
public interface BasePresenter {
    void start();
}
