/*
 * Keeps cache entries in a HashMap held by this instance, so they last only as long as the
 * instance does; every call goes straight to the map without locking.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract.servicequery;

import java.util.HashMap;

public class InMemoryCacheStorage implements CacheStorage {

    private HashMap<String, Object> storage;

    public InMemoryCacheStorage() {
        storage = new HashMap<>();
    }

    @Override
    public void write(String key, Object value) { storage.put(key, value); }

    @Override
    public Object read(String key) {
        // Returns null both for a missing key and for a key stored with a null value; use contains
        // to tell the two apart.
        return storage.get(key);
    }

    @Override
    public void remove(String key) {
        storage.remove(key);
    }

    @Override
    public boolean contains(String key) { return storage.containsKey(key); }

    @Override
    public void clear() {
        storage.clear();
    }
}
