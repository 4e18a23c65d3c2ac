/*
 * Lets the customer change their profile picture by taking a photo, choosing one, or resetting to
 * the default icon, and saves cropped images as background files. On view creation it asks the
 * customer image presenter for the current picture and shows it. The take and upload buttons check
 * permissions and hand off to LoadPhotoHelper, whose results return through onImageSelected or
 * onImageCaptured, then cropSelectedImage and onImageCropped. A cropped bitmap over the size limit
 * is scaled down once before being sent as Base64 PNG. On success the new picture is pushed to
 * PrivateActivity and CustomLogin, and the picture view's tag records whether the default icon is
 * shown, which the reset button reads.
 */
package com.obledor.com.bt.btprivate.settings.customize.pictures;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.ImagePersonalizationUtils;
import com.obledor.com.bt.utils.LoadPhotoHelper;
import com.obledor.com.bt.utils.UnitConverterClass;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class CustomizePicturesFragment extends BaseFragment implements BackgroundImageManagementView, CustomerImageManagementView
        , SettingsConfigurationView, LoadPhotoHelper.LoadPhotoListener, BaseFragmentNavigationInterface {
    
    private static final String TAG = "CustomizePicturesFragment";
    
    /**
     * Identity hash of the class object, so it is the same for every instance in one process run;
     * it is passed as the first argument of each presenter input this fragment builds.
     */
    private static final Integer COMPONENT_TAG = CustomizePicturesFragment.class.hashCode();
    
    /**
     * Crop size in dp for profile pictures, used by cropSelectedImage when editingCustomerPicture
     * is true.
     */
    public final static int PROFILE_DEFAULT_WIDTH_DP = 60;
    public final static int PROFILE_DEFAULT_HEIGHT_DP = 60;
    /**
     * Errors found after cropping are posted here rather than shown directly; initLayoutUi
     * observes it.
     */
    private MutableLiveData<String> errorToDisplayed = new MutableLiveData<>();
    private CircleImageView profilePictureCiv;
    private SuperRelativeLayout rootView;
    private DisplayMetrics displayMetrics;
    private LoadPhotoHelper loadPhotoHelper;
    /**
     * Chooses between the two crop and save paths; each of the three profile buttons sets it to
     * true before starting its action.
     */
    private boolean editingCustomerPicture = false;
    private ImagePersonalizationUtils.ImageType imageType;
    private LanguageRegionDefinition languageRegionDefinition;
    /**
     * Holds the bitmap last sent for upload so onUpdateCustomerImageSuccess can display and share
     * it once the update succeeds; after a reset it holds the default icon.
     */
    private Bitmap customerProfilePicture = null;
    /**
     * Read in onBackPressed; setBackAction fills it from the page's NAVIGATION_BACK entry, and it
     * is compared against the two constants below.
     */
    private String backAction;
    
    public static String BACK_ACTION_PROFILE_MENU = "BACK_ACTION_PROFILE_MENU";
    public static String BACK_ACTION_CUSTOMIZE_MENU = "BACK_ACTION_CUSTOMIZE_MENU";
    
    @InjectPresenter
    BackgroundImageManagementPresenter backgroundImageManagementPresenter;

    @InjectPresenter
    CustomerImageManagementPresenter customerImageManagementPresenter;

    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;
    
    /**
     * The arguments Bundle is empty; the back target that setBackAction reads comes through
     * getPageData instead.
     */
    public static CustomizePicturesFragment newInstance() {
        Bundle args = new Bundle();
        CustomizePicturesFragment fragment = new CustomizePicturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * LoadPhotoHelper was created with this fragment as its listener, so camera and gallery
     * results come back through it to the LoadPhotoListener methods below; loadPhotoHelper is set
     * in onCreateView and must exist before any result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadPhotoHelper.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result arrives in onGetLanguageRegionDefinitionSuccess and fills
        // languageRegionDefinition, which onResume reads to build a locale configuration.
        settingsConfigurationsPresenter.getLocale(getActivity());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_pictures, container, false);
        loadPhotoHelper = new LoadPhotoHelper(getActivity(), this, this);
        // The views must be found before the picture request is made, because the presenter's
        // answer writes into profilePictureCiv.
        initLayoutUi();
        getCustomerProfilePicture();
        
        // Reads only page data, so backAction is set before the view is returned and before the
        // customer can press back.
        setBackAction();
        return rootView;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // The arrow runs onBackPressed only while the fragment is still attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
        
        Configuration configuration = new Configuration();
        // From API 24 the locale is set through setLocale; older versions assign the public locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(languageRegionDefinition.getLocale());
        } else {
            configuration.locale = languageRegionDefinition.getLocale();
        }
        getActivity().getApplicationContext().createConfigurationContext(configuration);

        NetworkService.cleanCache();

        setActionBarTitle(getString(R.string.menu_MyBt_Customise_customisePictures));
    }
    
    @Override
    public void onDestroy() {
        setToolbarVisivel(false);
        super.onDestroy();
    }
    
    private void initLayoutUi() {
        profilePictureCiv = rootView.findViewById(R.id.profile_picture_civ);
        rootView.findViewById(R.id.profile_take_picture_action_ll).setOnClickListener(this.customerTakePictureListener);
        rootView.findViewById(R.id.profile_upload_picture_action_ll).setOnClickListener(this.customerUploadPictureListener);
        rootView.findViewById(R.id.profile_reset_picture_action_ll).setOnClickListener(this.customerResetPictureListener);
        
        // The fragment's view is the lifecycle owner, so errors posted from onImageCropped appear
        // only while the view is at least started.
        errorToDisplayed.observe(getViewLifecycleOwner(), this::showErrorMessage);
    }
    
    private View.OnClickListener customerResetPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            // Marks the next save as a profile picture change rather than a background image.
            editingCustomerPicture = true;
            
            AlertButtonClickInterface cancelListener = () -> {
            };
            
            AlertButtonClickInterface continueListener = () -> {
                // The tag holds the drawable id while the default icon is shown, so a second reset
                // is refused with an error; any other tag, including the 0 set after a new
                // picture, or no tag at all, lets the reset go ahead.
                if (profilePictureCiv.getTag() != null && R.drawable.ic_user_photo == (int) profilePictureCiv.getTag()) {
                    showErrorMessage(getResources().getString(R.string.personalization_delete_picture_error));
                } else {
                    // The tag is set before the request, so another reset is refused even while
                    // this one is pending; onUpdateCustomerImageFailed sets it back to 0.
                    profilePictureCiv.setTag(R.drawable.ic_user_photo);
                    // A null bitmap makes setCustomerProfileImage send no picture data and keep
                    // the default icon for display on success.
                    setCustomerProfileImage(null);
                }
            };
            
            showAlertWithTwoButtons(null,
                    getResources().getString(R.string.dialog_delete_picture_question),
                    new AlertButtonObject(
                            getResources().getString(R.string.general_cancel), cancelListener),
                    new AlertButtonObject(
                            getResources().getString(R.string.general_continue), continueListener)
                    , 2, false);
            
        }
    };
    
    private View.OnClickListener customerTakePictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            editingCustomerPicture = true;
            
            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.capturePicture();
                }
                
                @Override
                public void onMandatoryPermissionDenied(String s, List<String> deniedPermissions) {
                    Logger.v("onPermissionsDenied: " + deniedPermissions.toString());
                    Logger.v("onPermissionsDenied: " + deniedPermissions.toString());
                }
                
                @Override
                public void userInvalidateMandatoryPermission(String permission, List<String> deniedPermissions) {
                    
                }
            };
            
            // Only the camera is added as mandatory here, and the picture is taken only when the
            // check reports the permissions valid.
            customerImageManagementPresenter.getValidatePermissions()
                    .addMandatoryPermissions(Manifest.permission.CAMERA)
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        }
    };
    
    private View.OnClickListener customerUploadPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            editingCustomerPicture = true;
            
            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onPermissionsValid() {
                    // selectPicture runs only after checkPermissions reports valid; unlike the
                    // camera listener, no mandatory permission is added before the check.
                    loadPhotoHelper.selectPicture();
                }
                
                @Override
                public void onMandatoryPermissionDenied(String s, List<String> deniedPermissions) {
                    Logger.v("onPermissionsDenied: WRITE_EXTERNAL_STORAGE");
                }
                
                @Override
                public void userInvalidateMandatoryPermission(String permission, List<String> deniedPermissions) {
                    
                }
            };
            
            customerImageManagementPresenter.getValidatePermissions()
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        }
    };
    
    private void getCustomerProfilePicture() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        customerImageManagementPresenter.getCustomerImage(input);
    }
    
    private void setCustomerProfilePictureLayout(ResponseBase64 respo) {
        // A missing response, a missing string or an empty string each fall back to the default
        // icon, and the tag is set to its id so the reset button knows.
        if (respo == null || respo.getBase64Result() == null || respo.getBase64Result().isEmpty()) {
            profilePictureCiv.setImageResource(R.drawable.ic_user_photo);
            profilePictureCiv.setTag(R.drawable.ic_user_photo);
            
        } else {
            // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
            // IllegalArgumentException. The tag is left unchanged on this path.
            byte[] decodedBytes = Base64.decode(respo.getBase64Result(), 0);
            if (decodedBytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                // The image is replaced only when the bytes decode to a bitmap and a session
                // exists; otherwise the view keeps what it showed before.
                if (bitmap != null && SessionInformation.getSingleton() != null) {
                    profilePictureCiv.setImageBitmap(bitmap);
                }
            }
        }
    }
    
    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }
    
    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
    
    private void cropSelectedImage() {
        // Profile pictures are cropped to 60 by 60 dp with the third argument true; otherwise the
        // crop covers the whole screen size converted to dp, with false.
        if (editingCustomerPicture) {
            
            Point blurPoint = new Point(PROFILE_DEFAULT_WIDTH_DP, PROFILE_DEFAULT_HEIGHT_DP);
            loadPhotoHelper.cropPicture(blurPoint.x, blurPoint.y, true);
        } else {
            // Display metrics are read on the first full-screen crop and reused after that.
            if (displayMetrics == null) {
                displayMetrics = getResources().getDisplayMetrics();
            }
            
            // Both screen dimensions are rounded to whole dp so the crop gets integer bounds.
            Point blurPoint = new Point(Math.round(UnitConverterClass.convertPxToDp(displayMetrics.widthPixels, getActivity())),
                    Math.round(UnitConverterClass.convertPxToDp(displayMetrics.heightPixels, getActivity())));
            
            loadPhotoHelper.cropPicture(blurPoint.x, blurPoint.y, false);
        }
        
    }
    
    @Override
    public void onCustomerImageSuccess(ResponseBase64 response) {
        setCustomerProfilePictureLayout(response);
    }
    
    @Override
    public void onCustomerImageFailed(String exceptionMessage, ErrorObj errorObj) {
        showErrorMessage(exceptionMessage);
        // After the error, the default icon is shown and the tag set, so a failed load behaves as
        // if no picture were stored.
        setCustomerProfilePictureLayout(null);
    }
    
    
    @Override
    public void onImageSelected(Uri resultUri) {
        // Both gallery and camera results ignore the Uri and go straight to cropping; the cropped
        // bitmap comes back in onImageCropped.
        cropSelectedImage();
    }
    
    @Override
    public void onImageCaptured(Uri resultUri) {
        cropSelectedImage();
    }
    
    @Override
    public void onImageCropped(Bitmap bitmap) {
        // A bitmap over the limit is scaled once to 100 by 100 pixels and checked again; if it
        // still exceeds 300 KB, the error goes through errorToDisplayed and nothing is saved.
        if (!validateImageSize(bitmap)) {
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            if (validateImageSize(resized)) {
                setProfilePicture(resized);
            } else {
                // postValue hands the value over to the main thread, so this works from any
                // thread; the observer then shows it.
                errorToDisplayed.postValue(getResources().getString(R.string.personalization_photo_max_size));
            }
        } else {
            setProfilePicture(bitmap);
        }
    }
    
    private void setProfilePicture(Bitmap bitmap) {
        // Tag 0 marks that a non-default picture is in use, so a later reset is allowed.
        profilePictureCiv.setTag(0);
        if (!editingCustomerPicture)
            setBackgroundImage(bitmap);
        else
            setCustomerProfileImage(bitmap);
    }
    
    private boolean validateImageSize(Bitmap bitmap) {
        // Size is counted in whole kilobytes by integer division of the allocated bytes: 307200
        // bytes gives 300 and passes, while 308224 gives 301 and fails.
        int imageSize = (bitmap.getAllocationByteCount() / 1024);
        return !(imageSize > 300);
    }
    
    private void setCustomerProfileImage(Bitmap bitmap) {
        Bitmap defaultBitmap = ImagePersonalizationUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_user_photo));
        // After a reset the default icon is kept here so that success shows it, even though no
        // image data is sent.
        customerProfilePicture = (bitmap != null) ? bitmap : defaultBitmap;
        
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        customerProfilePicture.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        String profilePictureBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        
        // A null bitmap sends null instead of the encoded default icon, so the request carries no
        // picture.
        UpdateCustomerImageInput input = new UpdateCustomerImageInput(COMPONENT_TAG, null, (bitmap == null) ? null : profilePictureBase64);
        customerImageManagementPresenter.updateCustomerImage(input);
    }
    
    @Override
    public void onUpdateCustomerImageSuccess(ResponseGeneric responseImage) {
        // A null response leaves the shown picture and the copies held elsewhere unchanged.
        if (responseImage != null) {
            profilePictureCiv.setImageBitmap(customerProfilePicture);
            // The same bitmap is pushed to the activity and stored on CustomLogin so other screens
            // show the new picture.
            PrivateActivity.updateProfilePicture(customerProfilePicture);
            CustomLogin.setPicture(customerProfilePicture);
        }
    }
    
    @Override
    public void onUpdateCustomerImageFailed(String exceptionMessage, ErrorObj errorObj) {
        // Tag 0 allows the reset button again, including after a reset request that failed.
        profilePictureCiv.setTag(0);
        showErrorMessage(getResources().getString(R.string.personalization_photo_error_message));
    }
    
    private void setBackgroundImage(Bitmap bitmap) {
        File directory = getActivity().getFilesDir();
        // Current epoch milliseconds make each file name distinct from earlier saves; the name is
        // the image type's file name followed by that number.
        String uniqueFileName = String.valueOf(DateTime.now().getMillis());
        File file = new File(directory, imageType.getFilename() + uniqueFileName);
        
        // try-with-resources closes the stream even on failure; an IOException is only logged and
        // is not shown to the customer.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            Logger.e(TAG, "Error saving background: " + e.getMessage());
        }
    }

    private void showSuccessMessage(String message) {
        showDialogTopSuccessMessage(message);
    }
    
    private void showErrorMessage(String message) {
        showDialogTopErrorMessage(message);
    }
    
    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        this.languageRegionDefinition = languageRegionDefinition;
        
    }

    @Override
    public void onFragmentBackToTop() {
        // Restores the toolbar back arrow when this fragment returns to the top, this time without
        // the attachment check used in onResume.
        showToolbarBackArrow(this::onBackPressed);
    }

    @Override
    public boolean onBackPressed() {
        // A missing or empty backAction behaves like BACK_ACTION_CUSTOMIZE_MENU, any other unknown
        // value does nothing, and the method returns true in every case.
        if (backAction == null || backAction.isEmpty())
            showViewProfileDialogCustomizeMenu();
        else if (backAction.equals(BACK_ACTION_PROFILE_MENU))
            openViewProfile(null);
        else if (backAction.equals(BACK_ACTION_CUSTOMIZE_MENU))
            showViewProfileDialogCustomizeMenu();
        return true;
    }

    private void setBackAction(){
        // Each link of the page data chain is checked for null; the stored value must be a String,
        // or the cast throws ClassCastException.
        if (getPageData() != null && getPageData().getOtherData() != null && getPageData().getOtherData().containsKey("NAVIGATION_BACK"))
            this.backAction = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
    }

    /**
     * This callback and the ones below are required by the implemented view interfaces but need no
     * action on this screen.
     */
    @Override
    public void onSetEndpointSuccess(Boolean result) {
        
    }
    
    @Override
    public void onGetEndpointSuccess(String result) {
        
    }
    
    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {
        
    }
    
    @Override
    public void onGetEncryptedBodySuccess(boolean result) {
        
    }
    
    @Override
    public void onSetBackgroundImagePathResult(Boolean result) {
        
    }
    
    @Override
    public void onGetBackgroundImagePathResult(String result) {
        
    }
    
    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {
        
    }
    
    @Override
    public void onSetOfflineModeSuccess(Boolean result) {
        
    }
    
    @Override
    public void onGetOfflineModeSuccess(boolean result) {
        
    }
    
    @Override
    public void onSetOfflineARSuccess(Boolean result) {
        
    }
    
    @Override
    public void onGetOfflineARSuccess(boolean result) {
        
    }
}
