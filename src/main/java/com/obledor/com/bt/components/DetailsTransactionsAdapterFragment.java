/*
 * Fragment that renders a flat list of key/value details as grouped sections. newInstance packs
 * the headers, the per-group end indexes and the details into arguments, and onCreate reads them
 * back. onCreateView inflates the host layout, then onViewCreated walks the headers and fills one
 * section per header with the detail rows up to that group's end index. Rows holding a tooltip
 * object can show a help icon that opens a popup.
 */
package com.obledor.com.bt.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueTooltipObject;

import java.util.ArrayList;

public class DetailsTransactionsAdapterFragment extends BaseFragment {

    View rootView;

    /**
     * Argument bundle keys shared by newInstance and onCreate.
     */
    public static String HEADERS = "HEADERS";
    public static String INDEXES = "INDEXES";
    public static String DETAILS = "DETAILS";
    ArrayList<String> headers;
    /**
     * Inclusive index of the last detail in each group, one entry per header.
     */
    ArrayList<Integer> headersIndexesList;
    ArrayList<Object> detailsList;
    LinearLayout contentView;

    public DetailsTransactionsAdapterFragment() {
    }

    public static DetailsTransactionsAdapterFragment newInstance(ArrayList<Integer> headersIndexesList, ArrayList<String> headers, ArrayList<Object> detailsList) {
        Bundle args = new Bundle();
        args.putSerializable(INDEXES, headersIndexesList);
        args.putStringArrayList(HEADERS, headers);
        args.putSerializable(DETAILS, detailsList);

        DetailsTransactionsAdapterFragment fragment = new DetailsTransactionsAdapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The casts are unchecked, and the lists come back as the Serializable values newInstance
        // stored.
        headersIndexesList = (ArrayList<Integer>) getArguments().getSerializable(INDEXES);
        headers = getArguments().getStringArrayList(HEADERS);
        detailsList = (ArrayList<Object>) getArguments().getSerializable(DETAILS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_details_transaction_layout, container, false);
        contentView = rootView.findViewById(R.id.details_adapter_ll);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (headers != null) {
            // detailsIndex is kept across headers, so each section continues where the previous
            // one stopped.
            int detailsIndex = 0;
            boolean isLastIndex = false;
            View detailTransactionsView;

            for (int i = 0; i < headers.size(); i++) {
                String header = headers.get(i);
                detailTransactionsView = getActivity().getLayoutInflater().inflate(R.layout.details_transactions_layout, null);

                TextView headerTv = detailTransactionsView.findViewById(R.id.generic_title_tv);
                headerTv.setText(header);
                // The header text is set but the title is hidden, so sections show only their
                // rows.
                headerTv.setVisibility(View.GONE);
                LinearLayout containerDetailsLL = detailTransactionsView.findViewById(R.id.generic_content_ll);

                int lastRelatedIndex;
                // Example: indexes [2, 5] with 8 details give rows 0–2, then 3–5. For a third
                // header, get(2) throws, so the range runs to detailsList.size(), rows 6–7 fill
                // that section and the loop stops. A null index list also lands here and puts
                // every row in the first section.
                try {
                    lastRelatedIndex = headersIndexesList.get(i) + 1;//+1 para chegar a primeira posicao dos outros
                } catch (Exception e) {
                    lastRelatedIndex = detailsList.size();
                    isLastIndex = true;
                }

                // If an end index is below the current position, the body never runs and the
                // section stays empty.
                for (; detailsIndex < lastRelatedIndex; detailsIndex++) {
                    View itemDetail = getActivity().getLayoutInflater().inflate(R.layout.details_transactions_container_layout, null);
                    TextView textKey = itemDetail.findViewById(R.id.label);
                    TextView textValue = itemDetail.findViewById(R.id.value);
                    View div = itemDetail.findViewById(R.id.bottom_bar_margin_view);
                    FrameLayout tooltip = itemDetail.findViewById(R.id.help_tooltip);
                    // Only the last row of a section shows its bottom divider.
                    if (detailsIndex == (lastRelatedIndex - 1)) {
                        div.setVisibility(View.VISIBLE);
                    } else {
                        div.setVisibility(View.GONE);
                    }
                    // Anything that is not a KeyValueTooltipObject is cast to KeyValueObject, so
                    // any other type in the list throws ClassCastException.
                    if (detailsList.get(detailsIndex) instanceof KeyValueTooltipObject) {
                        KeyValueTooltipObject tooltipObject = (KeyValueTooltipObject) detailsList.get(detailsIndex);
                        // An identifier matching none of these four strings leaves the tooltip at
                        // its layout default, with no click listener.
                        if (tooltipObject.getTooltipIdentifier() == R.string.my_accounts_iban) {
                            setToolTipOn(tooltip, getResources().getString(R.string.tooltip_iban));
                        } else if (tooltipObject.getTooltipIdentifier() == R.string.my_accounts_nib) {
                            setToolTipOn(tooltip, getResources().getString(R.string.tooltip_nib));
                        } else if (tooltipObject.getTooltipIdentifier() == R.string.my_accounts_bic_swift) {
                            setToolTipOn(tooltip, getResources().getString(R.string.tooltip_bic_swift));
                        } else if (tooltipObject.getTooltipIdentifier() == R.string.my_accounts_book_balance) {
                            setToolTipOn(tooltip, getResources().getString(R.string.tooltip_book_balance));
                        }
                        textKey.setText(tooltipObject.getKey());
                        textValue.setText(tooltipObject.getValue());
                    } else {
                        KeyValueObject keyValue = (KeyValueObject) detailsList.get(detailsIndex);
                        textKey.setText(keyValue.getKey());
                        textValue.setText(keyValue.getValue());
                        tooltip.setVisibility(View.GONE);
                    }
                    containerDetailsLL.addView(itemDetail);
                }
                contentView.addView(detailTransactionsView);
                // Stops after the section that took the remaining rows, so any further headers get
                // no section.
                if (isLastIndex) break;
            }
        }
    }

    private void setToolTipOn(View tooltip, String textToShow) {
        tooltip.setVisibility(View.VISIBLE);
        // The Dynatrace enter and exit calls bracket the click, and finally makes sure exit runs
        // even if the popup throws.
        tooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    new HelpPopup(getActivity(), textToShow).show(v);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }
}
