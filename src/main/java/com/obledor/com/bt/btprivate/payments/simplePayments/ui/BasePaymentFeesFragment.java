/*
 * An input fragment holding a radio group of three fee buttons, tagged with the codes "SHA", "BEN"
 * and "OUR" once the views are bound. A caller may store a preselected code and then pass the
 * available fee types; only buttons whose code appears are shown, and one of them gets checked.
 * getSelectedFeeType turns the checked button's tag back into a FeeTypeResponse.Item. It returns
 * null when the group is hidden or nothing is checked. The last two methods use bound views, so
 * onViewCreated must run first, and a preselection only takes effect if it is set before
 * setAvailableFeeTypes.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.FeeTypeInterface;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;

import java.util.List;

public class BasePaymentFeesFragment extends NewGenericInputFragment implements FeeTypeInterface {

    @BindView(R.id.feeRadioGroup)
    protected RadioGroup feeRadioGroup;

    @BindView(R.id.BENFeeRadioButton)
    protected RadioButton beneficiaryFeeRadioButton;

    @BindView(R.id.SHAFeeRadioButton)
    protected RadioButton sharedFeeRadioButton;

    @BindView(R.id.OURFeeRadioButton)
    protected RadioButton ourFeeRadioButton;

    private Unbinder unbinder;
    /**
     * Only stored here; it is read at the next call to setAvailableFeeTypes.
     */
    private String preselectedFeeType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // These tags are the codes compared against the preselected value and returned by
        // getSelectedFeeType.
        sharedFeeRadioButton.setTag("SHA");
        beneficiaryFeeRadioButton.setTag("BEN");
        ourFeeRadioButton.setTag("OUR");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check covers a view that is destroyed before onViewCreated has bound it.
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void setPreselectedFeeType(String feeType) {
        this.preselectedFeeType = feeType;
    }

    @Override
    public void setAvailableFeeTypes(List<FeeTypeResponse.Item> availableFeeTypes) {
        // A hidden group also makes getSelectedFeeType return null.
        if(availableFeeTypes == null || availableFeeTypes.isEmpty()){
            feeRadioGroup.setVisibility(View.GONE);
            return;
        }

        feeRadioGroup.setVisibility(View.VISIBLE);

        // default visibility for all radio buttons (gone), to be changed based on available fee types
        beneficiaryFeeRadioButton.setVisibility(View.GONE);
        ourFeeRadioButton.setVisibility(View.GONE);
        sharedFeeRadioButton.setVisibility(View.GONE);


        for(FeeTypeResponse.Item item : availableFeeTypes){
            // Codes match ignoring case. Duplicate items just repeat the same call, and unknown
            // codes show nothing.
            if(item.getFeeType().equalsIgnoreCase("BEN"))
                beneficiaryFeeRadioButton.setVisibility(View.VISIBLE);
            if(item.getFeeType().equalsIgnoreCase("OUR"))
                ourFeeRadioButton.setVisibility(View.VISIBLE);
            if(item.getFeeType().equalsIgnoreCase("SHA"))
                sharedFeeRadioButton.setVisibility(View.VISIBLE);
        }

        // check the preselected fee type if there is one; otherwise the visible buttons are
        // checked in order, so the last visible one stays selected
        if (preselectedFeeType != null) {
            // A preselected value that matches no visible button leaves every button unchecked.
            for (int i = 0; i < feeRadioGroup.getChildCount(); i++) {
                // This tag match is case-sensitive, unlike the visibility match above: a
                // preselected "sha" with an available "SHA" shows the button but leaves it
                // unchecked.
                View view = feeRadioGroup.getChildAt(i);
                if (view instanceof RadioButton) {
                    ((RadioButton) view).setChecked(view.getVisibility() == View.VISIBLE
                            && view.getTag().equals(preselectedFeeType));
                }
            }
        }else {
            // For example, with BEN and SHA available, BEN is checked, OUR is set unchecked, and
            // checking SHA makes the group drop BEN, so SHA ends up selected.
            beneficiaryFeeRadioButton.setChecked(beneficiaryFeeRadioButton.getVisibility() == View.VISIBLE);
            ourFeeRadioButton.setChecked(ourFeeRadioButton.getVisibility() == View.VISIBLE);
            sharedFeeRadioButton.setChecked(sharedFeeRadioButton.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public FeeTypeResponse.Item getSelectedFeeType() {
        if(feeRadioGroup.getVisibility() == View.VISIBLE)
        {
            // With nothing checked the id is -1, findViewById finds no view, and the method falls
            // through to null.
            View selectedRadioButton = feeRadioGroup.findViewById(feeRadioGroup.getCheckedRadioButtonId());
            if(selectedRadioButton != null) {
                String selectedFeeTypeStatus = (String)selectedRadioButton.getTag();
                // The returned item is built from the tag code alone.
                return new FeeTypeResponse.Item(selectedFeeTypeStatus);
            }
        }

        return null;
    }
}
