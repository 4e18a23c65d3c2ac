/*
 * Shows a full-screen dialog with no title for a ResponseContentResult passed in through its
 * arguments. The result's HTML value fills the text with clickable links, and its description,
 * when present, becomes the button label. The dialog dismisses itself on a button tap and whenever
 * it is paused.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.utils.UiUtils;

public class LoginInformativePopUpDialogFragment extends DialogFragment implements CloseGenericDialogInterface {

    private static final String RESPONSECONTENTRESULT_TAG = "RESPONSECONTENTRESULT";

    private ResponseContent.ResponseContentResult responseContentResult;

    /**
     * The result is stored as a Serializable argument so that it survives recreation. onCreateView
     * reads the field without a null check, so instances should come from this factory.
     */
    public static LoginInformativePopUpDialogFragment newInstance(ResponseContent.ResponseContentResult responseContentResult) {
        LoginInformativePopUpDialogFragment fragment = new LoginInformativePopUpDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(RESPONSECONTENTRESULT_TAG, responseContentResult);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoginInformativePopUpDialogFragment);

        if (getArguments() != null) {
            responseContentResult = (ResponseContent.ResponseContentResult) getArguments().getSerializable(RESPONSECONTENTRESULT_TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so window changes are made here. MATCH_PARENT in
        // both directions fills the screen.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onPause() {
        // Dismissing with state loss allowed avoids an exception when the dialog is closed after
        // its state has been saved.
        dismissAllowingStateLoss();

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_access_bt24_popup, container);

        TextView description = rootView.findViewById(R.id.descriptionTv);
        Button okButton = rootView.findViewById(R.id.okButton);
        okButton.setOnClickListener(view -> getDialog().dismiss());

        UiUtils.applyTextAsHtmlWithHyperlink(responseContentResult.getValueAsHtml(), description);

        // A null or empty description falls back to the general OK string.
        if (!TextUtils.isEmpty(responseContentResult.getDescription())) {
            okButton.setText(responseContentResult.getDescription());
        } else {
            okButton.setText(getContext().getString(R.string.general_ok));
        }

        return rootView;
    }

    @Override
    public void closeInterface() {
        dismiss();
    }

}
