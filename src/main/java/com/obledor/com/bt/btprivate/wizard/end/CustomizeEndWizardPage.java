/*
 * Shows the wizard's final page: a single next button whose tap plays a circular reveal animation
 * and, once that animation ends, asks the view model to finish the wizard. The fragment creates
 * its view model in onCreate. In onCreateView it then inflates the layout, binds the views through
 * ButterKnife and hands its parent fragment to the view model, so the view model must exist before
 * the view is built. Views are unbound and the root is cleared when the view is destroyed.
 */
package com.obledor.com.bt.btprivate.wizard.end;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.wizard.WizardBaseFragment;
import com.obledor.com.bt.utils.AnimatorUtils;

public class CustomizeEndWizardPage extends WizardBaseFragment {

    @BindView(R.id.reveal_animation_view)
    View revealView;
    @BindView(R.id.nextImage)
    ImageView nextImage;

    View rootView;

    private CustomizeEndWizardViewModel viewModel;

    private Unbinder unbinder;

    public static CustomizeEndWizardPage newInstance() {
        Bundle args = new Bundle();
        CustomizeEndWizardPage fragment = new CustomizeEndWizardPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes and is
        // ready before onCreateView calls bindFather.
        viewModel = new ViewModelProvider(this).get(CustomizeEndWizardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.customize_end_wizard_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after binding. When the parent fragment does not implement CustomizeEndBind, no
        // bind is set here, and closeAction then only saves data.
        bindFather();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the click listener so this fragment no longer holds the
        // destroyed view hierarchy.
        unbinder.unbind();
        rootView = null;
    }

    @Override
    protected void bindFather() {
        if (getParentFragment() instanceof CustomizeEndBind) {
            viewModel.setBind((CustomizeEndBind) getParentFragment());
        }
    }

    @OnClick(R.id.nextImage)
    public void onViewClicked(View view) {
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hides the button while the reveal view grows over the page.
                nextImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing waits for the end callback, so the next wizard step appears only after
                // the reveal has played out.
                viewModel.closeAction();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        AnimatorUtils.startCircleRevealAnimation(nextImage, revealView, listener);
    }

}
