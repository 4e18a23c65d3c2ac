/*
 * Holds an instance id and a document id beside the BaseInput fields; both are boxed Integers that
 * the constructor sets once.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Identifies one document of a product subscription process instance; both ids are mandatory.
 */
public class GetDocumentsInput extends BaseInput {

    private Integer instanceId;
    private Integer documentId;

    /**
     * instanceId comes before documentId; both are Integer, so a swap compiles, and neither is
     * checked for null here.
     */
    public GetDocumentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer documentId) {
        super(componentTag, extendedProperties);
        this.instanceId = instanceId;
        this.documentId = documentId;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    /**
     * For instance 5 and document 2 this gives GetDocumentsInput{instanceId=5, documentId=2}.
     */
    @Override
    public String toString() {
        return "GetDocumentsInput{" +
                "instanceId=" + instanceId +
                ", documentId=" + documentId +
                '}';
    }
}
