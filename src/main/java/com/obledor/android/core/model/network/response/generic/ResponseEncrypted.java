package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Encrypted answer: the whole response body, encrypted, under "Data". The model decrypts it
 * and parses the plain body into the type the call expects.
 */
public class ResponseEncrypted extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -3920296942954262312L;

    @SerializedName("Data")
    private String data;

    public ResponseEncrypted(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, String data) {
        super(error, messages, success, metaInfo, message);
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseEncrypted{" +
                "data='" + data + '\'' +
                '}';
    }
}
