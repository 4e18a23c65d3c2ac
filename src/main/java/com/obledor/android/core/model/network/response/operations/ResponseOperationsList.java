package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the operation history, filtered. It has the shape of the last operations answer, so
 * it shares that envelope and its ResponseOperationHistoricResult (page count, record count and
 * the operations).
 */
public class ResponseOperationsList extends ResponseLastOperations implements Serializable {

    private static final long serialVersionUID = -2917534017768311045L;

    public ResponseOperationsList(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseOperationHistoricResult result) {
        super(error, messages, success, metaInfo, message, result);
    }
}
