/*
 * Lists card types to choose from, each row showing a title, description, optional image and
 * confirm button. Tapping confirm stores the chosen card and the IBAN in the page's extra data. It
 * then opens the corporate or individual card request screen on top, depending on the persisted
 * customer type. The add, insert, remove, clear and addAll methods change the card list in place
 * and send the matching range notification, so only the affected rows update.
 */
package com.obledor.com.bt.adapters.cards;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.request.RequestCardCorporateIMMFragment;
import com.obledor.com.bt.btprivate.cards.request.RequestCardIndividualFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.objects.Card;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ChooserCardTypeAdapter extends RecyclerView.Adapter<ChooserCardTypeAdapter.ViewHolder> {

    private final List<Card> cards;
    private final PageData pageData;
    private final String iban;


    public ChooserCardTypeAdapter(List<Card> cards, PageData pageData, Resources resources, String iban) {
        this.cards = cards;
        this.pageData = pageData;
        this.iban = iban;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_chooser_card_type, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Card card = cards.get(i);
        viewHolder.titleTv.setText(card.getDisplayTitle());
        viewHolder.subTitleTv.setText(card.getDisplayDescription());
        // Without an image URL the image is cleared, so a recycled row does not keep the picture
        // of an earlier card.
        if (!TextUtils.isEmpty(card.getImgUrl()))
            GlideUtils.loadImageIntoView(card.getImgUrl(), viewHolder.imgCardIv);
        else
            viewHolder.imgCardIv.setImageDrawable(null);
        viewHolder.confirmBtn.setText(card.getButtonText());
        // The tag follows the position; for example, the third row's button gets "btn_cardType_2".
        viewHolder.confirmBtn.setTag("btn_cardType_" + i);
        viewHolder.confirmBtn.setOnClickListener(v -> {
            // The card and IBAN are written into the map returned by pageData, and a new PageData
            // carries that map to the opened fragment.
            HashMap<String, Object> othersData = pageData.getOtherData();
            othersData.put("CARD_PAGE_DATA", card);
            othersData.put("IBAN", iban);
            PageData data = new PageData(null, "", null, othersData);
            MobileApplicationWorkFlow.addFragmentOnTop(MobileApplicationClass.getInstance().getTopActivity(),
                    MobilePersistentData.getMobilePersistentData().isCorporate() ?
                            RequestCardCorporateIMMFragment.newInstance() :
                            RequestCardIndividualFragment.newInstance(), data);
        });
    }

    /**
     * Appends by inserting at the current size, so on an empty list the card lands at position 0.
     */
    public void add(Card Card) {
        insert(Card, cards.size());
    }

    public void insert(Card Card, int i) {
        cards.add(i, Card);
        notifyItemInserted(i);
    }

    public void remove(int i) {
        cards.remove(i);
        notifyItemRemoved(i);
    }

    /**
     * The size is read before clearing so the removal notice covers every row that was shown;
     * clearing an empty list notifies a range of zero.
     */
    public void clear() {
        int oldSize = cards.size();
        cards.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * New cards follow the existing ones: with 3 cards and an array of 2, the inserted range
     * starts at 3 with length 2.
     */
    public void addAll(Card[] array) {
        int oldSize = cards.size();
        cards.addAll(oldSize, Arrays.asList(array));
        notifyItemRangeInserted(oldSize, array.length);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subTitleTv)
        TextView subTitleTv;
        @BindView(R.id.imgCardIv)
        ImageView imgCardIv;
        @BindView(R.id.confirm_btn)
        MyButton confirmBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
