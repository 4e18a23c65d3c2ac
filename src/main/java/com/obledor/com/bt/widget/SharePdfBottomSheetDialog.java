/*
 * Shows a bottom sheet of account actions and, for sharing or saving, fetches the account's IBAN
 * document as a PDF through IbanPdfPresenter. newInstance packs the account data into arguments;
 * onViewCreated reads them and, based on the saving-account and dashboard flags, picks which items
 * show and wires their clicks. A share or save tap stores a request code and asks the presenter;
 * the success callback then either writes a file and opens a share chooser, or keeps the base64
 * content and opens a document picker whose result writes it. The sheet slides in on every resume
 * and is dismissed after its slide-out animation or once an action completes.
 */
package com.obledor.com.bt.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.network.objects.responses.ibanpdf.ServiceResultOfShareFileOutput;
import com.obledor.com.bt.network.presenters.IbanPdfPresenter;
import com.obledor.com.bt.network.views.IbanPdfView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.ClipBoardUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.PdfUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;

public class SharePdfBottomSheetDialog extends MvpAppCompatDialogFragment implements IbanPdfView, PdfUtils.PdfCreation {

    /**
     * Also used as the progress dialog's tag in the child fragment manager.
     */
    public static final String TAG = "SharePdfBottomSheetDialog";

    /**
     * Assigned directly by SharePdfBottomSheetDialog$$PresentersBinder in the same package, so the
     * field must not become private.
     */
    @InjectPresenter
    IbanPdfPresenter presenter;

    public static final String KEY_CUSTOMER_PRODUCT = "KEY_CUSTOMER_PRODUCT";

    public static final String KEY_ACCOUNT_IBAN = "KEY_ACCOUNT_IBAN";
    public static final String KEY_ACCOUNT_NUMBER = "KEY_ACCOUNT_NUMBER";
    public static final String KEY_ACCOUNT_CURRENCY = "KEY_ACCOUNT_CURRENCY";
    public static final String KEY_ACCOUNT_IS_FROM_DASHBOARD = "KEY_ACCOUNT_IS_FROM_DASHBOARD";
    private static final String KEY_ACCOUNT_IS_SAVING_ACCOUNT_MORE = "KEY_ACCOUNT_IS_SAVING_ACCOUNT_MORE";

    /**
     * Serves only as a holder of int constants for requestPdf and the requestCode field; the value
     * picks the branch in onGetIbanPdfSuccess.
     */
    private @interface RequestCode{
        /**
         * UNDEFINED matches no branch, so a response arriving before any request only stores
         * base64 and sets canShowMessage.
         */
        int UNDEFINED = -1;
        int SHARE = 0;
        int SAVE = 1;
    }


    private View llContainer;
    private View flContainer;

    CustomerProduct customerProduct;
    String accountIban;
    String accountNumber;
    String accountCurrency;

    /**
     * These distinguish the document-picker result from the share-chooser result in
     * onActivityResult.
     */
    private static final int RC_FOLDER_CHOOSER = 306;
    private static final int RC_FILE_SHARE = 307;

    /**
     * file holds the PDF written for sharing; base64 holds the last fetched content, which
     * onActivityResult writes into the location the user picks.
     */
    File file;
    String base64;
    /**
     * Set true on each successful fetch and cleared by onSaveFileSuccess or onSaveFileFailed, so
     * at most one save message shows per fetched document.
     */
    private boolean canShowMessage;

    boolean isFromDashBoard;
    boolean isSavingAccountsMore;
    int requestCode = RequestCode.UNDEFINED;

    /**
     * Created once per dialog instance and reused by showLoading and hideLoading.
     */
    private ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();

    /**
     * Every value is stored under its key for readArguments to read back in onViewCreated; a null
     * customerProduct sends the product-dependent items down their no-product paths.
     */
    public static SharePdfBottomSheetDialog newInstance(CustomerProduct customerProduct, String accountIban, String accountNumber, String currency, boolean isFromDashBoard, boolean isSavingAccountsMore) {
        Bundle args = new Bundle(2);
        args.putSerializable(KEY_CUSTOMER_PRODUCT, customerProduct);
        args.putString(KEY_ACCOUNT_IBAN, accountIban);
        args.putSerializable(KEY_ACCOUNT_NUMBER, accountNumber);
        args.putString(KEY_ACCOUNT_CURRENCY, currency);
        args.putString(KEY_ACCOUNT_CURRENCY, currency);
        args.putBoolean(KEY_ACCOUNT_IS_FROM_DASHBOARD, isFromDashBoard);
        args.putBoolean(KEY_ACCOUNT_IS_SAVING_ACCOUNT_MORE, isSavingAccountsMore);
        SharePdfBottomSheetDialog sharePdfBottomSheetDialog = new SharePdfBottomSheetDialog();
        sharePdfBottomSheetDialog.setArguments(args);
        return sharePdfBottomSheetDialog;
    }

