/*
 * Presenter for loyalty cards and their categories. Each public method checks its input, builds a
 * LoyaltyCardModel bound to a one-off callback, starts the model request and relays the result to
 * the view state. Bad input is reported through the matching failure callback and never reaches
 * the model. Category bookkeeping depends on shared state: the cached category list in
 * DataCacheData and the main category held by SessionInformation, matched to each other by
 * defaultId. Cards with no category id count as belonging to the main category, and deleting a
 * category moves its cards to the main category's UUID.
 */
package com.obledor.android.core.features.presenters.loyaltyCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.loyaltycards.LoyaltyCardModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoriesManagementInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoryByCategoryIdInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardsManagementInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.UUID;

public class LoyaltyCardsPresenter extends BasePresenter<LoyaltyCardsView> {

    private static final String TAG = LoyaltyCardsPresenter.class.getSimpleName();
    /**
     * Sentinel defaultId. deleteLoyaltyCardCategory compares against the same -1 value: only
     * categories carrying it are deleted on the server, and any other category is treated as a
     * default one.
     */
    public static final int NON_DEFAULT_CATEGORY = -1;

    /**
     * Tag passed with the success callbacks so the view can tell which query produced a list: all
     * categories, all cards, or the cards of one category.
     */
    public enum Filters{
        CATEGORIES_NO_FILTER,
        LOYALTY_CARDS_NO_FILTER,
        LOYALTY_CARDS_BY_CATEGORY
    }

    /**
     * Model behind the latest public request. Each public call replaces it with a new instance
     * bound to that call's callback, while the background card-reassignment helpers use local
     * models and leave it alone.
     */
    private LoyaltyCardModel loyaltyCardsModel;

    /**
     * Returns the cached category list with each new category appended whose defaultId matches
     * none already cached. A matched new entry is dropped and the cached one kept: cached
     * defaultIds {0, 1} and new {1, 2} give {0, 1, 2}, where 1 is still the cached object. With no
     * cache yet, the new list is returned as is. The list returned by getLoyaltyCardCategories is
     * extended and returned, and nothing is saved here.
     */
    private static ArrayList<LoyaltyCardCategory> mergeLoyaltyCardsCategories(ArrayList<LoyaltyCardCategory> newCategories){
        ArrayList<LoyaltyCardCategory> existingCategories;
        if (DataCacheData.getLoyaltyCardCategories() != null){
            existingCategories = DataCacheData.getLoyaltyCardCategories();
            // Additions are collected separately and appended after the scan, because adding to
            // existingCategories while iterating it would throw ConcurrentModificationException.
            // It also means new entries are never compared with each other.
            ArrayList<LoyaltyCardCategory> categoriesToAdd = new ArrayList<>();
            for (LoyaltyCardCategory newCategory : newCategories){
                boolean existsType = false;
                for (LoyaltyCardCategory existingCategory : existingCategories){
                    // Matching is by defaultId alone, so two categories with the same defaultId,
                    // such as two with -1, count as the same even when their UUIDs differ.
                    if (newCategory.getDefaultId() == existingCategory.getDefaultId()){
                        existsType = true;
                        break;
                    }
                }
                if (!existsType){
                    categoriesToAdd.add(newCategory);
                }
            }
            existingCategories.addAll(categoriesToAdd);
            return existingCategories;
        }else{
            return newCategories;
        }
    }

    /**
     * Stores the main category in the session first, then merges it and the defaults into the
     * cache. Later lookups of the main category need both the session entry and a cached category
     * with the same defaultId.
     */
    public static void initMainAndDefaultCategories(LoyaltyCardCategory mainCategory, ArrayList<LoyaltyCardCategory> defaultCategories){
        SessionInformation.getSingleton().setMainLoyaltyCardCategory(mainCategory);
        setLoyaltyCardsDefaultCategories(mainCategory, defaultCategories);
    }

    /**
     * Copies of each default, followed by a copy of the main category, are merged with the cache
     * and saved. With no defaults, the main category object itself rather than a copy is merged.
     * With neither defaults nor a main category, the cache is left untouched.
     */
    private static void setLoyaltyCardsDefaultCategories(LoyaltyCardCategory mainCategory, ArrayList<LoyaltyCardCategory> defaultCategories){
        ArrayList<LoyaltyCardCategory> categories;
        if (defaultCategories != null){
            categories = new ArrayList<>();
            for (LoyaltyCardCategory defaultCategory : defaultCategories){
                categories.add(defaultCategory.copyOfLoyaltyCardCategory());
            }
            if (mainCategory != null){
                categories.add(mainCategory.copyOfLoyaltyCardCategory());
            }
            categories = mergeLoyaltyCardsCategories(categories);
        }else{
            if (mainCategory == null){
                return;
            }
            categories = new ArrayList<>();
            categories.add(mainCategory);
            categories = mergeLoyaltyCardsCategories(categories);
        }

        // Saving the merged list is what lets getMainCategoryUUIDSavedOnDB and the next merge see
        // these categories.
        DataCacheData.saveLoyaltyCardCategories(categories);
    }

