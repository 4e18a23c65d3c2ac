/*
 * Formats monetary amounts, given as strings or numbers, for display. By default it uses the
 * platform NumberFormat for the current locale. When the session's LanguageRegionDefinition turns
 * the default currency off, it builds the text by hand, placing the minus sign and the currency
 * symbol where that definition says. The number-typed overloads convert their value to text and
 * delegate to the string formatter, which asks getNumberOfDecimalPlaces for a currency's digits
 * from JSON held in ConfigData. formatBalanceTextColor builds on these to fill balance views and
 * tint them. The formatting methods log parse failures and return an empty string.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CurrencyUtils {
    private static String logTag = "CurrencyUtils";

    /**
     * Writes the formatted balance into textView and, when both are present, the currency code
     * into textCurrencyView. It then colours them with the negative colour if a minus sign is
     * present, the positive colour otherwise, and the neutral colour for zero. If textView or
     * balance is null nothing happens. If only the currency view or code is missing, just textView
     * is filled, and a null currency falls back to two decimals.
     */
    public static void formatBalanceTextColor(TextView textView, String balance, TextView textCurrencyView, String currency) {
        // Parsed before the null checks, so a non-numeric balance throws NumberFormatException
        // before any view changes; a null balance leaves this null.
        Double balanceDouble = balance != null ? Double.parseDouble(balance) : null;
        if (textView == null|| balance==null || textCurrencyView == null || currency==null) {
            if (textView == null|| balance==null){
                //Do nothing
            }
            else{
                Context mContext = CoreApplicationClass.getInstance().getContext();
                String textToView = formatCurrencyWithoutSymbol(balance, currency,true,true);

                textView.setText(textToView);
                // Here the sign is read from the raw balance, while the full branch below reads it
                // from the formatted text; the minus survives formatting in either sign position.
                if (balance.contains("-")) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.negative_balance));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.positive_balance));
                }
                // Checked last so zero overrides the sign colour: "-0" first gets the negative
                // colour, then parses to -0.0, which equals 0.0 and turns neutral.
                if (balanceDouble == Double.parseDouble("0")) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.neutral_balance));
                }
            }

        } else {

            Context mContext = CoreApplicationClass.getInstance().getContext();

            // Starts as the raw balance so the view still shows something if formatting throws.
            String textToView = balance;
            try {
                textToView = formatCurrencyWithoutSymbol(balance, currency,true, true);
            } catch (Exception e) {
                LogUtils.e(logTag, "formatnumber error");
            }

            textView.setText(textToView);
            textCurrencyView.setText(currency);
            if (textToView.contains("-")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.negative_balance));
                textCurrencyView.setTextColor(mContext.getResources().getColor(R.color.negative_balance));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.positive_balance));
                textCurrencyView.setTextColor(mContext.getResources().getColor(R.color.positive_balance));
            }
            if (balanceDouble == Double.parseDouble("0")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.neutral_balance));
                textCurrencyView.setTextColor(mContext.getResources().getColor(R.color.neutral_balance));
            }

        }

    }

    /**
     * Turns an amount string into text with a currency symbol. Commas become points before
     * parsing, so "12,5" and "12.5" both read as 12.5. An input with both marks, such as
     * "1,234.5", becomes "1.234.5", fails to parse and ends in the empty result.
     */
    public static String formatCurrency(String mCurrency) {

        if (TextUtils.isEmpty(mCurrency))
            return "";

        Locale currentLocale = LocaleUtils.getCurrentLocale().getLocale();
        String currencyTmp = "";

        if (SessionInformation.getSingleton().getLanguageRegionDefinition().isUseDefaultCurrency()) {
            // Default path: the locale's own currency and symbol, with at least two decimals.
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(currentLocale);
            currencyFormat.setCurrency(Currency.getInstance(currentLocale));
            currencyFormat.setMinimumFractionDigits(2);
            try {
                return currencyFormat.format(Double.valueOf(mCurrency.replace(",", ".")));
            } catch (Exception err) {
                LogUtils.e(logTag, err.toString());
            }
        } else {
            boolean isNegativeNumber = mCurrency.startsWith("-");
            LanguageRegionDefinition languageRegionDefinition = SessionInformation.getSingleton().getLanguageRegionDefinition();

            try {
                // Going through BigDecimal.toPlainString avoids exponent text such as "1.0E7".
                // Decimals are not padded, so "5" shows as "5.0". Example: "-1234,5" becomes
                // "1234.5", then "- 1234.5" with negative position 0, then the symbol, a space and
                // "- 1234.5" with symbol position 0.
                currencyTmp = BigDecimal.valueOf(Double.valueOf(mCurrency.replace(",", "."))).toPlainString();
                currencyTmp = currencyTmp.replace("-", "");
                if (isNegativeNumber) {
                    if (languageRegionDefinition.getNegativeSignPosition() == 0) {
                        currencyTmp = "- " + currencyTmp;
                    } else {
                        currencyTmp = currencyTmp + " -";
                    }
                }
                if (languageRegionDefinition.getCurrencySymbolPosition() == 0) {
                    return languageRegionDefinition.getCurrencySymbol() + " " + currencyTmp;
                } else {
                    return currencyTmp + " " + languageRegionDefinition.getCurrencySymbol();
                }
            } catch (Exception err) {
                LogUtils.e(logTag, err.toString());
            }
        }


        // Reached only after a logged failure; still "" when parsing was what failed.
        return currencyTmp;
    }

    /**
     * Null gives ""; otherwise toString is formatted with the current locale and grouping, and
     * exponent text such as "1.0E7" is still read by Double.valueOf.
     */
    public static String formatCurrencyWithoutSymbol(Double mNumberToFormat, String currencyName) {

        String formattedNumber="";
        if(mNumberToFormat==null)
            return formattedNumber;

        else{
           formattedNumber= formatCurrencyWithoutSymbol(mNumberToFormat.toString(),currencyName,true,true);
        }

        return formattedNumber;
    }
    /**
     * Float.toString keeps float digits, so 0.1f is passed as "0.1" rather than a longer double
     * expansion.
     */
    public static String formatCurrencyWithoutSymbol(Float mNumberToFormat, String currencyName) {
        String formattedNumber = "";
        if(mNumberToFormat==null)
            return formattedNumber;
        else{
            formattedNumber=formatCurrencyWithoutSymbol(mNumberToFormat.toString(),currencyName,true,true);

        }
        return formattedNumber;
    }
    /**
     * String.valueOf can give exponent text such as "1E+3", which Double.valueOf reads as 1000.0;
     * precision beyond a double is lost.
     */
    public static String formatCurrencyWithoutSymbol(BigDecimal mNumberToFormat, String currencyName) {

        String formattedNumber="";
        if(mNumberToFormat==null)
            return formattedNumber;

        else{
            formattedNumber=  formatCurrencyWithoutSymbol(String.valueOf(mNumberToFormat),currencyName,true,true);
        }

        return formattedNumber;
    }
    /**
     * Like the currency-name overload but takes the decimal count directly. showPrc picks the
     * current locale over English and showGroup turns grouping on, and both only affect the
     * default-currency path.
     */
    public static String formatCurrencyWithoutSymbol(String mNumberToFormat, Integer numberOfDecimalPlaces, boolean showPrc, boolean showGroup) {
        if (TextUtils.isEmpty(mNumberToFormat))
            return "";

        Locale currentLocale;
        if(showPrc){
            currentLocale = LocaleUtils.getCurrentLocale().getLocale();
        }else{
            currentLocale=Locale.ENGLISH;
        }

        String currencyString = "";

        if (SessionInformation.getSingleton().getLanguageRegionDefinition().isUseDefaultCurrency()) {

            NumberFormat numberFormat = NumberFormat.getInstance(currentLocale);
            // Only a minimum is set, so a value with more digits keeps up to the format's own
            // maximum instead of being cut to this count.
            numberFormat.setMinimumFractionDigits(numberOfDecimalPlaces);
            numberFormat.setGroupingUsed(showGroup);

            try {
                return numberFormat.format(Double.valueOf(mNumberToFormat.replace(",", ".")));
            } catch (Exception err) {
                LogUtils.e(logTag, err.toString());
            }

        } else {
            boolean isNegativeNumber = mNumberToFormat.startsWith("-");
            LanguageRegionDefinition languageRegionDefinition = SessionInformation.getSingleton().getLanguageRegionDefinition();

            try {
                Double currencyTmp = Double.valueOf(mNumberToFormat.replace(",", "."));
                // With two places, "-1234,567" parses to -1234.567 and prints as "-1234.57" under
                // Locale.US, with a point and no grouping. It then loses its minus and regains it
                // at the configured position, for example "1234.57 -".
                String formatPattern = "%." + numberOfDecimalPlaces + "f";
                currencyString = String.format(Locale.US, formatPattern, currencyTmp);
                currencyString = currencyString.replace("-", "");

                if (isNegativeNumber) {
                    if (languageRegionDefinition.getNegativeSignPosition() == 0) {
                        currencyString = "- " + currencyString;
                    } else {
                        currencyString = currencyString + " -";
                    }
                }
                return currencyString;
            } catch (Exception err) {
                LogUtils.e(logTag, err.toString());
            }
        }
        return currencyString;
    }

    /**
     * Decimal count comes from getNumberOfDecimalPlaces, which gives two when currencyName is null
     * or not listed.
     */
    public static String formatCurrencyWithoutSymbol(String mNumberToFormat, String currencyName, boolean showPrc, boolean showGroup) {
        if (TextUtils.isEmpty(mNumberToFormat))
            return "";

        Locale currentLocale;
        if(showPrc){
            currentLocale = LocaleUtils.getCurrentLocale().getLocale();
        }else{
            currentLocale=Locale.ENGLISH;
        }

        String currencyString = "";

        if (SessionInformation.getSingleton().getLanguageRegionDefinition().isUseDefaultCurrency()) {

            NumberFormat numberFormat = NumberFormat.getInstance(currentLocale);
            numberFormat.setMinimumFractionDigits(getNumberOfDecimalPlaces(currencyName));
            numberFormat.setGroupingUsed(showGroup);

            try {
                return numberFormat.format(Double.valueOf(mNumberToFormat.replace(",", ".")));
            } catch (Exception err) {
                LogUtils.e(logTag, err.toString());
            }

        } else {
            boolean isNegativeNumber = mNumberToFormat.startsWith("-");
            LanguageRegionDefinition languageRegionDefinition = SessionInformation.getSingleton().getLanguageRegionDefinition();

            try {
                Double currencyTmp = Double.valueOf(mNumberToFormat.replace(",", "."));
                String formatPattern = "%." + getNumberOfDecimalPlaces(currencyName) + "f";
                currencyString = String.format(Locale.US, formatPattern, currencyTmp);
                currencyString = currencyString.replace("-", "");

                if (isNegativeNumber) {
                    if (languageRegionDefinition.getNegativeSignPosition() == 0) {
                        currencyString = "- " + currencyString;
                    } else {
                        currencyString = currencyString + " -";
                    }
                }
                return currencyString;
            } catch (Exception err) {
                LogUtils.e(logTag, err.toString());
            }
        }
        return currencyString;
    }


    /**
     * Deserializes the JSON list in ConfigData on every call and scans all of it, so with
     * duplicate names the last entry with a non-null count wins. Returns 2 when the JSON is null
     * or empty, the currency is null, or nothing matches.
     */
    public static Integer getNumberOfDecimalPlaces(String currentCurrency){
        Gson gson = new Gson();
        Integer numberOfDecimalPlaces = 2;
        if (ConfigData.getCurrenciesDecimalPlaces()!=null){

            if(!TextUtils.isEmpty(ConfigData.getCurrenciesDecimalPlaces())){
                Type collectionType = new TypeToken<ArrayList<com.obledor.android.core.model.network.objects.currencies.Currency>>(){}.getType();
                List<com.obledor.android.core.model.network.objects.currencies.Currency> cList = gson.fromJson(ConfigData.getCurrenciesDecimalPlaces(), collectionType);

                for (com.obledor.android.core.model.network.objects.currencies.Currency c : cList) {
                    if ( currentCurrency!=null && c.getName() != null){
                        if (c.getName().equals(currentCurrency) && c.getDecimalPlaces() != null) {
                            numberOfDecimalPlaces = c.getDecimalPlaces();
                        }
                    }

                }
            }

        }
        return numberOfDecimalPlaces;
    }
}
