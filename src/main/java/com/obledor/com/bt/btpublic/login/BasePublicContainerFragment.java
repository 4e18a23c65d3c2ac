/*
 * Hosts public screens as child fragments in content_frame, below a toolbar with a title, an
 * optional subtitle and a loading overlay. addContentToScreen pushes each child onto the child
 * back stack. A toolbar tap or onBackPressed pops one child, or pops this container itself when
 * only one child remains. showLoading and hideLoading fulfil BaseView by delegating to loadingSrl.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.PageDataFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class BasePublicContainerFragment extends PageDataFragment implements BaseView {

    Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_title)
    TextView mainTitleTv;
    @BindView(R.id.sub_title)
    AutoResizeTextView subTitleTv;

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    public void onBackPressed() {
        // Popping the last child would leave an empty container, so the container is popped
        // instead. For example, after two addContentToScreen calls the count is 2 and a child is
        // popped; the next back press sees 1 and pops the container.
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            getFragmentManager().popBackStack();
        } else {
            getChildFragmentManager().popBackStack();
        }
    }

    public void setActionBarTitle(String title, boolean goneSubTitle) {
        setActionBarTitle(title, null, goneSubTitle);
    }

    public void setActionBarTitle(String title, String subTitle, boolean goneSubTitle) {
        mainTitleTv.setText(title);
        // goneSubTitle hides or shows the whole toolbar; the subtitle view depends only on whether
        // subTitle is empty.
        toolbar.setVisibility(goneSubTitle ? View.GONE : View.VISIBLE);
        // Both null and "" hide the subtitle, so the two-argument overload, which passes null,
        // always hides it.
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
            subTitleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_register_base, container, false);
        unbinder = ButterKnife.bind(this, v);

        // A tap anywhere on the toolbar acts as back navigation.
        toolbar.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                onBackPressed();
            } finally {
                Callback.onClick_exit();
            }
        });

        return v;
    }

    /**
     * Each added fragment gets its own back-stack entry, which onBackPressed counts.
     */
    public void addContentToScreen(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
