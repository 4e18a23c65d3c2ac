/*
 * Carries the number and name of one contact and whether a copy on the device is wanted, all fixed
 * at construction.
 */
package com.obledor.android.core.model.input.socialBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Phone contact to add, and whether it is also saved in the device's contacts.
 */
public class SocialBankingPhoneContactInput extends BaseInput {

    private String number;
    private String name;
    /**
     * Primitive boolean, so the constructor cannot receive null for it and isToSaveOnDevice always
     * yields true or false.
     */
    private boolean toSaveOnDevice;

    /**
     * number and name are both String and taken by position, so swapped arguments compile; neither
     * is checked or normalised here.
     */
    public SocialBankingPhoneContactInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String number, String name, boolean toSaveOnDevice) {
        super(componentTag, extendedProperties);
        this.number = number;
        this.name = name;
        this.toSaveOnDevice = toSaveOnDevice;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public boolean isToSaveOnDevice() {
        return toSaveOnDevice;
    }

    @Override
    public String toString() {
        return "SocialBankingPhoneContactInput{" +
                "number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", toSaveOnDevice=" + toSaveOnDevice +
                '}';
    }
}
