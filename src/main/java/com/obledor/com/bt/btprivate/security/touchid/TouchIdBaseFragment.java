/*
 * Hosts the touch ID setup screens as a container. On view creation it binds views, sets the
 * toolbar back arrow and shows step 1 in the touch_id_container frame through the child fragment
 * manager. Step fragments call gotoStep1 or gotoStep2 on this parent to switch screens, and
 * stepPosition stops a step from being replaced by a fresh copy of itself. Back at this level
 * opens the security menu dialog of the profile view.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;

public class TouchIdBaseFragment extends BaseFragment {

    @BindView(R.id.touch_id_container)
    FrameLayout touchIdContainer;

    Unbinder unbinder;

    /**
     * 0 means no step has been shown yet, so the first gotoStep1 from onCreateView opens step 1.
     */
    private int stepPosition = 0;

    public TouchIdBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_touch_id_container, container, false);
        showToolbarBackArrow(this::onBackPressed);
        unbinder = ButterKnife.bind(this, root);
        gotoStep1();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.menu_manage_touch_id_android));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void gotoStep1() {
        if (stepPosition != 1) {
            Fragment fragment = new TouchIdStep1Fragment();
            stepPosition = 1;
            openStep(fragment);
        }
    }

    public void gotoStep2() {
        if (stepPosition != 2) {
            Fragment fragment = new TouchIdStep2Fragment();
            stepPosition = 2;
            openStep(fragment);
        }
    }

    private void openStep(Fragment fragment) {
        // Uses replace rather than add, so the container holds just the current step.
        getChildFragmentManager().beginTransaction().replace(R.id.touch_id_container, fragment).commit();
    }

    @Override
    public boolean onBackPressed() {
        showViewProfileDialogSecurityMenu();
        return true;
    }
}
