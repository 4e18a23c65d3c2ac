/*
 * Turns a list of KeyValueObject items into stacked detail views inside a ViewGroup. Each item's
 * class is mapped to an integer view type, the type picks a layout to inflate and a holder class,
 * and the holder's bind copies the item's fields into that layout's widgets. buildKeyValuesList
 * runs this whole path for a list: getItemViewType, then createViewByType, then bind, then
 * addView. The holders extend RecyclerView.ViewHolder, but here their itemView is added straight
 * to the container instead of going through an adapter. Several holders take resources, contexts
 * and drawables from the MobileApplicationClass instance rather than from their own view, so that
 * instance must have a top activity while binding.
 */
package com.obledor.com.bt.utils.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.objects.BottomButtons;
import com.obledor.com.bt.objects.KeyValueHorizObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectAuthorisation;
import com.obledor.com.bt.objects.KeyValueObjectClickAction;
import com.obledor.com.bt.objects.KeyValueObjectCurrency;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectLogo;
import com.obledor.com.bt.objects.KeyValueObjectNewCard;
import com.obledor.com.bt.objects.KeyValueObjectSimple;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.objects.KeyValueProductCard;
import com.obledor.com.bt.objects.KeyValueTransferToWesternUnion;
import com.obledor.com.bt.objects.KeyValueWithObject;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.List;
import java.util.Objects;

public class GenericBinderViewHolderHelper {

    /**
     * View-type ids returned by getItemViewType and switched on in createViewByType; -1 is used
     * for objects that are not KeyValueObject at all.
     */
    public static final int TYPE_CURRENCY = 0;
    public static final int TYPE_LOGO = 1;
    public static final int TYPE_KEYVALUE_LIST = 2;
    public static final int TYPE_KEYVALUE = 3;
    public static final int TYPE_SIMPLE = 4;
    public static final int TYPE_ACCOUNT = 5;
    public static final int TYPE_CARD = 6;
    public static final int TYPE_NEW_CARD = 7;
    public static final int TYPE_BOTTOM_BUTTON = 8;
    public static final int TYPE_KEYVALUE_HORIZ = 9;
    public static final int TYPE_KEYVALUE_AUTHORISATION = 10;
    public static final int TYPE_KEYVALUE_PRODUCT = 11;
    public static final int TYPE_KEYVALUE_WU_TRANSFER_TO = 12;
    public static final int TYPE_KEYVALUE_WITH_OBJECT = 13;

    public GenericBinderViewHolderHelper() {
    }

    public GenericBinderViewHolderHelper(KeyValueWithObject.onClickInKeyValueWithObject<Object> listener) {
    }

