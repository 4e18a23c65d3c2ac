/*
 * Called when the voice PIN dialog closes, with a success flag.
 */
package com.obledor.com.bt.interfaces.voicePin;

public interface VoicePinCloseInterface {
    public void onVoicePinDialogClose(boolean success);
}
