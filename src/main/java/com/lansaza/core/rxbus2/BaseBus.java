package com.lansaza.core.rxbus2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the event buses: one subject that every post goes through, and the scheduler that
 * main-thread subscribers are called on. {@link #init(Scheduler)} runs once at application start.
 */
public class BaseBus {

    private static Scheduler mainScheduler;

    protected final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static void init(Scheduler scheduler) {
        mainScheduler = scheduler;
    }

    protected static Scheduler mainScheduler() {
        return mainScheduler;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