    /**
     * Clears the container first, so calling it again replaces the previous rows rather than
     * appending to them. BottomButtons items are skipped, so this method never builds a button
     * row. An item with non-empty header text gets a separator view inflated just above its own
     * view. For [A with header "Details", B without header] the container ends with 3 children:
     * the header, then A's view, then B's view. An empty list leaves the container empty.
     */
    public void buildKeyValuesList(ViewGroup container, List<KeyValueObject> list) {
        container.removeAllViews();

        for (KeyValueObject item : list) {
            if(item instanceof BottomButtons)
                continue;

            if (!TextUtils.isEmpty(item.getHeaderText())) {
                View separator = LayoutInflater.from(container.getContext()).inflate(R.layout.generic_header_adapter, container, false);
                TextView separatorText = separator.findViewById(R.id.details_header_tv);
                separatorText.setText(item.getHeaderText());
                container.addView(separator);
            }

            // The holder comes back as a raw BindingViewHolder, so bind is not type-checked here.
            // The id from getItemViewType must pick a holder whose generic type matches the item's
            // class, or the cast inside the holder's bind fails with a ClassCastException.
            BindingViewHolder viewHolder = createViewByType(container, getItemViewType(item));
            viewHolder.bind(item);
            container.addView(Objects.requireNonNull(viewHolder).itemView);
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller must add itemView itself, as
     * buildKeyValuesList does. TYPE_KEYVALUE, TYPE_KEYVALUE_WITH_OBJECT, TYPE_KEYVALUE_PRODUCT, -1
     * and any other unlisted value all end in the default branch, which gives the plain key/value
     * layout.
     */
    public BindingViewHolder createViewByType(ViewGroup container, int itemViewType) {
        switch (itemViewType) {
            case TYPE_CURRENCY:
                return new ViewHolderCurrency(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_item_currency, container, false));
            case TYPE_LOGO:
                return new ViewHolderLogo(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_item_logo, container, false));
            case TYPE_KEYVALUE_LIST:
                return new ViewHolderKeyValueList(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_key_value_list, container, false));
            case TYPE_SIMPLE:
                return new ViewHolderSimpleValue(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_simple_text, container, false));
            case TYPE_ACCOUNT:
                return new ViewHolderAccountValue(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_product_account, container, false));
            case TYPE_CARD:
                return new ViewHolderCardValue(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_product_card, container, false));
            case TYPE_NEW_CARD:
                return new ViewHolderNewCard(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_product_new_card, container, false));
            case TYPE_BOTTOM_BUTTON:
                return new ViewHolderBottomButton(LayoutInflater.from(container.getContext()).inflate(R.layout.bottom_button_container, container, false));
            case TYPE_KEYVALUE_HORIZ:
                // The horizontal layout reuses ViewHolderKeyValue, so it must contain the same
                // header_key and header_value ids as the default layout, or bind hits a null view.
                return new ViewHolderKeyValue(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_key_value_horiz, container, false));
            case TYPE_KEYVALUE_AUTHORISATION:
                return new ViewHolderAuthorisation(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_key_value_authorisation, container, false));
            case TYPE_KEYVALUE_WU_TRANSFER_TO:
                return new ViewHolderTransferToWesternUnion(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_product_trasfer_to_western_union, container, false));
            case TYPE_KEYVALUE_WITH_OBJECT:
            default:
                return new ViewHolderKeyValue(LayoutInflater.from(container.getContext()).inflate(R.layout.transactions_generic_confirmation_key_value, container, false));
        }
    }

    /**
     * Tests run top to bottom and the first match wins, so an object that passes several tests
     * gets the earliest type. The general KeyValueObject test sits second to last so that every
     * more specific class above it is tried first. Moving it higher would send those items to the
     * plain key/value layout. A non-KeyValueObject gets -1.
     */
    public int getItemViewType(Object obj) {
        if(obj instanceof KeyValueObjectCurrency) {
            return TYPE_CURRENCY;
        }
        else if(obj instanceof KeyValueObjectLogo) {
            return TYPE_LOGO;
        }
        else if(obj instanceof KeyValueObjectList) {
            return TYPE_KEYVALUE_LIST;
        }
        else if (obj instanceof KeyValueProductCard) {
            return TYPE_CARD;
        }
        else if (obj instanceof KeyValueProductAccount) {
            return TYPE_ACCOUNT;
        }
        else if(obj instanceof KeyValueObjectSimple) {
            return TYPE_SIMPLE;
        }
        else if(obj instanceof KeyValueObjectNewCard) {
            return TYPE_NEW_CARD;
        }
        else if(obj instanceof BottomButtons) {
            return TYPE_BOTTOM_BUTTON;
        }
        else if(obj instanceof KeyValueHorizObject) {
            return TYPE_KEYVALUE_HORIZ;
        }
        else if(obj instanceof KeyValueObjectAuthorisation) {
            return TYPE_KEYVALUE_AUTHORISATION;
        }
        else if(obj instanceof KeyValueTransferToWesternUnion) {
            return TYPE_KEYVALUE_WU_TRANSFER_TO;
        }
        else if(obj instanceof KeyValueWithObject) {
            return TYPE_KEYVALUE_WITH_OBJECT;
        }
        else if(obj instanceof KeyValueObject) {
            return TYPE_KEYVALUE;
        }
        else {
            return -1;
        }
    }

    /**
     * Adds a fixed divider layout to the end of the container with no data bound. It does not
     * clear the container and takes no item.
     */
    public void addViewSeparator(ViewGroup container) {
        View separator = LayoutInflater.from(container.getContext()).inflate(R.layout.done_details_header, container, false);
        container.addView(separator);
    }

    /**
     * Common base that lets createViewByType return any holder and lets callers bind without
     * knowing the concrete class. T is the item type each subclass accepts.
     */
    static public abstract class BindingViewHolder<T>  extends RecyclerView.ViewHolder{

        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);
    }

    /**
     * Plain two-text row. Both key and value are set every time, so null or empty values are
     * passed to setText unchanged.
     */
    static public class ViewHolderKeyValue extends BindingViewHolder<KeyValueObject> {

        TextView headerKey;
        TextView headerValue;

        public ViewHolderKeyValue(@NonNull View itemView) {
            super(itemView);
            headerKey = itemView.findViewById(R.id.header_key);
            headerValue = itemView.findViewById(R.id.header_value);
        }

        @Override
        public void bind(KeyValueObject item) {
            headerKey.setText(item.getKey());
            headerValue.setText(item.getValue());
        }
    }

    /**
     * Shows key, value and a currency image. MobileCurrencyUtils.getLogoByCurrency maps the item's
     * currency to a drawable resource id.
     */
    static public class ViewHolderCurrency extends BindingViewHolder<KeyValueObjectCurrency> {

        TextView headerKeyTranfFrom;
        TextView headerValueTranfFrom;
        ImageView headerCurrencyTranfFrom;

        public ViewHolderCurrency(@NonNull View itemView) {
            super(itemView);
            headerKeyTranfFrom = itemView.findViewById(R.id.header_key_tranf_from);
            headerValueTranfFrom = itemView.findViewById(R.id.header_value_tranf_from);
            headerCurrencyTranfFrom = itemView.findViewById(R.id.header_currency_tranf_from);
        }

        @Override
        public void bind(KeyValueObjectCurrency item) {
            headerKeyTranfFrom.setText(item.getKey());
            headerValueTranfFrom.setText(item.getValue());
            headerCurrencyTranfFrom.setImageResource(MobileCurrencyUtils.getLogoByCurrency(item.getCurrency()));
        }

    }

    /**
     * Row with a LetterOrImage avatar, an optional key line and an optional value line.
     */
    static public class ViewHolderLogo extends BindingViewHolder<KeyValueObjectLogo> {

        LetterOrImage headerLogoTranfTo;
        TextView headerKeyTranfTo;
        TextView headerValueTranfTo;
        View headerTextLayout;

        public ViewHolderLogo(@NonNull View itemView) {
            super(itemView);
            headerLogoTranfTo = itemView.findViewById(R.id.header_logo_tranf_to);
            headerKeyTranfTo = itemView.findViewById(R.id.header_key_tranf_to);
            headerValueTranfTo = itemView.findViewById(R.id.header_value_tranf_to);
            headerTextLayout = itemView.findViewById(R.id.header_text_layout);
        }

        @Override
        public void bind(KeyValueObjectLogo item) {
            String key = item.getKey();
            String value = item.getValue();
            // keyColor is used as a color resource id and passed to getColor. 0 means no custom
            // color, and then the layout's text color or a fallback background color is kept.
            int keyColor = item.getColor();

            if(key != null && !key.isEmpty()) {
                headerKeyTranfTo.setText(item.getKey());
                if(keyColor != 0) {
                    headerKeyTranfTo.setTextColor(itemView.getResources().getColor(keyColor));
                }
            }
            else {
                headerKeyTranfTo.setVisibility(View.GONE);
            }

            // A value of exactly one space is treated as empty and hides the value line, the same
            // as null or "".
            if(value != null && !value.isEmpty() && !value.equals(" ")) {
                headerValueTranfTo.setText(item.getValue());
            }
            else {
                headerValueTranfTo.setVisibility(View.GONE);
            }


            String logo = item.getLogo();
            // A non-empty logo string is decoded from base64 into a bitmap and shown as the image.
            // The key's letters and a background color are still set either way. The fallback
            // background is color_1 when a logo is present and dark_gray when it is not.
            if(logo != null && !logo.isEmpty()) {
                BitmapDrawable bitm = new BitmapDrawable(MobileApplicationClass.getInstance().getTopActivity().getResources(), UnitConverterClass.base64toBitmap(logo));
                headerLogoTranfTo.setTextToLetters(item.getKey());
                headerLogoTranfTo.setLettersBackgroundColor(MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(keyColor != 0 ? keyColor : R.color.color_1));
                headerLogoTranfTo.setBitmapImage(bitm.getBitmap());
            }
            else {
                headerLogoTranfTo.setTextToLetters(item.getKey());
                headerLogoTranfTo.setLettersBackgroundColor(MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(keyColor != 0 ? keyColor : R.color.dark_gray));
            }

            // Header text is used only for accessibility here, as the content description of the
            // text block. It is not shown on screen.
            headerTextLayout.setContentDescription(item.getHeaderText());
        }

    }

    /**
     * Renders a nested list: one inflated row per child KeyValueObject, stacked inside
     * ll_container, with an optional footer text below.
     */
    static public class ViewHolderKeyValueList extends BindingViewHolder<KeyValueObjectList> {

        LinearLayout linearLayout;
        TextView detailBottomList_tv;

        public ViewHolderKeyValueList(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_container);
            detailBottomList_tv = itemView.findViewById(R.id.detailBottomList_tv);
        }

        @Override
        public void bind(KeyValueObjectList item) {
            // bind appends rows and never clears ll_container. Binding the same holder twice would
            // duplicate every row, so it expects a freshly created holder like the ones
            // createViewByType returns.
            LayoutInflater mInflater = (LayoutInflater) itemView.getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // count is the zero-based row index. It drives the alternating background and marks
            // the first row, which is the only one to carry the item's header text as its content
            // description.
            int count = 0;

            for (KeyValueObject keyValueObject : item.getKeyValueObjects()) {

                // Inflated with a null parent, so the row root's layout params from XML are not
                // applied until it is added to linearLayout with default params.
                @SuppressLint("InflateParams") LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.adapter_key_value_list, null);
                TextView key = ll.findViewById(R.id.key_tv);
                key.setText(keyValueObject.getKey());
                TextView value = ll.findViewById(R.id.value_tv);
                value.setText(keyValueObject.getValue());

                ((LinearLayout) ll.findViewById(R.id.key_value_ll)).setClickable(false);
                ((LinearLayout) ll.findViewById(R.id.key_value_ll)).setFocusable(true);

                if (count == 0) {
                    ll.findViewById(R.id.header_text_layout).setContentDescription(item.getHeaderText());
                }

                // Only KeyValueObjectClickAction children become clickable with selectable value
                // text. A tap on the value calls copyToClipBoard on that child.
                if (keyValueObject instanceof KeyValueObjectClickAction) {
                    ((LinearLayout) ll.findViewById(R.id.key_value_ll)).setClickable(true);
                    ((TextView) ll.findViewById(R.id.value_tv)).setTextIsSelectable(true);
                    ll.findViewById(R.id.value_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((KeyValueObjectClickAction) keyValueObject).copyToClipBoard();
                        }
                    });
                }

                // The index picks the background, so rows alternate in colour. For example, rows
                // 0, 1 and 2 get the colours for indices 0, 1 and 2.
                UiUtils.setAlternatingBackgroundColorByIndex(ll.getContext(), ll, count);
                linearLayout.addView(ll);
                count++;


            }
            // The footer is switched to VISIBLE only when there is text. Otherwise it keeps
            // whatever visibility the layout gives it.
            if(item.getDetailBottomList() != null && !item.getDetailBottomList().isEmpty()) {
                detailBottomList_tv.setText(item.getDetailBottomList());
                detailBottomList_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Single text block whose content is styled through TextAppearanceUtils.
     */
    static public class ViewHolderSimpleValue extends BindingViewHolder<KeyValueObjectSimple> {

        TextView simpleValue;

        public ViewHolderSimpleValue(@NonNull View itemView) {
            super(itemView);
            simpleValue = itemView.findViewById(R.id.detailBottomPage_tv);
        }

        @Override
        public void bind(KeyValueObjectSimple item) {

            Spannable spannable = TextAppearanceUtils.getSpannableString(item.getText());

            // Each listed string is made bold in turn, and each call gets the spannable returned
            // by the one before it, so all the styles build up on the same text.
            List<String> stringsToStyle = item.getStringsToStyle();
            if (stringsToStyle != null && !stringsToStyle.isEmpty()) {
                for (String string : stringsToStyle) {
                    spannable = TextAppearanceUtils.getBoldSpannable(spannable, string);
                }
            }
            // A size of 0 keeps the layout's text size. A non-zero value goes through
            // TextView.setTextSize(float), which reads it as scaled pixels (sp).
            if (item.getTextSize() != 0) {
                simpleValue.setTextSize(item.getTextSize());
            }
            simpleValue.setText(spannable);
        }

    }

    /**
     * Account card with name, number, balance, currency, icon and an optional default-account or
     * bank logo.
     */
    static public class ViewHolderAccountValue extends BindingViewHolder<KeyValueProductAccount> {

        TextView nameTv;
        AutoResizeTextView numberTv;
        TextView amountTv;
        ImageView iconCurrencyIv;
        TextView currencyTv;
        ImageView mainAccountIcon;
        View headerTextLayout;

        public ViewHolderAccountValue(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            numberTv = itemView.findViewById(R.id.numberTv);
            amountTv = itemView.findViewById(R.id.operationTv);
            iconCurrencyIv = itemView.findViewById(R.id.iconCurrencyIv);
            currencyTv = itemView.findViewById(R.id.typeTv);
            mainAccountIcon = itemView.findViewById(R.id.main_account_icon);
            headerTextLayout = itemView.findViewById(R.id.header_text_layout);
        }

        /**
         * Binds normally, then hides the balance and currency when hideBalance is true.
         * buildKeyValuesList never calls this overload. Only callers holding a
         * ViewHolderAccountValue directly can use it.
         */
        public void bind(KeyValueProductAccount item, boolean hideBalance) {
            bind(item);

            if(hideBalance) {

                amountTv.setVisibility(View.GONE);
                currencyTv.setVisibility(View.GONE);

            }
        }

        @Override
        public void bind(KeyValueProductAccount item) {

            nameTv.setText(item.getName());
            numberTv.setText(item.getNumber());

            // getAmount must not be null, because isEmpty is called on it directly. An empty
            // amount hides the balance and currency.
            if(!item.getAmount().isEmpty()) {
                MobileCurrencyUtils.formatBalanceTextColor(amountTv, item.getAmount(), null, item.getCurrency());
                currencyTv.setText(item.getCurrency());
            }
            else {
                amountTv.setVisibility(View.GONE);
                currencyTv.setVisibility(View.GONE);
                // With the balance hidden, the constraints of constraintLayout are copied and
                // numberTv's bottom is pinned to the parent bottom with a 20dp margin, converted
                // to pixels. This keeps the number row from being left anchored to views that are
                // now gone.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout)itemView.findViewById(R.id.constraintLayout));
                constraintSet.connect(numberTv.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, UnitConverterClass.convertDpToPx(20f, MobileApplicationClass.getInstance().getApplicationContext()));
                constraintSet.applyTo((ConstraintLayout)itemView.findViewById(R.id.constraintLayout));


            }
            // item.getIcon() must be a valid drawable resource id. It is resolved against the top
            // activity.
            iconCurrencyIv.setImageDrawable(ContextCompat.getDrawable(MobileApplicationClass.getInstance().getTopActivity(), item.getIcon()));

            // mainAccountIcon is shown for the default account. A non-empty bank logo URL also
            // shows it, but first clears it to transparent and then lets Glide load the remote
            // image into the same view. A bank logo therefore replaces the default-account icon
            // when both are present.
            if(item.isDefault()) {
                mainAccountIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getBankLogoUrl())) {
                mainAccountIcon.setImageResource(R.color.transparent);
                mainAccountIcon.setVisibility(View.VISIBLE);
                Glide.with(MobileApplicationClass.getInstance().getApplicationContext()).load(item.getBankLogoUrl()).into(mainAccountIcon);
            }

            headerTextLayout.setContentDescription(item.getHeaderText());
        }
    }

    /**
     * Card product row. The balance, star points and type label are each shown or hidden depending
     * on the item's data.
     */
    static public class ViewHolderCardValue extends BindingViewHolder<KeyValueProductCard> {

        TextView nameTv;
        TextView typeNameTv;
        TextView numberTv;
        TextView amountTv;
        TextView currencyTv;
        ImageView iconCardIv;
        TextView starPointTextTv;
        TextView starPointsTv;


        public ViewHolderCardValue(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            typeNameTv = itemView.findViewById(R.id.typeNameTv);
            numberTv = itemView.findViewById(R.id.numberTv);
            amountTv = itemView.findViewById(R.id.operationTv);
            currencyTv = itemView.findViewById(R.id.typeTv);
            iconCardIv = itemView.findViewById(R.id.iconCardIv);
            starPointTextTv = itemView.findViewById(R.id.starPointTextTv);
            starPointsTv = itemView.findViewById(R.id.starPointsTv);
        }

        @Override
        public void bind(KeyValueProductCard item) {
            nameTv.setText(item.getName());
            // The type label is made visible only for a non-empty product type. Otherwise it keeps
            // the layout's visibility.
            if(item.getTypeProduct() != null && !item.getTypeProduct().isEmpty()) {
                String typeAccount= item.getTypeProduct();
                typeNameTv.setVisibility(View.VISIBLE);
                typeNameTv.setText(typeAccount);
            }
            numberTv.setText(item.getNumber());
            MobileCurrencyUtils.formatBalanceTextColor(amountTv, item.getAmount(), null, item.getCurrency());
            currencyTv.setText(item.getCurrency());
            // An icon id of 0 keeps the layout's card image instead of resolving a drawable.
            if(item.getIcon() != 0) {
                iconCardIv.setImageDrawable(ContextCompat.getDrawable(MobileApplicationClass.getInstance().getTopActivity(), item.getIcon()));
            }

            String starPointsTxt = item.getStartPoint();
            // Star points are shown for any non-null value other than the exact string "0". The
            // empty-amount check below runs afterwards and wins. For example, points "150" with
            // amount "" end up hidden.
            if (starPointsTxt != null && !starPointsTxt.equals("0")) {
                starPointTextTv.setVisibility(View.VISIBLE);
                starPointsTv.setVisibility(View.VISIBLE);

                starPointsTv.setText(starPointsTxt);
            }
            // getAmount must not be null here, and it was already passed to formatBalanceTextColor
            // above.
            if (item.getAmount().isEmpty()) {
                starPointTextTv.setVisibility(View.GONE);
                starPointsTv.setVisibility(View.GONE);

                amountTv.setVisibility(View.GONE);
                currencyTv.setVisibility(View.GONE);
            }

            // For a blocked card, the name is recolored to generalText and the amount to
            // disabled_amount. This runs after formatBalanceTextColor, so it overrides whatever
            // color that call set on the amount.
            if(item.isBlocked()) {
                nameTv.setTextColor(itemView.getResources().getColor(R.color.generalText));
                amountTv.setTextColor(itemView.getResources().getColor(R.color.disabled_amount));
            }
        }
    }

    /**
     * Key/value row with a card image. The image is loaded with GlideUtils from getResCard only
     * when that string is non-empty.
     */
    static public class ViewHolderNewCard extends BindingViewHolder<KeyValueObjectNewCard> {

        ImageView img;
        TextView headerKeyTranfTo;
        TextView headerValueTranfTo;

        public ViewHolderNewCard(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imgCardIv);
            headerKeyTranfTo = itemView.findViewById(R.id.header_key);
            headerValueTranfTo = itemView.findViewById(R.id.header_value);
        }

        @Override
        public void bind(KeyValueObjectNewCard item) {
            headerKeyTranfTo.setText(item.getKey());
            headerValueTranfTo.setText(item.getValue());

            if (!TextUtils.isEmpty(item.getResCard())) {
                GlideUtils.loadImageIntoView(item.getResCard(), img);
            }

        }
    }

    /**
     * Button row built from BottomButtons. buildKeyValuesList skips these items, so this holder is
     * only created when a caller asks createViewByType for TYPE_BOTTOM_BUTTON directly.
     */
    static public class ViewHolderBottomButton extends BindingViewHolder<BottomButtons> {

        Button confirmBt;
        Button cancelBt;

        public ViewHolderBottomButton(@NonNull View itemView) {
            super(itemView);
            confirmBt = itemView.findViewById(R.id.confirm_btn);
            cancelBt = itemView.findViewById(R.id.cancel_btn);

        }

        /**
         * The getters expose the buttons so the caller can attach click handling and change their
         * visibility.
         */
        public Button getConfirmBt() {
            return confirmBt;
        }

        public Button getCancelBt() {
            return cancelBt;
        }

        @Override
        public void bind(BottomButtons item) {
            // When the transaction id matches the AUTHORIZE or CANCEL ids, the buttons get sign
            // and decline labels and both are INVISIBLE, which keeps their space. For any other
            // id, only the confirm label is set, confirm is INVISIBLE and cancel is GONE, taking
            // no space.
            if (TransactionsConstants.TransactionsValues.AUTHORIZE.getTrxId() == item.getTransactionId() ||
                    TransactionsConstants.TransactionsValues.CANCEL.getTrxId() == item.getTransactionId()) {
                confirmBt.setText(MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_sign));
                cancelBt.setText(MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.sign_order_status_decline_transaction));
                confirmBt.setVisibility(View.INVISIBLE);
                cancelBt.setVisibility(View.INVISIBLE);
            }
            else{
                confirmBt.setText(MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_confirm));
                confirmBt.setVisibility(View.INVISIBLE);
                cancelBt.setVisibility(View.GONE);
            }

            // getTitle must not be null. A non-empty title replaces the confirm label chosen
            // above.
            if (!item.getTitle().isEmpty()) {
                confirmBt.setText(item.getTitle());
            }

        }

    }

    /**
     * Authorisation row. The avatar letters come from the item's profile value, not from its key.
     */
    static public class ViewHolderAuthorisation extends BindingViewHolder<KeyValueObjectAuthorisation> {

        LetterOrImage logo;
        TextView key;
        TextView value;

        public ViewHolderAuthorisation(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.header_logo);
            key = itemView.findViewById(R.id.header_key);
            value = itemView.findViewById(R.id.header_value);
        }

        @Override
        public void bind(KeyValueObjectAuthorisation item) {
            logo.setTextToLetters(item.getProfileValueAuthorization());
            key.setText(item.getKey());
            value.setText(item.getValue());
        }

    }

    /**
     * Shows a header plus name, country, email and phone lines, each filled only from non-empty
     * item fields.
     */
    static public class ViewHolderTransferToWesternUnion extends BindingViewHolder<KeyValueTransferToWesternUnion> {
        TextView detailsHeaderTv;
        TextView nameTv;
        TextView countryTv;
        AutoResizeTextView emailTv;
        TextView phoneNumberTv;

        ViewHolderTransferToWesternUnion(@NonNull View itemView) {
            super(itemView);

            detailsHeaderTv = itemView.findViewById(R.id.details_header_tv);
            nameTv = itemView.findViewById(R.id.western_union_name_tv);
            countryTv = itemView.findViewById(R.id.western_union_country_tv);
            emailTv = itemView.findViewById(R.id.western_union_email_tv);
            phoneNumberTv = itemView.findViewById(R.id.western_union_phone_number_tv);
        }

        @Override
        public void bind(KeyValueTransferToWesternUnion item) {
            // The null check lets this holder work with a layout that has no details_header_tv.
            // Empty header text hides the header when the view exists.
            if(detailsHeaderTv != null) {
                if (TextUtils.isEmpty(item.getHeaderText())) {
                    detailsHeaderTv.setVisibility(View.GONE);
                }
                else {
                    detailsHeaderTv.setText(item.getHeaderText());
                }
            }

            // Name is hidden when empty. Country, email and phone go the other way: each is
            // switched to VISIBLE only when non-empty, and otherwise keeps the layout's
            // visibility.
            if(TextUtils.isEmpty(item.getName())) {
                nameTv.setVisibility(View.GONE);
            } else {
                nameTv.setText(item.getName());
            }

            if(!TextUtils.isEmpty(item.getCountry())) {
                countryTv.setVisibility(View.VISIBLE);
                countryTv.setText(item.getCountry());
            }

            if(!TextUtils.isEmpty(item.getEmail())) {
                emailTv.setVisibility(View.VISIBLE);
                emailTv.setText(item.getEmail());
            }

            if(!TextUtils.isEmpty(item.getPhoneNumber())) {
                phoneNumberTv.setVisibility(View.VISIBLE);
                phoneNumberTv.setText(item.getPhoneNumber());
            }
        }
    }
}
