/*
 * newInstance puts the favourite into the arguments and keeps the callback in a field;
 * onCreateView reads the favourite back and fills the name field. Save sends the trimmed name to
 * the presenter with the favourite's other values unchanged. On success the name is copied onto
 * the favourite before it is handed on; on failure a top error is shown. Cancel closes through the
 * close interface when one is set, and otherwise finishes the activity.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.utils.ValidationClass;

import moxy.presenter.InjectPresenter;

/**
 * Renames a favourite. The new name is sent to the server; once it is saved the favourite, with
 * its new name, goes to the FavouritesInterface given to newInstance.
 */
public class CustomizeFavouritesEditFragment extends BaseFragment implements FavoritesManagementView {

    /**
     * Passed with every update request made from this screen.
     */
    private static final Integer COMPONENT_TAG = CustomizeFavouritesEditFragment.class.hashCode();
    private static final String FAVOURITE_TAG = "favourite";

    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    /**
     * Held only in this field, not in the arguments, so a fragment rebuilt by the system has none
     * and the success callback skips it.
     */
    private FavouritesInterface favouritesInterface;
    private CloseGenericDialogInterface closeInterface;
    private Favourite favourite;
    /**
     * The name last sent, kept so that the success callback applies what was sent even if the
     * field is edited while the request is pending.
     */
    private String newName;
    private SuperRelativeLayout rootView;
    private FloatLabelEditText nameFet;

    public static CustomizeFavouritesEditFragment newInstance(Favourite favourite, FavouritesInterface favouritesInterface) {
        CustomizeFavouritesEditFragment fragment = new CustomizeFavouritesEditFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so it is still available when the fragment is recreated.
        args.putSerializable(FAVOURITE_TAG, favourite);
        fragment.setArguments(args);
        fragment.favouritesInterface = favouritesInterface;
        return fragment;
    }

    /**
     * Told when the edit is abandoned, so a hosting dialog can close.
     */
    public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
        this.closeInterface = closeInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites_edit, container, false);
        // Missing arguments leave favourite null; the field then starts empty and save does
        // nothing.
        if (getArguments() != null) {
            favourite = (Favourite) getArguments().getSerializable(FAVOURITE_TAG);
        }

        nameFet = rootView.findViewById(R.id.favourite_edit_name_fet);
        nameFet.setHint(getString(R.string.edit_favorite_name));
        nameFet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.error_empty_field)));
        if (favourite != null) {
            nameFet.setText(favourite.getName());
        }

        MyButton saveBt = rootView.findViewById(R.id.favourite_edit_save_bt);
        saveBt.setTargetGroup(rootView);
        saveBt.setOnClickListener(v -> updateFavourite());

        View cancelBt = rootView.findViewById(R.id.favourite_edit_cancel_bt);
        cancelBt.setOnClickListener(v -> close());
        return rootView;
    }

    private void updateFavourite() {
        // Without a favourite there is nothing to update, so no request is made.
        if (favourite == null) {
            return;
        }
        // Trimmed before sending: "  Rent " is sent as "Rent".
        newName = nameFet.getText().trim();
        // Only the name changes; the id, image and visibility are sent back as they were.
        favoritesManagementPresenter.updateCustomerFavorite(new UpdateCustomerFavoriteInput(COMPONENT_TAG, null,
                favourite.getiD(), favourite.getImage(), newName, favourite.getVisible()));
    }

    private void close() {
        if (closeInterface != null) {
            closeInterface.closeInterface();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric response) {
        // The local favourite is renamed only after the server confirms, so a failed request
        // leaves it unchanged.
        favourite.setName(newName);
        if (favouritesInterface != null) {
            favouritesInterface.onFavouriteUpdate(favourite);
        }
    }

    @Override
    public void onUpdateFavoriteFailed(String message, ErrorObj error) {
        // The form stays open, so the name can be corrected and saved again.
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric response) {
    }

    @Override
    public void onDeleteFavoriteFailed(String message, ErrorObj error) {
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
