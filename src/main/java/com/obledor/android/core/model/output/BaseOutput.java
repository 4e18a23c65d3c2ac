package com.obledor.android.core.model.output;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Common part of every presenter output: the error and status of the answer, the extended
 * properties of its result and the HTTP headers it came with. Outputs are kept in the session, so
 * they are Serializable.
 */
public class BaseOutput implements Serializable {

    private ErrorObj errorObj;
    private String status;
    private List<ExtendedPropertie> extendedProperties;
    private HashMap<String, List<String>> headers;

    public BaseOutput() {
    }

    public BaseOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers) {
        this.errorObj = errorObj;
        this.status = status;
        this.extendedProperties = extendedProperties;
        this.headers = headers;
    }

    /**
     * Takes error, status and headers from the answer; a null answer leaves them null. The extended
     * properties sit in each answer's own result, so subclasses set them.
     */
    public BaseOutput(ResponseObject response) {
        if (response != null) {
            this.errorObj = response.getError();
            this.status = response.getStatus();
            this.headers = response.getHeaders();
        }
    }

    public ErrorObj getErrorObj() {
        return errorObj;
    }

    public String getStatus() {
        return status;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    protected void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "BaseOutput{" +
                "errorObj=" + errorObj +
                ", status='" + status + '\'' +
                ", extendedProperties=" + extendedProperties +
                ", headers=" + headers +
                '}';
    }
}
