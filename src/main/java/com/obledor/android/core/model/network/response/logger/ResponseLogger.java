package com.obledor.android.core.model.network.response.logger;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.List;

public class ResponseLogger extends ResponseObject implements Serializable {
    public ResponseLogger(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message) {
        super(error, messages, success, metaInfo, message);
    }
}
