/*
 * Callback that hands over a list of Boolean notification channel states.
 */
package com.obledor.com.bt.interfaces;

import java.util.ArrayList;

public interface NotificationsChannelStateTransferInterface {

    void transferChannelState(ArrayList<Boolean> channelStates);
}
