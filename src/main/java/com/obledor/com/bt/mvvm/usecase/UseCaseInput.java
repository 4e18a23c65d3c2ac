/*
 * Bundles a request tag with success and fail callbacks. The optional work-state listener is set
 * through the chained workState call and stays null otherwise.
 */
package com.obledor.com.bt.mvvm.usecase;

import com.obledor.com.bt.mvvm.ServiceResults;

public class UseCaseInput<SUCCESS_OBJECT> {
    /**
     * Every callback gets this tag back unchanged.
     */
    public String tag;
    public ServiceResults.SuccessResult<SUCCESS_OBJECT> successResult;
    public ServiceResults.FailResult failResult;
    public ServiceResults.WorkState workState;

    public UseCaseInput(String tag, ServiceResults.SuccessResult<SUCCESS_OBJECT> successResult, ServiceResults.FailResult failResult) {
        this.tag = tag;
        this.successResult = successResult;
        this.failResult = failResult;
    }

    public UseCaseInput<SUCCESS_OBJECT> workState(ServiceResults.WorkState workState) {
        this.workState = workState;
        return this;
    }
}
