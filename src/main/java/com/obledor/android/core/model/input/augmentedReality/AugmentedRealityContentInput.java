package com.obledor.android.core.model.input.augmentedReality;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;
import java.util.Map;

/**
 * Asks for augmented reality content: the values handed to the content and the service end point.
 * An empty end point is replaced by the presenter's default and written back here.
 */
public class AugmentedRealityContentInput extends BaseInput {

    private Map<String, String> inputDictionary;
    private String endPoint;

    public AugmentedRealityContentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Map<String, String> inputDictionary, String endPoint) {
        super(componentTag, extendedProperties);
        this.inputDictionary = inputDictionary;
        this.endPoint = endPoint;
    }

    public Map<String, String> getInputDictionary() {
        return inputDictionary;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public String toString() {
        return "AugmentedRealityContentInput{" +
                "inputDictionary=" + inputDictionary +
                ", endPoint='" + endPoint + '\'' +
                '}';
    }
}
