/*
 * Callback contracts that a use case reports through: success with a typed result, failure with a
 * message and ErrorObj, and work start or end. Each carries a tag so one listener can serve
 * several requests.
 */
package com.obledor.com.bt.mvvm;

import androidx.annotation.IntDef;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServiceResults {

    interface SuccessResult<SUCCESS_OBJECT> {
        void onSuccess(String tag, SUCCESS_OBJECT result);
    }

    interface FailResult {
        void onFail(String tag, String error, ErrorObj errorObj);
    }

    interface WorkState {
        int START_WORK = 0;
        int END_WORK = 1;

        @IntDef({START_WORK, END_WORK})
        @Retention(RetentionPolicy.SOURCE)
        @interface WorkStateType {
        }

        void onWorkStateChange(String tag, @WorkStateType int workState);
    }
}
