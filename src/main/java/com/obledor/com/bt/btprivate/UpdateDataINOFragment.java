/*
 * Information screen whose texts and targets all come from keys in the page data's extra data. The
 * next button first opens an external URL and sets goToINOClicked. On the next resume the message
 * and button switch to their after-click texts, and the button is rebound to navigate to
 * GO_TO_ACTION or the dashboard. Cancel always goes to the dashboard, and back resolves
 * GO_TO_BACK_ACTION, then GO_TO_ACTION, then the dashboard. Views are bound in onCreateView and
 * unbound in onDestroy.
 */
package com.obledor.com.bt.btprivate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.utils.IntentUtils;

public class UpdateDataINOFragment extends BaseFragment {

    /**
     * Keys looked up in the page data's extra data; values are shown through toString.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    public static final String MESSAGE1 = "MESSAGE1";
    public static final String BUTTON_TEXT = "BUTTON_TEXT";
    public static final String BUTTON_TEXT_DASHBOARD = "BUTTON_TEXT_DASHBOARD";
    public static final String ACTION_BAR_TITLE = "ACTION_BAR_TITLE";
    public static final String BUTTON_TEXT_AFTER_CLICK = "BUTTON_TEXT_AFTER_CLICK";
    public static final String GO_TO_ACTION = "GO_TO_ACTION";
    public static final String GO_TO_BACK_ACTION = "GO_TO_BACK_ACTION";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.next_button)
    MyButton nextButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;

    private Unbinder unbinder;
    /**
     * Set by the first next-button click; as a plain field it starts false again if the fragment
     * is recreated.
     */
    private boolean goToINOClicked;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.update_data_ino_fragment, container, false);
        // Binding must come before initUI, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page data is read here without a null check, so this screen must be opened with page
        // data.
        if (getPageData().containsInOtherData(ACTION_BAR_TITLE)) {
            setActionBarTitle(getPageData().getOtherData().get(ACTION_BAR_TITLE).toString());
        }

        if (goToINOClicked) {
            if (getPageData().containsInOtherData(MESSAGE1)) {
                message.setText(getPageData().getOtherData().get(MESSAGE1).toString());
            }
            if (getPageData().containsInOtherData(BUTTON_TEXT_AFTER_CLICK)) {
                nextButton.setText(getPageData().getOtherData().get(BUTTON_TEXT_AFTER_CLICK).toString());
            }
            // After the external page, the next button navigates instead of opening the URL again.
            nextButton.setOnClickListener(v -> {
                goToAction();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields set in onCreateView; a second unbind on the same binder throws.
        unbinder.unbind();
    }

    private void goToAction() {
        // Default target when GO_TO_ACTION is absent.
        String goToAction = "dashboardPage";
        if (getPageData().containsInOtherData(GO_TO_ACTION)) {
            goToAction = getPageData().getOtherData().get(GO_TO_ACTION).toString();
        }
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), goToAction, null);
    }

    @Override
    public boolean onBackPressed() {
        String goBackTo = "dashboardPage";
        if (getPageData().containsInOtherData(GO_TO_BACK_ACTION)) {
            goBackTo = getPageData().getOtherData().get(GO_TO_BACK_ACTION).toString();

            // "Payment" is not passed to parseGotoAction; it opens MoreMenuFragment with that
            // argument instead. Example: GO_TO_BACK_ACTION absent and GO_TO_ACTION "x" sends back
            // to "x"; with neither key set, back goes to dashboardPage.
            if("Payment".equals(goBackTo)){
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(),MoreMenuFragment.newInstance("Payment"));
                return true;
            }
        } else if (getPageData().containsInOtherData(GO_TO_ACTION)) {
            goBackTo = getPageData().getOtherData().get(GO_TO_ACTION).toString();
        }
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), goBackTo, null);
        return true;
    }

    private void initUI() {
        // The toolbar arrow reuses the same back resolution as the system back button.
        showToolbarBackArrow(this::onBackPressed);
        try {
            if (getPageData().containsInOtherData(TITLE)) {
                title.setText(getPageData().getOtherData().get(TITLE).toString());
            } else {
                // Missing title or message keys hide the view; missing button keys keep the
                // layout's own text.
                title.setVisibility(View.GONE);
            }

            if (getPageData().containsInOtherData(MESSAGE)) {
                message.setText(getPageData().getOtherData().get(MESSAGE).toString());
            } else {
                message.setVisibility(View.GONE);
            }

            if (getPageData().containsInOtherData(BUTTON_TEXT)) {
                nextButton.setText(getPageData().getOtherData().get(BUTTON_TEXT).toString());
            }

            if (getPageData().containsInOtherData(BUTTON_TEXT_DASHBOARD)) {
                cancelButton.setText(getPageData().getOtherData().get(BUTTON_TEXT_DASHBOARD).toString());
            }
        } catch (Exception e) {

        }

        nextButton.setOnClickListener(v -> {
            // The flag is set before the URL opens, so onResume sees it when the user returns.
            goToINOClicked = true;
            IntentUtils.openUrl(getContext(), MobileApplicationClass.getInstance().sr());
        });

        cancelButton.setOnClickListener(v -> {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        });

    }

}
