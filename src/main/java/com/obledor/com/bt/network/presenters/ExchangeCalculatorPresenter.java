/*
 * Backs a currency calculator that loads the currencies the user can convert and fetches the
 * exchange rate for a chosen base and quotation pair. It also converts typed amounts in either
 * direction. getCurrencies and getRates each start a model request with this presenter as
 * listener. The rate callback stores the buy rate in currencyRate, which currencyConverter then
 * reads. Set both currency names, and the component tag through setCurrencyArrayList, before
 * calling getRates, because getRates does nothing while either name is empty.
 */
package com.obledor.com.bt.network.presenters;

import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CurrenciesModel;
import com.obledor.com.bt.network.models.CurrencyExchangeModel;
import com.obledor.com.bt.network.objects.request.CurrencyExchangeRequest;
import com.obledor.com.bt.network.objects.responses.CurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangeResponse;
import com.obledor.com.bt.network.views.ExchangeCalculatorView;
import com.obledor.com.bt.objects.BTCurrencies;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExchangeCalculatorPresenter extends BasePresenter<ExchangeCalculatorView> implements CurrencyExchangeModel.CurrencyExchangeListener, CurrenciesModel.CurrenciesListener {

    private static final String TAG = "ExchangeCalculatorPresenter";
    /**
     * Scale used when formatting the converted amount shown to the user, in both directions.
     */
    private static final int DECIMAL_PLACES = 2;

    /**
     * Set only by setCurrencyArrayList; getRates and every callback check pending tasks against
     * this value.
     */
    private Integer componentTag;

    /**
     * Both names start empty, and their setters map null to empty, so getRates can test them with
     * TextUtils.isEmpty alone.
     */
    private String baseCurrencyName = "";
    private String quotationCurrencyName = "";

    /**
     * Buy rate from the last valid exchange response; it is null until one arrives, and
     * currencyConverter does nothing while it is null.
     */
    private BigDecimal currencyRate;

    /**
     * Currencies with their decimal precision, searched by getDecimalPlacesByCurrencyName; it
     * stays null until setCurrencyArrayList gives it a list.
     */
    private ArrayList<BTCurrencies> currencyArrayList;

    public ExchangeCalculatorPresenter() {
    }

    public ArrayList<BTCurrencies> getCurrencyArrayList() {
        return currencyArrayList;
    }

    public void setCurrencyArrayList(Integer componentTag, ArrayList<BTCurrencies> currencyArrayList) {
        this.componentTag = componentTag;
        this.currencyArrayList = currencyArrayList;
    }

    public String getBaseCurrencyName() {
        return baseCurrencyName;
    }

    public void setBaseCurrencyName(String baseCurrencyName) {
        this.baseCurrencyName = baseCurrencyName == null ? "" : baseCurrencyName;
    }

    public String getQuotationCurrencyName() {
        return quotationCurrencyName;
    }

    public void setQuotationCurrencyName(String quotationCurrencyName) {
        this.quotationCurrencyName = quotationCurrencyName == null ? "" : quotationCurrencyName;
    }



    // Get the rates that the currencies have at the moment
    public void getRates(){
        if (!TextUtils.isEmpty(baseCurrencyName) && !TextUtils.isEmpty(quotationCurrencyName)) {
            CurrencyExchangeModel currencyExchangeModel = new CurrencyExchangeModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // The request takes the quotation currency before the base currency; its first two
            // arguments are left null.
            currencyExchangeModel.getCurrencyExchange(componentTag, false, null, new CurrencyExchangeRequest(null, null, quotationCurrencyName, baseCurrencyName));
        }
    }

    //get Currencies that the user have available to convert
    public void getCurrencies(Integer componentTag){
        CurrenciesModel currenciesModel = new CurrenciesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        currenciesModel.getCurrencies(componentTag,false,null);
    }

    /**
     * editableNumber picks the direction: 0 multiplies the quotation amount by the rate, 1 divides
     * the base amount by it, and any other value sends nothing to the view. With a rate of 4.5,
     * quotation 10 gives 45 and base 9 gives 2, each then formatted to two decimals.
     */
    public void currencyConverter(int editableNumber, String quotationValue, String baseValue){

        if(currencyRate == null){
            return;
        }

        // get the values from the edittextPrice that is been edited -> editableNumber == 0 -> quotationCurrency else baseCurrency
        // This handles the decimal places of the Currency
        Double quotationValueD, baseValueD;

        quotationValueD = 0.0;
        try {
            if (TextUtils.isEmpty(quotationValue)) {
                quotationValueD = Double.parseDouble("0");
            } else {
                // A leading dot gets a zero put in front, so ".5" is parsed as "0.5".
                if (quotationValue.charAt(0) == '.') {
                    quotationValue = "0" + quotationValue;
                }
                quotationValueD = Double.parseDouble(quotationValue);
            }
        } catch (NumberFormatException e) {
            try {
                // When plain parsing fails, the dots are stripped and the text is read again
                // through CurrencyUtils with four decimals; if that also fails the value falls
                // back to zero.
                quotationValueD = Double.parseDouble(CurrencyUtils.formatCurrencyWithoutSymbol(quotationValue.replace(".", ""), 4, true, true));
            } catch (Exception e2) {
                quotationValueD = Double.parseDouble("0");
            }
        }

        baseValueD = 0.0;
        try {
            // A lone dot counts as zero here; unlike the quotation branch, a leading dot is not
            // padded with a zero.
            if (TextUtils.isEmpty(baseValue) || baseValue.equals(".")) {
                baseValueD = Double.parseDouble("0");
            } else {
                baseValueD = Double.parseDouble(baseValue);
            }
        } catch (NumberFormatException e) {
            try {
                baseValueD = Double.parseDouble(CurrencyUtils.formatCurrencyWithoutSymbol(baseValue.replace(".", ""), 4, true, true));
            } catch (Exception e2) {
                baseValueD = Double.parseDouble("0");
            }
        }


        // The double product is turned into text before it becomes a BigDecimal, so the value
        // keeps the double's short decimal form instead of its exact binary expansion.
        if(editableNumber == 0) // quotation currency (currency position 0 view) gets edited.
            getViewState().onGetConversionQuotation(FormatterClass.formatNumberToDisplayXDecimals(new BigDecimal(String.valueOf(quotationValueD * currencyRate.doubleValue())).toString(), DECIMAL_PLACES));

        if(editableNumber == 1) // base currency (currency position 1 view) gets edited.
            getViewState().onGetConversionBase(FormatterClass.formatNumberToDisplayXDecimals(new BigDecimal(String.valueOf(baseValueD / currencyRate.doubleValue())).toString(), DECIMAL_PLACES));

    }

    /**
     * Compares currency ids without regard to case and returns the first match's precision. It
     * falls back to 2 when the name is empty, the list is null or no id matches.
     */
    private int getDecimalPlacesByCurrencyName(String currencyName){
        if(!TextUtils.isEmpty(currencyName) && currencyArrayList != null){
            for(int i=0; i<currencyArrayList.size(); i++){
                if(currencyArrayList.get(i).getCurrencyid().equalsIgnoreCase(currencyName)){
                    return currencyArrayList.get(i).getDecimalprecision();
                }
            }
        }
        return 2;
    }

    @Override
    public void onGetCurrencyExchangeSuccess(CurrencyExchangeResponse currencyExchangeResponse) {

        // Loading is hidden first, so it goes away whether the response holds data or not.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A response that validates but has no exchange entry in its result is treated like no
        // data.
        if (NetworkErrorManagement.getInstance().validateResponse(currencyExchangeResponse)
                && currencyExchangeResponse.getResult().getCurrencyExchange() != null) {

            // The full buy rate is stored before any formatting, so currencyConverter works from
            // it rather than from the four-decimal display value.
            currencyRate = BigDecimal.valueOf(currencyExchangeResponse.getResult().getCurrencyExchange().getBuyrate());

            // The inverse is computed as 1 divided by the rate before both values are formatted to
            // four decimals; a buy rate of 4 gives an inverse of 0.25.
            BigDecimal inverse = new BigDecimal(CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(1 / currencyRate.doubleValue()), 4, false, false));
            BigDecimal rate = new BigDecimal(CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(currencyRate.doubleValue()), 4, false, false));

            getViewState().onGetRateInformation(rate.toString(), inverse.toString());

        } else {

            // The no-data text is read from the resources of the current top activity.
            getViewState().onGetRateInformationEmpty(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.exchange_calculator_no_data));

        }
    }

    @Override
    public void onGetCurrencyExchangeFailed(String message, ErrorObj errorObj) {

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message,errorObj);

        getViewState().onGetRateInformationFail(visibleMessage);
    }

    @Override
    public void onGetCurrenciesSuccess(CurrenciesResponse currenciesResponse) {

        // The currency list goes to the view as it came; this presenter does not store it, so
        // currencyArrayList is still filled only by setCurrencyArrayList.
        List<BTCurrencies> currenciesList = currenciesResponse.getResult().getCurrencies();

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetCurrenciesSuccess(currenciesList);
    }

    @Override
    public void onGetCurrenciesFailed(String message, ErrorObj errorObj) {

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The raw message and error object become display text before the view sees them.
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message,errorObj);

        getViewState().onGetCurrenciesFail(visibleMessage);
    }
}
