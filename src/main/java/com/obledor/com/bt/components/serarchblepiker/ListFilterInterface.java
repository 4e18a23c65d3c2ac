package com.obledor.com.bt.components.serarchblepiker;

/**
 * Return true to keep the object. CustomFilter passes the constraint lower-cased and trimmed.
 */
public interface ListFilterInterface {
        boolean filterCondition(Object object, CharSequence constraint);
    }
