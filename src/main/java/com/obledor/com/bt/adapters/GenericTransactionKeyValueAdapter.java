/*
 * Displays a list of key/value rows, letting GenericBinderViewHolderHelper choose view types and
 * create holders. onBindViewHolder binds each item through its holder, then adjusts layout by
 * holder kind. Key/value list rows get a bottom margin, bottom-button rows forward cancel and
 * confirm clicks to the listener, and account rows may lose their background and margin. The
 * margin and background changes depend on scans of the whole item list for BottomButtons and
 * KeyValueHorizObject items.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.objects.BottomButtons;
import com.obledor.com.bt.objects.KeyValueHorizObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.utils.list.GenericBinderViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class GenericTransactionKeyValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<KeyValueObject> items;
    private Context context;
    /**
     * Public flag passed to account rows when they are bound, so a change shows only on rows bound
     * after it is set.
     */
    public boolean hideAccountBalance = false;
    GenericBinderViewHolderHelper genericBinderViewHolder;
    /**
     * Set only by the three-argument constructors, and needed whenever the list holds
     * bottom-button rows, because their click handlers call it directly.
     */
    private NewGenericConfirmationFragment.ConfirmationButtonListener confirmationButtonListener;

    public GenericTransactionKeyValueAdapter(Context context, List<KeyValueObject> items) {
        this.items = items;
        this.context = context;
        this.genericBinderViewHolder = new GenericBinderViewHolderHelper();
    }

    public GenericTransactionKeyValueAdapter(Context context,
                                             List<KeyValueObject> items,
                                             NewGenericConfirmationFragment.ConfirmationButtonListener confirmationButtonListener) {
        this.items = items;
        this.context = context;
        this.confirmationButtonListener = confirmationButtonListener;
        this.genericBinderViewHolder = new GenericBinderViewHolderHelper();
    }

    /**
     * Accepts an untyped list through a raw cast; every element must still be a KeyValueObject, or
     * binding fails with a ClassCastException.
     */
    public GenericTransactionKeyValueAdapter(Context context, ArrayList<Object> items, NewGenericConfirmationFragment.ConfirmationButtonListener confirmationButtonListener) {
        this(context, (List) items, confirmationButtonListener);

        this.genericBinderViewHolder = new GenericBinderViewHolderHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.genericBinderViewHolder.createViewByType(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        // Account rows receive the hideAccountBalance flag and require the item at this position
        // to be a KeyValueProductAccount. Every other holder is bound through the
        // BindingViewHolder type.
        if (viewHolder instanceof GenericBinderViewHolderHelper.ViewHolderAccountValue) {
            ((GenericBinderViewHolderHelper.ViewHolderAccountValue) viewHolder).bind((KeyValueProductAccount) items.get(position), hideAccountBalance);
        } else {
            ((GenericBinderViewHolderHelper.BindingViewHolder) viewHolder).bind(items.get(position));
        }
        if (viewHolder instanceof GenericBinderViewHolderHelper.ViewHolderKeyValueList) {
            // adjustBottomMargin converts the 20 dp to pixels, e.g. 40 px at a density of 2.0. It
            // skips the change entirely when any bottom-button item is present.
            adjustBottomMargin(viewHolder.itemView, 20);
        } else if (viewHolder instanceof GenericBinderViewHolderHelper.ViewHolderBottomButton) {
            ((GenericBinderViewHolderHelper.ViewHolderBottomButton) viewHolder).getCancelBt().setOnClickListener(v -> confirmationButtonListener.onCancelStep2ButtonClicked());
            ((GenericBinderViewHolderHelper.ViewHolderBottomButton) viewHolder).getConfirmBt().setOnClickListener(v -> confirmationButtonListener.onConfirmationStep2ButtonClicked());
        } else if (viewHolder instanceof GenericBinderViewHolderHelper.ViewHolderAccountValue) {
            // Account rows become transparent only if the list holds a horizontal key/value item.
            // Their inner container loses its bottom margin unless buttons are present.
            removeBackground(viewHolder.itemView);
            adjustBottomMargin(viewHolder.itemView.findViewById(R.id.container_key_value), 0);
        }
    }

    private boolean haveKeyValueHorizObject() {
        for (KeyValueObject objects : items) {
            if (objects instanceof KeyValueHorizObject) {
                return true;
            }
        }
        return false;
    }

    private void removeBackground(View view) {
        if (haveKeyValueHorizObject()) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private boolean haveBottomButtons() {
        for (KeyValueObject objects : items) {
            if (objects instanceof BottomButtons) {
                return true;
            }
        }
        return false;
    }

    private void adjustBottomMargin(View view, int dp) {
        if (!haveBottomButtons()) {
            Resources r = context.getResources();
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
            // Layout params without margins are left untouched, so the call does nothing for such
            // views.
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams bottomMarginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Only the bottom margin changes; left, top and right are copied from the current
                // params.
                bottomMarginLayoutParams.setMargins(
                        bottomMarginLayoutParams.leftMargin,
                        bottomMarginLayoutParams.topMargin,
                        bottomMarginLayoutParams.rightMargin,
                        px); // bottomMargin
                // Changing the params' fields in place does not trigger a new layout pass, so
                // without this the new margin would not take effect.
                view.requestLayout();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.genericBinderViewHolder.getItemViewType(items.get(position));
    }

}
