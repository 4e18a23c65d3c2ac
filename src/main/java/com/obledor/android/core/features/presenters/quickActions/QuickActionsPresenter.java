package com.obledor.android.core.features.presenters.quickActions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.favorites.FavoritesModel;
import com.obledor.android.core.features.models.quickactions.QuickActionsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.quickActions.QuickActionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Joins the stored selected quick actions with the full list built from favorites plus any extras.
 * Both lists go to the view only after both halves have arrived.
 */
public class QuickActionsPresenter extends BasePresenter<QuickActionsView> implements QuickActionsModel.SelectedQuickActionsListener, FavoritesModel.FavoritesCallback {

    private final String TAG = "QuickActionsPresenter";

    // variables for quick actions configurations
    private static final int quickActionsMax = 4;
    /**
     * Static, so every presenter instance reads and changes the same selection.
     */
    private static ArrayList<QuickAction> selectedQuickActions;

    private QuickActionsModel quickActionsModel;
    private FavoritesModel favoritesModel;
    private ArrayList<QuickAction> extraQuickActions = null;

    /**
     * Neither this flag nor allQuickActionsGenerated is ever cleared here. Once both are set, each
     * later arrival of either half reports at once, using the other half from before.
     */
    private boolean selectedQuickActionsReceived = false;
    private boolean allQuickActionsGenerated = false;
    private ArrayList<QuickAction> allQuickActions;

    private boolean makeValidateQuickActions = true;

    /*******************************************************
     * interactions with presenter.
     *******************************************************/

    /**
     * Calls the method QuickActionsModel.loadSelectedQuickActions() to retrieve the selected quick actions.
     * The response is received in
     * QuickActionsModel.SelectedQuickActionsListener.onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> resultSelectedQuickActions)
     */
    public void getEnabledQuickActions(Integer componentTag) {
        // Favorites are loaded too, so validation has the full list to check the selection against.
        makeValidateQuickActions = true;

        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        quickActionsModel.loadSelectedQuickActions();
        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.loadFavorites(true, null, baseInput);
    }

    /**
     * Sends the given quick actions list to QuickActionsModel.saveSelectedQuickActions(selectedQuickActions)
     * to be stored. The result is received in
     * QuickActionsModel.SelectedQuickActionsListener.onSetSelectedQuickActionsResult(boolean result)
     */
    public void setSelectedQuickActions(ArrayList<QuickAction> selectedQuickActions) {
        // Persists through the model and also replaces the static selectedQuickActions.
        quickActionsModel = new QuickActionsModel(this);

        try {
            // The JSON is discarded. The call only checks that Gson can serialize the list before
            // it is saved.
            new Gson().toJson(selectedQuickActions);
            QuickActionsPresenter.selectedQuickActions = selectedQuickActions;
            quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
        } catch (Exception e) {
            getViewState().onSetQuickActionsListResult(false, "The QuickAction object must be serializable.");
        }
    }

    /**
     * Adds or Removes the object received from the selected quick action list (max of 4). <br />
     * The new list is then sent to be saved by QuickActionsModel.saveSelectedQuickActions(selectedQuickActions)
     */
    public void updateQuickAction(QuickAction quickAction) {
        if (quickAction.getQuickActionState()) {
            addQuickAction(quickAction);
        } else {
            removeQuickAction(quickAction);
        }
    }

    /**
     * Calls the method QuickActionsModel.loadSelectedQuickActions() to retrieve the selected quick access and FavoritesModel.loadFavorites to generate a
     * list of all of the quick actions possible. The response is received in
     * QuickActionsModel.SelectedQuickActionsListener.onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> resultSelectedQuickActions)
     */
    public void getQuickActions(Integer componentTag) {
        makeValidateQuickActions = true;

        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        quickActionsModel.loadSelectedQuickActions();
        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.loadFavorites(true, null, baseInput);
    }

