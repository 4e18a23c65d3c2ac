/*
 * Lets the caller decide whether one list item matches a search constraint.
 */
package com.obledor.com.bt.components.serarchblepiker;

public interface ListFilterInterface<T> {
        boolean filterCondition(T object, CharSequence constraint);
    }
