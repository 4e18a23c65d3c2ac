/*
 * Base fragment for wizard pages; concrete subclasses must supply bindFather.
 */
package com.obledor.com.bt.btprivate.wizard;

import com.obledor.com.bt.BaseFragment;

public abstract class WizardBaseFragment extends BaseFragment {
    protected abstract void bindFather();
}
