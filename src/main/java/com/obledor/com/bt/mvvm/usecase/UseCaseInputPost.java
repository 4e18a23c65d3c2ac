/*
 * Adds a request payload to the callback bundle for use cases that send data; getRequestObject
 * hands back the payload as it was given.
 */
package com.obledor.com.bt.mvvm.usecase;

import com.obledor.com.bt.mvvm.ServiceResults;

public class UseCaseInputPost<REQUEST_OBJECT, SUCCESS_OBJECT> extends UseCaseInput<SUCCESS_OBJECT> {

    REQUEST_OBJECT requestObject;

    public UseCaseInputPost(String tag, REQUEST_OBJECT requestObject, ServiceResults.SuccessResult<SUCCESS_OBJECT> successResult, ServiceResults.FailResult failResult) {
        super(tag, successResult, failResult);
        this.requestObject = requestObject;
    }

    public REQUEST_OBJECT getRequestObject() {
        return requestObject;
    }
}
