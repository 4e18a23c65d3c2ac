/*
 * Renders the result screen of a transaction from a serialized workflow object passed in the
 * fragment arguments. onCreateView does the rendering in a fixed order: it binds views, applies
 * optional message and header texts, and shows the confirm button when configured. It then sets a
 * status icon, header, transaction id and title, builds the detail rows (formatDetailsList →
 * getItems → holder classes → addDetail) and adds action buttons. PDF export is split in two: a
 * button callback stores the payload and opens a document picker, and onActivityResult writes the
 * file. The bottom navigation is hidden on view creation and shown again on detach.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.components.actionbuttons.ActionButtonAddFavourite;
import com.obledor.com.bt.components.actionbuttons.ActionButtonDashboard;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSendEmail;
import com.obledor.com.bt.components.actionbuttons.ActionButtonShare;
import com.obledor.com.bt.components.actionbuttons.ActionButtonShareIban;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.MobileTopUpRequest;
import com.obledor.com.bt.objects.BottomButtons;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectClickAction;
import com.obledor.com.bt.objects.KeyValueObjectCurrency;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectLogo;
import com.obledor.com.bt.objects.KeyValueProduct;
import com.obledor.com.bt.objects.KeyValueProductCard;
import com.obledor.com.bt.objects.KeyValueTransferToWesternUnion;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.ClipBoardUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.PdfUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Also serves as an InsertFavoriteView, so it receives loading and favourite-insert callbacks and
 * answers them with dialogs.
 */
public class NewGenericDoneFragment extends BaseFragment implements InsertFavoriteView {