    /**
     * Finds the cached category whose defaultId equals that of the session's main category and
     * returns the cached object, so callers get the UUID stored in the cache rather than the
     * session copy's. Returns null when the cache or the session main category is missing, or when
     * no entry matches. If several entries match, the first one wins.
     */
    private static LoyaltyCardCategory getMainCategoryUUIDSavedOnDB(){

        LoyaltyCardCategory savedMainCategory = null;
        if (DataCacheData.getLoyaltyCardCategories() != null && SessionInformation.getSingleton().getMainLoyaltyCardCategory() != null){
            for (LoyaltyCardCategory dbLoyaltyCardCategory : DataCacheData.getLoyaltyCardCategories()){
                if (dbLoyaltyCardCategory.getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId()){
                    savedMainCategory = dbLoyaltyCardCategory;
                    break;
                }
            }
        }

        return savedMainCategory;
    }

    //region Get Loyalty Cards
    public void getLoyaltyCards(BaseInput baseInput){
        // Fetches every card and passes the list on unfiltered, tagged LOYALTY_CARDS_NO_FILTER
        // with no category id.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetLoyaltyCardsCallback() {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> listLoyaltyCard) {
                getViewState().onGetLoyaltyCardsSuccess(listLoyaltyCard, Filters.LOYALTY_CARDS_NO_FILTER, null);
            }
        });
        loyaltyCardsModel.getLoyaltyCards();
    }

    /**
     * Shared invalid-input report for card queries. The view receives the generic server error
     * text as its message, while the ErrorObj carries InvalidInputErrorCode and the invalid-input
     * text. The other invalidPresenterInputError helpers follow the same pattern for their own
     * failure callback.
     */
    private void invalidPresenterInputErrorOnGetLoyaltyCards(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onGetLoyaltyCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region Get Loyalty Cards By Category
    public void getLoyaltyCardsByCategory(LoyaltyCardCategoriesManagementInput managementInput){
        // Both the input and its category must be present, because the category supplies the
        // defaultId and UUID that the filter compares against.
        if (managementInput == null){
            invalidPresenterInputErrorOnGetLoyaltyCards();
            return;
        }
        if (managementInput.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnGetLoyaltyCards();
            return;
        }
        // Fetches all cards and filters them locally, instead of asking the model for a single
        // category.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetLoyaltyCardsCallback() {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> listLoyaltyCard) {
                ArrayList<LoyaltyCard> loyaltyCardsFilteredByCategory = new ArrayList<>();
                for (LoyaltyCard loyaltyCard : listLoyaltyCard){
                    boolean addLoyaltyCard = false;
                    // A card with no category id belongs to the main category. It is kept only
                    // when the requested category has the same defaultId as the cached main
                    // category. For example, if the main category has defaultId 0, a request for
                    // defaultId 0 keeps the card and a request for a -1 category drops it. With no
                    // main category cached, such cards are never kept.
                    if (loyaltyCard.getCategoryId() == null){
                        LoyaltyCardCategory savedMainCategoryUUIDOnDB = getMainCategoryUUIDSavedOnDB();
                        if (savedMainCategoryUUIDOnDB != null){
                            if (managementInput.getLoyaltyCardCategory().getDefaultId() == savedMainCategoryUUIDOnDB.getDefaultId()){
                                addLoyaltyCard = true;
                            }
                        }
                    }else{
                        // Other cards match by UUID. equals is called on the card's non-null id,
                        // so a request category with a null UUID matches nothing here.
                        if (loyaltyCard.getCategoryId().equals(managementInput.getLoyaltyCardCategory().getCategoryUUID())){
                            addLoyaltyCard = true;
                        }
                    }
                    if (addLoyaltyCard){
                        loyaltyCardsFilteredByCategory.add(loyaltyCard);
                    }
                }

                // The requested category's UUID is sent back with the list, so the view knows
                // which category it was filtered for.
                getViewState().onGetLoyaltyCardsSuccess(loyaltyCardsFilteredByCategory, Filters.LOYALTY_CARDS_BY_CATEGORY,
                        managementInput.getLoyaltyCardCategory().getCategoryUUID());
            }
        });
        loyaltyCardsModel.getLoyaltyCards();
    }
    //endregion

    //region Add Loyalty Card
    public void addLoyaltyCard(LoyaltyCardsManagementInput managementInput){
        // A missing input or card is rejected before any request is made.
        if (managementInput == null){
            invalidPresenterInputErrorOnAddLoyaltyCard();
            return;
        }
        if (managementInput.getLoyaltyCard() == null){
            invalidPresenterInputErrorOnAddLoyaltyCard();
            return;
        }
        // A card with no category id is filed under the main category's cached UUID before
        // sending, which changes the caller's card object. With no main category cached, the id
        // stays null, and getLoyaltyCardsByCategory still counts the card as main.
        if (managementInput.getLoyaltyCard().getCategoryId() == null){
            LoyaltyCardCategory savedMainCategoryUUIDOnDB = getMainCategoryUUIDSavedOnDB();
            if (savedMainCategoryUUIDOnDB != null){
                managementInput.getLoyaltyCard().setCategoryId(savedMainCategoryUUIDOnDB.getCategoryUUID());
            }
        }
        // Both outcomes are relayed to the view, and on success the list the model returns is
        // passed on as given.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.AddLoyaltyCardCallback() {
            @Override
            public void onAddLoyaltyCardFailed(String message, ErrorObj error) {
                getViewState().onAddLoyaltyCardFailed(message, error);
            }

            @Override
            public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> listLoyaltyCard) {
                getViewState().onAddLoyaltyCardSuccess(listLoyaltyCard);
            }
        });
        loyaltyCardsModel.addLoyaltyCard(managementInput.getLoyaltyCard());
    }

    private void invalidPresenterInputErrorOnAddLoyaltyCard(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onAddLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region Delete Loyalty Card
    public void deleteLoyaltyCard(LoyaltyCardsManagementInput managementInput){
        if (managementInput == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCard();
            return;
        }
        if (managementInput.getLoyaltyCard() == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCard();
            return;
        }
        // Unlike add and update, the card's category id is sent as is, with no main-category
        // fallback.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.DeleteLoyaltyCardCallback() {
            @Override
            public void onDeleteLoyaltyCardFailed(String message, ErrorObj error) {
                getViewState().onDeleteLoyaltyCardFailed(message, error);
            }

            @Override
            public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> listLoyaltyCard) {
                getViewState().onDeleteLoyaltyCardSuccess(listLoyaltyCard);
            }
        });
        loyaltyCardsModel.deleteLoyaltyCard(managementInput.getLoyaltyCard());
    }

    private void invalidPresenterInputErrorOnDeleteLoyaltyCard(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region Update Loyalty Card
    public void updateLoyaltyCard(LoyaltyCardsManagementInput managementInput){
        if (managementInput == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCard();
            return;
        }
        if (managementInput.getLoyaltyCard() == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCard();
            return;
        }
        // Same null-category fallback as addLoyaltyCard, so an edited card with no category ends
        // up under the main category's UUID.
        if (managementInput.getLoyaltyCard().getCategoryId() == null){
            LoyaltyCardCategory savedMainCategoryUUIDOnDB = getMainCategoryUUIDSavedOnDB();
            if (savedMainCategoryUUIDOnDB != null){
                managementInput.getLoyaltyCard().setCategoryId(savedMainCategoryUUIDOnDB.getCategoryUUID());
            }
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.UpdateLoyaltyCardCallback() {
            @Override
            public void onUpdateLoyaltyCardFailed(String message, ErrorObj error) {
                getViewState().onUpdateLoyaltyCardFailed(message, error);
            }

            @Override
            public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> listLoyaltyCard) {
                getViewState().onUpdateLoyaltyCardSuccess(listLoyaltyCard);
            }
        });
        loyaltyCardsModel.updateLoyaltyCard(managementInput.getLoyaltyCard());
    }

    private void invalidPresenterInputErrorOnUpdateLoyaltyCard(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onUpdateLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region categoryUUID of loyalty cards that need to be changed after deleting a loyalty card category
    private void changeLoyaltyCardCategoryAfterDeletingCategory(LoyaltyCardCategory loyaltyCardCategory){
        // Fetches every card and gives each card whose id equals the removed category's UUID the
        // main category's cached UUID. If no main category is cached, that card gets null. Cards
        // that already have no id are left alone, since they already count as main.
        LoyaltyCardModel model = new LoyaltyCardModel(new LoyaltyCardModel.GetLoyaltyCardsCallback() {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> listLoyaltyCard) {
                UUID mainCategoryUUID = null;
                if (getMainCategoryUUIDSavedOnDB() != null){
                    mainCategoryUUID = getMainCategoryUUIDSavedOnDB().getCategoryUUID();
                }
                if (listLoyaltyCard != null){
                    for (LoyaltyCard loyaltyCard : listLoyaltyCard){
                        if (loyaltyCard.getCategoryId() != null
                                && loyaltyCard.getCategoryId().equals(loyaltyCardCategory.getCategoryUUID())){
                            // setCategoryId changes the fetched card object itself, which then
                            // becomes the payload of its own update.
                            loyaltyCard.setCategoryId(mainCategoryUUID);
                            // Each matching card is sent as a separate update, and their results
                            // are only logged. The view is not told about them.
                            updateLoyaltyCardAfterChangingCategoryId(loyaltyCard);
                        }
                    }
                }

            }
        });
        model.getLoyaltyCards();
    }

    /**
     * Sends one card update through a local model, so loyaltyCardsModel is not replaced. Both
     * outcomes are only logged.
     */
    private void updateLoyaltyCardAfterChangingCategoryId(LoyaltyCard loyaltyCard){
        LoyaltyCardModel model = new LoyaltyCardModel(new LoyaltyCardModel.UpdateLoyaltyCardCallback() {
            @Override
            public void onUpdateLoyaltyCardFailed(String message, ErrorObj error) {
                LogUtils.d("Failed", "onUpdateLoyaltyCardFailed");
            }

            @Override
            public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> listLoyaltyCard) {
                LogUtils.d("Success", "onUpdateLoyaltyCardSuccess");
            }
        });
        model.updateLoyaltyCard(loyaltyCard);
    }
    //endregion

    //region Get Loyalty Cards Categories
    public void getLoyaltyCardCategories(BaseInput baseInput){
        // Fetches all categories and passes them on unfiltered, tagged CATEGORIES_NO_FILTER.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetLoyaltyCardCategoriesCallback() {
            @Override
            public void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> listLoyaltyCardCategories) {
                getViewState().onGetLoyaltyCardCategoriesSuccess(listLoyaltyCardCategories, Filters.CATEGORIES_NO_FILTER);
            }
        });
        loyaltyCardsModel.getLoyaltyCardCategories();
    }
    //endregion

    //region Add Loyalty Card Category
    public void addLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput managementInput){
        if (managementInput == null){
            invalidPresenterInputErrorOnAddLoyaltyCardCategory();
            return;
        }
        if (managementInput.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnAddLoyaltyCardCategory();
            return;
        }
        // The category is passed to the model as given, and both outcomes go straight to the view.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.AddLoyaltyCardCategoryCallback() {
            @Override
            public void onAddLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                getViewState().onAddLoyaltyCardCategoryFailed(message, error);
            }

            @Override
            public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> listLoyaltyCardCategories) {
                getViewState().onAddLoyaltyCardCategorySuccess(listLoyaltyCardCategories);
            }
        });
        loyaltyCardsModel.addLoyaltyCardCategory(managementInput.getLoyaltyCardCategory());
    }

    private void invalidPresenterInputErrorOnAddLoyaltyCardCategory(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onAddLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region Delete Loyalty Card Category
    public void deleteLoyaltyCardCategory(final LoyaltyCardCategoriesManagementInput managementInput){
        if (managementInput == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
            return;
        }
        if (managementInput.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
            return;
        }

        // Only categories with defaultId -1 reach the server delete. For any other defaultId, the
        // main category is refused with the invalid-input failure, and every other default
        // category is hidden instead.
        boolean deleteLoyaltyCardCategoryFromServer = true;
        if (managementInput.getLoyaltyCardCategory().getDefaultId() != -1){
            //If the category is the Main Category the user cannot delete it
            if (SessionInformation.getSingleton().getMainLoyaltyCardCategory() != null
                    && managementInput.getLoyaltyCardCategory().getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId()){
                invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
                return;
            }
            deleteLoyaltyCardCategoryFromServer = false;
            // Hides the category by setting its deleted flag and sending an update. That method
            // reports the outcome to the view as a delete, so nothing more is done here.
            setDefaultLoyaltyCardAsDeleted(managementInput.getLoyaltyCardCategory());
        }

        // After a server delete succeeds, the cards of that category are reassigned, and the view
        // is notified once that step has been started.
        if (deleteLoyaltyCardCategoryFromServer) {
            loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.DeleteLoyaltyCardCategoryCallback() {
                @Override
                public void onDeleteLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                    getViewState().onDeleteLoyaltyCardCategoryFailed(message, error);
                }

                @Override
                public void onDeleteLoyaltyCategoryCardSuccess(ArrayList<LoyaltyCardCategory> listLoyaltyCardCategories) {
                    // The input's category, not the list returned by the server, decides which
                    // cards are moved.
                    changeLoyaltyCardCategoryAfterDeletingCategory(managementInput.getLoyaltyCardCategory());
                    getViewState().onDeleteLoyaltyCardCategorySuccess(listLoyaltyCardCategories);
                }
            });
            loyaltyCardsModel.deleteLoyaltyCardCategory(managementInput.getLoyaltyCardCategory());
        }
    }

    /**
     * Sets the deleted flag on the caller's object before the update is sent. On failure the flag
     * is cleared again and the view gets the delete failure callback.
     */
    private void setDefaultLoyaltyCardAsDeleted(LoyaltyCardCategory loyaltyCardCategory){
        loyaltyCardCategory.setDeleted(true);
        LoyaltyCardModel loyaltyCardModel = new LoyaltyCardModel(new LoyaltyCardModel.UpdateLoyaltyCardCategoryCallback() {
            @Override
            public void onUpdateLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                LogUtils.d("Failed", "onUpdateLoyaltyCardCategoryFailed");
                loyaltyCardCategory.setDeleted(false);
                getViewState().onDeleteLoyaltyCardCategoryFailed(message, error);
            }

            @Override
            public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> listLoyaltyCardCategories) {
                // On success, the cards of the hidden category are moved to the main category and
                // the view gets the delete success callback, so to the view this update looks like
                // a delete.
                changeLoyaltyCardCategoryAfterDeletingCategory(loyaltyCardCategory);
                getViewState().onDeleteLoyaltyCardCategorySuccess(listLoyaltyCardCategories);
            }
        });
        loyaltyCardModel.updateLoyaltyCardCategory(loyaltyCardCategory);
    }

    private void invalidPresenterInputErrorOnDeleteLoyaltyCardCategory(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onDeleteLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region Update Loyalty Card Category
    public void updateLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput managementInput){
        if (managementInput == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCardCategory();
            return;
        }
        if (managementInput.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCardCategory();
            return;
        }
        // The category is sent as given, and the result goes to the update callbacks.
        // setDefaultLoyaltyCardAsDeleted uses the same model call but reports it as a delete.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.UpdateLoyaltyCardCategoryCallback() {
            @Override
            public void onUpdateLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                getViewState().onUpdateLoyaltyCardCategoryFailed(message, error);
            }

            @Override
            public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> listLoyaltyCardCategories) {
                getViewState().onUpdateLoyaltyCardCategorySuccess(listLoyaltyCardCategories);
            }
        });
        loyaltyCardsModel.updateLoyaltyCardCategory(managementInput.getLoyaltyCardCategory());
    }

    private void invalidPresenterInputErrorOnUpdateLoyaltyCardCategory(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onUpdateLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

    //region Get Loyalty Cards Category By Category Id
    public void getLoyaltyCardCategoryByCategoryId(final LoyaltyCardCategoryByCategoryIdInput loyaltyCardCategoryByCategoryIdInput){
        // A missing input produces a null category through the normal callback rather than a
        // failure.
        if (loyaltyCardCategoryByCategoryIdInput == null){
            getViewState().onGetLoyaltyCardCategoryByCategoryId(null);
            return;
        }
        // Fetches all categories and searches them locally by UUID.
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetLoyaltyCardCategoriesCallback() {
            @Override
            public void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> listLoyaltyCardCategories) {
                LoyaltyCardCategory loyaltyCardCategory = null;
                // The loop does not stop at a match, so when several categories share the UUID the
                // last one is returned. No match yields null.
                for (LoyaltyCardCategory loyaltyCardCategoryIterator : listLoyaltyCardCategories){
                    if (loyaltyCardCategoryIterator.getCategoryUUID().equals(loyaltyCardCategoryByCategoryIdInput.getCategoryId())){
                        loyaltyCardCategory = loyaltyCardCategoryIterator;
                    }
                }
                getViewState().onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategory);
            }
        });
        loyaltyCardsModel.getLoyaltyCardCategories();
    }

    private void invalidPresenterInputErrorOnGetLoyaltyCardCategoryByCategoryId(){
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
    //endregion

}
