/*
 * Builds the confirmation-screen list of key-value rows directly into a ViewGroup.
 * buildKeyValuesList clears the group and maps each item to a view type with getItemViewType. It
 * then inflates a holder for that type with createViewByType, binds it and appends its view. It
 * also adds one separator between the featured block and the plain rows that follow it. Each
 * nested holder binds one layout and hides any text view whose value is empty.
 */
package com.obledor.com.bt.utils.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.BottomButtons;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectClickAction;
import com.obledor.com.bt.objects.KeyValueProduct;
import com.obledor.com.bt.objects.KeyValueProductCard;
import com.obledor.com.bt.objects.KeyValueWithObject;

import java.util.List;
import java.util.Objects;

public class GenericBinderViewHolderConfirmationHelper extends GenericBinderViewHolderHelper {

    public GenericBinderViewHolderConfirmationHelper() {
        super();
    }

    public GenericBinderViewHolderConfirmationHelper(KeyValueWithObject.onClickInKeyValueWithObject<Object> itemListener) {
        super(itemListener);
    }

    @Override
    public void buildKeyValuesList(ViewGroup vg, List<KeyValueObject> keyValues) {
        // Rebuilding starts from an empty group so that repeated calls do not duplicate rows, and
        // each item gets a freshly inflated holder.
        vg.removeAllViews();
        boolean featuredField = false;
        boolean keyValueField = true;

        for (KeyValueObject kv : keyValues
        ) {
            if (kv instanceof BottomButtons) {
                //the buttons for the bottom of the list are not built here
                continue;
            }

            BindingViewHolder viewHolder = createViewByType(vg, getItemViewType(kv));
            if (viewHolder == null) continue;

            viewHolder.bind(kv);

            // Featured and featured-card holders mark that a featured block has been seen, while
            // the type-12 holder does not.
            if (viewHolder instanceof ViewHolderFeatured || viewHolder instanceof ViewHolderFeaturedCard) {
                featuredField = true;
            }
            // a separator goes before the first key-value after a featured field
            if (keyValueField & featuredField & viewHolder instanceof ViewHolderKeyValue) {
                keyValueField = false;
                super.addViewSeparator(vg);
            }

            vg.addView((Objects.requireNonNull(viewHolder)).itemView);

        }
    }

    @Override
    public int getItemViewType(Object viewData) {
        // Products map to type 11, which createViewByType inflates as a featured row. All other
        // types come from the parent class.
        if (viewData instanceof KeyValueProduct) {
            return 11;
        }
        return super.getItemViewType(viewData);
    }

    @Override
    public BindingViewHolder createViewByType(ViewGroup vg, int viewType) {

        // Types 0, 1, 5 and 11 share the featured layout, 6 uses the card layout and 12 has its
        // own layout. Any other type, including unknown ones, falls back to a plain key-value row.
        switch (viewType) {
            case 0:
            case 1:
            case 5:
            case 11:
                View featuredView = LayoutInflater.from(vg.getContext()).inflate(R.layout.done_featured_item, vg, false);
                return new ViewHolderFeatured(featuredView);
            case 12:
                View featuredWUSendView = LayoutInflater.from(vg.getContext()).inflate(R.layout.done_featured_wu_send_item, vg, false);
                return new ViewHolderTransferToWesternUnion(featuredWUSendView);
            case 6:
                View featuredCardView = LayoutInflater.from(vg.getContext()).inflate(R.layout.done_featured_card_item, vg, false);
                return new ViewHolderFeaturedCard(featuredCardView);
            default:
                View keyValueView = LayoutInflater.from(vg.getContext()).inflate(R.layout.done_keyvalue_item, vg, false);
                return new ViewHolderKeyValue(keyValueView);
        }
    }

    /**
     * Holder for a plain row. It is also the only holder type that triggers the separator after a
     * featured block.
     */
    static class ViewHolderKeyValue extends BindingViewHolder<KeyValueObject> {
        TextView keyTv;
        TextView valueTv;

        ViewHolderKeyValue(View view) {
            super(view);

            keyTv = view.findViewById(R.id.key_tv);
            valueTv = view.findViewById(R.id.value_tv);

        }

        @Override
        public void bind(KeyValueObject data) {
            // An empty key hides the key view so the value stands alone. Hidden views are never
            // shown again, which works because each holder is bound only once.
            if (!TextUtils.isEmpty(data.getKey())) keyTv.setText(data.getKey());
            else keyTv.setVisibility(View.GONE);

            valueTv.setText(data.getValue());

            // Click-action values become selectable and copy themselves to the clipboard on tap.
            if (data instanceof KeyValueObjectClickAction) {
                valueTv.setTextIsSelectable(true);
                valueTv.setOnClickListener(view -> ((KeyValueObjectClickAction) data).copyToClipBoard());
            }
        }
    }

    /**
     * Featured row holder for types 0, 1, 5 and 11. Header, key and value are each hidden when
     * empty.
     */
    static class ViewHolderFeatured extends BindingViewHolder<KeyValueObject> {
        TextView detailsHeaderTv;
        TextView keyTv;
        TextView valueTv;

        ViewHolderFeatured(View view) {
            super(view);

            detailsHeaderTv = view.findViewById(R.id.details_header_tv);
            keyTv = view.findViewById(R.id.key_tv);
            valueTv = view.findViewById(R.id.value_tv);

        }

        @Override
        public void bind(KeyValueObject data) {
            if (TextUtils.isEmpty(data.getHeaderText())) {
                detailsHeaderTv.setVisibility(View.GONE);
            } else {
                detailsHeaderTv.setText(data.getHeaderText());
            }

            if (TextUtils.isEmpty(data.getKey())) {
                keyTv.setVisibility(View.GONE);
            } else {
                keyTv.setText(data.getKey());
            }

            if (TextUtils.isEmpty(data.getValue())) {
                valueTv.setVisibility(View.GONE);
            } else {
                valueTv.setText(data.getValue());
            }
        }
    }

    /**
     * Holder for type 6. It works like the featured row but adds an extra line showing the product
     * type, which is also hidden when empty.
     */
    public static class ViewHolderFeaturedCard extends BindingViewHolder<KeyValueProductCard> {
        TextView detailsHeaderTv;
        TextView keyTv;
        TextView extraValueTv;
        TextView valueTv;

        ViewHolderFeaturedCard(View view) {
            super(view);

            detailsHeaderTv = view.findViewById(R.id.details_header_tv);
            keyTv = view.findViewById(R.id.key_tv);
            extraValueTv = view.findViewById(R.id.extra_value_tv);
            valueTv = view.findViewById(R.id.value_tv);

        }

        @Override
        public void bind(KeyValueProductCard data) {
            if (TextUtils.isEmpty(data.getHeaderText())) {
                detailsHeaderTv.setVisibility(View.GONE);
            } else {
                detailsHeaderTv.setText(data.getHeaderText());
            }

            if (TextUtils.isEmpty(data.getKey())) {
                keyTv.setVisibility(View.GONE);
            } else {
                keyTv.setText(data.getKey());
            }
            if (TextUtils.isEmpty(data.getTypeProduct())) {
                extraValueTv.setVisibility(View.GONE);
            } else {
                extraValueTv.setText(data.getTypeProduct());
            }

            if (TextUtils.isEmpty(data.getValue())) {
                valueTv.setVisibility(View.GONE);
            } else {
                valueTv.setText(data.getValue());
            }

        }
    }
}
