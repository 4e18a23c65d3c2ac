/*
 * Deep-link action for the add-money flow that keeps the full incoming URI as its redirect URL,
 * alongside the inherited language. Parcelling writes the language through the superclass first
 * and the redirect URL second. The Parcel constructor reads them back in the same order.
 */
package com.obledor.com.bt.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

public class AddMoneyDeepLinkAction extends BaseDeepLinkAction {

    public static final Parcelable.Creator<AddMoneyDeepLinkAction> CREATOR = new Parcelable.Creator<AddMoneyDeepLinkAction>() {
        @Override
        public AddMoneyDeepLinkAction createFromParcel(Parcel source) {
            return new AddMoneyDeepLinkAction(source);
        }

        @Override
        public AddMoneyDeepLinkAction[] newArray(int size) {
            return new AddMoneyDeepLinkAction[size];
        }
    };
    private final String redirectURL;

    public AddMoneyDeepLinkAction(String language, String redirectURL) {
        super(language);
        this.redirectURL = redirectURL;
    }

    protected AddMoneyDeepLinkAction(Parcel in) {
        super(in);
        // Must read after super(in) so the fields line up with the order used in writeToParcel.
        this.redirectURL = in.readString();
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.redirectURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
