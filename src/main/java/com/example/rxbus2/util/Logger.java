/*
 * Logging contract with leveled methods, most taking a format message plus arguments, and error
 * overloads accepting a Throwable.
 */
package com.example.rxbus2.util;

public interface Logger {

    void verbose(String message, Object... args);

    void debug(String message, Object... args);

    void debug(Object target);

    void info(String message, Object... args);

    void warning(String message, Object... args);

    void error(Throwable t, String message, Object... args);

    void error(String message, Object... args);
}
