/*
 * Section adapter for the accounts page that re-anchors each section's list depending on whether
 * the section holds only a creation placeholder.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.CustomerProductToCreation;

import java.util.List;

public class MyAccountsSectionAdapter extends SectionAdapter {
    public MyAccountsSectionAdapter(List<ProductsSection> sections, String entryPoint, Resources resources) {
        super(sections, entryPoint, resources, false);
    }

    /**
     * Quando a secção tem apenas um item do tipo CustomerProductToCreation, mostra o empty view
     * e coloca a lista por baixo dele. Caso contrário, lista os produtos normalmente.
     */
    @Override
    protected void bindList(ProductsSectionViewHolder viewHolder, ProductsSection section) {
        // Constraints are cloned from the current body layout, so each bind edits the existing
        // layout and applies it back to the same ConstraintLayout.
        ConstraintSet set = new ConstraintSet();
        set.clone(viewHolder.bodyCl);
        if (section.getProducts().size() == 1 && section.getProducts().get(0) instanceof CustomerProductToCreation) {
            super.bindList(viewHolder, section);
            // The list's top is anchored under the empty view so the placeholder sits above the
            // list; the explicit VISIBLE afterwards makes sure the empty view shows.
            set.connect(viewHolder.list_products_rv.getId(), ConstraintSet.TOP, viewHolder.empty_view.getId(), ConstraintSet.BOTTOM, 0);
            bindEmptyView(viewHolder, section);
            set.applyTo(viewHolder.bodyCl);
            viewHolder.itemView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            // Target id 0 is ConstraintSet.PARENT_ID, so the list's top is pinned to the top of
            // the body layout.
            set.connect(viewHolder.list_products_rv.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            super.bindList(viewHolder, section);
            set.applyTo(viewHolder.bodyCl);
        }
    }
}
