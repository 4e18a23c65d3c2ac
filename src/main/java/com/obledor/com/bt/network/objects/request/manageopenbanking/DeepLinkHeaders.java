/*
 * Holds the parameters of an authorization deep link under snake_case keys. Those keys match the
 * OAuth 2.0 authorization request parameters, with code_challenge and code_challenge_method from
 * PKCE.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class does not extend RequestObject, so only these eight fields are serialized.
 */
public class DeepLinkHeaders implements Serializable {

    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("redirect_uri")
    private String redirectUri;
    @Expose
    @SerializedName("response_type")
    private String responseType;
    @Expose
    @SerializedName("scope")
    private String scope;
    @Expose
    @SerializedName("nonce")
    private String nonce;
    @Expose
    @SerializedName("code_challenge")
    private String codeChallenge;
    @Expose
    @SerializedName("code_challenge_method")
    private String codeChallengeMethod;
    @Expose
    @SerializedName("state")
    private String state;

    /**
     * All eight values are strings in a fixed positional order and are stored unchecked, so
     * swapping nonce and state, for example, still compiles.
     */
    public DeepLinkHeaders(String clientId, String redirectUri, String responseType, String scope, String nonce, String codeChallenge, String codeChallengeMethod, String state) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.responseType = responseType;
        this.scope = scope;
        this.nonce = nonce;
        this.codeChallenge = codeChallenge;
        this.codeChallengeMethod = codeChallengeMethod;
        this.state = state;
    }
}
