/*
 * Callback that EventBus calls with each posted event name and its data, which may be null.
 */
package com.synolio.anxin.event;

public interface EventListener {

    void onEvent(String event, Object data);
}
