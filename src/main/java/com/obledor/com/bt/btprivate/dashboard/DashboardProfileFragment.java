/*
 * Shows the customer's picture, name and selected profile on the dashboard, and loads the picture
 * through CustomerImagePresenter. onCreateView inflates the layout, fills the text views from
 * SessionInformation and requests the image. The presenter then calls back onCustomerImageSuccess
 * or onCustomerImageFailed. On success the Base64 result is decoded into a bitmap and stored in
 * SessionInformation and CustomLogin, shown in the view, and the hosting PrivateActivity is told
 * to refresh. An empty result, or a failure, stores a default drawable in CustomLogin instead.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.utils.ImagePersonalizationUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import moxy.presenter.InjectPresenter;

public class DashboardProfileFragment extends BaseFragment implements CustomerImageView {

	private static final String TAG = DashboardProfileFragment.class.getSimpleName();
	/**
	 * The class hash code serves as a component tag and travels in every BaseInput this fragment
	 * sends.
	 */
	private static final Integer COMPONENT_TAG = DashboardProfileFragment.class.hashCode();

	/**
	 * getCustomerImage dereferences this field from onCreateView, so the presenter binder must
	 * have assigned it before the view is created.
	 */
	@InjectPresenter
	CustomerImagePresenter customerImagePresenter;

	public static DashboardProfileFragment newInstance() {
		return new DashboardProfileFragment();
	}

	private CircleImageView dashboardProfilePictureIv;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment instance survives configuration changes, so fields persist while the view
		// and dashboardProfilePictureIv are recreated.
		setRetainInstance(true);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dashboard_profile, container, false);

		// The image view is stored before the request is fired, because the callbacks write the
		// decoded or default bitmap into it.
		dashboardProfilePictureIv = view.findViewById(R.id.dashboard_profile_picture_iv);
		getCustomerImage();

		Button changeProfileBtn = view.findViewById(R.id.change_profile_btn);
		changeProfileBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openChangeProfileScreen();
			}
		});

		// A single-profile session has nothing to switch to, so the button is removed. GONE also
		// frees the space it would take.
		if (MobilePersistentData.getSingleton() != null && SessionInformation.getSingleton().isSingleProfile()) {
			changeProfileBtn.setVisibility(View.GONE);
		}

		if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {

			if (SessionInformation.getSingleton().getCustomerName() != null) {
				TextView usernameTv = view.findViewById(R.id.dashboard_username_tv);
				usernameTv.setText(SessionInformation.getSingleton().getCustomerName());
			}


			// The contract line shows the selected profile's name only when one is selected;
			// otherwise the layout's own text stays.
			if (SessionInformation.getSingleton().getUserProfileSelected() != null) {
				TextView tProfile = view.findViewById(R.id.dashboard_contract_tv);
				tProfile.setText(SessionInformation.getSingleton().getUserProfileSelected().getName());
			}

		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Copies the bitmap held in the session into the view. It does nothing when the view is not
	 * created yet or no picture is stored, and any exception while setting the image is logged
	 * rather than thrown.
	 */
	public void refreshCustomerProfilePicture() {
		if (dashboardProfilePictureIv != null && SessionInformation.getSingleton().getProfilePicture() != null) {
			try {
				dashboardProfilePictureIv.setImageBitmap(SessionInformation.getSingleton().getProfilePicture());
			} catch (Exception e) {
				Logger.e(TAG, "Error setting up dashboard profile picture");
			}
		}
	}


	public void getCustomerImage() {
		// Each request carries this fragment's COMPONENT_TAG; the second argument is null.
		BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
		customerImagePresenter.getCustomerImage(baseInput);
	}

	/**
	 * Loading callbacks show no indicator on this screen.
	 */
	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void onCustomerImageSuccess(ResponseBase64 response) {
		// A null response, a null string or an empty string all count as "no picture." In that
		// case the default user drawable is shown and saved for the login screen, and the session
		// picture is cleared to null. Because of the null, refreshCustomerProfilePicture will
		// leave the view alone afterwards.
		if (response == null || response.getBase64Result() == null || response.getBase64Result().isEmpty()) {

			String username = SessionInformation.getSingleton().getUsername();
			String firstName = SessionInformation.getSingleton().getCustomerName();
			Bitmap bitmap = ImagePersonalizationUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_user_photo));

			CustomLogin.addNewUser(username, firstName, bitmap, null);
			CustomLogin.setPicture(bitmap);

			dashboardProfilePictureIv.setImageBitmap(bitmap);
			SessionInformation.getSingleton().setProfilePicture(null);
			// Only a hosting PrivateActivity is notified; any other host gets no refresh call.
			if (getActivity() instanceof PrivateActivity && getActivity() != null) {
				((PrivateActivity) getActivity()).refreshCustomerProfilePictureDashBoard();
			}
			return;
		}
		// DEFAULT flags are used. If decodeByteArray cannot read the bytes as an image, it yields
		// null, and the method then returns with the view and the session left as they were.
		byte[] decodedString = Base64.decode(response.getBase64Result(), Base64.DEFAULT);
		if (decodedString == null) {
			return;
		}
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		if (decodedByte == null) {
			return;
		}
		// The decoded picture is kept only when the session has a customer name. Otherwise the
		// bitmap is dropped and nothing changes.
		if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {

			//set on sessionInfo
			SessionInformation.getSingleton().setProfilePicture(decodedByte);
			if (getActivity() instanceof PrivateActivity && getActivity() != null) {
				((PrivateActivity) getActivity()).refreshCustomerProfilePictureDashBoard();
			}

			dashboardProfilePictureIv.setImageBitmap(decodedByte);

			String username = SessionInformation.getSingleton().getUsername();
			String firstName = SessionInformation.getSingleton().getCustomerName();
			Bitmap bitmap = decodedByte;

			// The login store receives the same bitmap under the session's username and customer
			// name.
			CustomLogin.addNewUser(username, firstName, bitmap, null);
			CustomLogin.setPicture(bitmap);
		}
	}

	@Override
	public void onCustomerImageFailed(String message, ErrorObj error) {
		// On failure only CustomLogin gets the default picture; the view and the session picture
		// stay unchanged. A missing customer name becomes an empty string here, unlike the success
		// path.
		String username = SessionInformation.getSingleton().getUsername();
		String firstName = SessionInformation.getSingleton().getCustomerName() != null ? SessionInformation.getSingleton().getCustomerName() : "";
		Bitmap bitmap = ImagePersonalizationUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_user_photo));

		CustomLogin.addNewUser(username, firstName, bitmap, null);
		CustomLogin.setPicture(bitmap);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
