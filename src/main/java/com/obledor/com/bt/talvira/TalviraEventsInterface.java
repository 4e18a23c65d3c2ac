/*
 * Callback pair that reports a Talvira response or a failure, each keyed by a type string.
 */
package com.obledor.com.bt.talvira;

public interface TalviraEventsInterface {

    void TalviraResponseSuccess(String type, String response);

    void TalviraResponseFailed(String type, String reason);

}
