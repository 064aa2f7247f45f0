/*
 * Collects Regular rules through add, then validate runs every rule's check, gathers each failure
 * message in the order the rules were added, reports the outcome to the listener if one is set,
 * and returns whether the list stayed empty.
 */
package com.lansaza.validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a set of inputs; {@link #validate()} reports to the listener whether all passed.
 */
public class Validator {

    private final List<Regular> rules = new ArrayList<>();
    private ValidationListener listener;

    public void add(Regular regular) {
        rules.add(regular);
    }

    public void setValidatorListener(ValidationListener listener) {
        this.listener = listener;
    }

    /**
     * Every rule runs, so all failures are reported at once; with no rules added this succeeds and
     * returns true.
     */
    public boolean validate() {
        List<String> errors = new ArrayList<>();
        for (Regular rule : rules) {
            String error = rule.check();
            if (error != null) {
                errors.add(error);
            }
        }
        // Without a listener the return value is the only outcome.
        if (listener != null) {
            if (errors.isEmpty()) {
                listener.onSuccess();
            } else {
                listener.onError(errors);
            }
        }
        return errors.isEmpty();
    }
}
