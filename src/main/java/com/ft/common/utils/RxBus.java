/*
 * Each register call creates a fresh subject, so one tag can have several independent subscribers.
 * unregister needs the exact observable that register returned. post copies the tag's list under
 * the lock, then emits outside it.
 */
package com.ft.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Tag-keyed event bus (RxJava 1). Every observable registered under a tag receives what is posted
 * under that tag.
 */
public class RxBus {
    /**
     * volatile together with the double-checked lock in get publishes one fully built instance to
     * every thread.
     */
    private static volatile RxBus instance;
    /**
     * Tag to its live subjects. The lists are plain ArrayLists, so they are only touched inside
     * synchronized code.
     */
    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            subjectMapper.put(tag, subjects);
        }
        // PublishSubject delivers only events posted after subscription; SerializedSubject keeps
        // onNext calls from several threads from overlapping.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjects.add(subject);
        // The caller must keep this object to pass it back to unregister.
        return subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Removes this one subject. An emptied list also drops its tag so the map does not
            // keep dead keys.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjects;
        synchronized (this) {
            subjects = subjectMapper.get(tag);
            if (subjects != null) {
                // The copy lets emission run without the lock, and lets a subscriber register or
                // unregister during delivery without disturbing the loop.
                subjects = new ArrayList<>(subjects);
            }
        }
        if (subjects != null) {
            for (Subject subject : subjects) {
                // Delivery runs on the posting thread, and the content's type is not checked
                // against what subscribers of the tag expect.
                subject.onNext(content);
            }
        }
    }
}
