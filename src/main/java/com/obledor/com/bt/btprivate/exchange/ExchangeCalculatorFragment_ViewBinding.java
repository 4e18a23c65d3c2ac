/*
 * Finds the exchange calculator's views in an inflated layout and stores them in the fragment's
 * fields, then clears those fields again on unbind. The constructor needs the layout to exist
 * already. Unbind reverses it exactly once: the binding holds the fragment only between the two
 * calls.
 */
package com.obledor.com.bt.btprivate.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;

public class ExchangeCalculatorFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is set to null on unbind, which is how a
     * repeated unbind is detected.
     */
    private ExchangeCalculatorFragment target;

    /**
     * Every lookup is required. If an id is missing from source, or a typed lookup finds a view of
     * another class, the Butter Knife helper throws, and the quoted description names the failing
     * field in that error.
     */
    public ExchangeCalculatorFragment_ViewBinding(ExchangeCalculatorFragment target, View source) {
        this.target = target;

        target.topCurrencyCardView = Utils.findRequiredViewAsType(source, R.id.topCurrencyCardView, "field 'topCurrencyCardView'", CardView.class);
        target.bottomCurrencyCardView = Utils.findRequiredViewAsType(source, R.id.bottomCurrencyCardView, "field 'bottomCurrencyCardView'", CardView.class);
        target.topAmountEt = Utils.findRequiredViewAsType(source, R.id.topAmountEt, "field 'topAmountEt'", EditText.class);
        target.topRateLabelTv = Utils.findRequiredViewAsType(source, R.id.topRateLabelTv, "field 'topRateLabelTv'", TextView.class);
        target.topCurrencyPiker = Utils.findRequiredViewAsType(source, R.id.topCurrencyPiker, "field 'topCurrencyPiker'", CustomizablePiker.class);
        // The two block views are plain View lookups with no type check, matching their View-typed
        // fields.
        target.topBlockView = Utils.findRequiredView(source, R.id.topBlockView, "field 'topBlockView'");
        target.bottomAmountEt = Utils.findRequiredViewAsType(source, R.id.bottomAmountEt, "field 'bottomAmountEt'", EditText.class);
        target.bottomRateLabelTv = Utils.findRequiredViewAsType(source, R.id.bottomRateLabelTv, "field 'bottomRateLabelTv'", TextView.class);
        target.bottomCurrencyPiker = Utils.findRequiredViewAsType(source, R.id.bottomCurrencyPiker, "field 'bottomCurrencyPiker'", CustomizablePiker.class);
        target.bottomBlockView = Utils.findRequiredView(source, R.id.bottomBlockView, "field 'bottomBlockView'");
        target.centerImage = Utils.findRequiredViewAsType(source, R.id.centerImage, "field 'centerImage'", ImageView.class);
        target.cardsContainer = Utils.findRequiredViewAsType(source, R.id.cardsContainer, "field 'cardsContainer'", ConstraintLayout.class);
        target.exchangeCalculatorScroll = Utils.findRequiredViewAsType(source, R.id.exchangeCalculatorScroll, "field 'exchangeCalculatorScroll'", NestedScrollView.class);
    }

    /**
     * The target reference is cleared before the fields are nulled, so after this call the
     * fragment no longer points at any of these views.
     */
    @Override
    public void unbind() {
        ExchangeCalculatorFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topCurrencyCardView = null;
        target.bottomCurrencyCardView = null;
        target.topAmountEt = null;
        target.topRateLabelTv = null;
        target.topCurrencyPiker = null;
        target.topBlockView = null;
        target.bottomAmountEt = null;
        target.bottomRateLabelTv = null;
        target.bottomCurrencyPiker = null;
        target.bottomBlockView = null;
        target.centerImage = null;
        target.cardsContainer = null;
        target.exchangeCalculatorScroll = null;
    }
}
