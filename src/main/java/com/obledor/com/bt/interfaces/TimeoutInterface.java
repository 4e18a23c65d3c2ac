/*
 * Callback notified of a timeout, receiving the affected BaseActivity.
 */
package com.obledor.com.bt.interfaces;

import com.obledor.com.bt.BaseActivity;

public interface TimeoutInterface {

    void onTimeOut(BaseActivity baseActivity);
}
