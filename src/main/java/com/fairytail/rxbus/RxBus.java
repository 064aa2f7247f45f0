/*
 * register walks the object's class and its superclasses up to Object. Each annotated
 * one-parameter method gets a subscription to the bus stream of its boxed parameter type, moved to
 * the thread the annotation names. The subscriptions are kept per object so that unregister can
 * dispose of them all. Both calls are synchronized on the bus, and events reach the methods
 * through reflection.
 */
package com.fairytail.rxbus;

import com.fairytail.rxbus.annotation.RxSubscribe;
import com.fairytail.rxbus.util.EventThread;
import com.lansaza.core.rxbus2.BaseBus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Event bus: {@link #register(Object)} subscribes every {@link RxSubscribe} method of an object to
 * the posted events of its parameter type (an int parameter receives posted Integers).
 */
public class RxBus extends BaseBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * Keyed through HashMap equals and hashCode, so subscribers that compare equal share one
     * entry.
     */
    private final Map<Object, List<Disposable>> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // Registering the same object a second time does nothing, so its methods are never
        // subscribed twice.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        List<Disposable> disposables = new ArrayList<>();
        // Methods declared in superclasses are scanned too, so inherited receivers are subscribed
        // as well.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (final Method method : c.getDeclaredMethods()) {
                RxSubscribe annotation = method.getAnnotation(RxSubscribe.class);
                // Methods without the annotation, or without exactly one parameter, are skipped
                // silently.
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                // Allows private receiver methods to be invoked.
                method.setAccessible(true);
                // Posted events are objects, so a primitive parameter listens for its wrapper: int
                // listens for Integer.
                Observable<?> events = toObservable(boxed(method.getParameterTypes()[0]));
                Scheduler scheduler = scheduler(annotation.thread());
                // CURRENT maps to null here, so those methods run on whatever thread delivers the
                // event.
                if (scheduler != null) {
                    events = events.observeOn(scheduler);
                }
                final Object target = subscriber;
                // Each method gets its own disposable, collected so that unregister can end them
                // all.
                disposables.add(events.subscribe(event -> method.invoke(target, event)));
            }
        }
        subscriptions.put(subscriber, disposables);
    }

    public synchronized void unregister(Object subscriber) {
        // Removing the entry lets a later register of the same object subscribe afresh; an object
        // that was never registered is ignored.
        List<Disposable> disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
        }
    }

    private static Scheduler scheduler(EventThread thread) {
        switch (thread) {
            case MAIN:
                return mainScheduler();
            case IO:
                return Schedulers.io();
            case NEW:
                return Schedulers.newThread();
            case COMPUTATION:
                return Schedulers.computation();
            default:
                return null;
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // Only char remains among primitive parameter types at this point, because void cannot be
        // a parameter type.
        return Character.class;
    }
}
