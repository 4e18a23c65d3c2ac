/*
 * Shows the last step of adding another bank's account. It displays a message naming the bank's
 * service provider, or a success message with a success icon when page data holds
 * PAGE_DATA_CONSENT_CONFIRM. A button opens the accounts list, and each resume sets the title and
 * removes the toolbar back-arrow action.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.objects.PageData;

import java.util.HashMap;
import java.util.Objects;

public class OtherBanksBankListFragment4 extends BaseFragment {
    public static final String PAGE_DATA_BANK_SELECTED = "PAGE_DATA_BANK_SELECTED";
    @BindView(R.id.see_all_accounts_button)
    MyButton myButton;
    @BindView(R.id.information_bar_image)
    ImageView informationBarImage;
    @BindView(R.id.information_bar_text)
    TextView information_bar_text;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SuperRelativeLayout linearLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_account_other_bank_step4, container, false);
        unbinder = ButterKnife.bind(this, linearLayout);

        myButton.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                HashMap<String, Object> otherData = new HashMap<>();
                // Hands a SCROLL_TO entry to the accounts list page inside a new PageData rather
                // than the current one.
                otherData.put("SCROLL_TO", 666);
                MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                        "accountsListPage", new PageData(otherData));
            } finally {
                Callback.onClick_exit();
            }
        });

        // Defaults that are kept when the lookup below fails.
        String serviceProvider = "-";
        boolean gotoBankOverView = false;
        // Any exception here, such as missing page data or a missing bank, is logged and leaves
        // the defaults. Because requireNonNull runs first, a missing bank keeps gotoBankOverView
        // false even when the consent key is present.
        try {
            serviceProvider =
                    Objects.requireNonNull(((OtherBank) getPageData().getOtherData().get(PAGE_DATA_BANK_SELECTED)))
                            .getServiceProvider();
            gotoBankOverView = getPageData().getOtherData().containsKey("PAGE_DATA_CONSENT_CONFIRM");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // For example, when the bank lookup failed, the step-four text is formatted with "-" as
        // the provider.
        if (!gotoBankOverView) {
            information_bar_text.setText(getResources().
                    getString(R.string.add_account_other_bank_step4_text_android, serviceProvider));
        } else {
            information_bar_text.setText(getResources().getString(R.string.add_account_other_bank_step4_success));
            informationBarImage.setImageResource(R.drawable.success_small);
        }

        // The image is shown in both cases; only the success case swaps its drawable.
        informationBarImage.setVisibility(View.VISIBLE);

        return linearLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.add_account_other_bank_step4_title));
        removeToolbarBackArrowAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
