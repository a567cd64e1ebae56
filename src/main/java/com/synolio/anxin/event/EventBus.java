/*
 * A single process-wide event dispatcher. Listeners are held in registration order, and postEvent
 * calls each one synchronously on the posting thread with an event name and optional data.
 */
package com.synolio.anxin.event;

import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private List<EventListener> listeners = new ArrayList<>();

    private EventBus() {

    }

    /**
     * The JVM initialises the holder class on the first getInstance call, so the single instance
     * is created lazily and exactly once.
     */
    private static class EventBusHolder {
        private static EventBus instance = new EventBus();
    }

    public static EventBus getInstance() {
        return EventBusHolder.instance;
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void addListener(EventListener listener) {
        // Duplicates are allowed: a listener added twice receives each event twice.
        listeners.add(listener);
    }

    public void postEvent(String event) {
        postEvent(event, null);
    }

    public void postEvent(String event, Object data) {
        // A listener must not add or remove listeners inside onEvent, because the for-each
        // iterator would then throw ConcurrentModificationException.
        for (EventListener listener : listeners) {
            listener.onEvent(event, data);
        }
    }

    public void removeListener(EventListener listener) {
        // Removes only the first occurrence of a listener that was added more than once.
        listeners.remove(listener);
    }
}
