/*
 * Stand-in for cling's evented value: one state variable reported in a LastChange event.
 */
package org.fourthline.cling.support.lastchange;

public class EventedValue<V> {

    private final V value;

    public EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}
