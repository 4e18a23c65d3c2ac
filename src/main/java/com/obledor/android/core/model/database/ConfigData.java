/*
 * Keeps app settings as string key-value rows in the config table of an SQLCipher database reached
 * through SessionInformation, and encrypts or decrypts strings with an RSA key pair held in the
 * Android keystore. Every typed accessor goes through getValueFromKey and setValue, so booleans
 * are stored as "true"/"false" and integers as decimal text. Getters treat a missing key in
 * different ways: some return null, some return an empty string or false, one returns true,
 * several write a default back, and the integer getters throw. The encryption methods create the
 * key pair on first use under an alias supplied by the session.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import net.sqlcipher.database.SQLiteDatabase;

public class ConfigData {

    private static final String TAG = "ConfigData";

    public static String getVariant() {
        return getValueFromKey("variant");
    }

    public static void setVariant(String variant) {
        setValue("variant", variant);
    }

    public static String getAccountToken() {
        return getValueFromKey("accountPublicDataToken");
    }

    public static void setAccountToken(String token) {
        setValue("accountPublicDataToken", token);
    }

    public static String getInteractionId() {
        return getValueFromKey("accountPublicInteractionID");
    }

    public static void setInteractionId(String id) {
        setValue("accountPublicInteractionID", id);
    }

    public static String getDeviceId() {
        return getValueFromKey("accountPublicDeviceID");
    }

    public static void setDeviceId(String id) {
        setValue("accountPublicDeviceID", id);
    }

    public static String getLanguage() {
        return getValueFromKey("language");
    }

    public static void setLanguage(String language) {
        setValue("language", language);
    }

    public static String getSyncPushToken() {
        return getValueFromKey("pushToken");
    }

    public static void setSyncPushToken(String pushToken) {
        setValue("pushToken", pushToken);
    }

    public static String getOmnichannelCode() {
        // A missing row and a stored NULL both read as null, so after setOmnichannelCode(null)
        // this getter returns an empty string.
        String value = getValueFromKey("omnichannelCode");
        if(value == null){
            return "";
        }
        return value;
    }

    public static void setOmnichannelCode(String omnichannelCode) {
        setValue("omnichannelCode", omnichannelCode);
    }

    public static String getProjectEndPoint() {
        return getValueFromKey("endpoint");
    }

    public static void setProjectEndpoint(String endpoint) {
        setValue("endpoint", endpoint);
    }

    public static String getCookiesList() {
        return getValueFromKey("cookiesList");
    }

    public static void setCookiesList(String cookiesList) {
        setValue("cookiesList", cookiesList);
    }

    public static String getDateFormat(){
        return getValueFromKey("dateFormat");
    }

    public static void setDateFormat(String format){
        setValue("dateFormat", format);
    }

    public static String getCountry() {
        return getValueFromKey("country");
    }

    public static void setCountry(String country) {
        setValue("country", country);
    }

    public static String getReleaseNotesAppVersion() {
        String value = getValueFromKey("releaseNotesAppVersion");
        if(value == null){
            return "";
        }
        return value;
    }

    public static void setReleaseNotesAppVersion(String value) {
        setValue("releaseNotesAppVersion", value);
    }

    public static String getConfigUsername() {
        return getValueFromKey("username");
    }

    public static void setConfigUsername(String username) {
        setValue("username", username);
    }

    public static String getCoreVersion(){
        return getValueFromKey("currentCoreVersion");
    }

    public static void setCoreVersion(String version){
        setValue("currentCoreVersion", version);
    }

    public static boolean getUseDefaultCurrency(){
        // Only the exact lowercase text "true" counts: a missing key gives null, which
        // "true".equals treats as false, and "TRUE" is false as well.
        return "true".equals(getValueFromKey("currencyDefault"));
    }

    public static void setUseDefaultCurrency(boolean useDefaultCurrency){
        setValue("currencyDefault", useDefaultCurrency ? "true" : "false");
    }

    public static int getCurrencyDecimalPlaces(){
        // The setter must have run first, because a missing key passes null to Integer.parseInt,
        // which throws NumberFormatException, and there is no fallback.
        return Integer.parseInt(getValueFromKey("decimalPlaces"));
    }

    public static void setCurrencyDecimalPlaces(int decimalPlaces){
        setValue("decimalPlaces", String.valueOf(decimalPlaces));
    }

    public static String getCurrencySymbol(){
        return getValueFromKey("currencySymbol");
    }

    public static void setCurrencySymbol(String currencySymbol){
        setValue("currencySymbol", currencySymbol);
    }

    public static String getCurrencyThousandSeparator(){
        return getValueFromKey("thousandsSeparator");
    }

    public static void setCurrencyThousandSeparator(String thousandSeparator){
        setValue("thousandsSeparator", thousandSeparator);
    }

    public static String getCurrencyDecimalSeparator(){
        return getValueFromKey("decimalSeparator");
    }

    public static void setCurrencyDecimalSeparator(String decimalSeparator){
        setValue("decimalSeparator", decimalSeparator);
    }

    public static int getCurrencySymbolPosition(){
        // Same rule as getCurrencyDecimalPlaces: a missing or non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(getValueFromKey("currencySymbolPosition"));
    }

    public static void setCurrencySymbolPosition(int symbolPosition){
        setValue("currencySymbolPosition", String.valueOf(symbolPosition));
    }

    public static int getNegativeSignPosition(){
        return Integer.parseInt(getValueFromKey("negativeSignPosition"));
    }

    public static void setNegativeSignPosition(int negativeSignPosition){
        setValue("negativeSignPosition", String.valueOf(negativeSignPosition));
    }

    public static String getCustomerDataId(){
        return getValueFromKey("customerDataId");
    }

    public static void setCustomerDataId(String id){
        setValue("customerDataId", id);
    }

    public static String getCustomerBackgroundPath(){
        // The stored customer id itself serves as the config key, so with id "42" the path sits in
        // the row keyed "42"; with no id stored the result is null.
        if(getCustomerDataId() == null){
            return null;
        }
        return getValueFromKey(getCustomerDataId());
    }

    public static void setCustomerBackgroundPath(String backgroundPath){
        // With no customer id there is no key to write under, so the path is dropped without any
        // signal.
        if(getCustomerDataId() == null){
            return;
        }
        setValue(getCustomerDataId(), backgroundPath);
    }

    public static String getStringMenuImagePath(){
        return getValueFromKey("menuImgPath");
    }

    public static String getCurrenciesDecimalPlaces(){
        return getValueFromKey("currenciesDecimalPlaces");
    }

    public static void setCurrenciesDecimalPlaces(String currenciesDecimalPlaces){
        setValue("currenciesDecimalPlaces", currenciesDecimalPlaces);
    }

    @Deprecated
    public static boolean getFingerprintAuthenticationEnabled(){
        String fingerPrintEnabled = getValueFromKey("isFingerPrintAuthenticationEnabled");
        // Missing and empty values both mean false; otherwise the match ignores case, so "TRUE"
        // counts as enabled.
        if(TextUtils.isEmpty(fingerPrintEnabled)){
            return false;
        }
        return fingerPrintEnabled.equalsIgnoreCase("true");
    }

    @Deprecated
    public static void setFingerprintAuthenticationEnabled(boolean value){
        setValue("isFingerPrintAuthenticationEnabled", value ? "true" : "false");
    }

    @Deprecated
    public static boolean isFingerPrintAuthenticationAccessCodeRegistered(){
        String newFingerPrintAuthenticationAccessCodeRegistered = getValueFromKey("biometricOptionFingerprintAccessCodeRegistered");
        // A missing key is written back as "false" so later reads find a row; the comparison below
        // is case-sensitive, unlike getFingerprintAuthenticationEnabled.
        if(newFingerPrintAuthenticationAccessCodeRegistered == null){
            setFingerPrintAuthenticationAccessCodeRegistered(false);
            newFingerPrintAuthenticationAccessCodeRegistered = "false";
        }
        return newFingerPrintAuthenticationAccessCodeRegistered.equals("true");
    }

    @Deprecated
    public static void setFingerPrintAuthenticationAccessCodeRegistered(boolean value){
        setValue("biometricOptionFingerprintAccessCodeRegistered", value ? "true" : "false");
    }


    public static boolean isDeviceAuthenticationAccessCodeRegistered(){
        String newDeviceAuthenticationAccessCodeRegistered = getValueFromKey("biometricOptionDeviceAccessCodeRegistered");
        // Same write-back default as the fingerprint variant.
        if(newDeviceAuthenticationAccessCodeRegistered == null){
            setDeviceAuthenticationAccessCodeRegistered(false);
            newDeviceAuthenticationAccessCodeRegistered = "false";
        }
        return newDeviceAuthenticationAccessCodeRegistered.equals("true");
    }

    public static void setDeviceAuthenticationAccessCodeRegistered(boolean value){
        setValue("biometricOptionDeviceAccessCodeRegistered", value ? "true" : "false");
    }

    public static boolean getAccessCodeTypeSms() {
        String result = getValueFromKey("accessCodeTypesSms");
        // Only presence matters: any stored value, including "false" or an empty string, yields
        // true, while a missing row or a stored NULL yields false.
        return !(result == null);
    }

    public static void setAccessCodeTypeSms(String value) {
        setValue("accessCodeTypesSms", value);
    }

    public static boolean getAccessCodeTypeMatriz() {
        String result = getValueFromKey("accessCodeTypesMatriz");
        // Same presence test as getAccessCodeTypeSms.
        return !(result == null);
    }

    public static void setAccessCodeTypeMatriz(String value) {
        setValue("accessCodeTypesMatriz", value);
    }

    public static boolean getOfflineMode(){
        String result = getValueFromKey("isConsumingOffline");
        if(TextUtils.isEmpty(result)){
            return false;
        }
        return result.equalsIgnoreCase("true");
    }

    public static void setOfflineMode(boolean value){
        setValue("isConsumingOffline", value ? "true" : "false");
    }

    public static boolean getArOffLineBundleOnly(){
        String result = getValueFromKey("isArOfflineBundleOnly");
        if(TextUtils.isEmpty(result)){
            return false;
        }
        return result.equalsIgnoreCase("true");
    }

    public static void setArOffLineBundleOnly(boolean value){
        setValue("isArOfflineBundleOnly", value ? "true" : "false");
    }

    public static boolean isEncryptBodyEnabled(){
        String value = getValueFromKey("isEncryptBodyEnabled");
        // Unlike the other flags, a missing or empty value means enabled, so this stays true until
        // "false" is stored through setEncryptBodyEnabled.
        if(TextUtils.isEmpty(value)){
            return true;
        }
        return value.equalsIgnoreCase("true");
    }

    public static void setEncryptBodyEnabled(boolean value){
        setValue("isEncryptBodyEnabled", value ? "true" : "false");
    }

    public static boolean isProductsWidgetsEnabled(){
        String value = getValueFromKey("isProductsWidgetEnabled");

        // On first read "false" is written back so the key exists afterwards; the favourites and
        // watch flags below follow the same pattern.
        if(value == null){
            setProductsWidgetsEnabled(false);
            value = "false";
        }
        return value.equals("true");
    }

    public static void setProductsWidgetsEnabled(boolean enabled){
        setValue("isProductsWidgetEnabled", enabled ? "true" : "false");
    }

    public static boolean isFavouritesWidgetsEnabled(){
        String value = getValueFromKey("isFavouritesWidgetEnabled");

        if(value == null){
            setFavouritesWidgetsEnabled(false);
            value = "false";
        }
        return value.equals("true");
    }

    public static boolean isWatchEnabled() {
        String value = getValueFromKey("isWatchEnabled");

        if(value == null){
            setWatchEnabled(false);
            value = "false";
        }
        return value.equals("true");
    }

    public static void setWatchEnabled(boolean enabled){
        setValue("isWatchEnabled", enabled ? "true" : "false");
    }

    public static ArrayList<Favourite> getWidgetsFilteredFavourites() {
        try {
            // The cache flag on DataCacheData is set to false before the lookup and is not
            // restored afterwards.
            DataCacheData.setCacheEnabled(false);
            // The key joins the current username and a fixed suffix, so user1 reads
            // "user1_dataCacheFilteredFavouritesWidgetsList" and each user gets a separate list;
            // the cast checks only the list type, not its elements.
            ArrayList<Favourite> arrayList = (ArrayList<Favourite>) DataCacheData.getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), "dataCacheFilteredFavouritesWidgetsList"));
            // If nothing is stored the result is an empty list, but any exception, such as a
            // stored object of another type, yields null, so callers must handle both.
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            return arrayList;
        } catch (Exception ex) {
            return null;
        }
    }

    public static Boolean setWidgetsFilteredFavourites(ArrayList<Favourite> favourites) {
        // An empty list is stored in place of null, so a later read gets an empty list back.
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        return DataCacheData.storeObject(String.format("%s_%s", CustomLogin.getUsername(), "dataCacheFilteredFavouritesWidgetsList"), favourites);
    }

    public static void setFavouritesWidgetsEnabled(boolean enabled){
        setValue("isFavouritesWidgetEnabled", enabled ? "true" : "false");
    }

    public static String encryptString(String value) {
        try {
            // The key pair is created lazily on first use; if creation fails it is only logged,
            // getEntry below returns null, and the next dereference ends in the catch with a null
            // result.
            if (!isPrivateKeyAvailable()) {
                generateKeys();
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(SessionInformation.getSingleton().getObledorText(), null);
            // Encryption needs only the public key, which is taken from the entry's certificate.
            RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            // Encrypt the text
            Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // RSA with PKCS#1 v1.5 padding encrypts a single block, so the UTF-8 bytes of value
            // must fit within the key's modulus length minus 11 bytes.
            input.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, input);
            cipherOutputStream.write(value.getBytes("UTF-8"));
            // Closing runs the cipher's final step and flushes its output, so it must come before
            // toByteArray; without it the RSA result would still be empty.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            // Base64.DEFAULT wraps lines and adds a trailing newline; decryptString decodes with
            // the same flag.
            return Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure, including a null value, whose getBytes throws, is logged and the method
            // returns null.
            LogUtils.e(TAG,e.getMessage());
        }
        return null;
    }

    public static String decryptString(String encryptedValue) {
        try {
            // If the key pair is absent it is created here, but a new key cannot recover text that
            // was encrypted under an earlier one.
            if (!isPrivateKeyAvailable()) {
                generateKeys();
            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(SessionInformation.getSingleton().getObledorText(), null);
            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decryption uses the private key stored under the same alias that encryptString uses.
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(encryptedValue, Base64.DEFAULT)), output);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // Bytes are collected one at a time because the decrypted length is not known in
            // advance; read returns -1 at the end of the stream.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for(int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            // Text is decoded only after all bytes are gathered, so multi-byte UTF-8 characters
            // are never split.
            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            LogUtils.e(TAG,e.getMessage());
        }
        // Failure yields an empty string here, whereas encryptString returns null.
        return "";
    }

    private static boolean isPrivateKeyAvailable(){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // When the alias has no entry, getEntry returns null and getPrivateKey throws
            // NullPointerException, which is caught and reported as false; the error is logged
            // even in this ordinary case.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(SessionInformation.getSingleton().getObledorText(), null);
            privateKeyEntry.getPrivateKey();
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG,e.getMessage());
            return false;
        }
    }

    private static void generateKeys(){
        try {
            Context mContext = CoreApplicationClass.getInstance().getContext();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The certificate is valid from now for 30 years; its subject and serial number 1 are
            // fixed.
            end.add(Calendar.YEAR, 30);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(mContext)
                    .setAlias(SessionInformation.getSingleton().getObledorText())
                    .setSubject(new X500Principal(String.format("CN=%s, OU=%s","obledor", "obledorDemo")))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();


            // With the AndroidKeyStore provider, the generated pair is stored under the spec's
            // alias, the same alias the other methods read.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);

            generator.generateKeyPair();
        } catch (Exception e) {
            // Errors are only logged, so callers learn of a failure only when their later key
            // lookup fails.
            LogUtils.e(TAG,e.getMessage());
        }
    }

    private static String getValueFromKey(String key){
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabase();
        // Selects only the value column of the row whose key matches, with the key passed as a
        // bound argument.
        Cursor config = db.query("config", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        // The first matching row wins and a NULL value in it reads as null, just like a missing
        // row; the cursor is closed on both paths.
        if(config.moveToFirst()){
            String value = config.getString(0);
            config.close();
            return value;
        }
        config.close();
        return null;
    }

    private static void setValue(String key, String value){
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.put("value", value);
        // CONFLICT_REPLACE deletes any row that clashes on a unique or primary-key constraint
        // before inserting, so with key constrained this overwrites the old value; a null value is
        // stored as SQL NULL.
        db.insertWithOnConflict("config", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

}
