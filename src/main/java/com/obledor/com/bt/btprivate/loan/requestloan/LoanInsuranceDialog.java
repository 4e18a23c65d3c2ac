/*
 * Shows a full-screen dialog with a title, a subtitle, a stack of text rows, two buttons and a
 * close icon. newInstance stores the texts in the argument bundle, onCreate reads them back into
 * fields, and onCreateView fills the inflated layout from those fields. Button and close clicks
 * are forwarded to an ActionDialogInterface, which must be set before the view is created or none
 * of these controls are wired. The dialog dismisses itself whenever the fragment pauses.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obledor.com.bt.R;

import java.util.ArrayList;
import java.util.List;

public class LoanInsuranceDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; a value only survives if both sides use the
     * same constant.
     */
    public static final String DIALOG_TITLE_TAG = "DIALOG_TITLE_TAG";
    public static final String DIALOG_SUB_TITLE_TAG = "DIALOG_SUB_TITLE_TAG";
    public static final String DIALOG_HTML_CONTENT_TAG = "DIALOG_HTML_CONTENT_TAG";
    public static final String DIALOG_TEXT_RIGHT_BTN_TAG = "DIALOG_TEXT_RIGHT_BTN_TAG";
    public static final String DIALOG_TEXT_LEFT_BTN_TAG = "DIALOG_TEXT_LEFT_BTN_TAG";

    private String titleText;
    private String subTitleText;
    /**
     * Each entry becomes one text row in info_area and is passed to setText exactly as given.
     */
    private ArrayList<String> htmlContentText;
    private String rightButtonText;
    private String leftButtonText;

    /**
     * Receives the three click events. It is null until setActionDialogInterface is called, and it
     * is not stored in the bundle, so a dialog recreated by the system has no listener.
     */
    private ActionDialogInterface actionDialogInterface;

    /**
     * Values go into the arguments Bundle rather than into fields, so they are restored when the
     * system recreates the fragment. Because they are stored by key, the left/right parameter
     * order matters only to callers.
     */
    public static LoanInsuranceDialog newInstance(String titleText, String subTitleText, ArrayList<String> htmlContent, String leftButtonText, String rightButtonText) {

        LoanInsuranceDialog loanInsuranceDialogFragment = new LoanInsuranceDialog();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE_TAG, titleText);
        args.putString(DIALOG_SUB_TITLE_TAG, subTitleText);
        args.putStringArrayList(DIALOG_HTML_CONTENT_TAG, htmlContent);
        args.putString(DIALOG_TEXT_RIGHT_BTN_TAG, rightButtonText);
        args.putString(DIALOG_TEXT_LEFT_BTN_TAG, leftButtonText);
        loanInsuranceDialogFragment.setArguments(args);
        return loanInsuranceDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window's own title bar; the layout supplies titleTv instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoginInformativePopUpDialogFragment);
        // Without arguments every text field stays null, so the title, subtitle and buttons show
        // no text and no rows are built.
        if (getArguments() != null) {
            subTitleText = getArguments().getString(DIALOG_SUB_TITLE_TAG);
            titleText = getArguments().getString(DIALOG_TITLE_TAG);
            htmlContentText = getArguments().getStringArrayList(DIALOG_HTML_CONTENT_TAG);
            rightButtonText = getArguments().getString(DIALOG_TEXT_RIGHT_BTN_TAG);
            leftButtonText = getArguments().getString(DIALOG_TEXT_LEFT_BTN_TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window flags and size are set in onStart because the dialog and its window exist by
        // then. Together they make the dialog cover the whole screen and hide the status bar.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onPause() {
        // Dismissing before super.onPause closes the dialog whenever the host pauses. The
        // AllowingStateLoss variant does not throw if the fragment state has already been saved.
        dismissAllowingStateLoss();
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loan_request_insurance_popup, container);
        TextView title = view.findViewById(R.id.titleTv);
        TextView subTitle = view.findViewById(R.id.subTitleTv);
        title.setText(titleText);
        subTitle.setText(subTitleText);
        LinearLayout infoArea = view.findViewById(R.id.info_area);

        // When no listener is set, both buttons keep their layout text and have no click handlers,
        // and the close icon does nothing.
        if (actionDialogInterface != null) {
            Button rightButton = view.findViewById(R.id.right_button);
            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(view1 -> actionDialogInterface.onRightBtnClicked());
            Button leftButton = view.findViewById(R.id.left_button);
            leftButton.setText(leftButtonText);
            leftButton.setOnClickListener(view12 -> actionDialogInterface.onLeftBtnClicked());
            ImageView dialogClose = view.findViewById(R.id.dialog_close_iv);
            dialogClose.setOnClickListener(view13 -> actionDialogInterface.onCloseBtnClicked());
        }

        // A null or empty list skips buildTextArea, leaving info_area as the layout defines it.
        if (htmlContentText != null && !htmlContentText.isEmpty()) {
            buildTextArea(infoArea, htmlContentText);
        }
        return view;
    }

    private void buildTextArea(LinearLayout info_area, List<String> htmlContentText) {
        // Existing children are removed first, so calling this again replaces the rows instead of
        // appending duplicates.
        info_area.removeAllViews();
        for (String htmlElement : htmlContentText) {
            // Inflating with a null parent means the row root's XML layout params are dropped, and
            // addView applies the LinearLayout's default params instead.
            ViewGroup viewItemToAdd = (ViewGroup) getLayoutInflater().inflate(R.layout.loan_request_insurance_popup_text_image_adapter, null);
            TextView tv = viewItemToAdd.findViewById(R.id.popup_text);
            tv.setText(htmlElement);
            info_area.addView(viewItemToAdd);
        }
    }

    public interface ActionDialogInterface {
        void onRightBtnClicked();

        void onLeftBtnClicked();

        void onCloseBtnClicked();
    }

    public ActionDialogInterface getActionDialogInterface() {
        return actionDialogInterface;
    }

    public void setActionDialogInterface(ActionDialogInterface actionDialogInterface) {
        this.actionDialogInterface = actionDialogInterface;
    }
}
