package com.obledor.com.bt.deeplink.bt24activation;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.com.bt.deeplink.BaseDeepLinkAction;

/**
 * The type BT24 activation DeepLink action.
 * Holds the token received through a BT24 activation DeepLink.
 */
public class BT24ActivationDeepLinkAction extends BaseDeepLinkAction {

    /**
     * A constant key used to retrieve the token
     * from the deeplink
     */
    public static final String KEY_PARAMETER_TOKEN = "token";

    @Override
    public int describeContents() {
        // No file descriptors go into this parcel, so no content flags are reported.
        return 0;
    }

    public String getToken() {
        return token;
    }

    /**
     * Token passed via the deeplink
     */
    private String token;

    public BT24ActivationDeepLinkAction(String token) {
        // When only a token is given, the country code defaults to "RO".
        this(token, "RO");
    }

    public BT24ActivationDeepLinkAction(String token, String countryCode) {
        super(countryCode);
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The token is written after the base fields, and the Parcel constructor must read it in
        // this same order.
        dest.writeString(this.token);
    }

    protected BT24ActivationDeepLinkAction(Parcel in) {
        super(in);
        // This read runs only after super(in) has consumed the base fields, mirroring
        // writeToParcel.
        this.token = in.readString();
    }

    public static final Parcelable.Creator<BT24ActivationDeepLinkAction> CREATOR = new Parcelable.Creator<BT24ActivationDeepLinkAction>() {
        @Override
        public BT24ActivationDeepLinkAction createFromParcel(Parcel source) {
            return new BT24ActivationDeepLinkAction(source);
        }

        @Override
        public BT24ActivationDeepLinkAction[] newArray(int size) {
            return new BT24ActivationDeepLinkAction[size];
        }
    };
}
