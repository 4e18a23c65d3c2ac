/*
 * Serves the loan simulator's searchable pick lists, showing one line of text per option. Each row
 * is a CurrencyViewHolder whatever the view type. The text comes from the object in the option at
 * that position in the inherited optionsFiltered list, chosen by the object's type.
 */
package com.obledor.com.bt.adapters.loans;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;

public class LoanSimulatorSearchSpinnerAdapter extends SearchableListAdapter {


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout.
        return new CurrencyViewHolder(parent);
    }

    public class CurrencyViewHolder extends ViewHolder {

        @BindView(R.id.currencyCode)
        TextView currencyCode;

        public CurrencyViewHolder(ViewGroup parent) {
            super(parent, R.layout.loan_simulator_list_item_currency);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // The position indexes optionsFiltered, not the full option list.
            ListOption listOption = (ListOption) optionsFiltered.get(position);
            // Currency and InterestRate objects show their description, and FixedPeriod shows its
            // value.
            if (listOption.getObject() instanceof EligibleCreditResponse.Currency) {
                EligibleCreditResponse.Currency currency = (EligibleCreditResponse.Currency) listOption.getObject();
                currencyCode.setText(currency.getDescription());
            } else if(listOption.getObject() instanceof EligibleCreditResponse.InterestRate) {
                EligibleCreditResponse.InterestRate interestRate = (EligibleCreditResponse.InterestRate) listOption.getObject();
                currencyCode.setText(interestRate.getDescription());
            }else if(listOption.getObject() instanceof EligibleCreditResponse.FixedPeriod) {
                EligibleCreditResponse.FixedPeriod fixedPeriod = (EligibleCreditResponse.FixedPeriod) listOption.getObject();
                currencyCode.setText(fixedPeriod.getValue());
            }else{
                // Any other object is cast to String, so an option holding some other type throws
                // ClassCastException here.
                String freeGraceDays = (String) listOption.getObject();
                currencyCode.setText(freeGraceDays);
            }
        }
    }

}
