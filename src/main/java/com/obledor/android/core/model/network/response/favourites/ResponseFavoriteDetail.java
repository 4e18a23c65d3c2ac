/*
 * Maps the answer for a single favourite. Unlike the list answer, "Result" is parsed directly into
 * a Favourite with no wrapper object and no extended properties. getResult() returns that
 * Favourite, or null when the body has no "Result".
 */
package com.obledor.android.core.model.network.response.favourites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One favourite with its values.
 */
public class ResponseFavoriteDetail extends ResponseObject implements Serializable {

    /**
     * Serialization version id; changing it stops older serialized copies from loading.
     */
    private static final long serialVersionUID = -901322819835937842L;

    /**
     * Holds the favourite itself, so the JSON under "Result" must have the shape of Favourite.
     */
    @SerializedName("Result")
    private Favourite result;

    public ResponseFavoriteDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, Favourite result) {
        // Envelope values go, in the order they are listed, to the five-argument base constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public Favourite getResult() {
        return result;
    }

    public void setResult(Favourite result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the favourite only, not the envelope.
        return "ResponseFavoriteDetail{" +
                "result=" + result +
                '}';
    }
}
