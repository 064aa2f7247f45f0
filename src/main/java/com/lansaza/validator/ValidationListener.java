package com.lansaza.validator;

import java.util.List;

/**
 * Result of {@link Validator#validate()}: success, or the messages of the rules that failed.
 */
public interface ValidationListener {

    void onSuccess();

    void onError(List<String> errors);
}
