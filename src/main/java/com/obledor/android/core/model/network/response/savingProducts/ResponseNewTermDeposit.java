/*
 * Answers a term deposit request. The outer class passes the shared envelope fields to
 * ResponseObject and keeps one nested result. That result adds no fields of its own, so any data
 * beyond the envelope comes only through the extended properties of ResponseResultObject. The
 * outcome itself can only be read from the envelope's success, error and messages.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outcome of the creation of a term deposit.
 */
public class ResponseNewTermDeposit extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -6806919575593124812L;

    /**
     * Gson fills this from Result; the nested type still lets any extended properties come
     * through.
     */
    @SerializedName("Result")
    private ResponseNewTermDepositResult result;

    public ResponseNewTermDeposit(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseNewTermDepositResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseNewTermDepositResult getResult() {
        return result;
    }

    public void setResult(ResponseNewTermDepositResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseNewTermDeposit{" +
                "result=" + result +
                '}';
    }

    public static class ResponseNewTermDepositResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5212671109012910746L;

        /**
         * Only forwards the list to ResponseResultObject.
         */
        public ResponseNewTermDepositResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