    @BindView(R.id.done_confirmation_Bt)
    Button doneConfirmationBt;
    @BindView(R.id.card_view_bottom_margin)
    View cardViewBottomMargin;
    /**
     * Read from the arguments in onCreateView, and the source for every piece of text, icon and
     * button on this screen.
     */
    private MobileTransactionWorkflowObject mobileTransactionWorkflowObject;
    /**
     * Holds the ButterKnife binding made in onCreateView, and is released in onDestroyView.
     */
    private Unbinder unbind;
    @BindView(R.id.informative_message)
    BTTextView informativeMessage;
    @BindView(R.id.header_message_card_view)
    BTTextView headerMessageCardView;
    @BindView(R.id.transaction_id_tv)
    TextView transactionIdTv;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.information_bar_text)
    TextView informationBarText;
    @BindView(R.id.detail_frame)
    LinearLayout detailFrame;
    @BindView(R.id.information_bar_image)
    ImageView informationBarImage;
    /**
     * Request code passed to startActivityForResult in save and matched in onActivityResult to
     * recognise the document picker result.
     */
    private static final int RC_FOLDER_CHOOSER = 305;
    private ProgressDialogFragment progressDialogFragment;
    private View rootView;
    /**
     * Carries the PDF payload from the export callback until the picker returns, since the file
     * can only be written once a destination Uri exists.
     */
    private ResponseBase64 responseBase64;
    /**
     * Together with haveFeatured, this is state shared across addDetail calls during one
     * formatDetailsList run, so the details header is inserted at most once.
     */
    private boolean isFirstKeyValue = true;
    private boolean haveFeatured = false;

    public NewGenericDoneFragment() {
    }

    /**
     * Shortcut with no message, no card header and the card view kept visible.
     */
    public static NewGenericDoneFragment newInstance(MobileTransactionWorkflowObject genericOperationBundleObject) {
        return newInstance(genericOperationBundleObject, null, false);
    }

    /**
     * Same as the four-argument version with no card header text.
     */
    public static NewGenericDoneFragment newInstance(MobileTransactionWorkflowObject genericOperationBundleObject, String messageString, final boolean removeCardView) {
        return newInstance(genericOperationBundleObject, messageString, null, removeCardView);
    }

    /**
     * The argument keys written here must match those read in onCreateView. Null strings are
     * stored as is and simply leave the related views untouched.
     */
    public static NewGenericDoneFragment newInstance(MobileTransactionWorkflowObject genericOperationBundleObject, String messageString, String cardViewHeader, final boolean removeCardView) {
        Bundle args = new Bundle();
        args.putSerializable("genericOperationBundleObject", genericOperationBundleObject);
        args.putString("BUNDLE_INFORMATIVE_MESSAGE", messageString);
        args.putString("BUNDLE_CARD_VIEW_HEADER_TEXT", cardViewHeader);
        args.putBoolean("BUNDLE_HIDE_CARD_VIEW", removeCardView);
        NewGenericDoneFragment fragment = new NewGenericDoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transactions_generic_done_fragment, container, false);
        // Binding must happen before any @BindView field is touched, including inside
        // initConfirmationButtonIfNeeded and the detail holders.
        unbind = ButterKnife.bind(this, rootView);
        ((PrivateActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        if (getArguments() != null) {
            mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
            // The message is parsed as HTML and trimmed, and is shown only when non-empty.
            // Otherwise the view keeps the visibility its layout gives it.
            if (!TextUtils.isEmpty(getArguments().getString("BUNDLE_INFORMATIVE_MESSAGE")))  {
                informativeMessage.setText(TextAppearanceUtils.trim(Html.fromHtml(getArguments().getString("BUNDLE_INFORMATIVE_MESSAGE"))));
                informativeMessage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(getArguments().getString("BUNDLE_CARD_VIEW_HEADER_TEXT")))  {
                headerMessageCardView.setText(TextAppearanceUtils.trim(Html.fromHtml(getArguments().getString("BUNDLE_CARD_VIEW_HEADER_TEXT"))));
                headerMessageCardView.setVisibility(View.VISIBLE);
            }
            // Passing true for removeCardView hides the whole card, and false forces it visible.
            cardView.setVisibility(getArguments().getBoolean("BUNDLE_HIDE_CARD_VIEW") ? View.GONE : View.VISIBLE);
            initConfirmationButtonIfNeeded();
        }
        // Error takes precedence over completed, so a workflow flagged both shows the failure
        // icon. With neither flag set it shows the warning icon.
        if (mobileTransactionWorkflowObject.isError()) {
            informationBarImage.setImageResource(R.drawable.ic_failed_small_icon);
        } else if (mobileTransactionWorkflowObject.isCompleted()) {
            informationBarImage.setImageResource(R.drawable.success_small);
        } else {
            informationBarImage.setImageResource(R.drawable.ic_warning_icon);
        }
        if (!TextUtils.isEmpty(mobileTransactionWorkflowObject.getHeaderText())) {
            // LinkMovementMethod makes links inside the HTML header text respond to taps.
            informationBarText.setMovementMethod(LinkMovementMethod.getInstance());
            informationBarText.setText(Html.fromHtml(mobileTransactionWorkflowObject.getHeaderText()));
        }
        // The label and the id are revealed together, and only when a final transaction id is
        // present.
        if (mobileTransactionWorkflowObject.getFinalTransactionId() != null
                && !TextUtils.isEmpty(mobileTransactionWorkflowObject.getFinalTransactionId())) {
            textView7.setVisibility(View.VISIBLE);
            transactionIdTv.setVisibility(View.VISIBLE);
            transactionIdTv.setText(mobileTransactionWorkflowObject.getFinalTransactionId() + "");
        }

        if (mobileTransactionWorkflowObject != null) {
            // A non-empty forced title wins. Otherwise the title is the string resource named by
            // the TransactionsValues entry for this transaction id.
            setActionBarTitle(TextUtils.isEmpty(mobileTransactionWorkflowObject.getForceTitle()) ?
                    getResources().getString(TransactionsConstants.TransactionsValues
                            .getById(mobileTransactionWorkflowObject.getTransactionId()).getTrxName()) : mobileTransactionWorkflowObject.getForceTitle());
        }

        // Detail rows are built before action buttons, and both read the already-bound views and
        // the workflow object.
        formatDetailsList();
        formatActions();

        removeToolbarBackArrowAction();
        removeToolbarFavItem();

        return rootView;
    }

    /**
     * The button appears only when the workflow asks for it and supplies an external URL. The
     * label is replaced only when a custom label text is provided.
     */
    private void initConfirmationButtonIfNeeded() {
        if (mobileTransactionWorkflowObject != null
                && mobileTransactionWorkflowObject.isShowConfirmButton()
                && !TextUtils.isEmpty(mobileTransactionWorkflowObject.getConfirmButtonExternalURL())) {
            cardViewBottomMargin.setVisibility(View.VISIBLE);
            doneConfirmationBt.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mobileTransactionWorkflowObject.getConfirmButtonLabelText())) {
                doneConfirmationBt.setText(mobileTransactionWorkflowObject.getConfirmButtonLabelText());
            }
            // A tap wraps the URL in a PageData under the key URL_TO_REDIRECT, hides the button
            // and its margin, then hands off to the workflow navigator with the add-money web view
            // action.
            doneConfirmationBt.setOnClickListener(v -> {
                if (mobileTransactionWorkflowObject != null) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("URL_TO_REDIRECT", mobileTransactionWorkflowObject.getConfirmButtonExternalURL());
                    PageData data = new PageData(null, "", null, hashMap);
                    hideConfirmationButton();
                    MobileApplicationWorkFlow.parseGotoAction(true, (BaseActivity) getActivity(), "GOTO_ADD_MONEY_WEB_VIEW", data);
                }
            });

        }
    }

    private void hideConfirmationButton() {
        // After onDestroyView the unbinder nulls these fields, so a late click skips hiding
        // instead of failing.
        if (cardViewBottomMargin != null && doneConfirmationBt != null) {
            cardViewBottomMargin.setVisibility(View.GONE);
            doneConfirmationBt.setVisibility(View.GONE);
        }
    }

    /**
     * Null holders are ignored. Example: rows [key/value A, featured B, key/value C, key/value D]
     * produce A, B, details header, C, D. A key/value row before any featured item gets no header,
     * and haveFeatured stays true once set.
     */
    private void addDetail(ListViewHolder listViewHolder) {
        if (listViewHolder == null) {
            return;
        }

        if (listViewHolder instanceof ViewHolderFeatured || listViewHolder instanceof ViewHolderFeaturedCard) {
            haveFeatured = true;
        }

        // A details header is inserted before the first key/value row that follows a featured item
        if (isFirstKeyValue & haveFeatured & listViewHolder instanceof ViewHolderKeyValue) {
            isFirstKeyValue = false;
            // The header is inflated with detailFrame for layout parameters but not attached, and
            // the next line's addView places it right before this row.
            detailFrame.addView(getLayoutInflater().inflate(R.layout.done_details_header, detailFrame, false));
        }

        detailFrame.addView(listViewHolder.getView());
    }

    /**
     * On error the only button is the dashboard one. Otherwise the email, favourite and PDF
     * buttons need a non-empty operation id, and each also needs its own flag. The IBAN button
     * needs a non-empty IBAN, and the dashboard button is always added last. Buttons appear in the
     * order added, so a successful run with every option shows email, favourite, PDF, IBAN,
     * dashboard.
     */
    private void formatActions() {
        String operationId = mobileTransactionWorkflowObject.getOperationId();
        String iban = mobileTransactionWorkflowObject.getIban();
        ViewGroup container = rootView.findViewById(R.id.options_ll);
        if (mobileTransactionWorkflowObject.isError()) {
            dashboardActionButtonConfiguration(container);
        } else {
            if (!TextUtils.isEmpty(operationId)) {
                sendEmailActionButtonConfiguration(container, operationId);
                insetFavoriteActionButtonConfiguration(container, operationId);
                exportPdfActionButtonConfiguration(container, operationId);
            }
            shareIbanActionButtonConfiguration(container, iban);
            dashboardActionButtonConfiguration(container);
        }
    }

    /**
     * Added only when the workflow enables email sending. The operation is set before init, and
     * the first argument passed is an empty string.
     */
    private void sendEmailActionButtonConfiguration(ViewGroup container, String operationId) {
        if (mobileTransactionWorkflowObject.isSendEmail()) {
            ActionButtonSendEmail actionButtonSendEmail = new ActionButtonSendEmail(getContext());
            actionButtonSendEmail.setOperation("", operationId);
            actionButtonSendEmail.init(getMvpDelegate());
            container.addView(actionButtonSendEmail);
        }
    }

    private void shareIbanActionButtonConfiguration(ViewGroup container, String iban) {
        if (!TextUtils.isEmpty(iban)) {
            ActionButtonShareIban actionButtonShareIban = new ActionButtonShareIban(getContext(), iban);
            // A tap copies the IBAN to the clipboard under the localized IBAN label, shows the
            // message the button supplies, then opens a plain-text share of the workflow object's
            // IBAN.
            actionButtonShareIban.setOnClickListener((ActionButtonShareIban.OnClickListener) message -> {
                ClipBoardUtils.putOnClipBoard(NewGenericDoneFragment.this.getResources().getString(R.string.my_accounts_iban), iban);
                showDialogTopSuccessMessage(message);
                IntentUtils.sharePlainText(NewGenericDoneFragment.this.getContext(), mobileTransactionWorkflowObject.getIban());
            });
            actionButtonShareIban.init(getMvpDelegate());
            container.addView(actionButtonShareIban);
        }
    }

    private void insetFavoriteActionButtonConfiguration(ViewGroup container, String operationId) {
        if (mobileTransactionWorkflowObject.isFavoritesOption()) {
            ActionButtonAddFavourite actionButtonAddFavourite = new ActionButtonAddFavourite(getContext());
            // This listener overrides the fragment's own favourite callbacks for this button,
            // showing fixed success and error strings. Its loading hooks do nothing.
            actionButtonAddFavourite.setInsertFavoriteView(new InsertFavoriteView() {
                @Override
                public void showLoading() {
                }

                @Override
                public void hideLoading() {
                }

                @Override
                public void onInsertFavoriteSuccess(ResponseGeneric responseGeneric) {
                    showDialogTopSuccessMessage(NewGenericDoneFragment.this.getResources().getString(R.string.edit_favorite_add_success));
                }

                @Override
                public void onInsertFavoriteFailed(String errorCode, ErrorObj error) {
                    showDialogTopErrorMessage(NewGenericDoneFragment.this.getResources().getString(R.string.error_favorites_add));
                }
            });
            actionButtonAddFavourite.setOperationId(operationId);
            // The destination has to be set before init, alongside the operation id.
            setDestinIfNeeded(actionButtonAddFavourite);
            actionButtonAddFavourite.init(getMvpDelegate());
            container.addView(actionButtonAddFavourite);
        }
    }

    private void exportPdfActionButtonConfiguration(ViewGroup container, String operationId) {
        if (mobileTransactionWorkflowObject.isExportPdf()) {
            ActionButtonShare actionButtonShare = new ActionButtonShare(getContext());
            actionButtonShare.setOperationId(operationId);
            actionButtonShare.init(getMvpDelegate());
            // Receives the PDF as base64 along with a suggested file name, keeps it in
            // responseBase64 and opens the save-location picker. The write happens later in
            // onActivityResult.
            actionButtonShare.setPdfReceivedCallback((responseBase64, fileName) -> {
                this.responseBase64 = responseBase64;
                save(fileName);
            });
            container.addView(actionButtonShare);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == RC_FOLDER_CHOOSER) {
            // Short-circuit order calls createFile only when a payload is held, the result is OK,
            // a context exists and data is non-null. Failure of any of these, or a false from
            // createFile, shows the generic server error.
            if (responseBase64 != null && !(resultCode != Activity.RESULT_OK || getContext() == null || resultData == null) && PdfUtils.createFile(getContext(), resultData, responseBase64.getBase64Result())) {
                Uri uri = resultData.getData();
                // The Uri chosen in the picker is the file just written, so it is opened directly.
                PdfUtils.openPdf(getContext(), uri);
            } else {
                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
            }
        }
    }

    /**
     * Uses ACTION_CREATE_DOCUMENT from the Storage Access Framework with a PDF MIME type and the
     * suggested title. The chosen location comes back as a Uri in the result data.
     */
    private void save(String fileName) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(intent, RC_FOLDER_CHOOSER);
    }

    private void setDestinIfNeeded(ActionButtonAddFavourite actionButtonAddFavourite) {
        // Only a mobile top-up whose request object is a MobileTopUpRequest gets the phone number
        // as its favourite destination. Other transactions leave the destination unset.
        if (TransactionsConstants.TransactionsValues.MOBILE_TOP_UP_TRANSACTION.getTrxId() == mobileTransactionWorkflowObject.getTransactionId()) {
            if (mobileTransactionWorkflowObject.getRequestObject() instanceof MobileTopUpRequest) {
                actionButtonAddFavourite.setDestin(((MobileTopUpRequest) mobileTransactionWorkflowObject.getRequestObject()).getPhoneNumber());
            }
        }
    }

    /**
     * Always built, on both the error and the success path.
     */
    private void dashboardActionButtonConfiguration(ViewGroup container) {
        ActionButtonDashboard actionButtonDashboard = new ActionButtonDashboard(getContext());
        actionButtonDashboard.init(getMvpDelegate());
        container.addView(actionButtonDashboard);
    }

    /**
     * Type checks run in order, so an object matching several types gets the first matching
     * holder. BottomButtons entries are skipped. Anything not matched earlier is cast to
     * KeyValueObject, so detail entries of any other type throw ClassCastException.
     */
    private void formatDetailsList() {
        ArrayList<Object> keyValueObjects = getItems(mobileTransactionWorkflowObject.getDetailsList());
        for (Object obj : keyValueObjects) {
            if (obj instanceof BottomButtons) {
                continue;
            }
            ListViewHolder holder;
            if (obj instanceof KeyValueProductCard) {
                holder = new ViewHolderFeaturedCard((KeyValueProductCard) obj);
            } else if (obj instanceof KeyValueObjectCurrency | obj instanceof KeyValueObjectLogo | obj instanceof KeyValueProduct) {
                holder = new ViewHolderFeatured((KeyValueObject) obj);
            } else if (obj instanceof KeyValueTransferToWesternUnion) {
                holder = new ViewHolderTransferToWesternUnion((KeyValueTransferToWesternUnion) obj);
            } else {
                holder = new ViewHolderKeyValue((KeyValueObject) obj);
            }

            addDetail(holder);
        }
    }

    // Flattens KeyValueObjectList entries into their items plus an optional bottom line
    private ArrayList<Object> getItems(ArrayList<Object> items) {
        // Example: [X, list(items [a, b], bottom "t"), Y] becomes [X, a, b, KeyValueObject("",
        // "t"), Y]. The empty key later makes ViewHolderKeyValue hide its key view, so the bottom
        // line shows as a lone value. Only one level is flattened, and a list nested inside a
        // list's items is passed through as is.
        ArrayList<Object> arrayList = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof KeyValueObjectList) {
                KeyValueObjectList list = (KeyValueObjectList) item;
                // The item list must be non-null, because isEmpty is called on it directly.
                if (!list.getKeyValueObjects().isEmpty()) {
                    arrayList.addAll(list.getKeyValueObjects());
                }

                if (!TextUtils.isEmpty(list.getDetailBottomList())) {
                    arrayList.add(new KeyValueObject("", list.getDetailBottomList()));
                }
            } else {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    @Override
    public void showLoading() {
        // A new dialog is created on each call and then shown, and hideLoading dismisses only the
        // most recently created one.
        progressDialogFragment = new ProgressDialogFragment();
        if (!progressDialogFragment.isVisible()) {
            progressDialogFragment.show(getActivity().getSupportFragmentManager(),
                    ProgressDialogFragment.TAG);
        }

    }

    @Override
    public void hideLoading() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder nulls the bound fields, and a second unbind on the same binding throws
        // IllegalStateException.
        unbind.unbind();
    }

    @Override
    public void onInsertFavoriteSuccess(ResponseGeneric response) {
        showDialogTopSuccessMessage(getResources().getString(R.string.favourite_add_success));
    }

    /**
     * The visible text is resolved from the service tag and error object by
     * NetworkErrorManagement.
     */
    @Override
    public void onInsertFavoriteFailed(String serviceTag, ErrorObj error) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(serviceTag, error));
    }

    /**
     * Makes the bottom navigation visible again, since onCreateView hid it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ((PrivateActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Common shape of every detail row. Each implementation inflates its own layout with
     * detailFrame as the layout parent without attaching, binds it and fills it, and addDetail
     * then adds getView to detailFrame.
     */
    private interface ListViewHolder {
        View getView();
    }

    class ViewHolderKeyValue implements ListViewHolder {
        final View view;
        @BindView(R.id.key_tv)
        TextView keyTv;
        @BindView(R.id.value_tv)
        TextView valueTv;

        /**
         * An empty key hides the key view. The value is set even when empty, and a style resource
         * of 0 means no text appearance override.
         */
        ViewHolderKeyValue(KeyValueObject keyValueObject) {
            view = getLayoutInflater().inflate(R.layout.done_keyvalue_item, detailFrame, false);
            ButterKnife.bind(this, view);

            // On a failed transaction the value date row is hidden
            if (mobileTransactionWorkflowObject.isError() && !TextUtils.isEmpty(keyValueObject.getKey())
                    && getString(R.string.payment_transfers_value_date).equals(keyValueObject.getKey())) {
                keyTv.setVisibility(View.GONE);
                valueTv.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(keyValueObject.getKey())) {
                    keyTv.setText(keyValueObject.getKey());
                } else {
                    keyTv.setVisibility(View.GONE);
                }
                valueTv.setText(keyValueObject.getValue());
                // Click-action rows make the value selectable, and a tap delegates copying to the
                // object itself.
                if (keyValueObject instanceof KeyValueObjectClickAction) {
                    valueTv.setTextIsSelectable(true);
                    valueTv.setOnClickListener(v -> ((KeyValueObjectClickAction) keyValueObject).copyToClipBoard());
                }

                if(keyValueObject.getStyleResourceKey() != 0){
                    keyTv.setTextAppearance(keyValueObject.getStyleResourceKey());
                }

                if(keyValueObject.getStyleResourceValue() != 0){
                    valueTv.setTextAppearance(keyValueObject.getStyleResourceValue());
                }
            }
        }

        @Override
        public View getView() {
            return view;
        }
    }

    /**
     * Used for currency, logo and plain product entries. Each of header, key and value is hidden
     * when empty, and any featured row turns on the details header logic in addDetail.
     */
    class ViewHolderFeatured implements ListViewHolder {
        final View view;
        @BindView(R.id.details_header_tv)
        TextView detailsHeaderTv;
        @BindView(R.id.key_tv)
        TextView keyTv;
        @BindView(R.id.value_tv)
        TextView valueTv;

        ViewHolderFeatured(KeyValueObject keyValueObject) {
            view = getLayoutInflater().inflate(R.layout.done_featured_item, detailFrame, false);
            ButterKnife.bind(this, view);

            if (TextUtils.isEmpty(keyValueObject.getHeaderText())) {
                detailsHeaderTv.setVisibility(View.GONE);
            } else {
                detailsHeaderTv.setText(keyValueObject.getHeaderText());
            }
            if (TextUtils.isEmpty(keyValueObject.getKey())) {
                keyTv.setVisibility(View.GONE);
            } else {
                keyTv.setText(keyValueObject.getKey());
            }

            if (TextUtils.isEmpty(keyValueObject.getValue())) {
                valueTv.setVisibility(View.GONE);
            } else {
                valueTv.setText(keyValueObject.getValue());
            }
        }

        @Override
        public View getView() {
            return view;
        }
    }

    /**
     * Like ViewHolderFeatured, with one more line showing the product type. Each of the four views
     * is hidden when its text is empty.
     */
    class ViewHolderFeaturedCard implements ListViewHolder {
        final View view;
        @BindView(R.id.details_header_tv)
        TextView detailsHeaderTv;
        @BindView(R.id.key_tv)
        TextView keyTv;
        @BindView(R.id.extra_value_tv)
        TextView extraValueTv;
        @BindView(R.id.value_tv)
        TextView valueTv;

        ViewHolderFeaturedCard(KeyValueProductCard productCard) {
            view = getLayoutInflater().inflate(R.layout.done_featured_card_item, detailFrame, false);
            ButterKnife.bind(this, view);

            if (TextUtils.isEmpty(productCard.getHeaderText())) {
                detailsHeaderTv.setVisibility(View.GONE);
            } else {
                detailsHeaderTv.setText(productCard.getHeaderText());
            }
            if (TextUtils.isEmpty(productCard.getKey())) {
                keyTv.setVisibility(View.GONE);
            } else {
                keyTv.setText(productCard.getKey());
            }

            if (TextUtils.isEmpty(productCard.getTypeProduct())) {
                extraValueTv.setVisibility(View.GONE);
            } else {
                extraValueTv.setText(productCard.getTypeProduct());
            }

            if (TextUtils.isEmpty(productCard.getValue())) {
                valueTv.setVisibility(View.GONE);
            } else {
                valueTv.setText(productCard.getValue());
            }
        }

        @Override
        public View getView() {
            return view;
        }
    }

    /**
     * Header and name are hidden when empty. Country, email and phone are made visible only when
     * non-empty, and otherwise keep whatever visibility the layout gives them.
     */
    class ViewHolderTransferToWesternUnion implements ListViewHolder {
        final View view;
        @BindView(R.id.details_header_tv)
        TextView detailsHeaderTv;
        @BindView(R.id.western_union_name_tv)
        TextView nameTv;
        @BindView(R.id.western_union_country_tv)
        TextView countryTv;
        @BindView(R.id.western_union_email_tv)
        AutoResizeTextView emailTv;
        @BindView(R.id.western_union_phone_number_tv)
        TextView phoneNumberTv;

        ViewHolderTransferToWesternUnion(KeyValueTransferToWesternUnion keyValueObject) {
            view = getLayoutInflater().inflate(R.layout.done_featured_wu_send_item, detailFrame, false);
            ButterKnife.bind(this, view);

            if (TextUtils.isEmpty(keyValueObject.getHeaderText())) {
                detailsHeaderTv.setVisibility(View.GONE);
            } else {
                detailsHeaderTv.setText(keyValueObject.getHeaderText());
            }
            if (TextUtils.isEmpty(keyValueObject.getName())) {
                nameTv.setVisibility(View.GONE);
            } else {
                nameTv.setText(keyValueObject.getName());
            }

            if (!TextUtils.isEmpty(keyValueObject.getCountry())) {
                countryTv.setVisibility(View.VISIBLE);
                countryTv.setText(keyValueObject.getCountry());
            }

            if (!TextUtils.isEmpty(keyValueObject.getEmail())) {
                emailTv.setVisibility(View.VISIBLE);
                emailTv.setText(keyValueObject.getEmail());
            }

            if (!TextUtils.isEmpty(keyValueObject.getPhoneNumber())) {
                phoneNumberTv.setVisibility(View.VISIBLE);
                phoneNumberTv.setText(keyValueObject.getPhoneNumber());
            }
        }

        @Override
        public View getView() {
            return view;
        }
    }
}
