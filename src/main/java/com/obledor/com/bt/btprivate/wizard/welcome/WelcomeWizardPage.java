/*
 * Shows the welcome step of the wizard, greeting the customer by first name and offering two
 * buttons. The view model reads the name and holds the parent reference. Button taps go to the
 * view model, which forwards them to the parent's wizard navigation. The parent is linked only
 * when it implements WelcomeBind.
 */
package com.obledor.com.bt.btprivate.wizard.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.wizard.WizardBaseFragment;

public class WelcomeWizardPage extends WizardBaseFragment {


    @BindView(R.id.welcomeTv)
    TextView welcomeTv;
    Unbinder unbinder;

    private WelcomeWizardViewModel viewModel;

    public WelcomeWizardPage() {
    }

    public static WelcomeWizardPage newInstance() {
        return new WelcomeWizardPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its stored name outlive view recreation.
        viewModel = new ViewModelProvider(this).get(WelcomeWizardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.welcome_wizard_fragment, container, false);
        // Views must be bound before setupUi, which writes into welcomeTv.
        unbinder = ButterKnife.bind(this, root);
        setupUi();
        // Links the parent before any button can be tapped, so taps can reach navigation.
        bindFather();
        return root;
    }

    @Override
    protected void bindFather() {
        // When the parent does not implement WelcomeBind, the view model keeps no bind and both
        // buttons do nothing.
        if (getParentFragment() instanceof WelcomeBind) {
            viewModel.setBind((WelcomeBind) getParentFragment());
        }
    }

    private void setupUi() {
        // The name is placed into the localized welcome template.
        welcomeTv.setText(String.format(getResources().getString(R.string.wizard_start_welcome_android), viewModel.getFirstName()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners set up in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.laterBt, R.id.startBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laterBt:
                viewModel.later();
                break;
            case R.id.startBt:
                viewModel.startCustomizeExperience();
                break;
            default:
                break;
        }
    }
}
