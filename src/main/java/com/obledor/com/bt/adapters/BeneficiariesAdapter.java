/*
 * List adapter for beneficiaries that reuses TitleAndSubtitleAdapter's rows. When the user may not
 * delete, it disables each row's delete control after the parent has bound the row.
 */
package com.obledor.com.bt.adapters;

import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.DeleteItemAction;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.TitleAndSubtitleDataToDisplay;

import java.util.List;

public class BeneficiariesAdapter extends TitleAndSubtitleAdapter {

    public static final float ALPHA_VALUE = 0.1f;
    boolean userCanDeleteItem;

    public BeneficiariesAdapter(List<? extends TitleAndSubtitleDataToDisplay> objects, DeleteItemAction deleteAction, boolean userCanDeleteItem) {
        super(objects,deleteAction);
        this.userCanDeleteItem = userCanDeleteItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The parent binds first, so the null listener and the 0.1 alpha set below replace
        // whatever the parent put on deleteLinearLayout. userCanDeleteItem is fixed at
        // construction.
        super.onBindViewHolder(holder, position);
        if(!userCanDeleteItem){
            holder.deleteLinearLayout.setOnClickListener(null);
            holder.deleteLinearLayout.setAlpha(ALPHA_VALUE);
        }
    }
}
