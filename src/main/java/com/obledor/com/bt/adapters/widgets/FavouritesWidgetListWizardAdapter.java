/*
 * Behaves like FavouritesWidgetListAdapter, including its shared static edit-mode and changed
 * flags, but inflates the wizard row layout. That layout must contain the same view ids, because
 * ItemViewHolder looks them up and attaches click listeners to the delete icon and the item
 * layout.
 */
package com.obledor.com.bt.adapters.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.R;

import java.util.List;

public class FavouritesWidgetListWizardAdapter extends FavouritesWidgetListAdapter {

    public FavouritesWidgetListWizardAdapter(List<Favourite> items, OnItemActionPerformedInterface onItemClickListener) {
        super(items, onItemClickListener);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_wizard_widget_favourite_item, parent, false);
        return new ItemViewHolder(v, onItemClickListener);
    }
}
