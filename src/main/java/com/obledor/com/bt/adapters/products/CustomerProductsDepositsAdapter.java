/*
 * Extends the products list adapter with one header row that shows deposit totals above the
 * product rows. Each result callback appends a scenario to a list, and binding the header replays
 * that list in call order, so a later scenario overrides the visibility an earlier one set.
 * onProductsSuccess rebuilds the items as the header aggregator followed by the products.
 * onGetDepositsTotalizerSuccess should therefore run first, or the header wraps the totalizers
 * from the last non-empty call, or null.
 */
package com.obledor.com.bt.adapters.products;

import android.content.res.Resources;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;
import java.util.List;

public class CustomerProductsDepositsAdapter extends CustomerProductsAdapter {

    /**
     * View type returned for any position holding an ItemProductsTotalizerAggregator.
     */
    private static final int TYPE_HEADER_INFO_TOTALIZERS = 4;
    private boolean isFiltered;
    /**
     * Replaced only by a non-empty result, so an empty or null result leaves the previous totals
     * and the previous isFiltered in place.
     */
    private ArrayList<DepositsTotalizerResponse.ItemProductsTotalizer> totalizers;
    /**
     * Callback history replayed in full, oldest first, every time the header binds; the shown code
     * only appends to it.
     */
    private final List<FlowControlScenario> flowControlScenarioList = new ArrayList<>();
    /**
     * Keeps the most recently inflated header view, which onBindInfoTotalizers uses as the anchor
     * for the search warning.
     */
    public View viewInflated;

    private enum FlowControlScenario {
        ONGETDEPOSITSTOTALIZERSUCCESSTOTALIZERSEMPTY,
        ONGETDEPOSITSTOTALIZERSUCCESSTOTALIZERSWITHITEMS,
        ONPRODUCTSSUCCESS,
        ONNOPRODUCTSFOUND,
        ONCUSTOMERDEPOSITPRODUCTSFAIL,
        ONHIDEEMPTYMESSAGE,
        ONNOPRODUCTSFOUNDTOSEARCH
    }

    public CustomerProductsDepositsAdapter(BaseActivity activity) {
        super(activity, R.layout.adapter_products, new ArrayList<>(), null, null, false, 0, false, true);
        forceHideHeaders = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's class, not its index, so the header is recognised
        // wherever the aggregator sits in the list.
        if (items.get(position) instanceof ItemProductsTotalizerAggregator) {
            return TYPE_HEADER_INFO_TOTALIZERS;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER_INFO_TOTALIZERS) {
            viewInflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_my_deposits_info, parent, false);
            return new ViewHolderInfoTotalizers(viewInflated);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-asking getItemViewType keeps the cast below matched to the holder that
        // onCreateViewHolder built for this type.
        if (getItemViewType(position) == TYPE_HEADER_INFO_TOTALIZERS) {
            ItemProductsTotalizerAggregator item = (ItemProductsTotalizerAggregator) items.get(position);
            onBindInfoTotalizers((ViewHolderInfoTotalizers) holder, item);
        } else super.onBindViewHolder(holder, position);

    }

    /**
     * A null or empty list records only the empty scenario, which hides the totals block and
     * divider at bind time.
     */
    public void onGetDepositsTotalizerSuccess(List<DepositsTotalizerResponse.ItemProductsTotalizer> totalizers, boolean isFiltered) {
        if (totalizers == null || totalizers.size() == 0) {
            flowControlScenarioList.add(FlowControlScenario.ONGETDEPOSITSTOTALIZERSUCCESSTOTALIZERSEMPTY);
        } else {
            flowControlScenarioList.add(FlowControlScenario.ONGETDEPOSITSTOTALIZERSUCCESSTOTALIZERSWITHITEMS);
            // The list must really be an ArrayList, otherwise this cast throws ClassCastException.
            this.totalizers = (ArrayList<DepositsTotalizerResponse.ItemProductsTotalizer>) totalizers;
            this.isFiltered = isFiltered;
        }
    }

    public void onProductsSuccess(List<Object> productItems) {
        flowControlScenarioList.add(FlowControlScenario.ONPRODUCTSSUCCESS);
        // Existing rows are cleared first, so the header is never duplicated across repeated
        // successes.
        clear();
        ArrayList<Object> listItems = new ArrayList<>();
        // The aggregator is placed at index 0, which keeps the totals header as the first row.
        listItems.add(new ItemProductsTotalizerAggregator(totalizers));
        listItems.addAll(productItems);
        changeProductsData(listItems);
        notifyDataSetChanged();
    }

    public void onCustomerDepositProductsFail() {
        flowControlScenarioList.add(FlowControlScenario.ONCUSTOMERDEPOSITPRODUCTSFAIL);
    }

    public void onNoProductsFound() {
        flowControlScenarioList.add(FlowControlScenario.ONNOPRODUCTSFOUND);
    }

    public void onHideEmptyMessage() {
        flowControlScenarioList.add(FlowControlScenario.ONHIDEEMPTYMESSAGE);
    }

    public void onNoProductsFoundToSearch() {
        flowControlScenarioList.add(FlowControlScenario.ONNOPRODUCTSFOUNDTOSEARCH);
    }

