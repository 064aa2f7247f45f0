/*
 * Marks a method as an event subscriber, readable at runtime; by default it is not sticky and
 * observes on EventThread.IO.
 */
package com.example.rxbus2.annotation;

import com.example.rxbus2.util.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标明订阅对象
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RxSubscribe {
    //是否使用Sticky
    boolean isSticky() default false;

    EventThread observeOnThread() default EventThread.IO;
}
