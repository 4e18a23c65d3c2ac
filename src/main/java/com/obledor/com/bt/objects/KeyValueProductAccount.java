/*
 * Account variant of KeyValueProduct that adds an optional bank logo URL. The nine-argument
 * constructor leaves the URL null, the ten-argument one sets it, and setBankLogoUrl can change it
 * later.
 */
package com.obledor.com.bt.objects;

public class KeyValueProductAccount extends KeyValueProduct {

    private String bankLogoUrl;

    public KeyValueProductAccount(String key, String value, String headerText, String name, int icon, String amount, String number, String currency, boolean isDefault) {
        super(name, number, headerText, name, icon, amount, number, currency, isDefault);
    }

    public KeyValueProductAccount(String key, String value, String headerText, String name, int icon, String amount, String number, String currency, boolean isDefault, String bankLogoUrl) {
        super(name, number, headerText, name, icon, amount, number, currency, isDefault);
        this.bankLogoUrl = bankLogoUrl;
    }

    /* ================= getters and setters =================== */

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }
}
