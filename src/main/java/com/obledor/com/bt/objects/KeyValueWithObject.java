/*
 * Attaches an arbitrary payload of type T to a key-value entry; the shorter constructors delegate
 * to the four-argument one, filling the missing key, value and header with null.
 */
package com.obledor.com.bt.objects;

public class KeyValueWithObject<T> extends KeyValueObject {


    T object;

    /**
     * Package-private and deprecated; no constructor sets it, so it stays null until setClickEvent
     * is called.
     */
    @Deprecated
    onClickInKeyValueWithObject<T> clickEvent;


    public interface onClickInKeyValueWithObject<O> {
        void onItemClicked(O objectKV);
    }

    public KeyValueWithObject(T object) {
        this(null, null, null, object);
    }

    public KeyValueWithObject(String key, String value, T object) {
        this(key, value, null, object);
    }

    public KeyValueWithObject(String key, String value, String headerText, T object) {
        super(key, value, headerText);
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @Deprecated
    public onClickInKeyValueWithObject<T> getClickEvent() {
        return clickEvent;
    }

    @Deprecated
    public void setClickEvent(onClickInKeyValueWithObject<T> clickEvent) {
        this.clickEvent = clickEvent;
    }
}
