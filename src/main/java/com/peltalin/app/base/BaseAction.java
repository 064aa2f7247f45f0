package com.peltalin.app.base;

/**
 * Base of the contracts that group a feature's request ids and views.
 */
public interface BaseAction {
}
