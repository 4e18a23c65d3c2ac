/*
 * Holds a plain count of background requests in progress on a screen, raised and lowered by the
 * caller. The count has no bounds, so a decrease at zero yields -1.
 */
package com.obledor.com.bt.network;

public class OnScreenOngoingBackgroundRequestsWrapper {

    private int numberOfOngoingRequests;

    public OnScreenOngoingBackgroundRequestsWrapper() {
        this.numberOfOngoingRequests = 0;
    }

    public OnScreenOngoingBackgroundRequestsWrapper(int numberOfOngoingRequests) {
        this.numberOfOngoingRequests = numberOfOngoingRequests;
    }

    public final int getNumberOfOngoingRequests() {
        return numberOfOngoingRequests;
    }

    public final void increaseNumberOfOngoingRequests() {
        this.numberOfOngoingRequests++;
    }

    public final void decreaseNumberOfOngoingRequests() {
        this.numberOfOngoingRequests--;
    }


}