    private void onBindInfoTotalizers(ViewHolderInfoTotalizers vhih, ItemProductsTotalizerAggregator item) {
        Resources res = activity.getResources();
        // Order matters: for example, ONNOPRODUCTSFOUNDTOSEARCH followed by ONHIDEEMPTYMESSAGE
        // shows the warning but ends with emptyView GONE, while the reverse order leaves it
        // VISIBLE.
        for (FlowControlScenario s : flowControlScenarioList) {
            if (s == FlowControlScenario.ONGETDEPOSITSTOTALIZERSUCCESSTOTALIZERSEMPTY) {
                vhih.depositsInfoLl.setVisibility(View.GONE);
                vhih.horizontalDividerView2.setVisibility(View.GONE);
            } else if (s == FlowControlScenario.ONGETDEPOSITSTOTALIZERSUCCESSTOTALIZERSWITHITEMS) {
                vhih.depositInfoTitleTv.setText(res.getString(isFiltered ? R.string.deposits_info_text_filtered : R.string.deposits_info_text));
                vhih.depositsInfoLl.setVisibility(View.VISIBLE);
                vhih.horizontalDividerView2.setVisibility(View.VISIBLE);
                // Clearing before adding keeps rebinding, or a second with-items scenario in the
                // history, from stacking duplicate total lines.
                vhih.depositsInfoMultiLl.removeAllViews();
                for (DepositsTotalizerResponse.ItemProductsTotalizer totalizer : totalizers) {
                    vhih.depositsInfoMultiLl.addView(createTextViewWith(totalizer));
                }
            } else if (s == FlowControlScenario.ONPRODUCTSSUCCESS) {
                // Nothing to bind for this scenario
            } else if (s == FlowControlScenario.ONNOPRODUCTSFOUND) {
                vhih.emptyView.setVisibility(View.GONE);
            } else if (s == FlowControlScenario.ONCUSTOMERDEPOSITPRODUCTSFAIL) {
                // Nothing to bind for this scenario
            } else if (s == FlowControlScenario.ONHIDEEMPTYMESSAGE) {
                vhih.emptyView.setVisibility(View.GONE);
            } else if (s == FlowControlScenario.ONNOPRODUCTSFOUNDTOSEARCH) {
                // The warning is shown again on every header bind while this scenario remains in
                // the history.
                BaseFragment.showWarningMessage(viewInflated, res.getString(R.string.deposits_empty_text_filtered));
                vhih.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private TextView createTextViewWith(DepositsTotalizerResponse.ItemProductsTotalizer itemProductTotalizer) {
        TextView textView = totalDepositLineTextView();
        textView.setText(totalDepositLineTextStyled(totalDepositLineTextWith(itemProductTotalizer)));
        return textView;
    }

    private TextView totalDepositLineTextView() {
        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2); // MATCH_PARENT, WRAP_CONTENT
        // Ten dp of bottom margin separates consecutive total lines.
        params.setMargins(0, 0, 0, UnitConverterClass.convertDpToPx(10.0F, activity));
        textView.setLayoutParams(params);
        return textView;
    }

    private Spannable totalDepositLineTextStyled(String text) {
        // The bold part is the text between the first and second colon. A formatted line with no
        // colon makes index 1 throw ArrayIndexOutOfBoundsException.
        String textToBold = text.split(":")[1];
        return TextAppearanceUtils.getBoldSpannable(
                TextAppearanceUtils.getSpannableString(text),
                textToBold);
    }

    private String totalDepositLineTextWith(DepositsTotalizerResponse.ItemProductsTotalizer itemProductTotalizer) {
        // The amount is converted to a string and formatted for its currency before it is placed
        // into the sentence.
        String formattedValue = FormatterClass.formatAmount(itemProductTotalizer.getAmount().toString(), itemProductTotalizer.getCurrency());
        return generateTotalDepositSimpleText(itemProductTotalizer.getTotal(), formattedValue, itemProductTotalizer.getCurrency());
    }

    private String generateTotalDepositSimpleText(int deposits, String amount, String currency) {
        Resources res = activity.getResources();
        // A total above 1 uses the plural string with the count, for example 3 gives multi_more
        // with 3. A total of 0 or 1 uses the single-deposit string, which takes no count.
        return deposits > 1
                ? String.format(res.getString(R.string.deposits_info_multi_more), deposits, currency, amount, currency)
                : String.format(res.getString(R.string.deposits_info_multi_one), currency, amount, currency);
    }

    static class ViewHolderInfoTotalizers extends RecyclerView.ViewHolder {

        @BindView(R.id.deposits_info_ll)
        LinearLayout depositsInfoLl;
        @BindView(R.id.deposits_info_multi_ll)
        LinearLayout depositsInfoMultiLl;
        @BindView(R.id.depositInfoTitleTv)
        TextView depositInfoTitleTv;
        @BindView(R.id.horizontal_divider_view2)
        View horizontalDividerView2;
        @BindView(R.id.empty_view)
        View emptyView;

        public ViewHolderInfoTotalizers(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
