/*
 * Three requestData overloads for sending a request object, differing in whether headers and an
 * authentication flag are given.
 */
package com.obledor.com.bt.network.models.payments;

import java.util.HashMap;

public interface BaseModelClientInterface<Request> {
     void requestData(int reqCode, boolean shouldAuthenticate, Request  inputObject);

    void requestData(int tag, final HashMap<String, String> headerParamMap, boolean shouldAuthenticate, Request inputObject);

    void requestData(int tag, Request  inputObject);
}
