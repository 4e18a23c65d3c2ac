/*
 * Shows deposit cards in a list, each with an image, a line of text and a button, and inflates the
 * same layout for every row. Binding takes a content result from the card's page data to load the
 * image. It enables the button only when the menu validation handler allows the card's action, and
 * a button click passes the card to the callback. NewDepositCard holds each card's values.
 * ButterKnife fills the ViewHolder fields through the generated binding class.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.List;

public class NewDepositListAdapter extends RecyclerView.Adapter<NewDepositListAdapter.ViewHolder> {

    /**
     * Key of the content result in the page data's other-data map; onBindViewHolder casts the
     * value stored under it.
     */
    public static final String CONTENT = "ResponseContentResult";

    private List<NewDepositCard> newDepositCardList;
    private NewDepositListAdapterInterface anInterface;

    public NewDepositListAdapter(List<NewDepositCard> newDepositCard, NewDepositListAdapterInterface anInterface) {
        newDepositCardList = newDepositCard;
        this.anInterface = anInterface;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View builder = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_card_item_list, parent, false);
        return new ViewHolder(builder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NewDepositCard newDepositCard = newDepositCardList.get(position);

        // Every bound card needs page data, which the five-argument constructor leaves null. The
        // value stored under CONTENT must be a ResponseContentResult, or the cast fails.
        ResponseContent.ResponseContentResult result = (ResponseContent.ResponseContentResult) newDepositCard.getPageData().getOtherData().get(CONTENT);

        // With no content result the image load is skipped and the view keeps whatever it last
        // showed.
        if (result != null) {
            final String umbracoImage = UmbracoUtils.getUmbracoImage(result.getContentImage());
            GlideUtils.loadImageIntoView(umbracoImage, holder.emptyCardIv);
        }


        // A new validation handler is created for each bind.
        MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

        // The button stays visible but is disabled when the card's action is not available.
        holder.emptyCardBt.setEnabled(menusValidationsHandler.isMenuActionAvailable(newDepositCard.getGotoAction()));
        holder.emptyCardTv.setText(newDepositCard.getCardText());
        holder.emptyCardBt.setText(newDepositCard.getButtonText());
        // The lambda captures this bind's card, so a recycled holder reports the card it currently
        // shows.
        holder.emptyCardBt.setOnClickListener(view -> {

            anInterface.oneNewDepositCardClicked(newDepositCard);

        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return newDepositCardList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_card_iv)
        ImageView emptyCardIv;

        @BindView(R.id.empty_card_tv)
        TextView emptyCardTv;

        @BindView(R.id.empty_card_bt)
        Button emptyCardBt;

        @BindView(R.id.empty_card)
        CardView emptyCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A mutable value holder for one card; the adapter reads the text, button text, action and
     * page data.
     */
    public static class NewDepositCard {

        String resImg;
        String cardTitle;
        String cardText;
        String buttonText;
        String gotoAction;
        PageData pageData;

        public NewDepositCard(String resImg, String cardTitle, String cardText, String buttonText, String gotoAction) {
            // The five-argument form leaves pageData null, so such a card cannot be bound by this
            // adapter.
            this(resImg, cardTitle, cardText, buttonText, gotoAction, null);
        }

        public NewDepositCard(String resImg, String cardTitle, String cardText, String buttonText, String gotoAction, PageData pageData) {
            this.resImg = resImg;
            this.cardTitle = cardTitle;
            this.cardText = cardText;
            this.buttonText = buttonText;
            this.gotoAction = gotoAction;
            this.pageData = pageData;
        }

        public String getResImg() {
            return resImg;
        }

        public void setResImg(String resImg) {
            this.resImg = resImg;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public void setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
        }

        public String getCardText() {
            return cardText;
        }

        public void setCardText(String cardText) {
            this.cardText = cardText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getGotoAction() {
            return gotoAction;
        }

        public void setGotoAction(String gotoAction) {
            this.gotoAction = gotoAction;
        }

        public PageData getPageData() {
            return pageData;
        }

        public void setPageData(PageData pageData) {
            this.pageData = pageData;
        }
    }

    /**
     * Receives the card whose button was pressed.
     */
    public interface NewDepositListAdapterInterface {

        void oneNewDepositCardClicked(final NewDepositCard emptyItemList);

    }

}
