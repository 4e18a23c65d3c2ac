/*
 * Keeps loyalty cards and their categories in local storage through DataCacheData, with no network
 * call, and reports each outcome synchronously to the one callback given at construction. Each
 * mutating method reads the whole stored list, changes it in memory and writes the whole list
 * back. It reports success with that list only if the save returns true. Failures use the generic
 * server error string from resources, both as the message and inside an ErrorObj with code "11".
 * Items are matched by UUID, and only the first match is changed.
 */
package com.obledor.android.core.features.models.loyaltycards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.ArrayList;

public class LoyaltyCardModel extends BaseModel {

    /**
     * Each instance sets only one of these eight listeners, through the constructor that ran, so
     * only the method paired with that listener has a callback to call.
     */
    private AddLoyaltyCardCallback addCardListener;
    private AddLoyaltyCardCategoryCallback addCardCategoryListener;
    private DeleteLoyaltyCardCallback deleteCardListener;
    private DeleteLoyaltyCardCategoryCallback deleteCardCategoryListener;
    private GetLoyaltyCardCategoriesCallback getCardCategoriesListener;
    private GetLoyaltyCardsCallback getCardsListener;
    private UpdateLoyaltyCardCallback updateCardListener;
    private UpdateLoyaltyCardCategoryCallback updateCardCategoryListener;

    /**
     * As in the other models, the overload chosen depends on the static type of the argument, and
     * that fixes which field gets filled.
     */
    public LoyaltyCardModel(AddLoyaltyCardCategoryCallback addCardCategoryListener) {
        this.addCardCategoryListener = addCardCategoryListener;
    }

    public LoyaltyCardModel(AddLoyaltyCardCallback addCardListener) {
        this.addCardListener = addCardListener;
    }

    public LoyaltyCardModel(DeleteLoyaltyCardCategoryCallback deleteCardCategoryListener) {
        this.deleteCardCategoryListener = deleteCardCategoryListener;
    }

    public LoyaltyCardModel(DeleteLoyaltyCardCallback deleteCardListener) {
        this.deleteCardListener = deleteCardListener;
    }

    public LoyaltyCardModel(GetLoyaltyCardCategoriesCallback getCardCategoriesListener) {
        this.getCardCategoriesListener = getCardCategoriesListener;
    }

    public LoyaltyCardModel(GetLoyaltyCardsCallback getCardsListener) {
        this.getCardsListener = getCardsListener;
    }

    public LoyaltyCardModel(UpdateLoyaltyCardCategoryCallback updateCardCategoryListener) {
        this.updateCardCategoryListener = updateCardCategoryListener;
    }

    public LoyaltyCardModel(UpdateLoyaltyCardCallback updateCardListener) {
        this.updateCardListener = updateCardListener;
    }

    /**
     * Passes the stored list through unchanged. The other methods here treat the stored list as
     * possibly null, so this listener may receive null.
     */
    public void getLoyaltyCardCategories() {
        getCardCategoriesListener.onGetLoyaltyCardCategories(DataCacheData.getLoyaltyCardCategories());
    }

