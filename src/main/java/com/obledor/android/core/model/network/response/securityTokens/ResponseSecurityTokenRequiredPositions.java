package com.obledor.android.core.model.network.response.securityTokens;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;

import java.io.Serializable;
import java.util.List;

/**
 * The matrix card challenge: the positions the user must type come in the challenge result,
 * separated by dashes. The call itself is typed as ResponseChallenge, so this class must stay one.
 */
public class ResponseSecurityTokenRequiredPositions extends ResponseChallenge implements Serializable {

    private static final long serialVersionUID = -1863394729526043385L;

    public ResponseSecurityTokenRequiredPositions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseChallengeResult result) {
        super(error, messages, success, metaInfo, message, result);
    }
}
