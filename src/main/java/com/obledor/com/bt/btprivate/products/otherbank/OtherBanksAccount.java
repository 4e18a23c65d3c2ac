/*
 * Holds one other-bank account's name, account number, IBAN, SWIFT, currency, balance, skill and
 * bank logo URL. It can travel both as Serializable and as a Parcel. Accounts sort by name, and
 * the parcel form writes and reads the fields in one fixed order.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;

public class OtherBanksAccount implements Comparable<OtherBanksAccount>, Serializable, Parcelable, OtherBankItem{

    /**
     * Rebuilds accounts through the Parcel constructor; newArray gives an empty typed array of the
     * requested size.
     */
    public static final Creator<OtherBanksAccount> CREATOR = new Creator<OtherBanksAccount>() {
        @Override
        public OtherBanksAccount createFromParcel(Parcel in) {
            return new OtherBanksAccount(in);
        }

        @Override
        public OtherBanksAccount[] newArray(int size) {
            return new OtherBanksAccount[size];
        }
    };

    //Account Name (used to sort)
    private String name;
    private String accountNumber;
    private String iban;
    private String swift;
    private String currency;
    private BigDecimal balance;
    private String skill;
    private String bankLogoUrl;

    /**
     * Leaves bankLogoUrl null; only the eight-argument constructor sets it.
     */
    public OtherBanksAccount(String name, String accountNumber, String iban, String swift, String currency, BigDecimal balance, String skill) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.iban = iban;
        this.swift = swift;
        this.currency = currency;
        this.balance = balance;
        this.skill = skill;
    }

    public OtherBanksAccount(String name, String accountNumber, String iban, String swift, String currency, BigDecimal balance, String skill, String bankLogoUrl) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.iban = iban;
        this.swift = swift;
        this.currency = currency;
        this.balance = balance;
        this.skill = skill;
        this.bankLogoUrl = bankLogoUrl;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. The balance comes back from a
     * double through BigDecimal.valueOf, which uses the double's string form, so a balance of
     * 10.50 returns as 10.5.
     */
    protected OtherBanksAccount(Parcel in) {
        name = in.readString();
        accountNumber = in.readString();
        iban = in.readString();
        swift = in.readString();
        currency = in.readString();
        balance = BigDecimal.valueOf(in.readDouble());
        skill = in.readString();
        bankLogoUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    @Override
    public int compareTo(OtherBanksAccount otherBanksAccount) {
        // Orders by name with String.compareTo, which compares character codes, so "Zeta" sorts
        // before "alpha".
        return this.getName().compareTo(otherBanksAccount.getName());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(accountNumber);
        dest.writeString(iban);
        dest.writeString(swift);
        dest.writeString(currency);
        // The balance is written as a double parsed from its string form, matching the readDouble
        // in the Parcel constructor.
        dest.writeDouble(Double.parseDouble(balance.toString()));
        dest.writeString(skill);
        dest.writeString(bankLogoUrl);
    }
}
