/*
 * Contract for any class that hands out a shared greenrobot EventBus instance.
 */
package com.obledor.com.bt.btprivate;

import org.greenrobot.eventbus.EventBus;

public interface EventBusProvider {
    EventBus getEventBus();
}
