/*
 * Response type for calls that return a file as a single Base64 string under "Result", with no
 * wrapper object. Subclasses such as the print response reuse it by passing all six constructor
 * arguments through.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer that carries a file (a PDF, an image) as Base64 text under "Result".
 */
public class ResponseBase64 extends ResponseObject implements Serializable {

    /**
     * Serialization version id; keep it unchanged so serialized instances stay readable.
     */
    private static final long serialVersionUID = -677181237390308657L;

    /**
     * Raw Base64 text; decoding it into bytes is left to the caller, and the field is null when
     * "Result" is missing.
     */
    @SerializedName("Result")
    private String base64Result;

    public ResponseBase64(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, String base64Result) {
        // Envelope values go, in the order they are listed, to the five-argument ResponseObject
        // constructor.
        super(error, messages, success, metaInfo, message);
        this.base64Result = base64Result;
    }

    public String getBase64Result() {
        return base64Result;
    }

    public void setBase64Result(String base64Result) {
        this.base64Result = base64Result;
    }

    @Override
    public String toString() {
        // Includes the whole Base64 string, so the printed text grows with the size of the file.
        return "ResponseBase64{" +
                "base64Result='" + base64Result + '\'' +
                '}';
    }
}
