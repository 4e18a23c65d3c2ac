/*
 * Holds the outcome of a flow call as Gson maps it: the instance id, the step that is now current
 * and its status, plus extended properties passed to ResponseResultObject. It has the same three
 * fields as FlowOverview without the groups list, and likewise offers only getters.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlowResult extends ResponseResultObject implements Serializable{

    @SerializedName("InstanceId")
    private Integer InstanceId;

    @SerializedName("CurrentStep")
    private FlowStepInstance CurrentStep;

    @SerializedName("Status")
    private StepStatus Status;

    /**
     * Stores the references as given; the status is itself a ResponseResultObject and carries its
     * own extended properties.
     */
    public FlowResult(List<ExtendedPropertie> extendedProperties, Integer instanceId, FlowStepInstance currentStep, StepStatus status){
        super(extendedProperties);
        this.InstanceId = instanceId;
        this.CurrentStep = currentStep;
        this.Status = status;
    }

    public FlowStepInstance getCurrentStep() {
        return CurrentStep;
    }

    public Integer getInstanceId() {
        return InstanceId;
    }

    public StepStatus getStatus() {
        return Status;
    }

    @Override
    public String toString(){
        return "ContractingDocuments{" +
                "InstanceId='" + InstanceId + '\'' +
                ", CurrentStep='" + CurrentStep + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
