/*
 * Binds the fragment's floating action button from the inflated layout and sends its clicks to the
 * fragment's onViewClicked. The constructor looks up the required view, casts and assigns it to
 * the fragment, and keeps the raw view so unbind can later detach the click listener. unbind
 * clears the field and the listener and may run only once.
 */
package com.obledor.com.bt.btprivate.accounts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProductsDetailsAndTransactionsFragment_ViewBinding implements Unbinder {
    private ProductsDetailsAndTransactionsFragment target;

    private View view2131362947;

    public ProductsDetailsAndTransactionsFragment_ViewBinding(final ProductsDetailsAndTransactionsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
        view2131362947 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProductsDetailsAndTransactionsFragment target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floatingActionButton = null;

        view2131362947.setOnClickListener(null);
        view2131362947 = null;
    }
}
