/*
 * Parcelable base for deep-link actions that carries only a language code. The subclasses shown
 * extend writeToParcel and the Parcel constructor, calling the superclass first so the language is
 * the first string in the parcel.
 */
package com.obledor.com.bt.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDeepLinkAction implements Parcelable {

    /**
     * Query parameter name from which DeepLinkManager reads the language.
     */
    public static final String KEY_PARAMETER_LANGUAGE = "lang";

    public static final Parcelable.Creator<BaseDeepLinkAction> CREATOR = new Parcelable.Creator<BaseDeepLinkAction>() {
        @Override
        public BaseDeepLinkAction createFromParcel(Parcel source) {
            return new BaseDeepLinkAction(source);
        }

        @Override
        public BaseDeepLinkAction[] newArray(int size) {
            return new BaseDeepLinkAction[size];
        }
    };
    private String language;

    public BaseDeepLinkAction(String language) {
        this.language = language;
    }

    protected BaseDeepLinkAction(Parcel in) {
        this.language = in.readString();
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.language);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
