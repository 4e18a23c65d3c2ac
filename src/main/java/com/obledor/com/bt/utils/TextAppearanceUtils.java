/*
 * Builds styled text for TextViews by copying a Spannable and attaching a span over the first
 * occurrence of a given word. The span helpers find the word with indexOf, swallow any exception
 * from setSpan and return the copy either way, so a missing word leaves the text unstyled instead
 * of failing. setClickableSpannable chains them: first the clickable span, then a colour span over
 * the same word, then LinkMovementMethod so that taps reach the ClickableSpan. The other helpers
 * trim CharSequences, add non-empty key-value rows and format amounts.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueObject;

import java.math.BigDecimal;
import java.util.List;

public class TextAppearanceUtils {

    public static Spannable getSpannableString(String sText) {
        if(sText != null) {
            return new SpannableString(sText);
        }
        return null;
    }

    public static Spannable getBoldSpannable(Spannable spannable, String... boldWordsArray){
        // Works on a copy, so the argument keeps its spans; each word is bolded at its first
        // occurrence only, so for "Pay 10 now" and word "10", indexOf gives 4 and the bold covers
        // 4 to 6.
        Spannable styledCopy = new SpannableString(spannable);
        try{
            // The catch wraps the whole loop, so the first missing word stops it, and words
            // already bolded stay bold.
            for(String boldStringItem : boldWordsArray){
                styledCopy.setSpan(
                        getBoldParcelableSpan(),
                        StringUtils.getIndexOfSubstringInString(spannable.toString(), boldStringItem),
                        StringUtils.getIndexOfSubstringInString(spannable.toString(), boldStringItem) + boldStringItem.length(),
                        0);
            }
        }catch (Exception ignored) {}

        return styledCopy;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
     */
    public static Spannable getClickableSpannable(Spannable spannable, String clickableWord, ClickableSpan clickableSpan){
        Spannable styledCopy = new SpannableString(spannable);
        try{
            styledCopy.setSpan(
                    clickableSpan,
                    StringUtils.getIndexOfSubstringInString(spannable.toString(), clickableWord),
                    StringUtils.getIndexOfSubstringInString(spannable.toString(), clickableWord) + clickableWord.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception ignored) {}

        return styledCopy;
    }

    public static void setClickableSpannable(Context context, TextView tv, String message, String clickableWord, ClickableSpan clickableSpan){
        // Uses main_blue as the default colour for the clickable word.
        setClickableSpannable(context, tv, message, clickableWord, clickableSpan, ContextCompat.getColor(context, R.color.main_blue));
    }

    public static void setClickableSpannable(Context context, TextView tv, String message, String clickableWord, ClickableSpan clickableSpan, int color) {
        // message must be non-null: a null Spannable reaches new SpannableString outside the try
        // blocks and throws.
        Spannable messageSpannable = getSpannableString(message);
        messageSpannable = TextAppearanceUtils.getClickableSpannable(messageSpannable, clickableWord, clickableSpan);
        messageSpannable = TextAppearanceUtils.getForegroundSpannable(messageSpannable, clickableWord, color);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(messageSpannable);
    }

    public static Spannable getForegroundSpannable(Spannable spannable, String boldString, int color){
        Spannable styledCopy = new SpannableString(spannable);
        try{
            styledCopy.setSpan(
                    new ForegroundColorSpan(color),
                    StringUtils.getIndexOfSubstringInString(spannable.toString(), boldString),
                    StringUtils.getIndexOfSubstringInString(spannable.toString(), boldString) + boldString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception ignored) {}

        return styledCopy;
    }

    public static Spannable getForegroundSpannable(String sText, String boldString, int color) {
        // sText must be non-null, since SpannableString is built before any try.
        return getForegroundSpannable(new SpannableString(sText), boldString, color);
    }

    private static ParcelableSpan getBoldParcelableSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    public static CharSequence trim(CharSequence s) {
        if (s == null) {
            return "";
        }
        int start = 0;
        int end = s.length();

        // Character.isWhitespace also counts tabs and newlines but not non-breaking spaces; "  a b
        // \n" gives "a b", and all-whitespace input gives an empty sequence.
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }

        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }

        return s.subSequence(start, end);
    }

    public static void addSubKeyValue(List<KeyValueObject> keyValueObjectList, String key, String value) {
        // Null or empty values add no row; an empty key is still accepted.
        if (!TextUtils.isEmpty(value))
            keyValueObjectList.add(new KeyValueObject(key, value));
    }

    public static String amountValue(BigDecimal amount, String currency) {
        // amount must be non-null; BigDecimal.toString can give exponent form such as "1E+3", and
        // that is what formatAmount receives before the currency is appended after a space.
        return FormatterClass.formatAmount(amount.toString(), currency) + " " + currency;
    }

}
