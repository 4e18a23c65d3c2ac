/*
 * Single-method test on a value of type T, returning true or false.
 */
package com.obledor.com.bt.objects;

public interface Predicate<T> {
    boolean apply(T type);
}
