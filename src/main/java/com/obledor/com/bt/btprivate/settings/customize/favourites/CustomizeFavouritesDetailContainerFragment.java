/*
 * Shows one favourite: a header with an image or initials, the name and the formatted amount, plus
 * use, edit and delete actions and a list of detail rows. onCreateView inflates the views and
 * draws the header. It then starts an OperationDetailPresenter request for the favourite's
 * operation id, and the success callback stores the rows and binds them to the RecyclerView. Edit
 * opens the edit activity for a result and redraws the header from the returned favourite. Delete
 * asks for confirmation, calls FavoritesManagementPresenter, and on success drops the cached
 * favourites response, notifies the optional listener and goes back. The favourite must be
 * supplied through a newInstance factory before the view is created.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.favourites.FavouritesDetailsListViewAdapter;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.interfaces.FavouriteDetailInterface;
import com.obledor.com.bt.interfaces.ManageWidgetInterface;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FavouriteOperationsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class CustomizeFavouritesDetailContainerFragment extends BaseFragment implements OperationDetailView, FavoritesManagementView, FavouriteDetailInterface, BaseFragmentNavigationInterface {

    private final static String TAG = "CustomizeFavouritesDetailContainerFragment";

    /**
     * Class hash code, passed as the first argument of both presenter input objects sent from this
     * fragment.
     */
    private final static Integer COMPONENT_TAG = CustomizeFavouritesDetailContainerFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private View emptyView;
    private TextView descriptionOperationTransaction;
    private TextView currencyOperationTransaction;
    private TextView amountOperationTransaction;
    private ImageView imageDescriptionOperationTransactionBackground;
    private LetterOrImage imageDescriptionOperationTransaction;
    private RecyclerView favouriteDetailsListView;
    private Favourite favourite;
    private ManageWidgetInterface manageWidgetInterface;

    /**
     * Null means the details have not been fetched yet; after any success callback it is non-null,
     * possibly empty, so loadDetails binds it instead of fetching again.
     */
    private List<ContactDetailValue> favouriteDetailsList;

    /**
     * Set only by the two-argument factory that takes a listener; on a successful delete it
     * receives RESULT_DELETE.
     */
    private OnActionListener onActionListener;

    private View bottomBarRemoveOptionLl;

    @Override
    public void onFragmentBackToTop() {
        setActionBarTitle(getResources().getString(R.string.customise_favourite_details_title));
    }

    /**
     * Receives one of the CustomizeFavouritesDetailActivity result constants.
     */
    interface OnActionListener {
        void onClick(int resultCode);
    }

    /**
     * The three factories store the favourite in a field and differ only in which callback, if
     * any, they also set.
     */
    public static CustomizeFavouritesDetailContainerFragment newInstance(Favourite favourite) {
        CustomizeFavouritesDetailContainerFragment customizeFavouritesDetailContainerFragment = new CustomizeFavouritesDetailContainerFragment();
        customizeFavouritesDetailContainerFragment.favourite = favourite;
        return customizeFavouritesDetailContainerFragment;
    }

    public static CustomizeFavouritesDetailContainerFragment newInstance(Favourite favourite, CustomizeFavouritesDetailContainerFragment.OnActionListener onActionListener) {
        CustomizeFavouritesDetailContainerFragment customizeFavouritesDetailContainerFragment = new CustomizeFavouritesDetailContainerFragment();
        customizeFavouritesDetailContainerFragment.favourite = favourite;
        customizeFavouritesDetailContainerFragment.onActionListener = onActionListener;
        return customizeFavouritesDetailContainerFragment;
    }
    public static CustomizeFavouritesDetailContainerFragment newInstance(Favourite favourite, ManageWidgetInterface manageWidgetInterface) {
        CustomizeFavouritesDetailContainerFragment customizeFavouritesDetailContainerFragment = new CustomizeFavouritesDetailContainerFragment();
        customizeFavouritesDetailContainerFragment.manageWidgetInterface = manageWidgetInterface;
        customizeFavouritesDetailContainerFragment.favourite = favourite;
        return customizeFavouritesDetailContainerFragment;
    }

    /**
     * Order matters: the views must be found before anything writes to them. With no favourite,
     * the activity is told to go back and the bare layout is returned without header, click
     * handlers or request. Otherwise setDetails issues the detail request, and showLoading runs
     * after it is issued.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        findViews(inflater, container);
        validateRequiredData();
        if (favourite == null) {
            return rootView;
        }
        setHeader();
        setClickActions();
        setDetails();
        showToolbarBackArrow(this::onBackPressed);
        showLoading();
        return rootView;
    }

    /**
     * Package-visible so the generated presenters binder can assign it directly.
     */
    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.customise_favourite_edit_customise_favourites_title));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 645 is the request code used by onEditButtonClick. Result 1 with extras replaces the
        // favourite with the one under "result" and redraws only the header; the detail list is
        // not fetched again. Other codes are ignored.
        switch (requestCode) {
            case 645:
                switch (resultCode) {
                    case 1:
                        if (data != null && data.getExtras() != null) {
                            showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_edit_success));
                            setFavourite((Favourite) data.getExtras().get("result"));
                            setHeader();
                        }
                        break;
                }
                break;
        }
    }

    public void setIsWidget(Boolean value){

    }
    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }
    /**
     * Cancel does nothing. Confirming sends a delete request with the favourite's id, and the
     * outcome arrives in onDeleteFavoriteSuccess or onDeleteFavoriteFailed.
     */
    public void deleteFavourite( final Favourite favourite) {

        AlertButtonClickInterface closeClickInterface = () -> {

        };

        AlertButtonClickInterface deleteClickInterface = () -> favoritesManagementPresenter.deleteCustomerFavorite(new DeleteCustomerFavoriteInput(
                COMPONENT_TAG,
                null,
                favourite.getiD()));

        showAlertWithTwoButtons(getResources().getString(R.string.general_warning),
                getResources().getString(R.string.customise_favourite_remove_msg),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), closeClickInterface),
                new AlertButtonObject(getResources().getString(R.string.general_delete), deleteClickInterface),
                2, false);
    }

    /**
     * requireNonNull throws if the fragment is no longer attached to an activity.
     */
    private void validateRequiredData() {
        if (this.favourite == null) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    private void findViews(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view itself. The
        // cast requires the layout root to be a SuperRelativeLayout, which provides the loading
        // view.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites_detail_container, container, false);
        getChildFragmentManager();

        emptyView = rootView.findViewById(R.id.empty_view);
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        descriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description);
        amountOperationTransaction = rootView.findViewById(R.id.transaction_detail_amount);
        currencyOperationTransaction = rootView.findViewById(R.id.transaction_detail_currency);
        favouriteDetailsListView = rootView.findViewById(R.id.favourite_details_list);
    }

    private void setHeader() {
        setFavouriteImage();
        setName();
        setAmountAndCurrency();
    }

    private void setName() {
        descriptionOperationTransaction.setText(favourite.getName());
    }

    private void setAmountAndCurrency() {
        // Each field is written only when its value is non-empty, so empty data leaves whatever
        // the layout already shows. formatAmount still receives the currency even when it is
        // empty.
        if (!TextUtils.isEmpty(favourite.getCurrency())) {
            currencyOperationTransaction.setText(favourite.getCurrency());
        }
        if (!TextUtils.isEmpty(favourite.getAmount())) {
            String auxFormattedAmount = FormatterClass.formatAmount(favourite.getAmount(), favourite.getCurrency());
            amountOperationTransaction.setText(auxFormattedAmount);
        }
    }

    private void setClickActions() {
        // The use button goes through FavouriteOperationsHelper rather than onUseButtonClick, and
        // the cast requires the host to be a BaseActivity.
        rootView.findViewById(R.id.use_action).setOnClickListener(v -> FavouriteOperationsHelper.useFavourite(favourite, (BaseActivity) getActivity()));

        rootView.findViewById(R.id.edit_action).setOnClickListener(v -> {
            onEditButtonClick(favourite);
        });

        rootView.findViewById(R.id.delete_action).setOnClickListener(v -> {
            deleteFavourite(favourite);
        });
    }

    /**
     * A non-empty image string is decoded from base64 into a bitmap. Otherwise the name is shown
     * as letters on a light blue background.
     */
    private void setFavouriteImage() {
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                Bitmap profileBitmap = (new BitmapDrawable(Objects.requireNonNull(getContext()).getResources(),
                        UnitConverterClass.base64toBitmap(favourite.getImage()))).getBitmap();

                imageDescriptionOperationTransaction.setBitmapImage(profileBitmap);
            } else {
                imageDescriptionOperationTransaction.setTextToLetters(favourite.getName());
                imageDescriptionOperationTransaction.setLettersBackgroundColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.light_blue_blue));
            }
        }
    }

    private void setDetails() {
        favouriteDetailsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off nested scrolling, so the list does not dispatch nested scroll events to its
        // parent.
        ViewCompat.setNestedScrollingEnabled(favouriteDetailsListView, false);
        loadDetails();
    }

    /**
     * The adapter is given the ContactDetailValue list as is. When nothing has been fetched yet, a
     * request is issued instead.
     */
    private void loadDetails() {
        if (favouriteDetailsList != null) {
            favouriteDetailsListView.setAdapter(new FavouritesDetailsListViewAdapter(favouriteDetailsList));
        } else {
            getOperationDetail();
        }
    }

    /**
     * Repeats the null guard because this is also reached through the retry click, not only from
     * onCreateView.
     */
    private void getOperationDetail() {
        if (this.favourite == null) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        } else {
            operationDetailPresenter.getOperationDetails(new OperationDetailsInput(
                    COMPONENT_TAG,
                    null,
                    favourite.getOperationId()));
        }
    }

    /**
     * Keeps only entries flagged as customer-visible that have a non-empty value, and pairs the
     * label, passed through FormatterClass.upperCaseFirstLetter, with that value.
     */
    private ArrayList<KeyValueObject> transformFavouriteDetailsListInKeyValueList() {
        ArrayList<KeyValueObject> auxList = new ArrayList<>();
        for (ContactDetailValue auxContactDetailValue : favouriteDetailsList) {
            if (auxContactDetailValue.getCustomerVisible() && !TextUtils.isEmpty(auxContactDetailValue.getLabelValue())) {
                auxList.add(new KeyValueObject(FormatterClass.upperCaseFirstLetter(auxContactDetailValue.getTransactionLabelDescription()), auxContactDetailValue.getLabelValue()));
            }
        }

        return auxList;
    }

    /**
     * Always replaces the field with a new list, even for null input, so the field is non-null
     * afterwards. The incoming elements are copied into it shallowly.
     */
    private void setFavouriteDetailsList(List<ContactDetailValue> favouriteDetailsList) {
        this.favouriteDetailsList = new ArrayList<>();
        if (favouriteDetailsList == null) {
            return;
        }
        this.favouriteDetailsList.addAll(favouriteDetailsList);
    }

    /**
     * Once confirmed, sends a local broadcast with the action "removeFavouritesWidgetIntentFilter"
     * and then finishes the host activity; cancel does nothing.
     */
    private void removeFavouriteWidget() {

        AlertButtonClickInterface closeClickInterface = () -> {

        };

        AlertButtonClickInterface deleteClickInterface = () -> {
            Log.v(TAG, "removeFavouriteWidgetList || removeFavouritesWidgetIntentFilter");
            LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).sendBroadcast(new Intent("removeFavouritesWidgetIntentFilter"));
            getActivity().finish();
        };

        showAlertWithTwoButtons(null,
                getResources().getString(R.string.dialog_widget_confirm_delete),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), closeClickInterface),
                new AlertButtonObject(getResources().getString(R.string.general_delete), deleteClickInterface),
                2, false);

    }

    /**
     * Set on a failed detail request and cleared on success; the empty view's retry click does
     * something only while it is true.
     */
    private boolean serviceError = false;

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        serviceError = false;
        if (response != null && response.getResult() != null) {
            setFavouriteDetailsList(response.getResult().getContactDetailValues());
        } else {
            setFavouriteDetailsList(null);
        }
        // When the response or its result is null, the list becomes empty.
        loadDetails();
    }

    @Override
    public void onGetOperationDetailsFailed(String error, ErrorObj errorObj) {
        // Each failure installs a fresh retry listener on the empty view. Because the list is
        // still null when no fetch has succeeded, loadDetails issues a new request, and the empty
        // view is then hidden.
        serviceError = true;
        showWarningMessage(rootView, error);

        emptyView.setOnClickListener(v -> {
            if (serviceError) {
                loadDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLoading() {
        // Loading state is drawn by the SuperRelativeLayout root.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onEditButtonClick(Favourite favourite) {
        Intent myIntent = new Intent(getActivity(), CustomizeFavouritesEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("favourite", favourite);
        myIntent.putExtras(bundle);
        startActivityForResult(myIntent, 645);

    }

    @Override
    public void onUseButtonClick(Favourite favourite) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("use", favourite);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(CustomizeFavouritesDetailActivity.RESULT_USE, intent);
        getActivity().finish();
    }

    @Override
    public void onDeleteButtonClick(Favourite favourite) {
        deleteFavourite(favourite);
    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric response) {

    }

    @Override
    public void onUpdateFavoriteFailed(String error, ErrorObj errorObj) {

    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric response) {
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_delete_success));
        if (onActionListener != null) {
            onActionListener.onClick(CustomizeFavouritesDetailActivity.RESULT_DELETE);
        }
        onBackPressed();
    }

    @Override
    public void onDeleteFavoriteFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessage(error);
    }

    @Override
    public boolean onBackPressed() {
           return super.onBackPressed();
    }


    public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
    }


}