    /**
     * Appends without looking for an existing card with the same UUID, so adding the same card
     * twice stores it twice. When nothing is stored yet, a new list holding only this card is
     * saved.
     */
    public void addLoyaltyCard(LoyaltyCard loyaltyCard) {
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        if (loyaltyCards == null)
            loyaltyCards = new ArrayList<>();

        loyaltyCards.add(loyaltyCard);
        // The listener receives the in-memory list that was just saved, not a fresh read from
        // storage.
        if (DataCacheData.saveLoyaltyCards(loyaltyCards))
            addCardListener.onAddLoyaltyCardSuccess(loyaltyCards);
        else {
            // The message and the ErrorObj text come from the same resource string; the code "11"
            // and the false flag are fixed values.
            ErrorObj errorObj = new ErrorObj("11", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            addCardListener.onAddLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Applies the same append-and-save rule as addLoyaltyCard to categories, including storing
     * duplicates and starting a new list when nothing is stored.
     */
    public void addLoyaltyCardCategory(LoyaltyCardCategory loyaltyCardCategory) {
        ArrayList<LoyaltyCardCategory> categories = DataCacheData.getLoyaltyCardCategories();
        if (categories == null)
            categories = new ArrayList<>();

        categories.add(loyaltyCardCategory);
        if (DataCacheData.saveLoyaltyCardCategories(categories))
            addCardCategoryListener.onAddLoyaltyCardCategorySuccess(categories);
        else {
            ErrorObj errorObj = new ErrorObj("11", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            addCardCategoryListener.onAddLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    public void getLoyaltyCards() {
        getCardsListener.onGetLoyaltyCards(DataCacheData.getLoyaltyCards());
    }

    /**
     * Fails only when nothing is stored or the save fails. If no stored UUID matches, the
     * unchanged list is still saved and reported as success. Example: stored UUIDs [a, b], delete
     * c: the loop finds no match, [a, b] is saved and onDeleteLoyaltyCardSuccess receives it.
     */
    public void deleteLoyaltyCard(LoyaltyCard loyaltyCard) {
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        // The ErrorObj is built before any branch because both failure paths below share it.
        ErrorObj errorObj = new ErrorObj("11", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
        if (loyaltyCards == null) {
            deleteCardListener.onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        // The loop stops at the first UUID match, so a card stored twice loses one copy per call.
        // The break also stops iteration right after remove shifts the later indices.
        for (int i = 0; i < loyaltyCards.size(); i++) {
            if (loyaltyCards.get(i).getLoyaltyCardUUID().equals(loyaltyCard.getLoyaltyCardUUID())) {
                loyaltyCards.remove(i);
                break;
            }
        }

        if (DataCacheData.saveLoyaltyCards(loyaltyCards))
            deleteCardListener.onDeleteLoyaltyCardSuccess(loyaltyCards);
        else {
            deleteCardListener.onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Unlike deleteLoyaltyCard, a missing match counts as failure here: isValid stays false, the
     * save is skipped and the failure callback runs.
     */
    public void deleteLoyaltyCardCategory(LoyaltyCardCategory loyaltyCardCategory) {
        ArrayList<LoyaltyCardCategory> categories = DataCacheData.getLoyaltyCardCategories();
        ErrorObj errorObj = new ErrorObj("11", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);

        if (categories == null) {
            deleteCardCategoryListener.onDeleteLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        Boolean isValid = false;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryUUID().equals(loyaltyCardCategory.getCategoryUUID())) {
                categories.remove(i);
                isValid = true;
                break;
            }
        }

        // Because && short-circuits, saveLoyaltyCardCategories runs only when something was
        // removed. Example: stored [x, y], delete y: isValid becomes true, [x] is saved and the
        // success callback receives [x].
        if (isValid && DataCacheData.saveLoyaltyCardCategories(categories))
            deleteCardCategoryListener.onDeleteLoyaltyCategoryCardSuccess(categories);
        else {
            deleteCardCategoryListener.onDeleteLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Replaces the first stored card with the same UUID and keeps its position. When nothing is
     * stored, the card becomes the only entry. If a list exists but no UUID matches, the card is
     * not added, yet the unchanged list is saved and success is reported.
     */
    public void updateLoyaltyCard(LoyaltyCard loyaltyCard) {
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        if (loyaltyCards != null) {
            for (int i = 0; i < loyaltyCards.size(); i++) {
                if (loyaltyCards.get(i).getLoyaltyCardUUID().equals(loyaltyCard.getLoyaltyCardUUID())) {
                    loyaltyCards.set(i, loyaltyCard);
                    break;
                }
            }
        } else {
            loyaltyCards = new ArrayList<>();
            loyaltyCards.add(loyaltyCard);
        }
        if (DataCacheData.saveLoyaltyCards(loyaltyCards))
            updateCardListener.onUpdateLoyaltyCardSuccess(loyaltyCards);
        else {
            ErrorObj errorObj = new ErrorObj("11", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            updateCardListener.onUpdateLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Mirrors updateLoyaltyCard for categories, including saving and reporting success when no
     * UUID matches.
     */
    public void updateLoyaltyCardCategory(LoyaltyCardCategory loyaltyCardCategory) {

        ArrayList<LoyaltyCardCategory> categories = DataCacheData.getLoyaltyCardCategories();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getCategoryUUID().equals(loyaltyCardCategory.getCategoryUUID())) {
                    categories.set(i, loyaltyCardCategory);
                    break;
                }
            }
        } else {
            categories = new ArrayList<>();
            categories.add(loyaltyCardCategory);
        }
        if (DataCacheData.saveLoyaltyCardCategories(categories))
            updateCardCategoryListener.onUpdateLoyaltyCardCategorySuccess(categories);
        else {
            ErrorObj errorObj = new ErrorObj("11", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            updateCardCategoryListener.onUpdateLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
        }
    }

    /**
     * Success callbacks receive the whole list after the change, not only the affected item.
     */
    public interface AddLoyaltyCardCallback {
        void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onAddLoyaltyCardFailed(String error, ErrorObj errorObj);
    }

    public interface AddLoyaltyCardCategoryCallback {
        void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> categories);

        void onAddLoyaltyCardCategoryFailed(String error, ErrorObj errorObj);
    }

    public interface DeleteLoyaltyCardCallback {
        void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onDeleteLoyaltyCardFailed(String error, ErrorObj errorObj);
    }

    public interface DeleteLoyaltyCardCategoryCallback {
        void onDeleteLoyaltyCategoryCardSuccess(ArrayList<LoyaltyCardCategory> categories);

        void onDeleteLoyaltyCardCategoryFailed(String error, ErrorObj errorObj);
    }

    /**
     * The read callbacks have one method and no failure path; the get methods pass along whatever
     * DataCacheData returns.
     */
    public interface GetLoyaltyCardCategoriesCallback {
        void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> categories);
    }

    public interface GetLoyaltyCardsCallback {
        void onGetLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards);
    }

    public interface UpdateLoyaltyCardCallback {
        void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onUpdateLoyaltyCardFailed(String error, ErrorObj errorObj);
    }

    public interface UpdateLoyaltyCardCategoryCallback {
        void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> categories);

        void onUpdateLoyaltyCardCategoryFailed(String error, ErrorObj errorObj);
    }
}
