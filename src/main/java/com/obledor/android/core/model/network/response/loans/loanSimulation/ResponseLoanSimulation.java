package com.obledor.android.core.model.network.response.loans.loanSimulation;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseLoanSimulation extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 8239021902865090488L;

    @SerializedName("Result")
    private ResponseLoanSimulationResult result;

    public ResponseLoanSimulation(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLoanSimulationResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLoanSimulationResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanSimulationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLoanSimulation{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLoanSimulationResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 7910829963072891768L;

        public ResponseLoanSimulationResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
