package com.talvira.module.BridgeServices;

/**
 * Receives the outcome of push initialisation and push settings requests.
 */
public interface PushDelegate {
    void onInitPushResponse(boolean success);
}
