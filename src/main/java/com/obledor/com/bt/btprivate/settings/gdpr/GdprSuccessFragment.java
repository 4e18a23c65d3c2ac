/*
 * Shows a static confirmation layout with no data or presenter of its own: it inflates and binds
 * the layout, sets the same toolbar title as the consent form, and routes both the toolbar arrow
 * and the back key to the security-menu dialog.
 */
package com.obledor.com.bt.btprivate.settings.gdpr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;

public class GdprSuccessFragment extends BaseFragment {


    private ConstraintLayout rootView;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_save_gdpr_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        String actionBarTitle = getResources().getString(R.string.menu_more_marketingAgreement);
        setActionBarTitle(actionBarTitle);
        showToolbarBackArrow(() -> onBackPressed());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding follows super.onDestroyView, the same order GdprFragment uses.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        showViewProfileDialogSecurityMenu();
        return true;
    }
}
