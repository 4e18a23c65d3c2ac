/*
 * Shows a screen saying the user's data must be updated before the credit request can start,
 * filled from the page data map that the entry fragment builds. The first button opens an external
 * URL and sets goToINOClicked. When the fragment resumes after that, the message switches to the
 * second text and the button runs the parent's start verification instead. The cancel button goes
 * to the dashboard, and back navigation returns to the multi-step loan flow.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.utils.IntentUtils;

public class RequestLoanOnlineCreditStep1UpdateDataFragment extends BaseFragment {

    /**
     * Keys of the page data map, which the entry fragment fills from its labels and title.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    public static final String MESSAGE1 = "MESSAGE1";
    public static final String BUTTON_TEXT = "BUTTON_TEXT";
    public static final String BUTTON_TEXT_DASHBOARD = "BUTTON_TEXT_DASHBOARD";

    private Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.next_button)
    MyButton nextButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;

    /**
     * Set once the go button is pressed and never reset in this class, so every later resume
     * applies the after-click state.
     */
    private boolean goToINOClicked;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.request_loan_online_credit_step1_entry_update_data_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        initUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after creation finds the flag false and keeps the initial texts.
        if (goToINOClicked) {
            try {
                // A missing MESSAGE1 makes toString throw on null, which the catch below absorbs.
                message.setText(getPageData().getOtherData().get(MESSAGE1).toString());
            } catch (Exception e) {
                // Missing page data keeps the current message text
            }
            nextButton.setText(getResources().getString(R.string.request_loan_online_credit_update_data_button_goto_ino_after_click));
            // Replaces the URL-opening listener set in initUI.
            nextButton.setOnClickListener(v -> {
                // Inside the entry fragment, verification runs again, and its success callback
                // removes or replaces this screen.
                if (getParentFragment() instanceof RequestLoanOnlineCreditStep1EntryFragment) {
                    ((RequestLoanOnlineCreditStep1EntryFragment) getParentFragment()).callStartService();
                } else {
                    // Outside the entry fragment, the button falls back to back navigation.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, leaving the view fields null.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press and routes to the multi-step flow action.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP", null);
        return true;
    }

    private void initUI() {
        showToolbarBackArrow(this::onBackPressed);
        // The texts are set in order, and the first missing key throws and skips the rest. For
        // example, with no BUTTON_TEXT the title and message are already set, but both buttons
        // keep their layout texts.
        try {
            title.setText(getPageData().getOtherData().get(TITLE).toString());
            message.setText(getPageData().getOtherData().get(MESSAGE).toString());
            nextButton.setText(getPageData().getOtherData().get(BUTTON_TEXT).toString());
            cancelButton.setText(getPageData().getOtherData().get(BUTTON_TEXT_DASHBOARD).toString());
        } catch (Exception e) {
            // Missing page data keeps the layout's default texts
        }
        nextButton.setOnClickListener(v -> {
            goToINOClicked = true;
            // The flag is set before leaving the app so that onResume can detect the return.
            IntentUtils.openUrl(getContext(), MobileApplicationClass.getInstance().sr());
        });

        cancelButton.setOnClickListener(v -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null));
    }
}
