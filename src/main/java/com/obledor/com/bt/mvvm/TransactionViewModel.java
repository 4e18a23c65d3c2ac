/*
 * Drives a transaction through one LiveData of workflow steps. A subclass supplies the request,
 * transaction values, labels, details and hooks. startTransaction validates, builds the workflow
 * object and posts the execution step, or else reports INVALID_TRANSACTION_DATA. When the
 * confirmation screen returns, endTransaction maps the codes to a canceled, ok or wrong-request
 * step. The canceled and wrong-request steps reuse the current step's workflow object, so
 * startTransaction must have posted a step first.
 */
package com.obledor.com.bt.mvvm;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.constants.TransactionsConstants;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class TransactionViewModel extends BaseViewModel {

    public static final String INVALID_TRANSACTION_DATA = "INVALID_TRANSACTION_DATA";
    /**
     * Step codes carried in WorkflowStep, not Activity result codes: here -1 means canceled, while
     * Activity.RESULT_OK is also -1.
     */
    public static final int TRANSACTION_WRONG_REQUEST_CODE = -2;
    public static final int TRANSACTION_RESULT_CANCELED = -1;
    public static final int TRANSACTION_EXECUTION = 0;
    public static final int TRANSACTION_RESULT_OK = 1;

    private MutableLiveData<WorkflowStep> workflow = new MutableLiveData<>();

    public LiveData<WorkflowStep> getWorkflow(){
        return workflow;
    }

    public abstract RequestObject getRequest();
    public abstract @NonNull TransactionsConstants.TransactionsValues getTransaction();
    public abstract @Nullable ProductChooserConfig getProductChooserConfig();

    public abstract ArrayList<Object> generateDetailsList() ;
    public abstract HashMap<String,String> generateLabelsHashMap();
    public abstract MobileTransactionWorkflowObject executionWorkflowObject(MobileTransactionWorkflowObject workflowObject);
    public abstract MobileTransactionWorkflowObject conclusionWorkflowObject(MobileTransactionWorkflowObject workflowObject);

    public abstract boolean validateTransaction();

    /**
     * Fills the object from the subclass hooks in this order, then lets executionWorkflowObject
     * adjust or replace it; its return value is what the execution step carries.
     */
    private MobileTransactionWorkflowObject buildWorkflowObject(){
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setRequestObject(getRequest());
        workflowObject.setTransactionId(getTransaction().getTrxId());
        workflowObject.setLabelsHashMap(generateLabelsHashMap());
        workflowObject.setDetailsList(generateDetailsList());

        return executionWorkflowObject(workflowObject);
    }

    public void startTransaction(){
        // Validation runs first, so no builder hook is called for invalid data; a failure reports
        // the tag INVALID_TRANSACTION_DATA with an empty message.
        if(validateTransaction()){
            setWorkflowStep(new WorkflowStep(TRANSACTION_EXECUTION,buildWorkflowObject()));
        }else{
            onServiceFail(INVALID_TRANSACTION_DATA,"");
        }
    }

    /**
     * Takes the codes of an activity result. Only the confirmation request code is handled, and
     * within it only canceled and ok, so any other result code leaves the step unchanged.
     */
    public void endTransaction(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case NewGenericConfirmationActivity.CODE_REQUEST: {
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:

                        changeToStepResultCanceled();
                        break;
                    case Activity.RESULT_OK:

                        // On ok the workflow object is read from the returned intent, not from the
                        // current step, and conclusionWorkflowObject can adjust or replace it.
                        changeToStepResultOk(getWorkflowObjectFromIntent(data));
                        break;
                }
                break;
            }

            // Any other request code still posts a step that keeps the current workflow object.
            default:{
                changeToStepWrongRequestCode();
            }

        }
    }

    private void changeToStepWrongRequestCode(){
        setWorkflowStep(new WorkflowStep(TRANSACTION_WRONG_REQUEST_CODE,getWorkflow().getValue().getWorkflowObject()));
    }

    private void changeToStepResultCanceled(){
        setWorkflowStep(new WorkflowStep(TRANSACTION_RESULT_CANCELED,getWorkflow().getValue().getWorkflowObject()));
    }

    @SuppressWarnings("ConstantConditions")
    private MobileTransactionWorkflowObject getWorkflowObjectFromIntent(Intent intent){
       return (MobileTransactionWorkflowObject) intent.getExtras().getSerializable("genericOperationBundleObject");
    }

    private void changeToStepResultOk(MobileTransactionWorkflowObject workflowObject){
        setWorkflowStep(new WorkflowStep(TRANSACTION_RESULT_OK,conclusionWorkflowObject(workflowObject)));
    }

    /**
     * LiveData.setValue must run on the main thread, so every step change here has the same
     * requirement.
     */
    private void setWorkflowStep(WorkflowStep workflowStep){
        workflow.setValue(workflowStep);
    }

    /**
     * Pairs a step code with its workflow object. The constructor is private, so only the view
     * model creates steps, but observers can change them through the setters.
     */
    public static class WorkflowStep{
        private int currentStep;
        private MobileTransactionWorkflowObject workflowObject;

        private WorkflowStep(int currentStep, MobileTransactionWorkflowObject workflowObject) {
            this.currentStep = currentStep;
            this.workflowObject = workflowObject;
        }

        public int getCurrentStep() {
            return currentStep;
        }

        public void setCurrentStep(int currentStep) {
            this.currentStep = currentStep;
        }

        public MobileTransactionWorkflowObject getWorkflowObject() {
            return workflowObject;
        }

        public void setWorkflowObject(MobileTransactionWorkflowObject workflowObject) {
            this.workflowObject = workflowObject;
        }

        public boolean haveMobileTransactionWorkflowObject(){
            return workflowObject != null;
        }
    }
}
