/*
 * Joins debit card products fetched from the network with content entries supplied separately, and
 * shows only the cards that have matching content. getDebitCardProducts starts the request, and a
 * valid response fills cardHashMap keyed by card code. setContentResult stores the content list.
 * Both paths call LoadObjs, which publishes only once contentResult is set, so the two inputs may
 * arrive in either order. A failed validation, a missing result or a null item list goes to the
 * failure path, while an empty item list goes straight to the empty state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DebitCardProductsModel;
import com.obledor.com.bt.network.objects.responses.DebitCardProductsResponse;
import com.obledor.com.bt.network.views.DebitCardProductsView;
import com.obledor.com.bt.objects.Card;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DebitCardProductsPresenter
        extends BasePresenter<DebitCardProductsView>
        implements DebitCardProductsModel.DebitCardProductsListener {


    /**
     * Cards keyed by code. A later card with the same code replaces the earlier one, and entries
     * are never removed, so cards from earlier responses stay in the map.
     */
    private final HashMap<String, Card> cardHashMap = new HashMap<>();
    private List<ResponseContent.ResponseContentResult> contentResult;
    /**
     * Tag of the latest request; both callbacks read it for their pending-task check.
     */
    private Integer componentTag;

    public void getDebitCardProducts(int componentTag, String contentId, String cardCode) {
        this.componentTag = componentTag;
        DebitCardProductsModel model = new DebitCardProductsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getDebitCardProducts(componentTag, false, null, contentId, cardCode);
    }

    @Override
    public void onGetDebitCardProductsSuccess(Response<DebitCardProductsResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (NetworkErrorManagement.getInstance().validateResponse(response.body()) && response.body().getResult() != null && response.body().getResult().getItems() != null) {
            // An empty item list is reported as empty without calling LoadObjs, so contentResult
            // is not consulted.
            if (response.body().getResult().getItems().isEmpty()) {
                getViewState().onGetDebitCardProductsEmpty();
            } else {
                for (Card card : response.body().getResult().getItems()) {
                    cardHashMap.put(card.getCode(), card);
                }
                LoadObjs();
            }
        } else {
            onGetDebitCardProductsFailed("", null);
        }
    }

    @Override
    public void onGetDebitCardProductsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDebitCardProductsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    public List<ResponseContent.ResponseContentResult> getContentResult() {
        return contentResult;
    }

    public void setContentResult(List<ResponseContent.ResponseContentResult> contentResult) {
        this.contentResult = contentResult;
        LoadObjs();
    }

    /**
     * Publishes cards only when content is set. Each content entry whose contentId equals a stored
     * card code updates that Card object in place: title, description, image URL, link and button
     * text. The card is then added in the order of contentResult. For example, content with id X
     * and a card coded X yields one card carrying that content's texts. Synchronized, so calls on
     * the same presenter run one at a time.
     */
    private synchronized void LoadObjs() {
        List<Card> cardList = new ArrayList<>();

        if (contentResult != null && cardHashMap != null) {
            for (ResponseContent.ResponseContentResult content : contentResult) {
                if (cardHashMap.containsKey(content.getContentId())) {
                    Card card = cardHashMap.get(content.getContentId());
                    card.setDisplayDescription(content.getDescription());
                    card.setDisplayTitle(content.getTitle());
                    // The content image is turned into a URL by UmbracoUtils before it is stored
                    // on the card.
                    card.setImgUrl(UmbracoUtils.getUmbracoImage(content.getContentImage()));
                    card.setLink(content.getLink());
                    // The button label is the same string resource for every card, read through
                    // the application context.
                    card.setButtonText(MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.request_card_choose_card_select));
                    cardList.add(card);
                }
            }

            // If no content entry matches a card, the view gets the empty state rather than a
            // success with an empty list.
            if (!cardList.isEmpty()) {
                getViewState().onGetDebitCardProductsSuccess(cardList);
            } else {
                getViewState().onGetDebitCardProductsEmpty();
            }
        }
    }


}
