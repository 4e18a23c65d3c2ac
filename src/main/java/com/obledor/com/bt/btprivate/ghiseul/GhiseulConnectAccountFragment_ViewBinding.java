/*
 * Connects the fragment's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each required view, casts it and stores it in the fragment. It also
 * installs a debouncing listener on the button that forwards to the fragment's onClick. unbind
 * reverses all of this. ButterKnife.bind in onCreateView creates it, and the fragment's
 * onDestroyView calls unbind.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class GhiseulConnectAccountFragment_ViewBinding implements Unbinder {
    private GhiseulConnectAccountFragment target;

    private View seeMyTaxesButtonView;

    public GhiseulConnectAccountFragment_ViewBinding(final GhiseulConnectAccountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // description string names the field in that error.
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
        target.umbracoDescriptionDisclaimer = Utils.findRequiredViewAsType(source, R.id.umbraco_description_disclaimer, "field 'umbracoDescriptionDisclaimer'", BTTextView.class);
        target.umbracoConsentDisclaimer = Utils.findRequiredViewAsType(source, R.id.umbraco_consent_disclaimer, "field 'umbracoConsentDisclaimer'", BTTextView.class);
        target.termsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsAndConditionsCheckBox'", AgreeTermsAndConditionsCheckBox.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // cast separately.
        View view = Utils.findRequiredView(source, R.id.see_my_taxes_button, "field 'seeMyTaxesButton' and method 'onClick'");
        target.seeMyTaxesButton = Utils.castView(view, R.id.see_my_taxes_button, "field 'seeMyTaxesButton'", MyButton.class);
        // Kept so unbind can detach the listener even after the fragment's field is cleared.
        seeMyTaxesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GhiseulConnectAccountFragment target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.loadingSrl = null;
        target.umbracoDescriptionDisclaimer = null;
        target.umbracoConsentDisclaimer = null;
        target.termsAndConditionsCheckBox = null;
        target.seeMyTaxesButton = null;

        seeMyTaxesButtonView.setOnClickListener(null);
        seeMyTaxesButtonView = null;
    }
}
