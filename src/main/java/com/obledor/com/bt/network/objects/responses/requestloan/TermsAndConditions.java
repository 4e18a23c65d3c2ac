/*
 * Maps a reply object with two string entries whose JSON keys are the literal texts in the
 * @SerializedName annotations, spaces included.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermsAndConditions implements Serializable{
    /**
     * Gson matches keys by exact spelling, so a key written without the space or in a different
     * case is ignored and this field stays null.
     */
    @SerializedName("sample string 1")
    @Expose
    private String sampleString1;
    @SerializedName("sample string 3")
    @Expose
    private String sampleString3;

    public TermsAndConditions() {
    }

    /**
     * 
     * @return
     *     The sampleString1
     */
    public String getSampleString1() {
        return sampleString1;
    }

    /**
     * 
     * @param sampleString1
     *     The sample string 1
     */
    public void setSampleString1(String sampleString1) {
        this.sampleString1 = sampleString1;
    }

    /**
     * 
     * @return
     *     The sampleString3
     */
    public String getSampleString3() {
        return sampleString3;
    }

    /**
     * 
     * @param sampleString3
     *     The sample string 3
     */
    public void setSampleString3(String sampleString3) {
        this.sampleString3 = sampleString3;
    }

}
