/*
 * Shows up to three products as expandable cards in a RecyclerView. Each bind copies a product's
 * title, subtitle, currency, image, amount and optional extra info, star points and date into a
 * recycled row. It reads the keys "starPoint", "date" and "status" from the product's
 * extra-information map. A single selected position decides which card is raised and shows its
 * button container, and tapping a card moves or clears that selection and rebinds every row.
 * Button taps are forwarded to a ButtonsInterface with the product and the button number 1, 2 or
 * 3.
 */
package com.obledor.com.bt.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.DashboardProduct;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class DashboardProductsAdapter extends RecyclerView.Adapter<DashboardProductsAdapter.ViewHolder> {

    /**
     * Row cap used by getItemCount. For example, 5 products show 3 rows and 2 products show 2.
     */
    public static final int PRODUCTS_NUMBERS = 3;
    /**
     * Stored as given, not copied. Rows index straight into it, so changes to the list show on the
     * next rebind.
     */
    private List<DashboardProduct> dashboardProductList;
    /**
     * May be null, in which case button taps do nothing.
     */
    private ButtonsInterface buttonsInterface;
    /**
     * Position of the expanded card. It starts at 0, so the first card opens expanded, and -1
     * means no card is expanded because it matches no position.
     */
    private int selectPos = 0;

    public DashboardProductsAdapter(List<DashboardProduct> dashboardProductList, ButtonsInterface buttonsInterface) {
        this.dashboardProductList = dashboardProductList;
        this.buttonsInterface = buttonsInterface;
    }

    @NonNull
    @Override
    public DashboardProductsAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_product_item, parent, false);
        return new DashboardProductsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final DashboardProductsAdapter.ViewHolder holder, final int position) {

        // position is below getItemCount, which never exceeds the list size, so this index is in
        // range.
        DashboardProduct dashboardProduct = dashboardProductList.get(position);

        holder.titleTv.setText(dashboardProduct.getTitle());
        holder.subTitleTv.setText(dashboardProduct.getSubTitle());
        holder.productCurrencyTv.setText(dashboardProduct.getProductCurrency());
        holder.productIv.setImageResource(dashboardProduct.getProductImage());

        // TextUtils.isEmpty treats both null and "" as empty, hiding the view in either case.
        if (!TextUtils.isEmpty(dashboardProduct.getExtraInfo())) {
            holder.extraInfoTv.setText(dashboardProduct.getExtraInfo());
            holder.extraInfoTv.setVisibility(View.VISIBLE);
        } else {
            holder.extraInfoTv.setVisibility(View.GONE);
        }

        // The value under "starPoint" must be a String or absent, because any other type fails
        // this cast. The extra-information map itself must not be null.
        String starPoint = (String) dashboardProduct.getExtraInformation().get("starPoint");

        if (starPoint != null && !starPoint.isEmpty()) {

            // The value is shown through FormatterClass with 2 as the decimals argument. The
            // star-point label is shown and hidden together with it.
            holder.starPointTv.setText(FormatterClass.formatNumberToDisplayXDecimals(starPoint, 2));
            holder.starPointTv.setVisibility(View.VISIBLE);
            holder.starPointTextTv.setVisibility(View.VISIBLE);

        } else {
            holder.starPointTv.setVisibility(View.GONE);
            holder.starPointTextTv.setVisibility(View.GONE);
        }

        // Both branches set the elevation and the container visibility, so a recycled holder never
        // keeps the expanded look of another position.
        if (position == selectPos) {
            holder.productCard.setCardElevation(30);
            holder.productConteiner.setVisibility(View.VISIBLE);
        } else {
            holder.productCard.setCardElevation(10);
            holder.productConteiner.setVisibility(View.GONE);
        }

        // Toggle the expanded card: select the tapped one, or collapse it when tapped again
        holder.productCard.setOnClickListener(v -> {
            // The holder's current position is read at tap time instead of the captured position,
            // which can be stale once the holder is rebound. For example, with card 0 expanded,
            // tapping card 2 sets selectPos to 2, and tapping card 2 again sets it to -1,
            // collapsing all cards.
            if (selectPos != holder.getAdapterPosition()) {
                selectPos = holder.getAdapterPosition();
            } else {
                selectPos = -1;
            }

            // A full rebind is used because the previously expanded card must collapse as well as
            // the tapped one changing.
            notifyDataSetChanged();
        });

        onBindTitle(holder, dashboardProduct);
        // Runs after the title and before the date. Its blocked colour is set after the
        // FormatterClass call, so it takes precedence over any colour that call applied.
        onBindAmount(holder, dashboardProduct);
        onBindButtons(holder, dashboardProduct);

        String date = (String) dashboardProduct.getExtraInformation().get("date");
        if(date != null && !date.isEmpty()) {
            holder.dateTv.setText(date);
            holder.dateTv.setVisibility(View.VISIBLE);
        } else {
            holder.dateTv.setVisibility(View.GONE);
        }

    }

    private void onBindTitle(@NonNull DashboardProductsAdapter.ViewHolder holder, DashboardProduct dashboardProduct) {
        if (isCardBlocked(dashboardProduct)) {
            holder.titleTv.setTextColor(holder.itemView.getResources().getColor(R.color.generalText));
        } else {
            holder.titleTv.setTextColor(holder.itemView.getResources().getColor(R.color.main_blue));
        }
    }

    private void onBindAmount(@NonNull DashboardProductsAdapter.ViewHolder holder, DashboardProduct dashboardProduct) {
        FormatterClass.formatBalanceTextColor(holder.productAmountTv, dashboardProduct.getProductAmount(), null, dashboardProduct.getProductCurrency());
        if (isCardBlocked(dashboardProduct)) {
            holder.productAmountTv.setTextColor(holder.itemView.getResources().getColor(R.color.disabled_amount));
        }
    }

    // A card counts as blocked when it has a status other than "0"
    private boolean isCardBlocked(DashboardProduct dashboardProduct) {
        String status = (String) dashboardProduct.getExtraInformation().get("status");
        return !TextUtils.isEmpty(status) && !status.equals(Integer.toString(0));
    }

    /**
     * Each of the three buttons follows the same rule. Empty text hides it. Otherwise it gets its
     * text, a listener carrying its number, and a state from the product.
     */
    private void onBindButtons(@NonNull DashboardProductsAdapter.ViewHolder holder, DashboardProduct dashboardProduct) {
        if (!TextUtils.isEmpty(dashboardProduct.getButtonOneText())) {
            holder.productButtonOne.setText(dashboardProduct.getButtonOneText());
            holder.productButtonOne.setOnClickListener(createClickAction(dashboardProduct, 1));
            onBindButtonState(holder.productButtonOne, dashboardProduct.getStateButtonOne());
        } else {
            holder.productButtonOne.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dashboardProduct.getButtonTwoText())) {
            holder.productButtonTwo.setText(dashboardProduct.getButtonTwoText());
            holder.productButtonTwo.setOnClickListener(createClickAction(dashboardProduct, 2));
            onBindButtonState(holder.productButtonTwo, dashboardProduct.getStateButtonTwo());
        } else {
            holder.productButtonTwo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dashboardProduct.getButtonThreeText())) {
            holder.productButtonThree.setText(dashboardProduct.getButtonThreeText());
            holder.productButtonThree.setOnClickListener(createClickAction(dashboardProduct, 3));
            onBindButtonState(holder.productButtonThree, dashboardProduct.getStateButtonThree());
        } else {
            holder.productButtonThree.setVisibility(View.GONE);
        }
    }

    // State 0: visible and enabled, 1: hidden, 2: disabled
    private void onBindButtonState(Button button, int state) {
        // Any state other than 0, 1 or 2 changes nothing, leaving the visibility and enabled flag
        // from an earlier binding of this recycled button.
        switch (state) {
            case 1:
                button.setVisibility(View.GONE);
                break;
            case 2:
                button.setVisibility(View.VISIBLE);
                button.setEnabled(false);
                break;
            case 0:
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
                break;
        }
    }

    /**
     * The listener captures this product and number at bind time and checks the listener field
     * only when tapped.
     */
    private View.OnClickListener createClickAction(DashboardProduct dashboardProduct, int buttonNumber) {
        return v -> {
            if (buttonsInterface != null) {
                buttonsInterface.buttonClicked(dashboardProduct, buttonNumber);
            }
        };
    }

    @Override
    public int getItemCount() {
        // Keeps the row count within both the list size and the cap.
        return Math.min(dashboardProductList.size(), PRODUCTS_NUMBERS);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row position, so it follows rows rather than products.
        return position;
    }

    /**
     * The fields are package-private because the binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv) TextView titleTv;
        @BindView(R.id.sub_title_tv) TextView subTitleTv;
        @BindView(R.id.extra_info_tv) TextView extraInfoTv;
        @BindView(R.id.product_amount_tv) TextView productAmountTv;
        @BindView(R.id.product_currency_tv) TextView productCurrencyTv;
        @BindView(R.id.product_iv) ImageView productIv;
        @BindView(R.id.product_button_one) Button productButtonOne;
        @BindView(R.id.product_button_two) Button productButtonTwo;
        @BindView(R.id.product_button_three) Button productButtonThree;
        @BindView(R.id.linearLayout) LinearLayout productConteiner;
        @BindView(R.id.product_card) CardView productCard;
        @BindView(R.id.starPointsTv) TextView starPointTv;
        @BindView(R.id.starPointTextTv) TextView starPointTextTv;
        @BindView(R.id.dateTv) TextView dateTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView, and throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * buttonNumber is 1, 2 or 3, matching the product's first, second or third button.
     */
    public interface ButtonsInterface {
        void buttonClicked(DashboardProduct dashboardProduct, int buttonNumber);
    }
}
