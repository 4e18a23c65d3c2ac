/*
 * Adapts the title-and-subtitle list for favorite cars: the item flagged as a new car gets its own
 * view type, and only saved favorites can be swiped. getItemViewType casts each entry to
 * VignetteFavoriteCarsResponse.Item, so the list must hold only those.
 */
package com.obledor.com.bt.adapters;

import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.DeleteItemAction;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.TitleAndSubtitleDataToDisplay;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;

import java.util.List;

public class FavoriteCarAdapter extends TitleAndSubtitleAdapter {

    public static final int NEW_CAR_ITEM_TYPE = 0;
    public static final int FAVORITE_CAR_ITEM_TYPE = 1;

    public FavoriteCarAdapter(List<? extends TitleAndSubtitleDataToDisplay> list, DeleteItemAction deleteItemAction) {
        super(list, deleteItemAction);
    }

    @Override
    public int getItemViewType(int position) {
        if(((VignetteFavoriteCarsResponse.Item)getList().get(position)).isNewCar()){
            return NEW_CAR_ITEM_TYPE;
        }
        return FAVORITE_CAR_ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        super.onBindViewHolder(holder, position);
        // Set after the base binding, so this is the last swipe setting and the new-car row cannot
        // be swiped.
        holder.swipeLayout.setSwipeEnabled(getItemViewType(position) == FAVORITE_CAR_ITEM_TYPE);
    }
}
