package com.obledor.android.core.model.network.response.augmentedReality;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Latest content of a bundle trackable, as sent by the augmented reality server (bare object,
 * no service envelope).
 */
public class ResponseAugmentedRealityObject implements Serializable {

    private static final long serialVersionUID = 8113588357665014714L;

    @SerializedName("FileContents")
    private String fileContents;

    public ResponseAugmentedRealityObject(String fileContents) {
        this.fileContents = fileContents;
    }

    public String getFileContents() {
        return fileContents;
    }

    public void setFileContents(String fileContents) {
        this.fileContents = fileContents;
    }

    @Override
    public String toString() {
        return "ResponseAugmentedRealityObject{" +
                "fileContents='" + fileContents + '\'' +
                '}';
    }
}