    /**
     * Calls the method QuickActionsModel.loadSelectedQuickActions() to retrieve the selected quick access and FavoritesModel.loadFavorites to generate a
     * list of all of the quick actions possible, to which the extra quick actions are appended.<br/>
     * The response is received in
     * QuickActionsModel.SelectedQuickActionsListener.onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> resultSelectedQuickActions)
     */
    public void getQuickActions(Integer componentTag, ArrayList<QuickAction> extraQuickActions) {
        makeValidateQuickActions = true;
        // Kept after this call. The one-argument getQuickActions does not clear it, so later loads
        // still append these extras.
        this.extraQuickActions = extraQuickActions;

        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        quickActionsModel.loadSelectedQuickActions();
        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.loadFavorites(true, null, baseInput);
    }

    /*******************************************************
     * END interactions with presenter.
     *******************************************************/

    /**
     * Return method from QuickActionsModel.loadSelectedQuickActions().
     *
     * @param resultSelectedQuickActions The response from QuickActionsModel.loadSelectedQuickActions()
     */
    @Override
    public void onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> resultSelectedQuickActions) {
        // Replaces the list shared by all instances.
        selectedQuickActions = resultSelectedQuickActions;
        selectedQuickActionsReceived = true;
        if (makeValidateQuickActions)
            validateQuickActions();
    }

    /**
     * Return method from QuickActionsModel.loadSelectedQuickActions() when the load fails.
     */
    public void onGetSelectedQuickActionsFailed() {
        getViewState().onGetSelectedQuickActions(null);
    }

    /**
     * Return method from QuickActionsModel.saveSelectedQuickActions().
     *
     * @param result The result of the save. True if succeed, false otherwise.
     */
    @Override
    public void onSetSelectedQuickActionsResult(boolean result) {
        getViewState().onSetQuickActionsListResult(result, "");
    }

    /**
     * Return method from FavoritesModel.loadFavorites(). Is received when the request
     * to retrieve the complete list of all available quick actions is generated successfully.
     *
     * @param response The result if exists from the webservice call
     */
    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        // A null response, body or result builds the list from the extras alone, as the failure
        // callback does.
        if (response != null && response.body() != null && response.body().getResult() != null) {
            generateAllQuickActions(response.body().getResult().getItems());
        } else {
            generateAllQuickActions(null);
        }
    }

    /**
     * Return method from FavoritesModel.loadFavorites(). Is received when the request
     * to retrieve the complete list of all available quick actions is not generated successfully.
     *
     * @param errorMessage The error message
     * @param error        The error object
     */
    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj error) {
        generateAllQuickActions(null);
    }

    public void cleanCacheCustomerFavorites() {
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    /**
     * Generate the complete list of all of the available quick actions based on the result received
     * from the webservice, if accessible.
     *
     * @param items Favorites items generated from the webservice, if succeded.
     */
    private void generateAllQuickActions(ArrayList<Favourite> items) {
        // Rebuilt on every favorites result. New entries start unselected, and validation marks
        // them.
        allQuickActions = new ArrayList<>();
        if (items != null) {
            for (Favourite item : items) {
                // Favourite ids must be numeric strings, or parseInt throws.
                QuickAction quickAction = new QuickAction(
                        Integer.parseInt(item.getiD()),
                        item.getName(),
                        false,
                        item
                );
                allQuickActions.add(quickAction);
            }
        }

        if (extraQuickActions != null) {
            for (QuickAction quickAction : extraQuickActions) {
                // The caller's objects are added as they are, so marking them selected changes the
                // caller's instances too.
                allQuickActions.add(quickAction);
            }
        }

        allQuickActionsGenerated = true;
        validateQuickActions();
    }

    /**
     * This method loops through the array allQuickActions and checks if an entry with the same
     * quick action id exists in the array selectedQuickActions in order to mark it if exists.<br/>
     * After that, this method checks if there is any item on the selectedQuickActions
     * array that is no longer included in the allQuickActions array, in order to remove it.<br/>
     * Finally, after all the validation, it returns
     * the complete list and the selected list to the client though the methods
     * .onGetAllQuickActions(allQuickActions) and .onGetSelectedQuickActions(selectedQuickActions)
     */
    private void validateQuickActions() {
        ArrayList<QuickAction> itemsToRemove = new ArrayList<>();
        // Acts only once both the selection and the full list have arrived, whichever came first.
        if (allQuickActionsGenerated && selectedQuickActionsReceived) {
            if (allQuickActions != null) {
                if (selectedQuickActions != null) {
                    for (QuickAction quickActionSelected : selectedQuickActions) {
                        boolean wasFound = false;
                        for (QuickAction quickActionFull : allQuickActions) {
                            // Ids are compared with equals, so every entry in the full list with a
                            // selected id is marked.
                            if (quickActionSelected.getQuickActionId().equals(quickActionFull.getQuickActionId())) {
                                wasFound = true;
                                quickActionFull.setQuickActionState(true);
                            }
                        }
                        if (!wasFound)
                            itemsToRemove.add(quickActionSelected);
                    }
                }
            }

            // Removal happens after the loop because removing during the iteration over
            // selectedQuickActions would throw ConcurrentModificationException.
            if (itemsToRemove.size() > 0) {
                for (QuickAction quickActionRemove : itemsToRemove) {
                    selectedQuickActions.remove(quickActionRemove);
                }
            }

            // The full list is always sent before the selected list.
            getViewState().onGetAllQuickActions(allQuickActions);
            getViewState().onGetSelectedQuickActions(selectedQuickActions);

        }
    }

    /**
     * Adds the quickAction object to the selected quick actions array (max of 4). <br />
     * The new array is then sent to be saved by QuickActionsModel.saveSelectedQuickActions(selectedQuickActions) <br />
     * If the array already has 4 items, a false flag is sent to .onUpdateQuickActionResult(boolean result, String message)
     * with a message declaring that the max of quick actions is reached.
     */
    private void addQuickAction(QuickAction quickAction) {
        quickActionsModel = new QuickActionsModel(this);
        try {
            // The JSON is only a serializability check. On failure the view gets false and nothing
            // changes.
            new Gson().toJson(quickAction);
        } catch (Exception e) {
            getViewState().onUpdateQuickActionResult(false, "The QuickAction object must be serializable.");
            return;
        }

        if (selectedQuickActions == null) {
            selectedQuickActions = new ArrayList<>();
        }
        if (selectedQuickActions.size() < quickActionsMax) {
            selectedQuickActions.add(quickAction);
            quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
            getViewState().onUpdateQuickActionResult(true, "Quick action add.");
            return;
        } else {
            getViewState().onUpdateQuickActionResult(false, "The maximum number of quick actions is: " + quickActionsMax);
            return;
        }


    }

    /**
     * Removes the Quick Action from the selectedQuickActions array and sends the new array to be saved by
     * QuickActionsModel.saveSelectedQuickActions(selectedQuickActions).<br/>
     * If no stored quick actions exist or the quick action is not found, a false flag is sent to
     * .onUpdateQuickActionResult(boolean result, String message).
     */
    private void removeQuickAction(QuickAction quickAction) {
        quickActionsModel = new QuickActionsModel(this);

        try {
            new Gson().toJson(quickAction);
        } catch (Exception e) {
            getViewState().onUpdateQuickActionResult(false, "The QuickAction object must be serializable.");
            return;
        }

        // A null or empty selection is reported as a failure without saving.
        if (selectedQuickActions == null || selectedQuickActions.size() == 0) {
            getViewState().onUpdateQuickActionResult(false, "The are no quick actions stored or initialized to be removed. You must use getQuickActions(Context context, String customerNumber) before you can remove Quick Actions.");
            return;
        }

        boolean wasFound = false;
        QuickAction quickActionFinal = null;
        // Matches by id and removes the stored instance, because the argument may be a different
        // object with the same id. Only the first match is removed.
        for (QuickAction storedQuickAction : selectedQuickActions) {
            if (storedQuickAction.getQuickActionId().equals(quickAction.getQuickActionId())) {
                wasFound = true;
                quickActionFinal = storedQuickAction;
                break;
            }
        }
        if (wasFound) {
            selectedQuickActions.remove(quickActionFinal);
            quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
            getViewState().onUpdateQuickActionResult(true, "Quick action removed.");
        } else {
            getViewState().onUpdateQuickActionResult(false, "Quick action not found. Nothing was removed.");
        }
    }
}
