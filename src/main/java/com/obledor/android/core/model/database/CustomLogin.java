package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The user remembered on this device for the custom login, kept as the single row of the
 * "customLogin" table: the login value (contract number) typed at login, the customer's name, the
 * access code type to ask for and the profile picture.
 */
public class CustomLogin {

    /**
     * Id of the one row the table holds; adding a user replaces it.
     */
    private static final int USER_ROW_ID = 1;

    /**
     * Saves the user, replacing any user saved before. The picture is stored as PNG; a null
     * picture or access code type is stored as NULL.
     */
    public static void addNewUser(String contractNumber, String username, Bitmap picture, Integer accessCodeType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseConsts.CUSTOM_LOGIN_ID, USER_ROW_ID);
        contentValues.put(DatabaseConsts.CUSTOM_LOGIN_CONTRACT_NUMBER, contractNumber);
        contentValues.put(DatabaseConsts.CUSTOM_LOGIN_USERNAME, username);
        contentValues.put(DatabaseConsts.CUSTOM_LOGIN_ACCESS_CODE_TYPE, accessCodeType == null ? null : String.valueOf(accessCodeType));
        contentValues.put(DatabaseConsts.CUSTOM_LOGIN_IMAGE_PROFILE, toBytes(picture));
        getDatabase().insertWithOnConflict(DatabaseConsts.TABLE_CUSTOM_LOGIN, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Forgets the saved user.
     */
    public static void deleteUser() {
        getDatabase().delete(DatabaseConsts.TABLE_CUSTOM_LOGIN, null, null);
    }

    /**
     * The login value of the saved user, or null when no user is saved.
     */
    public static String getValue() {
        return readColumn(DatabaseConsts.CUSTOM_LOGIN_CONTRACT_NUMBER);
    }

    /**
     * The name of the saved user, or null when no user is saved.
     */
    public static String getUsername() {
        return readColumn(DatabaseConsts.CUSTOM_LOGIN_USERNAME);
    }

    /**
     * Replaces the saved user's picture; does nothing when no user is saved.
     */
    public static void setPicture(Bitmap picture) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseConsts.CUSTOM_LOGIN_IMAGE_PROFILE, toBytes(picture));
        getDatabase().update(DatabaseConsts.TABLE_CUSTOM_LOGIN, contentValues, DatabaseConsts.CUSTOM_LOGIN_ID + " = ?", new String[]{String.valueOf(USER_ROW_ID)});
    }

    private static String readColumn(String column) {
        Cursor cursor = getDatabase().query(DatabaseConsts.TABLE_CUSTOM_LOGIN, new String[]{column}, DatabaseConsts.CUSTOM_LOGIN_ID + " = ?", new String[]{String.valueOf(USER_ROW_ID)}, null, null, null);
        String value = null;
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    private static byte[] toBytes(Bitmap picture) {
        if (picture == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static SQLiteDatabase getDatabase() {
        return SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();
    }
}
