/*
 * Carries a summary of a flow instance read from a response: the instance id, its current step,
 * its status and a list of integer groups, with the extended properties handed up to
 * ResponseResultObject. Only getters are exposed, so the values are fixed once the object is built
 * or deserialized.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlowOverview extends ResponseResultObject implements Serializable{

    @SerializedName("Groups")
    private List<Integer> Groups;

    @SerializedName("InstanceId")
    private Integer InstanceId;

    @SerializedName("CurrentStep")
    private FlowStepInstance CurrentStep;

    @SerializedName("Status")
    private StepStatus Status;


    /**
     * Passes extendedProperties to the parent constructor first, then stores the other four values
     * as given, without copying the groups list.
     */
    public FlowOverview(List<ExtendedPropertie> extendedProperties, List<Integer> groups, Integer instanceId,
                        FlowStepInstance currentStep, StepStatus status){
        super(extendedProperties);
        this.Groups = groups;
        this.InstanceId = instanceId;
        this.CurrentStep = currentStep;
        this.Status = status;
    }

    public FlowStepInstance getCurrentStep(){
        return CurrentStep;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Integer> getGroups(){
        return Groups;
    }

    public Integer getInstanceId(){
        return InstanceId;
    }

    public StepStatus getStatus(){
        return Status;
    }
    @Override
    public String toString(){
        // Every value is quoted, so numbers appear in single quotes as well, for example
        // InstanceId='7'.
        return "ContractingDocuments{" +
                "Groups='" + Groups + '\'' +
                ", InstanceId='" + InstanceId + '\'' +
                ", CurrentStep='" + CurrentStep + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }


}
