/*
 * Gives print requests their own response type while reusing ResponseBase64 completely. The Base64
 * text under "Result" is read through getBase64Result().
 */
package com.obledor.android.core.model.network.response.digitalDocuments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.io.Serializable;
import java.util.List;

/**
 * A digital document to print, sent like every other file: as Base64 text under "Result".
 */
public class ResponseDocumentPrint extends ResponseBase64 implements Serializable {

    private static final long serialVersionUID = 4380157623911592406L;

    /**
     * Adds no fields: all six arguments reach ResponseBase64 unchanged and in the same order.
     */
    public ResponseDocumentPrint(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, String base64Result) {
        super(error, messages, success, metaInfo, message, base64Result);
    }
}
