package com.obledor.android.core.features.views.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Declares outcomes for managing loyalty cards and their categories: fetching, adding, deleting
 * and updating each kind, plus a lookup of one category by its id. Successful card and category
 * changes each hand back an ArrayList of that kind rather than the single changed item. Fetching
 * categories and the lookup by id have no failure counterpart here.
 */
public interface LoyaltyCardsView extends BaseView {

    /**
     * Along with the cards, this passes a LoyaltyCardsPresenter.Filters value and a category UUID,
     * so the receiver can tell which filter and category the list answers.
     */
    void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> loyaltyCardList, LoyaltyCardsPresenter.Filters filter, UUID categoryId);

    void onGetLoyaltyCardsFailed(String errorMessage, ErrorObj errorObj);

    void onAddLoyaltyCardFailed(String errorMessage, ErrorObj errorObj);

    void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardList);

    void onDeleteLoyaltyCardFailed(String errorMessage, ErrorObj errorObj);

    void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardList);

    void onUpdateLoyaltyCardFailed(String errorMessage, ErrorObj errorObj);

    void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardList);

    /**
     * Categories also arrive with a Filters value, but there is no matching failed method for
     * loading them.
     */
    void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoryList, LoyaltyCardsPresenter.Filters filter);

    void onAddLoyaltyCardCategoryFailed(String errorMessage, ErrorObj errorObj);

    void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoryList);

    void onDeleteLoyaltyCardCategoryFailed(String errorMessage, ErrorObj errorObj);

    void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoryList);

    void onUpdateLoyaltyCardCategoryFailed(String errorMessage, ErrorObj errorObj);

    void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoryList);

    /**
     * Delivers one LoyaltyCardCategory, and unlike the other members it has no Success or Failed
     * suffix and no error counterpart.
     */
    void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory loyaltyCardCategory);
}
