/*
 * Sends an answer to a security question together with the key that identifies the question and
 * the device info. Gson maps these to "Answer", "QuestionKey" and "DeviceInfo", while the extended
 * properties go to RequestObject.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestValidateSecurityQuestion extends RequestObject implements Serializable {

    private static final long serialVersionUID = 1009969790174097193L;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("QuestionKey")
    private String questionKey;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * answer and questionKey are both strings and sit next to each other, so swapping them
     * compiles. The answer is stored exactly as given, with no trimming or case change.
     */
    public RequestValidateSecurityQuestion(List<ExtendedPropertie> extendedProperties, String answer, String questionKey, DeviceInfo deviceInfo) {
        super(extendedProperties);
        this.answer = answer;
        this.questionKey = questionKey;
        this.deviceInfo = deviceInfo;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Includes the answer text in plain form, so anything that logs this string records the
     * answer.
     */
    @Override
    public String toString() {
        return "RequestValidateSecurityQuestion{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
