/*
 * Shows the profile picture wizard page and turns its view model's LiveData into screen changes.
 * onCreate obtains the view model. onCreateView inflates the layout, gives the parent fragment to
 * the view model, binds the views, lets init set the first step, and then starts observers tied to
 * the view's lifecycle. Clicks on the confirm, later and picture views go to the view model.
 * Picker results come back through onActivityResult, which forwards them to the view model's
 * stored photo helper.
 */
package com.obledor.com.bt.btprivate.wizard.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.wizard.WizardBaseFragment;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.mvvm.ErrorData;
import com.obledor.com.bt.utils.LoadPhotoHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPictureWizardPage extends WizardBaseFragment {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;
    @BindView(R.id.profileImageIv)
    CircleImageView profileImageIv;
    @BindView(R.id.confirmBt)
    Button confirmBt;
    @BindView(R.id.scrollViewRoot)
    ScrollView scrollViewRoot;
    @BindView(R.id.quick_action_image_iv)
    CircleImageView quickActionImageIv;
    @BindView(R.id.super_rl_loading)
    SuperRelativeLayout superRlLoading;
    @BindView(R.id.embeddedRootView)
    ConstraintLayout embeddedRootView;

    /**
     * Set in onCreateView and used in onDestroyView to drop the bound views.
     */
    Unbinder unbinder;

    private ImageProfileViewModel viewModel;

    public static UserPictureWizardPage newInstance() {
        return new UserPictureWizardPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ImageProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_picture_wizard_fragment, container, false);
        // Uses only the view model, so it can run before the views are bound.
        bindFather();
        unbinder = ButterKnife.bind(this, view);
        // Called before observing, so the step observer receives the initial step as soon as it is
        // registered.
        viewModel.init();
        // The large image keeps a placeholder; picked or stored bitmaps go to quickActionImageIv
        // through the image observer.
        profileImageIv.setImageResource(R.drawable.ic_temp_profile_image);
        profileImageIv.setContentDescription(getString(R.string.accessibility_wizard_profile_picture_icon));
        startObserving();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void bindFather() {
        if (getParentFragment() instanceof UserPictureBind) {
            viewModel.setBind((UserPictureBind) getParentFragment());
        }
    }

    @OnClick({R.id.confirmBt, R.id.laterBt, R.id.profileImageIv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.confirmBt) {
            // init always sets step, so the value is non-null here. With NO_PHOTO (0) the confirm
            // button opens the picker; with WITH_PHOTO (1) or PHOTO_UPLOADED (2) it advances the
            // wizard.
            if (viewModel.getStep().getValue().compareTo(ImageProfileViewModel.NO_PHOTO) == 0) {
                viewModel.uploadAction(createLoadPhotoHelper());
            } else {
                viewModel.mainButtonsAction();
            }
        } else if (id == R.id.laterBt) {
            viewModel.laterAction();
        } else if (id == R.id.profileImageIv) {
            // Tapping the picture opens the picker at any step.
            viewModel.uploadAction(createLoadPhotoHelper());
        }
    }

    private void startObserving() {
        // Bound to the view lifecycle, so the observers stop when the view is destroyed and are
        // registered again on the next onCreateView.
        viewModel.getStep().observe(getViewLifecycleOwner(), this::stepsManager);
        viewModel.getImageBitmap().observe(getViewLifecycleOwner(), bitmap -> quickActionImageIv.setImageBitmap(bitmap));
        viewModel.getError().observe(getViewLifecycleOwner(), this::errorHandling);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::observeLoading);
    }

    private void errorHandling(ErrorData errorData) {
        // Both upload tags show the error's own message when one is present and otherwise fall
        // back to the generic photo error. The size tag always shows the size-limit text, and any
        // other tag shows the generic server error.
        switch (errorData.getTag()) {
            case ImageProfileViewModel.UPLOAD_PICTURE_TO_SERVER:
                if (!TextUtils.isEmpty(errorData.getErrorMessage())) {
                    showDialogTopErrorMessage(errorData.getErrorMessage());
                } else {
                    showDialogTopErrorMessage(getResources().getString(R.string.personalization_photo_error_message));
                }
                break;
            case ImageProfileViewModel.UPLOAD_PICTURE_FROM_STORAGE:
                if (!TextUtils.isEmpty(errorData.getErrorMessage())) {
                    showDialogTopErrorMessage(errorData.getErrorMessage());
                } else {
                    showDialogTopErrorMessage(getResources().getString(R.string.personalization_photo_error_message));
                }
                break;
            case ImageProfileViewModel.MORE_THAT_ALLOWED_SIZE_CODE:
                showDialogTopErrorMessage(getResources().getString(R.string.personalization_photo_max_size));
                break;
            default:
                showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
                break;
        }
    }

    private void observeLoading(Boolean loading) {
        // With no value yet, the loading view is left unchanged.
        if (loading == null) {
            return;
        }
        if (loading) {
            superRlLoading.showLoadingView();
        } else {
            superRlLoading.hideLoadingView();
        }
    }

    private void stepsManager(Integer step) {
        // Only these three steps change the screen; any other value, such as SELECT_PICTURE,
        // leaves it as it is. NO_PHOTO hides the small image, while the other two show it, switch
        // the background and set the start-now text.
        switch (step) {
            case ImageProfileViewModel.NO_PHOTO:
                scrollViewRoot.setBackgroundResource(R.drawable.wizard_background_1);
                quickActionImageIv.setVisibility(View.GONE);
                break;
            case ImageProfileViewModel.WITH_PHOTO:
                profileImageIv.setBackground(getResources().getDrawable(R.drawable.shape_circle_profile_image));
                scrollViewRoot.setBackgroundResource(R.drawable.wizard_background_2);
                quickActionImageIv.setVisibility(View.VISIBLE);
                confirmBt.setText(getResources().getString(R.string.wizard_general_startNow));
                titleTv.setText(getResources().getString(R.string.wizard_customize_picture_uploadAlreadyDone_android));
                descriptionTv.setText(getResources().getString(R.string.wizard_customize_picture_uploadAlreadyDone_Description));
                quickActionImageIv.setVisibility(View.VISIBLE);
                break;
            case ImageProfileViewModel.PHOTO_UPLOADED:
                profileImageIv.setBackground(getResources().getDrawable(R.drawable.shape_circle_profile_image));
                scrollViewRoot.setBackgroundResource(R.drawable.wizard_background_2);
                titleTv.setText(getResources().getString(R.string.wizard_customize_picture_uploadSuccess_android));
                descriptionTv.setText(getResources().getString(R.string.wizard_customize_picture_uploadSuccess_Description));
                quickActionImageIv.setVisibility(View.VISIBLE);
                confirmBt.setText(getResources().getString(R.string.wizard_general_startNow));
                break;
        }
    }

    private LoadPhotoHelper createLoadPhotoHelper() {
        // Passes this fragment as host so the picker result arrives in this fragment's
        // onActivityResult.
        return new LoadPhotoHelper(getContext(), this, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

}
