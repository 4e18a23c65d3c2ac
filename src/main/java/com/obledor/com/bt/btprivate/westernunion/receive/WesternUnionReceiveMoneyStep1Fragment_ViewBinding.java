/*
 * Binds the views of the first receive-money step to the fragment's fields and clears them again.
 * The constructor looks up each required view by id in the given root and casts it to its field's
 * type. unbind nulls the same fields so the fragment stops holding its views, and each binding can
 * be unbound only once.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WesternUnionReceiveMoneyStep1Fragment_ViewBinding implements Unbinder {
    private WesternUnionReceiveMoneyStep1Fragment target;

    public WesternUnionReceiveMoneyStep1Fragment_ViewBinding(WesternUnionReceiveMoneyStep1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing from the layout or the view has the wrong type.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SuperRelativeLayout.class);
        target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", SearchablePiker.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'stateSpinner'", SearchablePiker.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", SearchablePiker.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    }

    @Override
    public void unbind() {
        WesternUnionReceiveMoneyStep1Fragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated call be detected.
        this.target = null;

        // Nulls the same six fields the constructor assigned.
        target.rootView = null;
        target.loadingView = null;
        target.countrySpinner = null;
        target.stateSpinner = null;
        target.citySpinner = null;
        target.continueBtn = null;
    }
}
