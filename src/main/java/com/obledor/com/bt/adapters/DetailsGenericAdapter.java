/*
 * Shows a mixed list of plain objects as detail rows and picks each row's kind from the item's
 * runtime class. A String becomes a title, a BalanceObject becomes a balance line, and a
 * KeyValueObject becomes a label and value line. getItemViewType decides the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder repeats the class test and
 * casts the item to fill its holder. Balance and key-value rows may show a help icon that opens a
 * HelpPopup with a tooltip text. When haveBottomBar is set, a title or balance row in the last
 * position shows an extra bottom margin view.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.components.HelpPopup;
import com.obledor.com.bt.objects.BalanceObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueTooltipObject;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;

public class DetailsGenericAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; an item of any other class gets -1.
     */
    private static final int TYPE_STRING = 0;
    private static final int TYPE_BALANCE = 1;
    private static final int TYPE_KEYVALUE = 2;
    private ArrayList<Object> items;
    private Context mContext;
    /**
     * Whether the last title or balance row shows the bottom margin view; the two-argument
     * constructor sets it to true.
     */
    private boolean haveBottomBar;

    public DetailsGenericAdapter(Context context, ArrayList<Object> items) {
        this.haveBottomBar = true;
        this.items = items;
        mContext = context;
    }

    public DetailsGenericAdapter(Context context, ArrayList<Object> items, boolean haveBottomBar) {
        this.items = items;
        mContext = context;
        this.haveBottomBar = haveBottomBar;
    }

    /**
     * Shows the icon and makes a click open a HelpPopup with the given text, anchored to the
     * clicked view. Binding hides the icon first on every balance and key-value row, so a recycled
     * holder shows it only when the new item asks for it.
     */
    private void setToolTipOn(View tooltipIconView, final String tooltipText) {
        tooltipIconView.setVisibility(View.VISIBLE);
        tooltipIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new HelpPopup(mContext, tooltipText).show(view);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);
        if (item instanceof String) {
            return TYPE_STRING;
        }
        if (item instanceof BalanceObject) {
            return TYPE_BALANCE;
        }
        if (item instanceof KeyValueObject) {
            return TYPE_KEYVALUE;
        }
        // -1 matches no case in onCreateViewHolder, which then returns null, nor any case in
        // onBindViewHolder, which then binds nothing.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_STRING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_title, parent, false);
                return new ViewHolderString(view);
            case TYPE_BALANCE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_balance, parent, false);
                return new ViewHolderBalance(view);
            case TYPE_KEYVALUE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_detail, parent, false);
                return new ViewHolderKeyValue(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder; both come from
        // the same class test.
        int type = getItemViewType(position);

        final Object item = items.get(position);

        switch (type) {
            case TYPE_STRING:
                final ViewHolderString viewHolderString = ((ViewHolderString) holder);
                viewHolderString.titleTv.setText((String) item);
                viewHolderString.titleTv.setVisibility(View.VISIBLE);
                // Only the final position with haveBottomBar set shows the margin. Every other
                // title row hides it, which also resets a recycled holder.
                if(haveBottomBar && position == getItemCount()-1){
                    viewHolderString.bottomBarMarginView.setVisibility(View.VISIBLE);
                }else{
                    viewHolderString.bottomBarMarginView.setVisibility(View.GONE);
                }
                break;
            case TYPE_BALANCE:
                ViewHolderBalance viewHolderBalance = ((ViewHolderBalance) holder);
                if(haveBottomBar && position == getItemCount()-1){
                    viewHolderBalance.bottomBarMarginView.setVisibility(View.VISIBLE);
                }else{
                    viewHolderBalance.bottomBarMarginView.setVisibility(View.GONE);
                }
                final BalanceObject object = (BalanceObject) item;

                // The sign is read from the raw string, so "-12.50" gets negative_balance and
                // "12.50" gets positive_balance. Cases 2 and 4 below then replace this color.
                if (object.getValue().contains("-")) {
                    viewHolderBalance.balanceTv.setTextColor(mContext.getResources().getColor(R.color.negative_balance));
                } else {
                    viewHolderBalance.balanceTv.setTextColor(mContext.getResources().getColor(R.color.positive_balance));
                }

                viewHolderBalance.helpTooltip.setVisibility(View.GONE);
                // The tooltip is chosen by comparing the type label with localized string
                // resources, ignoring case. A label that matches neither one keeps the icon
                // hidden.
                if (object.getType().equalsIgnoreCase(mContext.getResources().getString(R.string.my_accounts_balance))) {
                    setToolTipOn(viewHolderBalance.helpTooltip, mContext.getResources().getString(R.string.tooltip_book_balance));
                }else if (object.getType().equalsIgnoreCase(mContext.getResources().getString(R.string.my_accounts_available_balance))) {
                    setToolTipOn(viewHolderBalance.helpTooltip, mContext.getResources().getString(R.string.tooltip_available_balance));
                }

                // Types 0 and 3 format the value with no guard. Types 1 and 2 show "-" if
                // formatting throws. Type 4 adds a color check, and any other type shows "-"
                // everywhere.
                switch (object.getBalanceObjectType()) {
                    case 0:
                        viewHolderBalance.typeTv.setText(object.getType());
                        viewHolderBalance.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                        viewHolderBalance.currencyTv.setText(object.getCurrency());
                        break;

                    case 1:
                        viewHolderBalance.typeTv.setText(object.getType());
                        // If formatting throws, the balance shows "-" and the currency line is
                        // skipped for this item.
                        try {
                            viewHolderBalance.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                            viewHolderBalance.currencyTv.setText(object.getCurrency());
                        } catch (Exception e) {
                            viewHolderBalance.balanceTv.setText("-");
                        }
                        break;

                    case 2:
                        viewHolderBalance.typeTv.setText(object.getType());
                        // stop_red replaces the sign-based color chosen above, whatever the
                        // value's sign.
                        viewHolderBalance.balanceTv.setTextColor(mContext.getResources().getColor(R.color.stop_red));
                        try {
                            viewHolderBalance.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                            viewHolderBalance.currencyTv.setText(object.getCurrency());
                        } catch (Exception e) {
                            viewHolderBalance.balanceTv.setText("-");
                        }
                        break;

                    case 3:
                        viewHolderBalance.typeTv.setText(object.getType());
                        viewHolderBalance.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                        viewHolderBalance.currencyTv.setText(object.getCurrency());
                        break;

                    case 4:
                        viewHolderBalance.typeTv.setText(object.getType());
                        viewHolderBalance.balanceTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(object.getValue(), object.getCurrency(), true, true));
                        // go_green stays only when Double.parseDouble accepts the raw value; a
                        // NumberFormatException switches the color to text_light.
                        viewHolderBalance.balanceTv.setTextColor(mContext.getResources().getColor(R.color.go_green));
                        viewHolderBalance.currencyTv.setText(object.getCurrency());
                        try {
                            Double.parseDouble(object.getValue());
                        } catch (NumberFormatException e) {
                            viewHolderBalance.balanceTv.setTextColor(mContext.getResources().getColor(R.color.text_light));
                        }

                        break;
                    // An unknown balance object type shows "-" for the type, the balance and the
                    // currency, and keeps the sign-based color.
                    default:
                        viewHolderBalance.typeTv.setText("-");
                        viewHolderBalance.balanceTv.setText("-");
                        viewHolderBalance.currencyTv.setText("-");
                        break;
                }
                break;
            case TYPE_KEYVALUE:
                final ViewHolderKeyValue viewHolder = ((ViewHolderKeyValue) holder);

                // mContext must be a SessionActivity here, because it is cast without a check.
                // Rows are shaded by position unless the activity has no fragments or its first
                // fragment is a ProductsDetailsAndTransactionsFragment.
                if (!((SessionActivity) mContext).getSupportFragmentManager().getFragments().isEmpty() &&
                        !(((SessionActivity) mContext).getSupportFragmentManager().getFragments().get(0) instanceof ProductsDetailsAndTransactionsFragment)) {
                    UiUtils.setAlternatingBackgroundColorByIndex(viewHolder.keyValueView.getContext(), viewHolder.keyValueView, position);
                }
                viewHolder.helpTooltip.setVisibility(View.GONE);
                // Only tooltip items can show the help icon. The identifier is compared with
                // string resource ids, and an id that matches none of the five leaves the icon
                // hidden.
                if (item instanceof KeyValueTooltipObject) {
                    KeyValueTooltipObject keyValueObject = (KeyValueTooltipObject) item;
                    if (keyValueObject.getTooltipIdentifier() == R.string.my_accounts_iban) {
                        setToolTipOn(viewHolder.helpTooltip, mContext.getResources().getString(R.string.tooltip_iban));
                        viewHolder.valueTv.setText(keyValueObject.getValue());
                    } else if (keyValueObject.getTooltipIdentifier() == R.string.my_accounts_nib) {
                        setToolTipOn(viewHolder.helpTooltip, mContext.getResources().getString(R.string.tooltip_nib));
                        viewHolder.valueTv.setText(keyValueObject.getValue());
                    } else if (keyValueObject.getTooltipIdentifier() == R.string.my_accounts_bic_swift) {
                        setToolTipOn(viewHolder.helpTooltip, mContext.getResources().getString(R.string.tooltip_bic_swift));
                    }else if (keyValueObject.getTooltipIdentifier() == R.string.my_accounts_accounting_balance) {
                        setToolTipOn(viewHolder.helpTooltip, mContext.getResources().getString(R.string.tooltip_accounting_balance));
                    }else if (keyValueObject.getTooltipIdentifier() == R.string.my_accounts_available_balance) {
                        setToolTipOn(viewHolder.helpTooltip, mContext.getResources().getString(R.string.tooltip_available_balance));
                    }

                    // The key and value are set for every tooltip item after the icon is chosen,
                    // whichever branch ran.
                    viewHolder.labelTv.setText(keyValueObject.getKey());
                    viewHolder.valueTv.setText(keyValueObject.getValue());
                } else {
                    // Plain key-value items never show the help icon, since it was hidden above.
                    KeyValueObject keyValueObject = (KeyValueObject) item;
                    viewHolder.labelTv.setText(keyValueObject.getKey());
                    viewHolder.valueTv.setText(keyValueObject.getValue());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves within the list.
        return (long) position;
    }

    public static class ViewHolderString extends RecyclerView.ViewHolder {
        TextView titleTv;
        View bottomBarMarginView;

        private ViewHolderString(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title);
            // The title starts hidden. Binding sets its text and shows it.
            titleTv.setVisibility(View.GONE);
            bottomBarMarginView = itemView.findViewById(R.id.bottom_bar_margin_view);
        }
    }

    /**
     * Holds a balance row's label, amount, currency, help icon and bottom margin views; binding
     * fills them for every balance object type.
     */
    public static class ViewHolderBalance extends RecyclerView.ViewHolder {

        TextView typeTv;
        TextView balanceTv;
        TextView currencyTv;
        FrameLayout helpTooltip;
        View bottomBarMarginView;

        private ViewHolderBalance(View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.balance_contabilistic_label);
            balanceTv = itemView.findViewById(R.id.balance_contabilistic);
            currencyTv = itemView.findViewById(R.id.currency_contabilistic);
            helpTooltip = itemView.findViewById(R.id.help_tooltip);
            bottomBarMarginView = itemView.findViewById(R.id.bottom_bar_margin_view);
        }
    }

    /**
     * Holds a key-value row's views; keyValueView is the view that receives the alternating
     * background color.
     */
    public static class ViewHolderKeyValue extends RecyclerView.ViewHolder {
        FrameLayout helpTooltip;
        TextView labelTv;
        TextView valueTv;
        View keyValueView;
        View bottomBarMarginView;

        private ViewHolderKeyValue(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label);
            valueTv = itemView.findViewById(R.id.value);
            helpTooltip = itemView.findViewById(R.id.help_tooltip);
            keyValueView = itemView.findViewById(R.id.keyValueBackground);
            bottomBarMarginView = itemView.findViewById(R.id.bottom_bar_margin_view);
        }
    }
}
