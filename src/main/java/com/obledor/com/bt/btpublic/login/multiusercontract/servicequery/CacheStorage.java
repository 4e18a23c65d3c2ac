/*
 * Key-value store contract that ServiceAggregationQuery fills with parsed service responses, keyed
 * by service name.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract.servicequery;

public interface CacheStorage{
    void write(String key, Object value);
    Object read(String key);
    void remove(String key);
    boolean contains(String key);
    void clear();
}
