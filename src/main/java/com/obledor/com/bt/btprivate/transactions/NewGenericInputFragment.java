/*
 * Base fragment for a transaction input screen that checks whether a transaction id is available,
 * loads the customer's favourites and lets the user pick one of that transaction's favourites from
 * the toolbar. A subclass calls verifyTransactionId, which stores the id and asks the workflow
 * presenter to check it; the answer comes back through the onTransactionId callbacks. getFavourite
 * loads favourites into favList, and onFavoritesSuccess shows the toolbar favourite icon only if
 * some favourite's type equals transactionId. Tapping the icon opens a searchable picker built
 * from those favourites; choosing one sets selectedFavourite, switches the toolbar to the selected
 * state and requests that favourite's operation details. Many view callbacks here have empty
 * bodies.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.favorites.FavoriteDetailsPresenter;
import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.core.features.views.favorites.FavoriteDetailsView;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.utils.EBKPictureUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.FavouritesSpinnerAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.interfaces.transactions.TransactionFavouriteDetailInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class NewGenericInputFragment extends BaseFragment implements TransactionWorkflowView, TransactionFavouriteDetailInterface, FavoritesView, FavoriteDetailsView, OperationDetailView {
    /**
     * Tag sent with the favourites and operation-detail requests. The transaction check sends the
     * componentTag field instead.
     */
    protected static final Integer COMPONENT_TAG = NewGenericInputFragment.class.hashCode();

    /**
     * These fields are package-visible and marked for injection so the fragment's presenter binder
     * can assign them before they are used.
     */
    @InjectPresenter
    TransactionWorkflowPresenter transactionWorkflowStep1Presenter;
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;
    @InjectPresenter
    FavoriteDetailsPresenter favoriteDetailsPresenter;
    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    private FragmentManager fragmentManager;
    private ProgressDialogFragment progressDialog;
    private FavouritesSpinnerAdapter adapter;
    /**
     * Stays null until onFavouriteSelect. toolbarFavWhenSelected reads its image and name, so it
     * must be set before that method runs.
     */
    protected Favourite selectedFavourite;
    /**
     * Set only by onFavoritesSuccess when items are present. buildList iterates it directly, so
     * favourites must be loaded before the picker is opened.
     */
    private ArrayList<Favourite> favList;
    /**
     * Set by verifyTransactionId and also used as the favourite type to filter on; it stays 0
     * until that call.
     */
    private int transactionId;
    private int componentTag;

    /**
     * Stores both values first because verifyTransactionIdOperation reads them, and the retry in
     * onTransactionIdValidationFailed reuses them without any arguments.
     */
    protected void verifyTransactionId(int transactionId, int componentTag) {
        this.transactionId = transactionId;
        this.componentTag = componentTag;
        verifyTransactionIdOperation();
    }

    /**
     * Returns false here; the method is protected so a subclass can supply its own answer.
     */
    protected Boolean isScheduleNotificationActive(){
        return false;
    }

    private void verifyTransactionIdOperation() {
        transactionWorkflowStep1Presenter.verifyTransactionIdOperation(new TransactionConfigurationInput(componentTag,null,transactionId));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTransactionIdAvailable() {

    }

    @Override
    public void onTransactionIdNotAvailable() {
        // The button action goes back when hosted in Login3Activity, and otherwise routes to the
        // "dashboardPage" target through the workflow parser.
        AlertButtonClickInterface gotoDashboard = () -> {
            if (getActivity() instanceof Login3Activity) {
                getActivity().onBackPressed();
            } else {
                String defaultRouter = "dashboardPage";
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), defaultRouter, null);
            }
        };
        showAlertWithOneButton(getResources().getString(R.string.error_generic_title), getResources().getString(R.string.error_operation_not_available), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), gotoDashboard), 1, true);
    }

    @Override
    public void onTransactionIdValidationFailed(String errorCode, ErrorObj error) {
        // The cached configuration response is cleared now and again inside each retry, so every
        // retried check starts without a cached allTransactionConfiguration response.
        NetworkService.cleanResponseFromCache("private/allTransactionConfiguration");
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error), () -> {
            NetworkService.cleanResponseFromCache("private/allTransactionConfiguration");
            verifyTransactionIdOperation();
        });
    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfiguration) {

    }

    @Override
    public void onTransactionConfigurationFailed(String errorCode, ErrorObj error) {

    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken response) {

    }

    @Override
    public void onSendSmsTokenFailed(String errorCode, ErrorObj error) {

    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput response) {

    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String errorCode, ErrorObj error) {

    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> response) {

    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String errorCode, ErrorObj error) {

    }

    /**
     * The operation id is passed through unchanged; the result arrives in
     * onGetOperationDetailsSuccess or onGetOperationDetailsFailed.
     */
    protected void getFavouriteDetails(String operationId) {
        OperationDetailsInput apiRequest = new OperationDetailsInput(COMPONENT_TAG, null, operationId);
        operationDetailPresenter.getOperationDetails(apiRequest);
    }

    protected void getFavourite() {
        BaseInput apiRequest = new BaseInput(COMPONENT_TAG, null);
        // The result arrives in onFavoritesSuccess, which decides whether the toolbar favourite
        // icon is shown.
        favoritesPresenter.getFavorites(apiRequest);
    }

    protected void getFavoriteDetails() {
        // Does nothing when no favourite has been selected.
        if (selectedFavourite != null)
            getFavouriteDetails(selectedFavourite.getOperationId());
    }

    @Override
    public void onGetFavoriteDetailsSuccess(ResponseFavoriteDetail response) {
    }

    @Override
    public void onGetFavoriteDetailsFailed(String errorCode, ErrorObj error) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {

        // The favourite must be stored before toolbarFavWhenSelected runs, because that method
        // reads its image and name. The detail request then ends in onGetOperationDetailsSuccess,
        // which refreshes the toolbar again.
        selectedFavourite = favourite;
        toolbarFavWhenSelected();
        getFavouriteDetails(favourite.getOperationId());
    }

    @Override
    public void onFavoriteDetailsSuccess(ResponseFavoriteDetail response) {

    }

    @Override
    public void onFavoriteDetailsFailed(String errorCode, ErrorObj error) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        // Both the result and its items must be non-null. If either is missing, the favourite
        // entry is hidden and favList keeps its earlier value.
        if (response.getResult() != null && response.getResult().getItems() != null) {
            favList = response.getResult().getItems();
            // Example: with transactionId 5 and item types [3, 5], the check returns true and the
            // favourite icon is shown.
            changeToolbarItemVisibility(checkHaveFavForTransaction(transactionId));
        } else {
            changeToolbarItemVisibility(false);
        }
    }

    @Override
    public void onFavoritesFailed(String errorCode, ErrorObj error) {

    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {

    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String errorCode, ErrorObj error) {

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        toolbarFavWhenSelected();
        response.getResult().getContactDetailValues();
    }

    @Override
    public void onGetOperationDetailsFailed(String errorCode, ErrorObj error) {

    }

    /**
     * Puts the toolbar in the selected state: it hides the favourite icon, shows the close button
     * and shows a thumbnail. The thumbnail is a decoded Base64 image, or letters from the name
     * when there is no image. The activity layout must contain toolbar_container_favourites, and
     * selectedFavourite must be non-null.
     */
    private void toolbarFavWhenSelected() {
        View view = getActivity().findViewById(R.id.toolbar_container_favourites);
        view.findViewById(R.id.toolbar_favourite).setVisibility(View.GONE);
        // Close shows the favourite icon again and drops the cached adapter so the next picker
        // rebuilds its list. It does not clear selectedFavourite.
        view.findViewById(R.id.toolbar_close).setOnClickListener(v -> {
            changeToolbarItemVisibility(true);
            resetFavourite();
        });
        view.findViewById(R.id.toolbar_close).setVisibility(View.VISIBLE);
        LetterOrImage favoriteName = view.findViewById(R.id.favorite_thumbnail);
        favoriteName.setVisibility(View.VISIBLE);
        // A null or empty image string falls back to drawing letters from the favourite's name.
        if (!TextUtils.isEmpty(selectedFavourite.getImage())) {
            favoriteName.setBitmapImage(new BitmapDrawable(getResources(), UnitConverterClass.base64toBitmap(selectedFavourite.getImage())).getBitmap());
        } else {
            favoriteName.setTextToLetters(selectedFavourite.getName());
        }
    }

    /**
     * When true, the container and favourite icon are shown, the thumbnail and close button are
     * hidden, and the icon is wired to open the picker. When false, the work is passed to
     * removeToolbarFavItem.
     */
    public void changeToolbarItemVisibility(boolean visible) {
        View view = getActivity().findViewById(R.id.toolbar_container_favourites);
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.findViewById(R.id.toolbar_favourite).setVisibility(View.VISIBLE);
            view.findViewById(R.id.favorite_thumbnail).setVisibility(View.GONE);
            view.findViewById(R.id.toolbar_close).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.toolbar_favourite)).setOnClickListener(v -> onToolbarFavouriteClick());
        } else {
            removeToolbarFavItem();
        }
    }

    protected void onToolbarFavouriteClick() {
        // The fragment manager is fetched once and reused on later clicks.
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }


        // The adapter is built from favList on the first open and then cached. Favourites loaded
        // later do not appear until resetFavourite sets it back to null.
        if (adapter == null) {
            adapter = new FavouritesSpinnerAdapter();
            adapter.setItems(buildList());
            adapter.setOnItemSelectedListener(option -> {
                // These two casts undo the wrapping done in buildList, where each option holds a
                // SpinnerDictionary that holds the Favourite.
                SpinnerDictionary dictionary = (SpinnerDictionary) option.getObject();
                Favourite favourite = (Favourite) dictionary.getObject();
                onFavouriteSelect(favourite);
            });
        }

        SearchablePikerDialog searchablePikerDialog = SearchablePikerDialog.newInstance();
        searchablePikerDialog.setAdapter(adapter);
        searchablePikerDialog.setTitle(getResources().getString(R.string.internal_transfers_select_favourite));
        // The dialog is tagged with the runtime class name, and single-option mode is set after
        // show.
        searchablePikerDialog.show(fragmentManager, getClass().getName());
        searchablePikerDialog.setSingleOption(true);
    }

    public Favourite getSelectedFavourite() {
        return selectedFavourite;
    }

    protected void resetFavourite() {
        // Only the cached adapter is dropped; the selected favourite and favList stay as they are.
        adapter = null;
    }

    /**
     * favType is boxed to Integer before equals, so a favourite matches only if getType() returns
     * an equal Integer. A null or empty favList yields false.
     */
    public boolean checkHaveFavForTransaction(int favType) {
        if (favList == null)
            return false;

        for (Favourite f :
                favList) {
            if (f.getType().equals(favType))
                return true;
        }
        return false;
    }

    private List<ListOption> buildList() {
        List<ListOption> listOptions = new ArrayList<>();
        SpinnerDictionary dictionary;
        int initialValue = 0;
        // Option indices count only matching favourites. Example: types [5, 3, 5] with
        // transactionId 5 give options 0 and 1.
        for (Favourite favourite : favList) {
            if (favourite.getType().equals(transactionId)) {
                dictionary = new SpinnerDictionary(favourite, favourite.getName());
                listOptions.add(new ListOption(initialValue, dictionary));
                initialValue++;
            }
        }
        return listOptions;
    }

    /**
     * Returns false when no configuration item matches, including when the session list is
     * missing; in that case the lookup also shows the session-expired alert.
     */
    public boolean getTransactionAllowSchedule(int transactionId) {
        TransactionConfigurationItem transactionConfigurationItem = getTransactionConfigurationItem(transactionId);
        if (transactionConfigurationItem != null)
            return transactionConfigurationItem.getAllowSchedule();
        return false;

    }

    private TransactionConfigurationItem getTransactionConfigurationItem(int transactionId) {
        // A null configuration list is treated as an expired session: the alert is shown and null
        // is returned.
        if (SessionInformation.getSingleton().getTransactionConfigurationItems() != null) {
            for (TransactionConfigurationItem item : SessionInformation.getSingleton().getTransactionConfigurationItems()) {
                // Items with a null contact id are skipped before unboxing. The first item whose
                // id matches is returned.
                if (item.getContactTransactionID() != null && transactionId == item.getContactTransactionID())
                    return item;
            }
        } else {
            showSessionExpiredError();
        }
        return null;
    }


    /**
     * Shows a warning alert with no buttons when EBKPictureUtils.isPictureCropped returns true for
     * this context.
     */
    private void rootDevice() {
        EBKPictureUtils pictureUtils = new EBKPictureUtils();
        if (pictureUtils.isPictureCropped(getContext())) {
            showAlertNoButtons(getResources().getString(R.string.general_warning), getResources().getString(R.string.dashboard_jailbreak_message), 1, true);
        }
    }

    /**
     * Acts only while the host is a PrivateActivity. The OK action reads getActivity() again at
     * click time and logs out only if the host is still a PrivateActivity then.
     */
    public void showSessionExpiredError() {
        Activity parentActivity = getActivity();
        if (parentActivity instanceof PrivateActivity) {
            AlertButtonClickInterface alertButtonClickInterface = () -> {
                if (getActivity() instanceof PrivateActivity) {
                    PrivateActivity activity = ((PrivateActivity) getActivity());
                    activity.doLogoutAndGoToLogin();
                }
            };
            ((BaseActivity) getActivity()).showAlertWithOneButton(null, getResources().getString(R.string.dialog_session_expired), new AlertButtonObject(getResources().getString(R.string.general_ok), alertButtonClickInterface), 2, false);

        }
    }
}
