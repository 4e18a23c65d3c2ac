/*
 * Carries the UserProfile to select, an optional list of ExtendedProperty and the
 * callAllTransactionConfigurationService flag. Alongside these it holds the tag, the extended
 * properties and, in half of the constructors, headers that go to BaseInput. The six constructors
 * form a ladder: each step adds the property list, then the flag, on top of the profile. Any value
 * a constructor does not take keeps its field default.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.UserProfile;

import java.util.HashMap;
import java.util.List;

public class SelectProfileInput extends BaseInput {

    private UserProfile userProfile;

    /**
     * Null unless set by one of the four constructors that take it or by its setter.
     */
    private List<ExtendedProperty> selectProfileExtendedProperties;

    /**
     * Defaults to true, so the profile-only and profile-plus-list constructors, with or without
     * headers, leave it on. Only the constructors with an explicit boolean, or the setter, can
     * turn it off. As a primitive it is never null.
     */
    private boolean callAllTransactionConfigurationService = true;

    /**
     * Shortest form: only the profile is set, the list stays null and the flag stays true.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UserProfile userProfile) {
        super(componentTag, extendedProperties);
        this.userProfile = userProfile;
    }

    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties) {
        super(componentTag, extendedProperties);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties, boolean callAllTransactionConfigurationService) {
        super(componentTag, extendedProperties);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
        this.callAllTransactionConfigurationService = callAllTransactionConfigurationService;
    }

    /**
     * Same as the three-argument form, but it forwards the header map to BaseInput's
     * three-argument constructor; headers come before the profile in the argument order.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, UserProfile userProfile) {
        super(componentTag, extendedProperties, headers);
        this.userProfile = userProfile;
    }

    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties) {
        super(componentTag, extendedProperties, headers);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    /**
     * Sets every value explicitly. For example, passing false here gives an input whose
     * isCallAllTransactionConfigurationService returns false, while the same call without the
     * boolean would leave it true.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers,
                              UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties,
                              boolean callAllTransactionConfigurationService) {
        super(componentTag, extendedProperties, headers);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
        this.callAllTransactionConfigurationService = callAllTransactionConfigurationService;
    }

    public List<ExtendedProperty> getSelectProfileExtendedProperties() {
        return selectProfileExtendedProperties;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public boolean isCallAllTransactionConfigurationService() {
        return callAllTransactionConfigurationService;
    }

    public void setCallAllTransactionConfigurationService(boolean callAllTransactionConfigurationService) {
        this.callAllTransactionConfigurationService = callAllTransactionConfigurationService;
    }

    public void setSelectProfileExtendedProperties(List<ExtendedProperty> selectProfileExtendedProperties) {
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        return "SelectProfileInput{" +
                "userProfile=" + userProfile +
                ", selectProfileExtendedProperties=" + selectProfileExtendedProperties +
                ", callAllTransactionConfigurationService=" + callAllTransactionConfigurationService +
                '}';
    }
}
