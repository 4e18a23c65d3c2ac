/*
 * Holds the parameters of an OpenID Connect authorization request that arrives through a payments
 * deep link, including the PKCE code challenge and its method. DeepLinkManager fills it from the
 * query parameters named by the KEY_PARAMETER constants, and a missing parameter becomes null. The
 * scope can carry a type and a token separated by a colon, which getScopeType and getScopeToken
 * split apart. Parcelling writes the superclass language first, then the eight fields in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.obledor.com.bt.deeplink;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PaymentsDeepLinkAction extends BaseDeepLinkAction {

    public static final String KEY_PARAMETER_RESPONSE_TYPE = "response_type";
    public static final String KEY_PARAMETER_CLIENT_ID = "client_id";
    public static final String KEY_PARAMETER_REDIRECT_URI = "redirect_uri";
    public static final String KEY_PARAMETER_SCOPE = "scope";
    public static final String KEY_PARAMETER_STATE = "state";
    public static final String KEY_PARAMETER_NONCE = "nonce";
    public static final String KEY_PARAMETER_CODE_CHALLENGE = "code_challenge";
    public static final String KEY_PARAMETER_CODE_CHALLENGE_METHOD = "code_challenge_method";

    /**
     * Scope type values that the result of getScopeType can be compared with.
     */
    public static final String SCOPE_CONSENT_ACCEPTANCE = "AIS";
    public static final String SCOPE_CONFIRMATION_OF_FUNDS = "PIISP";
    public static final String SCOPE_PAYMENT_INITIATION = "PIS";

    public static final Parcelable.Creator<PaymentsDeepLinkAction> CREATOR = new Parcelable.Creator<PaymentsDeepLinkAction>() {
        @Override
        public PaymentsDeepLinkAction createFromParcel(Parcel source) {
            return new PaymentsDeepLinkAction(source);
        }

        @Override
        public PaymentsDeepLinkAction[] newArray(int size) {
            return new PaymentsDeepLinkAction[size];
        }
    };

    private final String response_type;
    private final String client_id;
    private final String redirect_uri;
    private final String scope;
    private final String state;
    private final String nonce;
    private final String code_challenge;
    private final String code_challenge_method;

    public PaymentsDeepLinkAction(String response_type, String client_id, String redirect_uri, String scope,
                                  String state, String nonce, String code_challenge, String code_challenge_method) {
        // These actions carry an empty language rather than the lang query parameter.
        super("");
        this.response_type = response_type;
        this.client_id = client_id;
        this.redirect_uri = redirect_uri;
        this.scope = scope;
        this.state = state;
        this.nonce = nonce;
        this.code_challenge = code_challenge;
        this.code_challenge_method = code_challenge_method;
    }

    protected PaymentsDeepLinkAction(Parcel in) {
        super(in);

        this.response_type = in.readString();
        this.client_id = in.readString();
        this.redirect_uri = in.readString();
        this.scope = in.readString();
        this.state = in.readString();
        this.nonce = in.readString();
        this.code_challenge = in.readString();
        this.code_challenge_method = in.readString();
    }

    public String getResponse_type() {
        return response_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }

    public String getNonce() {
        return nonce;
    }

    public String getCode_challenge() {
        return code_challenge;
    }

    public String getCode_challenge_method() {
        return code_challenge_method;
    }

    public String getScopeType() {
        // Takes the text before the first colon: "PIS:abc" gives "PIS", "AIS" gives "AIS", and a
        // null or empty scope gives "".
        return !TextUtils.isEmpty(this.scope) ? this.scope.split(":")[0] : "";
    }

    public String getScopeToken() {
        if (TextUtils.isEmpty(this.scope)) {
            return "";
        }
        String[] parts = this.scope.split(":");
        // Only the second segment is returned: "PIS:abc" gives "abc" and "PIS:a:b" gives "a".
        // "AIS" and "PIS:" both give "", because split drops trailing empty strings.
        return parts.length > 1 ? parts[1] : "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor exactly; adding a field in one place but not
        // the other shifts every later value.
        dest.writeString(this.response_type);
        dest.writeString(this.client_id);
        dest.writeString(this.redirect_uri);
        dest.writeString(this.scope);
        dest.writeString(this.state);
        dest.writeString(this.nonce);
        dest.writeString(this.code_challenge);
        dest.writeString(this.code_challenge_method);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