    /**
     * Runs after requestPdf; the stored request code decides the follow-up, and the base64 content
     * is kept in either case for the save flow.
     */
    @Override
    public void onGetIbanPdfSuccess(ServiceResultOfShareFileOutput response) {
        base64 = response.getResult().getFile();
        canShowMessage = true;
        switch (requestCode) {
            case RequestCode.SHARE:
                // SHARE writes the content to a file named by the response; a null file is
                // reported through the same retry alert as a failed request.
                PdfUtils pdfUtil = PdfUtils.getInstance(getContext(), null);
                file = pdfUtil.generateFile(base64, response.getResult().getFileName());
                if (file == null) {
                    onGetIbanPdfFailed(getString(R.string.error_generic_server_error_message));
                } else {
                    share();
                }
                break;
            case RequestCode.SAVE:
                String fileName = response.getResult().getFileName();
                // Keeps only ASCII letters, digits and dots, e.g. "Cont IBAN-01.pdf" becomes
                // "ContIBAN01.pdf".
                String fileNameWithoutSpecialChars = fileName.replaceAll("[^a-zA-Z0-9.]", "");
                // The content itself is written later, in onActivityResult, once the user has
                // chosen a location.
                save(fileNameWithoutSpecialChars);
                break;
        }

    }

    @Override
    public void onGetIbanPdfFailed(String message) {
        AlertView alert = AlertView.createAlert(1);
        alert.mMessageInfo = new AlertTextObject(message);
        // Retry repeats the same request and leaves requestCode unchanged, so its response follows
        // the same share or save branch; cancel slides the sheet out before dismissing.
        alert.mFirstButton = new AlertButtonObject(getString(R.string.error_retry), () -> presenter.getIbanPdf(281716713, accountNumber));
        alert.mSecondButton = new AlertButtonObject(getString(R.string.general_cancel), this::animateDown);
        alert.show(getChildFragmentManager(), AlertView.TAG);

    }

