/*
 * Plain data holder for one widget entry: a name, balance, currency, integer type, account number,
 * and a percentage flag with its value. A static map from image path to Bitmap sits beside it and
 * is shared by every instance and caller, so a bitmap stored under a path by one caller is
 * returned to any other until it is overwritten or the whole map is swapped.
 */
package com.obledor.com.bt.btpublic.preLogin;

import android.graphics.Bitmap;

import java.util.HashMap;

public class PreLoginWidget {

    private String name;
    private Double balance;
    private String currency;
    private Integer type;
    private String accountNumber;
    private boolean isPercentage;
    private Integer valueForPercentage;

    /**
     * isPercentage arrives as a Boolean but is stored in a primitive boolean, so passing null
     * throws a NullPointerException on unboxing; the other arguments may be null.
     */
    public PreLoginWidget(String name, Double balance, String currency, Integer type, String accountNumber, Boolean isPercentage, Integer valueForPercentage) {
        this.name = name;
        this.balance = balance;
        this.currency = currency;
        this.type = type;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
    }

    /**
     * Stays for as long as the class is loaded, so cached bitmaps outlive any single widget
     * instance.
     */
    private static HashMap<String,Bitmap> widgetImages = new HashMap<>();

    public static HashMap<String, Bitmap> getWidgetImages() {
        return widgetImages;
    }

    /**
     * Swaps the whole map; later lookups and stores by path use the new map, and a null map makes
     * both throw.
     */
    public static void setWidgetImages(HashMap<String, Bitmap> widgetImages) {
        PreLoginWidget.widgetImages = widgetImages;
    }

    /**
     * Returns null when nothing was stored under the path.
     */
    public static Bitmap getBitmapFromImage(String imagePath){
        return widgetImages.get(imagePath);
    }

    /**
     * Storing under a path that is already present overwrites the earlier bitmap.
     */
    public static void setBitmapFromImage(String imagePath, Bitmap bitmap){
        widgetImages.put(imagePath,bitmap);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isPercentage() {
        return isPercentage;
    }

    public void setPercentage(boolean percentage) {
        isPercentage = percentage;
    }

    public Integer getValueForPercentage() {
        return valueForPercentage;
    }

    public void setValueForPercentage(Integer valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        return "PreLoginWidget{" +
                "name='" + name + '\'' +
                ", balance=" + balance +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                '}';
    }
}
