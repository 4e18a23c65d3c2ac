/*
 * Binds the corporate card-request form: after the superclass binds the base fragment's views, the
 * constructor looks up each form view in the inflated layout and stores it in the fragment's
 * fields, then routes confirm-button clicks to the fragment's onViewClicked. unbind undoes this in
 * reverse order. It clears every field this class set, detaches the button listener and then lets
 * the superclass clear its own bindings. A binding can be cleared only once; a second unbind
 * throws.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class RequestCardCorporateIMMFragment_ViewBinding extends RequestCardBaseFragment_ViewBinding {
    /**
     * Kept so unbind can reach the fragment; setting it to null is also what marks the bindings as
     * cleared.
     */
    private RequestCardCorporateIMMFragment target;

    /**
     * The confirm button, kept only so unbind can remove its click listener.
     */
    private View view7f0a024d;

    public RequestCardCorporateIMMFragment_ViewBinding(final RequestCardCorporateIMMFragment target, View source) {
        // Runs first so the base fragment's views are bound before the subclass fields are looked
        // up.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, if the id is absent from
        // the layout or the view has another type, so a layout change fails at bind time rather
        // than with a later null.
        target.infoMessageTv = Utils.findRequiredViewAsType(source, R.id.info_message_tv, "field 'infoMessageTv'", BTTextView.class);
        target.cardDestinationRg = Utils.findRequiredViewAsType(source, R.id.card_destination_rg, "field 'cardDestinationRg'", RadioGroupWithObjects.class);
        target.myNameEt = Utils.findRequiredViewAsType(source, R.id.my_name_et, "field 'myNameEt'", FloatLabelEditText.class);
        target.employeesNameEt = Utils.findRequiredViewAsType(source, R.id.employees_name_et, "field 'employeesNameEt'", FloatLabelEditText.class);
        target.carPlateNumberEt = Utils.findRequiredViewAsType(source, R.id.car_plate_number_et, "field 'carPlateNumberEt'", FloatLabelEditText.class);
        target.cnpEmployeesEt = Utils.findRequiredViewAsType(source, R.id.cnp_employees_et, "field 'cnpEmployeesEt'", FloatLabelEditText.class);
        target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", FloatLabelEditText.class);
        target.pickUpCardRg = Utils.findRequiredViewAsType(source, R.id.pick_up_card_rg, "field 'pickUpCardRg'", RadioGroupWithObjects.class);
        target.companyAddressCl = Utils.findRequiredViewAsType(source, R.id.company_address_cl, "field 'companyAddressCl'", ConstraintLayout.class);
        target.branches_cl = Utils.findRequiredViewAsType(source, R.id.branches_cl, "field 'branches_cl'", LinearLayout.class);
        target.companyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'companyAddressEt'", FloatLabelEditText.class);
        target.infoMessageCompanyTv = Utils.findRequiredViewAsType(source, R.id.info_message_company_tv, "field 'infoMessageCompanyTv'", BTTextView.class);
        target.infoMessageBtUnitTv = Utils.findRequiredViewAsType(source, R.id.info_message_bt_unit_tv, "field 'infoMessageBtUnitTv'", BTTextView.class);

        View view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        view7f0a024d = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start
        // the confirm flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter, not the field, so the listener would still
                // reach the fragment after this.target is cleared; unbind removes the listener for
                // that reason.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RequestCardCorporateIMMFragment target = this.target;
        // A second unbind finds target already null and fails here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoMessageTv = null;
        target.cardDestinationRg = null;
        target.myNameEt = null;
        target.employeesNameEt = null;
        target.carPlateNumberEt = null;
        target.cnpEmployeesEt = null;
        target.phoneNumberEt = null;
        target.pickUpCardRg = null;
        target.companyAddressCl = null;
        target.branches_cl = null;
        target.companyAddressEt = null;
        target.infoMessageCompanyTv = null;
        target.infoMessageBtUnitTv = null;

        // Detaching the listener drops its reference to the fragment, so the view no longer keeps
        // the fragment reachable.
        view7f0a024d.setOnClickListener(null);
        view7f0a024d = null;

        // The superclass clears its bindings last, the reverse of the constructor's order.
        super.unbind();
    }
}