    @Override
    public void showLoading() {
        // Shown in the child fragment manager, so the spinner belongs to this dialog.
        progressDialogFragment.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.share_pdf_bottom_sheet, container, false);
    }

    /**
     * Assumes the dialog was built through newInstance so that arguments exist; customerProduct
     * stays null when its key is absent.
     */
    private void readArguments(){
        Bundle args = getArguments();

        accountNumber = args.getString(KEY_ACCOUNT_NUMBER);
        accountIban = args.getString(KEY_ACCOUNT_IBAN);
        accountCurrency = args.getString(KEY_ACCOUNT_CURRENCY);
        isFromDashBoard = args.getBoolean(KEY_ACCOUNT_IS_FROM_DASHBOARD);
        isSavingAccountsMore = args.getBoolean(KEY_ACCOUNT_IS_SAVING_ACCOUNT_MORE);
        if (args.containsKey(KEY_CUSTOMER_PRODUCT)) {
            customerProduct = (CustomerProduct) args.getSerializable(KEY_CUSTOMER_PRODUCT);
        }
    }


    private void setupCopy(View view){
        view.findViewById(R.id.share_pdf_bottom_sheet_copy).setOnClickListener(v -> {
            ClipBoardUtils.putOnClipBoard("iban", accountIban);
            // The confirmation goes through the top activity's fragment manager rather than this
            // dialog's, so it can outlive the dismiss() that follows.
            TopAlertView topAlertView = TopAlertView.createTopAlert(3, new TopAlertTextObject(getContext().getResources().getString(R.string.bottom_menu_dashboard_copied_Iban)));
            topAlertView.mTitleInfo = new TopAlertTextObject(getContext().getResources().getString(R.string.general_success));
            topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
            dismiss();
            DynatraceUtils.modifyUserAction("DBoard_AccntsList_More_SharIban_Cpy");
        });
    }

    private void requestPdf(@RequestCode int requestCode){
        // Stored before the call because onGetIbanPdfSuccess reads it to choose between share and
        // save.
        this.requestCode = requestCode;
        presenter.getIbanPdf(281716713, accountNumber);
    }

    private void setupSave(View view){
        view.findViewById(R.id.share_pdf_bottom_sheet_save).setOnClickListener((clickedView) -> {
            requestPdf(RequestCode.SAVE);
            DynatraceUtils.modifyUserAction("DBoard_AccntsList_More_SharIban_Sav");
        });
    }

    private void setupShowShareIbanOption(View view){
        // Switches the sheet to its IBAN menu: copy and save appear, add-money, account-detail and
        // liquidate are hidden, and the share item's visibility is left as it was.
        view.findViewById(R.id.dashboard_bottom_sheet_add_money).setVisibility(View.GONE);
        view.findViewById(R.id.dashboard_bottom_sheet_account_detail).setVisibility(View.GONE);
        view.findViewById(R.id.share_pdf_bottom_sheet_copy).setVisibility(View.VISIBLE);
        view.findViewById(R.id.share_pdf_bottom_sheet_save).setVisibility(View.VISIBLE);
        view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit).setVisibility(View.GONE);
    }

    /**
     * Saving-account menu: only account details, and for some products the liquidate item, stay
     * visible among the items handled here.
     */
    private void setupShowSavingAccountMore(View view){
        view.findViewById(R.id.share_pdf_bottom_sheet_share).setVisibility(View.GONE);
        view.findViewById(R.id.dashboard_bottom_sheet_add_money).setVisibility(View.GONE);
        view.findViewById(R.id.dashboard_bottom_sheet_account_detail).setVisibility(View.VISIBLE);
        view.findViewById(R.id.share_pdf_bottom_sheet_copy).setVisibility(View.GONE);
        view.findViewById(R.id.share_pdf_bottom_sheet_save).setVisibility(View.GONE);
        // Only product type 17 shows the liquidate item here; setupLiquidateDepositMore runs
        // afterwards in onViewCreated and sets this item's visibility again.
        if(customerProduct != null && customerProduct.getType().intValue() == 17) {
            view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit).setVisibility(View.VISIBLE);
        }
    }

    private void setupDepositDetails(View view){
        view.findViewById(R.id.dashboard_bottom_sheet_account_detail).setOnClickListener((clickedView) -> {
            // A fresh map is built on each click, so navigation data never carries over between
            // taps.
            HashMap<String, Object> data = new HashMap<>();

            // Type 18 opens the current-account details page with the dashboard as its back
            // target; any other type, or no product, opens the deposit details page and moves the
            // bottom navigation to the accounts tab.
            if (customerProduct != null && customerProduct.getType().intValue() == 18){
                data.put("NAVIGATION_BACK", "dashboardPage");
                PageData pageData = new PageData(null, accountNumber, null, data);
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "currentAccountDetailsPage", pageData);
                DynatraceUtils.modifyUserAction("DBoard_AccntsList_More_AccntDetails");
            }else{
                data.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
                PageData pageData = new PageData(null, accountNumber, null, data);
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "depositsDetailsPage", pageData);
                MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
                DynatraceUtils.modifyUserAction("DBoard_DpositsList_More_Details");
            }

            // Dismisses after the navigation call in both branches.
            dismiss();
        });
    }

    private void setupLiquidateDepositMore(View view){
        View liquidateView = view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit);
        if (customerProduct != null) {
            // Only a value that Boolean.parseBoolean reads as true (case-insensitive "true") lets
            // a non-round-up deposit be liquidated; an empty or missing value hides the item.
            String valuefromExtendedPropertiesDefaultName = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "LIQUIDABLE_DEPOSIT");
            MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

            boolean isLiquidatableDeposit = false;
            String navigationKey = "";

            // Round-up accounts always show the item and go to their close flow, skipping the
            // balance, menu and property checks.
            if(AccountsHelper.isRoundUpAccount(customerProduct)){
                view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit).setVisibility(View.VISIBLE);
                navigationKey = "GOTO_ROUND_UP_ACCOUNT_CLOSE";
            }else {
                // Needs a non-empty available balance strictly above zero: "0.00" compares equal
                // to zero and hides the item, "12.50" passes; a non-numeric balance makes the
                // BigDecimal constructor throw NumberFormatException.
                isLiquidatableDeposit = !TextUtils.isEmpty(customerProduct.getAvaibleBalance()) && new BigDecimal(customerProduct.getAvaibleBalance()).compareTo(BigDecimal.ZERO) > 0;
                navigationKey = "withdrawSavingsPage";

                if (isLiquidatableDeposit && menusValidationsHandler.isMenuActionAvailable("withdrawSavingsPage") && !TextUtils.isEmpty(valuefromExtendedPropertiesDefaultName) && Boolean.parseBoolean(valuefromExtendedPropertiesDefaultName)) {
                    view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit).setVisibility(View.GONE);
                }
            }

            // Copied into an effectively final local so the click lambda can capture it.
            String finalNavigationKey = navigationKey;

            // Created once and reused by every click; each click puts the same key, so repeated
            // taps only overwrite it.
            HashMap<String, Object> data = new HashMap<>();
            liquidateView.setOnClickListener(clickedView -> {
                data.put("NAVIGATION_BACK", "dashboardPage");
                PageData pageData = new PageData(null, accountNumber, null, data);
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), finalNavigationKey, pageData);
                MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);

                dismiss();
                DynatraceUtils.modifyUserAction("DBoard_DpositsList_More_LiquidtDposit");
            });
        } else {
            // Without a product there is nothing to liquidate and no listener is attached.
            view.findViewById(R.id.dashboard_bottom_sheet_liquidate_deposit).setVisibility(View.GONE);
        }
    }

    private void setupAddMoney(View view){
        View addMoneyView = view.findViewById(R.id.dashboard_bottom_sheet_add_money);
        ImageView isNewImageView = addMoneyView.findViewById(R.id.is_new_iv);

        // An empty language leaves the layout's own badge image; "en" in any letter case picks the
        // English badge, any other language the other drawable.
        if (!TextUtils.isEmpty(SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage())) {
            if (SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage().equalsIgnoreCase("en")) {
                isNewImageView.setImageDrawable(ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.ic_icon_menu_new_en, null));
            } else {
                isNewImageView.setImageDrawable(ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.ic_icon_menu_new_ro, null));
            }
        }
        // Shown only when the add-money menu action is available and the currency is exactly
        // "RON"; calling equals on the literal means a null currency simply hides the item.
        if (new MenusValidationsHandler().isMenuActionAvailable("GOTO_ADD_MONEY") && "RON".equals(accountCurrency)) {
            addMoneyView.setVisibility(View.VISIBLE);
            addMoneyView.setOnClickListener(v -> {
                // The double-brace map is an anonymous HashMap subclass holding only the
                // back-navigation target.
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_ADD_MONEY", new PageData(new HashMap<String, Object>() {{
                    put("NAVIGATION_BACK", "dashboardPage");
                }}));
                dismiss();
                DynatraceUtils.modifyUserAction("DBoard_AccntsList_More_AddMoney");
            });
        } else {
            addMoneyView.setVisibility(View.GONE);
        }
    }


    private void save(String name){
        // Opens the system picker to create a PDF document with the cleaned name as suggestion;
        // the chosen location comes back in onActivityResult under RC_FOLDER_CHOOSER.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, name);
        startActivityForResult(intent, RC_FOLDER_CHOOSER);
    }

    private void setupShare(View view){
        view.findViewById(R.id.share_pdf_bottom_sheet_share).setOnClickListener(clickedView -> {
            // When opened from the dashboard with copy and save both hidden, a tap only reveals
            // them through setupShowShareIbanOption; once either is visible, or when not opened
            // from the dashboard, a tap requests the PDF for sharing.
            if (view.findViewById(R.id.share_pdf_bottom_sheet_copy).getVisibility() == View.GONE
                    && view.findViewById(R.id.share_pdf_bottom_sheet_save).getVisibility() == View.GONE
                    && isFromDashBoard){
                setupShowShareIbanOption(view);
                DynatraceUtils.modifyUserAction("DBoard_AccntsList_More_SharIban");
            }else {
                requestPdf(RequestCode.SHARE);
                DynatraceUtils.modifyUserAction("DBoard_AccntsList_More_SharIban_Shar");
            }
        });
    }


    private void share(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Lets the receiving app read the content URI passed in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("application/pdf");

        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared by the app, and the file must lie under one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(MobileApplicationClass.getInstance().getApplicationContext(),
                MobileApplicationClass.getInstance().getApplicationContext().getPackageName() + ".provider",
                file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser's return is handled under RC_FILE_SHARE, which only dismisses the sheet.
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.bottom_menu_dashboard_share_Iban)), RC_FILE_SHARE);
    }

    private void setupCancel(View view){
        view.findViewById(R.id.share_pdf_bottom_sheet_cancel).setOnClickListener(v -> {
            animateDown();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both containers are kept for animateUp and animateDown, so they must be found before
        // onResume starts the slide-in.
        llContainer = view.findViewById(R.id.share_pdf_container_ll);
        flContainer = view.findViewById(R.id.share_pdf_container_fl);

        // Must run before the setup calls, since they all read the fields it fills.
        readArguments();

        // Saving-account sheets wire only details, liquidate and cancel; other sheets wire every
        // item, and when not opened from the dashboard they start directly in the IBAN menu.
        if (isSavingAccountsMore) {
            setupShowSavingAccountMore(view);
            setupDepositDetails(view);
            // Runs after setupShowSavingAccountMore, so its choice of visibility for the liquidate
            // item is the one that stands.
            setupLiquidateDepositMore(view);
            setupCancel(view);
        }else {
            if (!isFromDashBoard) {
                setupShowShareIbanOption(view);
            }
            setupAddMoney(view);
            setupDepositDetails(view);
            setupCopy(view);
            setupSave(view);
            setupShare(view);
            setupCancel(view);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing this sheet also closes a parent DialogFragment that hosts it.
        Fragment parentFragment = getParentFragment();
        if(getParentFragment() instanceof DialogFragment)
            ((DialogFragment) parentFragment).dismiss();
    }

    private void onSaveFileSuccess(){
        if (canShowMessage) {
            canShowMessage = false;
            TopAlertView topAlertView = TopAlertView.createTopAlert(3, new TopAlertTextObject(getString(R.string.bottom_menu_dashboard_saved_Iban)));
            topAlertView.mTitleInfo = new TopAlertTextObject(getContext().getResources().getString(R.string.general_success));
            topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
        }
    }

    private void onSaveFileFailed(){
        if (canShowMessage) {
            canShowMessage = false;
            TopAlertView topAlertView = TopAlertView.createTopAlert(1, new TopAlertTextObject(getString(R.string.bottom_menu_dashboard_save_file_failed_Iban)));
            topAlertView.mTitleInfo = new TopAlertTextObject(getContext().getResources().getString(R.string.general_success));
            topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the requestCode parameter, which shadows the field of the same name.
        switch (requestCode) {
            case RC_FOLDER_CHOOSER:
                // Conditions are checked left to right, so PdfUtils.createFile writes the stored
                // base64 only for an accepted pick with a live context and data; a cancelled pick,
                // missing context or data, or a failed write all go to onSaveFileFailed.
                if (resultCode == Activity.RESULT_OK && getContext() != null && data != null && PdfUtils.createFile(getContext(), data, base64)) {
                    PdfUtils.openPdf(getContext(), data.getData());
                } else {
                    onSaveFileFailed();
                }
                // The sheet closes whether the save worked or not.
                dismiss();
                break;

            case RC_FILE_SHARE:
                dismiss();
                break;
        }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A Dialog subclass is used so touches can reset the session countdown before normal
        // dispatch; only ACTION_DOWN counts, so one gesture resets it once, and only when a
        // countdown exists.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Any touch keeps the session alive
                if (ev.getAction() == MotionEvent.ACTION_DOWN
                        && MobilePersistentData.getSingleton().getSessionTimer().getCountDownTimer() != null) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        // requestFeature must come before the dialog's content is set, which DialogFragment does
        // after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not being shown as a dialog, so the window
        // setup is skipped then.
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window wind = dialog.getWindow();

            // The window fills the screen with a transparent background and no system dim, so the
            // sheet's own containers and their animations make up everything the user sees.
            wind.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            wind.setBackgroundDrawableResource(android.R.color.transparent);
            wind.setGravity(Gravity.CENTER_HORIZONTAL);

            wind.setDimAmount(0.0f);

            WindowManager.LayoutParams attributes = wind.getAttributes();
            attributes.y = 1;
            wind.setAttributes(attributes);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the picker or the share chooser replays the
        // slide-in.
        animateUp();
    }

    @Override
    public void PdfCreationError(String message) {
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopErrorMessage(message);
    }

    private void animateUp(){
        // The list slides in while the outer container fades up at the same time.
        llContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_slide_in_down_alpha));
        flContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_alpha_ascending));

    }

    private void animateDown() {
        // Dismissal waits for the list's slide-out to end, while the outer container fades out
        // alongside it.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_slide_out_down_alpha);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // flContainer is hidden before dismissing so it stays gone once its fade finishes.
                if(flContainer != null)
                    flContainer.setVisibility(View.GONE);
                SharePdfBottomSheetDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llContainer.startAnimation(animation);
        flContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_alpha_descending));
    }

}
