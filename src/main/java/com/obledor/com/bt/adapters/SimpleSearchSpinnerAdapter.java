/*
 * Renders rows of a searchable picker whose items may be customer products, currencies, languages,
 * documents, delivery branches, operations, instruments or any other object. getItemViewType
 * inspects the class of each filtered item's wrapped object and returns a code. onCreateViewHolder
 * maps that code to a holder, whose bindItemAtPosition casts the object back and fills its views.
 * The inner holders read the inherited optionsFiltered list and the adapter's shared colors and
 * numOfColors, which are loaded during holder creation, so a holder must be created before any
 * binding uses them.
 */
package com.obledor.com.bt.adapters;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.objects.Document;
import com.obledor.com.bt.objects.Instrument;
import com.obledor.com.bt.objects.Operation;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

public class SimpleSearchSpinnerAdapter extends SearchableListAdapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; 0 is kept for
     * the fallback row, so these must stay distinct from 0 and from each other.
     */
    private static final int CUSTOMER_PRODUCT = 1;
    private static final int CURRENCY = 2;
    private static final int LANGUAGE = 3;
    private static final int DOCUMENT = 4;
    private static final int DELIVERY_BRANCH = 5;
    private static final int OPERATION = 6;
    private static final int INSTRUMENT = 7;
    /**
     * Modulus for tile colour indices, set to the colour array length in
     * onCreateViewHolder.
     */
    private int numOfColors;
    /**
     * Shared tile colour array, replaced on every holder creation and read at bind time by
     * CustomerProductsViewHolder and ViewHolder.
     */
    private TypedArray colors;

    /**
     * Runs once per new holder and reloads the colour array from the top activity's resources each
     * time, keeping colors and numOfColors in step for every holder.
     */
    @Override
    public SearchableListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (colors != null) {
            // The previous TypedArray is recycled before replacement; holders read the field at
            // bind time, so later binds use the new array.
            colors.recycle();
        }
        colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
        // With six colours this is 6, so position % numOfColors yields indices 0 to 5.
        numOfColors = colors.length();
        // viewType comes from getItemViewType; any unknown code, including 0, falls to the plain
        // ViewHolder.
        switch (viewType) {
            case CUSTOMER_PRODUCT:
                return new CustomerProductsViewHolder(parent);//products picker
            case CURRENCY:
                return new CurrencyViewHolder(parent);//currency picker
            case LANGUAGE:
                return new LanguageViewHolder(parent);//language picker
            case DOCUMENT:
                return new DocumentViewHolder(parent);//document picker
            case DELIVERY_BRANCH:
                return new DeliveryBranchViewHolder(parent);//branch picker
            case OPERATION:
                return new OperationViewHolder(parent);//operation picker
            case INSTRUMENT:
                return new InstrumentHolder(parent);//instrument picker
            default:
                return new ViewHolder(parent);//simple picker
        }
    }


    /**
     * Checks the wrapped object's class in a fixed order and returns the first match; for example,
     * a Currency returns 2, which builds a CurrencyViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (optionsFiltered.get(position).getObject() instanceof CustomerProduct){
            return CUSTOMER_PRODUCT;
        }else if(optionsFiltered.get(position).getObject() instanceof Currency) {
            return CURRENCY;
        } else if (optionsFiltered.get(position).getObject() instanceof LanguageRegionDefinition) {
            return LANGUAGE;
        } else if (optionsFiltered.get(position).getObject() instanceof Document) {
            return DOCUMENT;
        } else if (optionsFiltered.get(position).getObject() instanceof BranchesAccountResponse.Branch) {
            return DELIVERY_BRANCH;
        } else if (optionsFiltered.get(position).getObject() instanceof Operation) {
            return OPERATION;
        }
        else if (optionsFiltered.get(position).getObject() instanceof Instrument) {
            return INSTRUMENT;
        }
        // Objects of no listed class get 0 and are shown through toString.
        return 0;//simple picker
    }

    /**
     * Cycles positions through the colour indices: with numOfColors 6, position 7 gives 1.
     */
    public int getColorItem(int position) {
        int index = position;
        // numOfColors is 0 until onCreateViewHolder first runs, and a modulus by 0 throws
        // ArithmeticException; a negative position would yield a negative index.
        index = index % numOfColors;
        return index;
    }

    public class CustomerProductsViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.letterOrImage)
        LetterOrImage letterOrImage;
        @BindView(R.id.item_text_tv)
        TextView itemTextTv;
        @BindView(R.id.item_subtext_tv)
        TextView itemSubtextTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.currency_tv)
        TextView currencyTv;


        /**
         * ButterKnife.bind must follow super, which supplies itemView inflated from the given
         * layout; a missing id throws here.
         */
        public CustomerProductsViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_customer_products_with_letter_or_img);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // The cast holds because getItemViewType returned CUSTOMER_PRODUCT for this position;
            // any other object here would throw ClassCastException.
            CustomerProduct rec = (CustomerProduct) optionsFiltered.get(position).getObject();
            itemTextTv.setText(rec.getName());
            letterOrImage.setTextToLetters(rec.getName());
            // The IBAN is looked up in the product's extended properties under that key; a null or
            // empty result shows "-" instead.
            String iban = AccountsHelper.getValuefromExtendedPropertiesDefaultName(rec.getExtendedProperties(), "IBAN");
            itemSubtextTv.setText(TextUtils.isEmpty(iban) ? "-" : iban);
            CurrencyUtils.formatBalanceTextColor(amountTv, rec.getAvaibleBalance(), null, rec.getCurrency());
            currencyTv.setText(rec.getCurrency());

            // The tile colour is chosen by position modulo the array length: with 6 colours,
            // position 13 uses index 1; if that entry is undefined, colorAccent is used.
            int index = position % numOfColors;
            letterOrImage.setLettersBackgroundColor(colors.getColor(index, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));

            // Written on every bind, so both the true and the false selection state reach the
            // tile.
            boolean isSelected = optionsFiltered.get(position).isSelected();
            letterOrImage.setSelected(isSelected);
        }
    }


    public class CurrencyViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.flagIv)
        ImageView flagIv;
        @BindView(R.id.currencyCode)
        TextView currencyCode;
        @BindView(R.id.currencyFullName)
        TextView currencyFullName;


        public CurrencyViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_currency);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            Currency rec = (Currency) optionsFiltered.get(position).getObject();
            currencyCode.setText(rec.getName());
            currencyFullName.setText(rec.getCurrencyDescription());
            flagIv.setImageResource(MobileCurrencyUtils.getLogoByCurrency(rec.getName()));
        }
    }

    /**
     * A language row drawn with the currency row's layout: the code field holds the language name,
     * the full-name field is hidden and the arrow is shown.
     */
    public class LanguageViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.flagIv)
        ImageView flagIv;
        @BindView(R.id.currencyCode)
        TextView currencyCode;
        @BindView(R.id.currencyFullName)
        TextView currencyFullName;
        @BindView(R.id.horizontal_divider_view)
        View horizontalDividerView;
        @BindView(R.id.right_arrow)
        View arrow;


        public LanguageViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_currency);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            LanguageRegionDefinition rec = (LanguageRegionDefinition) optionsFiltered.get(position).getObject();
            currencyCode.setText(MobileCurrencyUtils.getLanguageByName(rec.getDisplayLanguage()));
            currencyFullName.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
            // The drawable name is built from the display language in lower case using the default
            // locale, so "Fr" yields "language_fr".
            flagIv.setImageResource(MobileCurrencyUtils.getResourcesByName("language_" + rec.getDisplayLanguage().toLowerCase(), "drawable"));

            // A selected row is raised by 10 pixels of elevation and loses its divider; both
            // branches set elevation and divider, so no earlier bind's state lingers.
            if (optionsFiltered.get(position).isSelected()) {
                horizontalDividerView.setVisibility(View.GONE);
                ViewCompat.setElevation(itemView, 10);
            } else {
                horizontalDividerView.setVisibility(View.VISIBLE);
                ViewCompat.setElevation(itemView, 0);
                // An unselected row also hides its divider when a next row exists and is selected;
                // with a list of size 3 at position 2, the check 2 >= 3 is false, so the last row
                // keeps its divider.
                if (optionsFiltered.size() - 1 >= position + 1) {
                    if (optionsFiltered.get(position + 1) != null) {
                        if (optionsFiltered.get(position + 1).isSelected()) {
                            horizontalDividerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Document, Operation and Instrument rows share adapter_item_document_layout and show only the
     * object's name.
     */
    public class DocumentViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.name)
        TextView nameTv;

        public DocumentViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_item_document_layout);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            Document rec = (Document) optionsFiltered.get(position).getObject();
            nameTv.setText(rec.getName());
        }
    }

    public class OperationViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.name)
        TextView nameTv;

        public OperationViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_item_document_layout);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            Operation rec = (Operation) optionsFiltered.get(position).getObject();
            nameTv.setText(rec.getName());
        }
    }

    public class InstrumentHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.name)
        TextView nameTv;

        public InstrumentHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_item_document_layout);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            Instrument rec = (Instrument) optionsFiltered.get(position).getObject();
            nameTv.setText(rec.getName());
        }
    }

    public class DeliveryBranchViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subTitleTv)
        TextView subTitleTv;

        public DeliveryBranchViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_item_delivery_branch_layout);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            BranchesAccountResponse.Branch rec = (BranchesAccountResponse.Branch) optionsFiltered.get(position).getObject();
            titleTv.setText(rec.getBranchname());
            // Reset to VISIBLE first because the no-address case below sets GONE, which would
            // otherwise persist if this holder is bound again.
            subTitleTv.setVisibility(View.VISIBLE);
            // The city comes from the structured address when present; otherwise the full address
            // text is shown if it is non-empty, else the subtitle is hidden.
            if (rec.getBranchaddress() != null) {
                subTitleTv.setText(rec.getBranchaddress().getCity());
            } else {
                if (!rec.getFulladdress().isEmpty())
                    subTitleTv.setText(rec.getFulladdress());
                else
                    subTitleTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The fallback row for objects of no listed class takes its text from toString, a tile built
     * from that text and a position-based colour; unlike the product row, it sets no selection
     * state.
     */
    public class ViewHolder extends SearchableListAdapter.ViewHolder {
        @BindView(R.id.letterOrImage)
        LetterOrImage letterOrImage;
        @BindView(R.id.item_text_tv)
        TextView itemTextTv;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_with_letter_or_img);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // toString supplies both the row text and the source of the tile letters.
            String text = optionsFiltered.get(position).getObject().toString();
            itemTextTv.setText(text);
            letterOrImage.setTextToLetters(text);

            // Uses the same colour rule as product rows, so with 6 colours, positions 2 and 8 both
            // get index 2 whichever holder draws them.
            int index = position % numOfColors;
            letterOrImage.setLettersBackgroundColor(colors.getColor(index, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));


        }
    }
}
