/*
 * Stores and reads Java-serialized objects in a key/value table named cache, inside a SQLCipher
 * database obtained from the session singleton. Reads and writes are plain static calls, wrapped
 * in Callables and then in Observables that run on the RxJava computation scheduler once
 * subscribed. A shared static flag decides whether a missing entry reads as null or as an empty
 * ArrayList; the Observable key getters set it and also pass their own value. Per-user keys are
 * built from the current username, an underscore and a fixed suffix, and the paired getters and
 * setters share those keys.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import net.sqlcipher.database.SQLiteDatabase;

public class DataCacheData {

    private static final String TAG = "DataCacheData";

    /**
     * One flag is shared by every reader. getObjectFromKey reads it when the query runs. The
     * Observable key getters fix their own setting when they are called, so the flag does not
     * change what they read.
     */
    private static boolean returnEmptyList = false;

    /**
     * Data of the session kept in memory only; clearing the session data sets them to null.
     */
    private static HashMap cachedMap;
    private static ArrayList cachedList;
    private static Object cachedData;

    /**
     * Turns an object into Java serialization bytes. A non-serializable object or any other write
     * error returns null instead of throwing, and storeObject then writes a null blob. Close
     * failures are only logged and do not change the result.
     */
    private static byte[] serialize(Object obj) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutput os = null;
        byte[] objectResult = null;
        try {
            os = new ObjectOutputStream(out);
            os.writeObject(obj);
            objectResult = out.toByteArray();
        } catch (IOException e) {
            // serialization failed, null is returned
        }
        finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException ex) {
                LogUtils.e(TAG, ex.getMessage());
            }
            try {
                out.close();
            } catch (IOException ex) {
                LogUtils.e(TAG, ex.getMessage());
            }
        }
        return objectResult;
    }

    /**
     * Reverses serialize. data must not be null because the stream constructor needs an array,
     * which is why getObjectFromKey checks the blob first. Corrupt bytes or a class that can no
     * longer be loaded give null rather than an exception, so with the flag off a failed read
     * looks the same as a missing entry.
     */
    private static Object deserialize(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInput is = null;
        Object object = null;
        try {
            is = new ObjectInputStream(in);
            object = is.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // deserialization failed, null is returned
        }
        finally {
            try {
                in.close();
            } catch (IOException ex) {
                LogUtils.e(TAG, ex.getMessage());
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                LogUtils.e(TAG, ex.getMessage());
            }
        }
        return object;
    }

    /**
     * Emits at most one value and never signals onComplete. An exception from the callable is
     * logged and passed to onError. A null result does reach onNext, and RxJava 2
     * turns that into a NullPointerException error.
     */
    private static <T> Observable<T> observeCallable(Callable<T> callable) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> observableEmitter) {
                try {
                    observableEmitter.onNext(callable.call());
                } catch (Exception e) {
                    LogUtils.e(TAG, "Error reading from the database", e);
                    if (!observableEmitter.isDisposed()) {
                        observableEmitter.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Reads through readObjectCallable, so the shared flag is looked up when the query runs on the
     * computation scheduler after subscription, not when this method is called.
     */
    public static Observable<Object> readObservable(String key) {
        return observeCallable(readObjectCallable(key)).subscribeOn(Schedulers.computation());
    }

    /**
     * Used only by the key getters; it matches the public overload except that the flag value is
     * fixed by the argument here.
     */
    private static Observable<Object> readObservable(final String key, final boolean emptyList) {
        return observeCallable(new Callable<Object>() {
            @Override
            public Object call() {
                return getObjectFromKey(key, emptyList);
            }
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Nothing is written until something subscribes; then storeObject runs on the computation
     * scheduler and its boolean result is emitted once.
     */
    public static Observable<Boolean> storeObservable(String key, Object object) {
        return observeCallable(storeObjectCallable(key, object)).subscribeOn(Schedulers.computation());
    }

    /**
     * Runs the read synchronously on whichever thread invokes call().
     */
    public static Callable<Object> readObjectCallable(final String key) {
        return new Callable<Object>() {
            @Override
            public Object call() {
                return getObjectFromKey(key);
            }
        };
    }

    public static Callable<Boolean> storeObjectCallable(final String key, final Object object) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return storeObject(key, object);
            }
        };
    }

    /**
     * This method is used to read an object from database
     *
     * @param key  is used as a key to search the return object
     * @return Object read
     */
    public static Object getObjectFromKey(String key) {
        return getObjectFromKey(key, shouldReturnEmptyList());
    }

    /**
     * A row with a blob returns its deserialized value, which is null if deserialization fails
     * even when emptyList is true. A missing row, or a row with a null blob, returns a new empty
     * ArrayList when emptyList is true and null otherwise. Every branch closes the cursor before
     * returning.
     */
    private static Object getObjectFromKey(String key, boolean emptyList) {
        Object result = null;
        // Looks up the single object column of the cache table by exact key; the key is bound as
        // an argument, so it is not parsed as SQL.
        Cursor cursor = SessionInformation.getSingleton().getDatabaseHelper().getDatabase().query("cache", new String[]{"object"}, "key = ?", new String[]{key}, null, null, null);
        if (cursor.moveToFirst()) {
            if (cursor.getBlob(0) != null) {
                result = deserialize(cursor.getBlob(0));
                cursor.close();
                return result;
            }else if(emptyList){
                cursor.close();
                return  new ArrayList<>();
            }
        }else if(emptyList){
            cursor.close();
            return  new ArrayList<>();
        }
        cursor.close();
        return result;
    }

    public static boolean storeObject(String key, Object object) {
        SQLiteDatabase database = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.put("object", serialize(object));
        // Records the write time, in milliseconds since the epoch, alongside the value.
        contentValues.put("timestamp", System.currentTimeMillis());
        // If the insert conflicts with an existing row, that row is replaced, so storing under the
        // same key overwrites it.
        // Returns false when insertWithOnConflict reports the error row id -1.
        return database.insertWithOnConflict("cache", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public static void setReturnEmptyList( boolean returnEmptyList) {
        DataCacheData.returnEmptyList = returnEmptyList;
    }

    public static boolean shouldReturnEmptyList(){
        return returnEmptyList;
    }

    /**
     * Sets the flag the next getObjectFromKey reads, as the key getters below do before they
     * read: with it off, a missing entry reads as null.
     */
    public static void setCacheEnabled(boolean cacheEnabled) {
        setReturnEmptyList(cacheEnabled);
    }

    public static void setCachedMap(HashMap cachedMap) {
        DataCacheData.cachedMap = cachedMap;
    }

    public static void setCachedList(ArrayList cachedList) {
        DataCacheData.cachedList = cachedList;
    }

    public static void setCachedData(Object cachedData) {
        DataCacheData.cachedData = cachedData;
    }

    /*
     * Keys Getters
     */

    public static Observable<Object> getSelectedQuickActions() {
        // Sets the shared flag to false as a side effect, so a later getObjectFromKey(key) with a
        // missing key returns null until the flag is set again. The read itself uses the false
        // passed below.
        setReturnEmptyList(false);
        return readObservable("dataCacheQuickActionsList", false);
    }

    public static Observable<Object> getFavouritesWidgetsIds() {
        // Leaves the shared flag true for later synchronous reads. With it on, a missing entry
        // read by getBiometricSettings comes back as an ArrayList, the cast to HashMap fails and
        // the catch returns null.
        setReturnEmptyList(true);
        return readObservable("dataCacheFavouritesIdWidgetsList", true);
    }
    public static Observable<Object> getProductsWidgetsIds() {
        setReturnEmptyList(true);
        return readObservable("dataCacheProductsIdWidgetsList", true);
    }

    /**
     * Reads the map that setProductsWidgetsIdsMap writes under the same key. Any exception,
     * including a failed cast, is swallowed and gives null.
     */
    public static HashMap<String, String> i() {
        HashMap<String, String> servEndpoint = null;
        try {
            servEndpoint = (HashMap<String, String>) getObjectFromKey("serviceCustomEndpointsHashMap");
        }catch (Exception e){}
        return servEndpoint;
    }

    public static HashMap<CredentialType, BiometricSettingsItem> getBiometricSettings() {
        HashMap<CredentialType, BiometricSettingsItem> biometricSettings = null;
        try {
            biometricSettings = (HashMap<CredentialType, BiometricSettingsItem>) getObjectFromKey("dataCacheBiometricSettingsItemMap");
        }catch (Exception e){}
        return biometricSettings;
    }

    /**
     * The key is per user: for username user1 it is user1_recentPhoneContactsList, and a null
     * username gives null_recentPhoneContactsList. A null read becomes an empty list, but an
     * exception such as a failed cast still returns null.
     */
    public static ArrayList<PhoneContact> getPhoneContacts() {
        ArrayList<PhoneContact> phoneArray = null;
        try {
            phoneArray = (ArrayList<PhoneContact>) getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), "recentPhoneContactsList"));
            if(phoneArray==null)
                phoneArray=new ArrayList<>();
        }catch (Exception e){}
        return phoneArray;
    }

    public static ArrayList<LoyaltyCard> getLoyaltyCards() {
        ArrayList<LoyaltyCard> loyaltyCardsArray = null;
        try {
            loyaltyCardsArray = (ArrayList<LoyaltyCard>) getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), "loyaltyCardsList"));
            if(loyaltyCardsArray==null)
                loyaltyCardsArray=new ArrayList<>();
        }catch (Exception e){}
        return loyaltyCardsArray;
    }

    /**
     * Unlike getLoyaltyCards, a null read is not replaced, so a missing entry gives null when the
     * shared flag is off and an empty list when it is on.
     */
    public static ArrayList<LoyaltyCardCategory> getLoyaltyCardCategories() {
        ArrayList<LoyaltyCardCategory> loyaltyCardCategoryArray = null;
        try {
            loyaltyCardCategoryArray = (ArrayList<LoyaltyCardCategory>) getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), "loyaltyCardCategoriesList"));
        }catch (Exception e){}
        return loyaltyCardCategoryArray;
    }

    /*
     * Keys Setters
     */

    public static Observable<Boolean> storeFavouritesWidgetsIds(ArrayList<String> favouritesIdWidgets) {
        // A null list is stored as an empty one, so a later read returns an empty list without
        // relying on the flag. The write happens only when the returned Observable is subscribed.
        if (favouritesIdWidgets == null) {
            return storeObservable("dataCacheFavouritesIdWidgetsList", new ArrayList());
        }
        return storeObservable("dataCacheFavouritesIdWidgetsList", favouritesIdWidgets);
    }

    public static Observable<Boolean> storeProductsWidgetsIds(ArrayList<String> favouritesIdWidgets) {
        if (favouritesIdWidgets == null) {
            return storeObservable("dataCacheProductsIdWidgetsList", new ArrayList());
        }
        return storeObservable("dataCacheProductsIdWidgetsList", favouritesIdWidgets);
    }

    public static Observable<Boolean> setSelectedQuickActions(ArrayList<QuickAction> quickActions) {
        if (quickActions == null) {
            return storeObservable("dataCacheQuickActionsList", new ArrayList());
        }
        return storeObservable("dataCacheQuickActionsList", quickActions);
    }

    /**
     * Writes the key that i() reads, storing a null map as an empty HashMap. The write runs
     * synchronously on the calling thread.
     */
    public static Boolean setProductsWidgetsIdsMap(HashMap<String, String> servEndpoint) {
        if (servEndpoint == null) {
            return storeObject("serviceCustomEndpointsHashMap", new HashMap());
        }
        return storeObject("serviceCustomEndpointsHashMap", servEndpoint);
    }

    public static Boolean setBiometricSettingsItems(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        if (biometricSettingsItemMap == null) {
            return storeObject("dataCacheBiometricSettingsItemMap", new HashMap<CredentialType, BiometricSettingsItem>());
        }
        return storeObject("dataCacheBiometricSettingsItemMap", biometricSettingsItemMap);
    }

    /**
     * Uses the same per-user key as getPhoneContacts, so the username must match between write and
     * read for the list to be found again.
     */
    public static Boolean setPhoneContacts(ArrayList<PhoneContact> recentPhoneContacts) {
        if (recentPhoneContacts == null) {
            return storeObject(String.format("%s_%s", CustomLogin.getUsername(), "recentPhoneContactsList"), new ArrayList<PhoneContact>());
        }
        return storeObject(String.format("%s_%s", CustomLogin.getUsername(), "recentPhoneContactsList"), recentPhoneContacts);
    }

    /**
     * Writes under the username_loyaltyCardsList key that getLoyaltyCards reads, storing null as
     * an empty list.
     */
    public static Boolean saveLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards) {
        if (loyaltyCards == null) {
            return storeObject(String.format("%s_%s", CustomLogin.getUsername(), "loyaltyCardsList"), new ArrayList<LoyaltyCard>());
        }
        return storeObject(String.format("%s_%s", CustomLogin.getUsername(), "loyaltyCardsList"), loyaltyCards);
    }

    public static Boolean saveLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
        if (loyaltyCardCategories == null) {
            return storeObject(String.format("%s_%s", CustomLogin.getUsername(), "loyaltyCardCategoriesList"), new ArrayList<LoyaltyCardCategory>());
        }
        return storeObject(String.format("%s_%s", CustomLogin.getUsername(), "loyaltyCardCategoriesList"), loyaltyCardCategories);
    }
}
