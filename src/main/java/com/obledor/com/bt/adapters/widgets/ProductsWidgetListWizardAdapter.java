/*
 * Behaves like ProductsWidgetListAdapter in every way except that it inflates a different row
 * layout, used for the wizard.
 */
package com.obledor.com.bt.adapters.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.com.bt.R;

import java.util.List;

public class ProductsWidgetListWizardAdapter extends ProductsWidgetListAdapter {
    public ProductsWidgetListWizardAdapter(List<PreLoginWidgets> items, OnItemActionPerformedInterface listener) {
        super(items, listener);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout must contain every id that ItemViewHolder looks up, since the holder sets
        // click listeners on the delete icon and the name layout without null checks.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_wizard_widget_account_item, parent, false);

        return new ItemViewHolder(view, onItemClickListener);
    }
}
