package com.fairytail.rxbus.annotation;

import com.fairytail.rxbus.util.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method of a registered object as a receiver of the events whose type
 * matches its parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RxSubscribe {
    EventThread thread() default EventThread.CURRENT;
}
