/*
 * Connects a currency picker row's name label to its view, then releases it. The constructor looks
 * up currencyNameTv in the source view. unbind clears both that field and the stored holder.
 */
package com.obledor.com.bt.btprivate.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ExchangeCalculatorFragment$CurrencyHolder_ViewBinding implements Unbinder {
    private ExchangeCalculatorFragment.CurrencyHolder target;

    public ExchangeCalculatorFragment$CurrencyHolder_ViewBinding(ExchangeCalculatorFragment.CurrencyHolder target, View source) {
        this.target = target;

        // Throws if source has no view with this id or that view is not a TextView.
        target.currencyNameTv = Utils.findRequiredViewAsType(source, R.id.currencyNameTv, "field 'currencyNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeCalculatorFragment.CurrencyHolder target = this.target;
        // Because target is cleared on the first call, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currencyNameTv = null;
    }
}
