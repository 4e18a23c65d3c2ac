/*
 * Holds static input checks: plain boolean tests on strings and dates (email, phone, URL, date
 * ranges and the digit-checksum identifiers NIB, CUI and CNP), and factories that wrap such tests
 * in ValidationObject instances for form widgets. Each factory's lambda casts the view it gets to
 * the widget type it expects, lets a hidden widget pass, and returns true when the input is
 * acceptable; the error message is stored beside the test for the caller. Many factories only pick
 * a pattern and hand off to regexValidation. The text-field CNP and CUI factories choose between
 * validateCNP and validateCUI by text length.
 */
package com.obledor.com.bt.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.objects.ValidationObjectRadioGroupWithObjects;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.joda.time.DateTime;

public class ValidationClass {

    protected static final String TAG = "LogInComponent";
    public static final String ALPHANUMERIC_AND_DASH_AND_SPACE_AND_ONE_SPACE_BETWEEN_WORDS_PATTERN = "^([a-zA-Z0-9-]+\\s)*[a-zA-Z0-9-]+$";
    public static final String ALPHANUMERIC_AND_DASH_PATTERN = "^[a-zA-Z0-9-]*$";
    public static final String ALPHANUMERIC_AND_SPACE_PATTERN = "^[a-zA-Z0-9 ]*$";
    public static final String ALPHANUMERIC_PATTERN = "^[a-zA-Z0-9]*$";
    public static final String CUSTOM_EMAIL_PATTERN = "^([A-Za-z0-9_\\-\\.\\+])+\\@([A-Za-z0-9_\\-])+(\\.[A-Za-z]{2,})+$";
    /**
     * One to 255 characters from letters, digits, space and the listed punctuation; matches()
     * needs the whole text to fit, so the missing end anchor makes no difference.
     */
    private static final String DESCRIPTION_PATTERN = "^[a-zA-Z0-9 \\/\\-\\?\\:\\(\\)\\.\\,\\'\\+]{1,255}";
    /**
     * The lookahead requires at least one of the listed symbols somewhere; the body then allows
     * only letters, digits and those symbols, 8 to 32 characters in all.
     */
    private static final String IB_PASSWORD_PATTERN = "^(?=.*[!\\\"#\\$%&'\\(\\)\\*\\+,-\\.\\/\\\\:;<=>\\?@\\[\\]\\^_`{\\|}~])[A-Za-z\\d$!\\\"#\\$%&'\\(\\)\\*\\+,-\\.\\/\\\\:;<=>\\?@\\[\\]\\^_`{\\|}~]{8,32}$";
    /**
     * Any characters at all, as long as there are 4 to 32 of them.
     */
    private static final String MOBILE_PIN_PATTERN = "^.{4,32}$";

    /**
     * Filled in with String.format: a value of 5 gives "^[0-9]{0,5}", which accepts an empty field
     * or up to five digits.
     */
    public static final String NUMERIC_MAX_CHARS_PATTERN = "^[0-9]{0,%d}";
    /**
     * A literal "07" followed by eight digits, ten characters in total.
     */
    private static final String ROMANIAN_PHONE_PATTERN = "07[0-9]{8}";
    private static final int ROMANIAN_PHONE_SIZE_AFTER_PREFIX = 8;

    public static final int ROMANIAN_PHONE_SIZE = 10;

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only ten-character input reaches Android's PHONE pattern; any other length fails at once.
     */
    public static boolean isValidPhone(String phone) {
        if (phone.length() != ROMANIAN_PHONE_SIZE)
            return false;

        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * The pattern is compiled again on every call; matches() tests the whole string.
     */
    public static boolean isValidRomanianPhone(String phone) {
        return Pattern.compile(ROMANIAN_PHONE_PATTERN).matcher(phone).matches();
    }

    /**
     * Passes any non-empty string, including one made only of spaces.
     */
    public static boolean isValidName(String name) {
        return name.length() != 0;
    }


    /**
     * True when the date is today or later; only the calendar dates are compared, so the time of
     * day is ignored.
     */
    public static boolean isValidDate(String date) {
        DateTime dateTimeNow = new DateTime();
        DateTime dateTimeFormated = DatePickerHelper.getDateTimeObject(FormatterClass.formatDateToDisplay(date));
        return dateTimeNow.toLocalDate().compareTo(dateTimeFormated.toLocalDate()) <= 0;
    }

    /**
     * Same today-or-later rule as the other overload, but the string is parsed as a display-format
     * date.
     */
    public static boolean isValidDate(String date, Activity activity) {
        DateTime dateTimeNow = new DateTime();
        DateTime dateTimeFormated = com.obledor.android.core.utils.DateUtils.getDateTimeFromDisplayString(date);
        return dateTimeNow.toLocalDate().compareTo(dateTimeFormated.toLocalDate()) <= 0;
    }

    //verifica daca string-ul primit respecta formatul: dd.mm.yyyy - dd.mm.yyyy
    public static boolean isValidDoubleDateFormat(String dateRangeStr) {

        // Month must be 01 to 12 and year 1000 to 9999, while the day part accepts any two digits;
        // the separator must be exactly " - ".
        return dateRangeStr.matches("[0-9][0-9][.](1[0-2]|0[1-9])[.][1-9][0-9][0-9][0-9] - [0-9][0-9][.](1[0-2]|0[1-9])[.][1-9][0-9][0-9][0-9]");


    }


    /**
     * period is a millisecond instant read in the default time zone. A later year wins outright;
     * in the same year only a later day of year counts, so any time later today gives false.
     */
    public static boolean isFutureDay(long period) {

        DateTime dateTimeNow = new DateTime();
        DateTime dateInterogation = new DateTime(period);
        if (dateInterogation.getYear() > dateTimeNow.getYear()) {
            return true;
        } else if (dateInterogation.getYear() == dateTimeNow.getYear() && dateInterogation.getDayOfYear() > dateTimeNow.getDayOfYear()) {
            return true;
        }
        return false;

    }

    /**
     * Method used to check if the String introduced as parameter is a valid NIB
     *
     * @param nib : the account number
     * @return boolean: true if the checkSum match, else false;
     */
    public static boolean validateNib(String nib) {
        // Weights are read from lut by the number of characters still left, so lut[21] weighs the
        // first character and lut[3] the nineteenth.
        final int[] lut = {0, 1, 10, 3, 30, 9, 90, 27, 76, 81, 34, 49, 5, 50, 15, 53, 45, 62, 38, 89, 17, 73, 51, 25, 56, 75, 71, 31, 19, 93, 57};
        final int lengthIBAN = 21;
        boolean valid = false;
        // Check length
        if (nib.length()!=lengthIBAN)
            return valid;

        int sum = 0;
        // getNumericValue maps digits to 0 to 9 and letters to 10 to 35, so letters also add to
        // the sum; the last two characters are left out of the loop.
        for (int i = nib.length(); i > 2; i--)
            sum += Character.getNumericValue(nib.charAt(nib.length() - i)) * lut[i];

        // Example: a weighted sum of 200 gives 200 % 97 = 6, so the last two characters must read
        // "92".
        int controlSum = 98 - sum % 97;

        // Check that the last two digits match the control sum
        String check = nib.substring(nib.length() - 2);
        // The last two characters must be digits; anything else leaves the result false.
        if (TextUtils.isDigitsOnly(check) && Integer.parseInt(check)==controlSum)
            valid = true;

        return valid;
    }

    /**
     * Accepts a non-empty digit string other than "0"; the last digit is the control digit checked
     * against a weighted sum of the others.
     */
    public static boolean validateCUI(String value) {
        boolean result = false;

        // init
        String nonCif = "0";

        // step 1: basic check value
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) && !nonCif.equals(value)) {

            result = true;
        } else {
            result = false;
        }

        if (result) {
            // Reversing lines up the control digit with the first key weight and each earlier
            // digit with the next weight; the key has ten digits, and textFieldValidateCUI only
            // calls this for at most ten characters.
            String reverseCUI = new StringBuilder(value).reverse().toString();

            // step 2-4: checksum
            String controlKey = "0235712357";

            int checksum = 0;
            int start = 0;
            // The first key weight is zero, so the control digit, now at index 0, adds nothing to
            // the sum.
            do {
                int digit = Character.getNumericValue(reverseCUI.charAt(start));
                int controlDigit = Character.getNumericValue(controlKey.charAt(start));
                checksum += digit * controlDigit;
                start++;
            } while (start <= reverseCUI.length() - 1);

            // step 5: checksum
            checksum = checksum * 10;
            // Example: a sum of 57 becomes 570, and 570 % 11 = 9, so the control digit must be 9;
            // a remainder of 10 is turned into 0 on the next line.
            checksum = checksum % 11;
            checksum = checksum == 10 ? 0 : checksum;

            // step 6: compare with control digit
            int controlDigit = Character.getNumericValue(reverseCUI.charAt(0));
            result = checksum == controlDigit;
        }

        return result;
    }

    /**
     * Requires exactly thirteen digits and not "0"; the first twelve are weighted by the key and
     * the thirteenth is the control digit.
     */
    public static boolean validateCNP(String value) {
        boolean result = false;

        // init
        String nonCnp = "0";

        // step 1: basic check value
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) && !nonCnp.equals(value) && value.length() == 13) {
            result = true;
        } else {
            result = false;
        }

        if (result) {
            // step 2-4: checksum
            String controlKey = "279146358279";

            int checksum = 0;
            int start = 0;
            // Runs for indexes 0 to 11, one weight per key digit, leaving index 12 for the
            // comparison below.
            do {
                int digit = Character.getNumericValue(value.charAt(start));
                int controlDigit = Character.getNumericValue(controlKey.charAt(start));
                checksum += digit * controlDigit;
                start++;
            } while (start <= 11);

            // step 5: checksum
            checksum = checksum % 11;
            // step 6: checksum based compare with control digit
            if (checksum >= 10 || checksum == Character.getNumericValue(value.charAt(12))) {
                // After % 11 the only value at or above 10 is 10; in that case the control
                // character must be "1", otherwise it must equal the remainder.
                result = true;
                if (checksum == 10) {
                    String dateControl = "1";
                    result = dateControl.equals(value.substring(12));
                }
            } else {

                result = false;
            }
        }
        return result;
    }

    /**
     * Fails when the field text equals sameTextValue exactly; a hidden field passes and any
     * exception counts as a failure.
     */
    public static ValidationObject textFieldSameValueValidation(String sameTextValue, String errorMessage) {

        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            try {
                if (floatLabelEditText.getVisibility() != View.VISIBLE)
                    return true;
                return !floatLabelEditText.getText().equals(sameTextValue);
            } catch (Exception ex) {
                return false;
            }
        }, errorMessage);
    }
    /**
     * A visible field passes only when it has text; the cast happens before the try, so a view of
     * the wrong type throws to the caller.
     */
    public static ValidationObject textFieldEmptyValidation(String errorMessage) {

        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            try {
                if (floatLabelEditText.getVisibility() != View.VISIBLE)
                    return true;
                return !TextUtils.isEmpty(floatLabelEditText.getText());
            } catch (Exception ex) {
                return false;
            }
        }, errorMessage);
    }

    /**
     * Empty text fails; more than ten characters are checked as a CNP, while one to ten characters
     * pass here and are left to the CUI factory.
     */
    public static ValidationObject textFieldValidateCNP(String errorMessage) {
        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            try {
                if (floatLabelEditText.getVisibility() != View.VISIBLE)
                    return true;
                if (TextUtils.isEmpty(floatLabelEditText.getText())) {
                    return false;
                } else if (floatLabelEditText.getText().length() > 10) {
                    return validateCNP(floatLabelEditText.getText());
                } else {
                    return true;
                }
            } catch (Exception ex) {
                return false;
            }
        }, errorMessage);
    }

    /**
     * Mirror of textFieldValidateCNP: up to ten characters are checked as a CUI and anything
     * longer passes here.
     */
    public static ValidationObject textFieldValidateCUI(String errorMessage) {
        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            try {
                if (floatLabelEditText.getVisibility() != View.VISIBLE) {
                    return true;
                }
                if (TextUtils.isEmpty(floatLabelEditText.getText())) {
                    return false;
                } else if (floatLabelEditText.getText().length() <= 10) {
                    return validateCUI(floatLabelEditText.getText());
                } else {
                    return true;
                }
            } catch (Exception ex) {
                return false;
            }
        }, errorMessage);
    }

    /**
     * Uses isShown, which also fails when a parent view is hidden. An exception is swallowed and
     * the field then passes.
     */
    public static ValidationObject textFieldMinCharsValidation(int minCharsAllowed, String errorMessage) {
        return new ValidationObject(editText -> {

            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            try {
                if (!floatLabelEditText.isShown())
                    return true;
                if (floatLabelEditText.getText().length() < minCharsAllowed)
                    return false;
            } catch (Exception ex) {
                ex.getMessage();
            }
            return true;
        }, errorMessage);
    }

    /**
     * Empty text fails and the amount must be strictly above zero; text BigDecimal cannot parse
     * throws out of the test, as there is no try here.
     */
    public static ValidationObject defaultAmountValidation(String errorMessage) {
        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            if (!floatLabelEditText.isShown())
                return true;
            if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
                BigDecimal sum = new BigDecimal(floatLabelEditText.getText());
                return sum.compareTo(BigDecimal.ZERO) > 0;
            }
            return false;
        }, errorMessage);
    }

    /**
     * Same rule as textFieldEmptyValidation, applied to the date picker's text.
     */
    public static ValidationObject dateFieldEmptyValidation(String errorMessage) {

        return new ValidationObject(view -> {

            FloatLabelDatePiker floatLabelDatePiker = (FloatLabelDatePiker) view;
            try {
                if (floatLabelDatePiker.getVisibility() != View.VISIBLE)
                    return true;
                return !TextUtils.isEmpty(floatLabelDatePiker.getText());
            } catch (Exception ex) {
                return false;
            }
        }, errorMessage);
    }

    /**
     * Delegates with no options to show on error.
     */
    public static ValidationObjectRadioGroupWithObjects radioGroupNoChoiceValidation(String errorMessage) {
        return radioGroupNoChoiceValidation(errorMessage, null);
    }

    /**
     * A visible group passes only when some option is selected; optionsOnError is passed on to the
     * ValidationObjectRadioGroupWithObjects as given.
     */
    public static ValidationObjectRadioGroupWithObjects radioGroupNoChoiceValidation(String errorMessage, List<RadioButtonWithObject> optionsOnError) {

        return new ValidationObjectRadioGroupWithObjects(view -> {

            RadioGroupWithObjects radioGroupWithObjects = (RadioGroupWithObjects) view;
            try {
                if (radioGroupWithObjects.getVisibility() != View.VISIBLE)
                    return true;
                return radioGroupWithObjects.getSelectedRadioObject() != null;
            } catch (Exception ex) {
                return false;
            }
        }, errorMessage, null, optionsOnError);
    }

    /**
     * The bound is exclusive: an amount equal to maxAmountAllowed fails, as does an empty field.
     * additionalData is stored with the result.
     */
    public static ValidationObject amountValidationMax(BigDecimal maxAmountAllowed, String errorMessage, String additionalData) {
        return new ValidationObject(editText -> {

            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            if (!floatLabelEditText.isShown())
                return true;

            if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
                BigDecimal sum = new BigDecimal(floatLabelEditText.getText());
                return sum.compareTo(maxAmountAllowed) < 0;
            } else {
                return false;
            }
        }, errorMessage, additionalData);
    }

    /**
     * Delegates with mandatory set to false, so an empty field passes only when the pattern itself
     * matches empty text.
     */
    public static ValidationObject regexValidation(String regex, String errorMessage) {
        return regexValidation(regex, errorMessage, false);
    }

    /**
     * With mandatory true an empty field passes even if the regex rejects it. Example:
     * ALPHANUMERIC_PATTERN matches "" by itself, so an empty field passes either way.
     */
    public static ValidationObject regexValidation(String regex, String errorMessage, boolean mandatory) {
        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            if (!floatLabelEditText.isShown())
                return true;

            boolean result = false;
            try {
                // The regex is compiled on every run of the test.
                if (Pattern.compile(regex).matcher((floatLabelEditText).getText()).matches()) {
                    result = true;
                } else {
                    if (mandatory && TextUtils.isEmpty(floatLabelEditText.getText())) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            } catch (PatternSyntaxException ex) {
                // invalid pattern: only the empty-field rule applies
                result = mandatory && TextUtils.isEmpty(floatLabelEditText.getText());
            }
            return result;
        }, errorMessage);
    }

    /**
     * Delegates with isMandatoryField false, so an empty field fails.
     */
    public static ValidationObject emailValidation(String errorMessage) {
        return emailValidation(errorMessage, false);
    }

    /**
     * Non-empty text must match Android's EMAIL_ADDRESS pattern; empty text passes only when
     * isMandatoryField is true.
     */
    public static ValidationObject emailValidation(String errorMessage, boolean isMandatoryField) {
        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;
            if (!floatLabelEditText.isShown())
                return true;

            boolean result = false;
            if (!TextUtils.isEmpty(floatLabelEditText.getText()) && isValidEmail(floatLabelEditText.getText())) {
                result = true;
            } else {
                if (isMandatoryField && TextUtils.isEmpty(floatLabelEditText.getText())) {
                    result = true;
                } else {
                    result = false;
                }
            }
            return result;
        }, errorMessage);
    }

    /**
     * An amount below the bound fails and an equal one passes. Empty or non-numeric text makes
     * BigDecimal throw, which is swallowed, so the field passes.
     */
    public static ValidationObject minAmountValidation(BigDecimal minAmountAllowed, String errorMessage) {

        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;

            try {
                if (!floatLabelEditText.isShown())
                    return true;
                BigDecimal currentAmount = new BigDecimal(floatLabelEditText.getText());
                if (currentAmount.compareTo(minAmountAllowed) < 0)
                    return false;
            } catch (Exception ex) {
                ex.getMessage();
            }
            return true;
        }, errorMessage);
    }

    /**
     * An amount above the bound fails and an equal one passes; as in minAmountValidation, text
     * that cannot be parsed passes.
     */
    public static ValidationObject maxAmountValidation(BigDecimal maxAmountAllowed, String errorMessage) {

        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;

            try {
                if (!floatLabelEditText.isShown())
                    return true;
                BigDecimal currentAmount = new BigDecimal(floatLabelEditText.getText());
                if (currentAmount.compareTo(maxAmountAllowed) > 0)
                    return false;
            } catch (Exception ex) {
                ex.getMessage();
            }
            return true;
        }, errorMessage);
    }

    /**
     * Both bounds are inclusive. Unlike the single-bound checks, a parse failure here falls
     * through to return false.
     */
    public static ValidationObject rangeAmountValidation(BigDecimal minAmountAllowed, BigDecimal maxAmountAllowed,
                                                         String errorMessage) {

        return new ValidationObject(editText -> {
            FloatLabelEditText floatLabelEditText = (FloatLabelEditText) editText;

            try {
                if (!floatLabelEditText.isShown())
                    return true;
                BigDecimal currentAmount;
                if (floatLabelEditText.getText().isEmpty()) {
                    // Writes "0" back into the field, so validating changes what the user sees,
                    // and the empty field is then tested as zero.
                    floatLabelEditText.getEditText().setText("0");
                    currentAmount = BigDecimal.ZERO;
                } else {
                    currentAmount = new BigDecimal(floatLabelEditText.getText());
                }
                return !(currentAmount.compareTo(minAmountAllowed) < 0 ||
                        currentAmount.compareTo(maxAmountAllowed) > 0);
            } catch (Exception ex) {
                ex.getMessage();
            }
            return false;
        }, errorMessage);
    }

    /**
     * Optional-field variant: empty text fails because the pattern needs ten characters.
     */
    public static ValidationObject defaultPhoneValidation(String errorMessage) {
        return regexValidation(ROMANIAN_PHONE_PATTERN, errorMessage);
    }

    public static ValidationObject defaultPhoneValidation(String errorMessage, boolean isMandatoryField) {
        return regexValidation(ROMANIAN_PHONE_PATTERN, errorMessage, isMandatoryField);
    }

    public static ValidationObject descriptionValidation(String errorMessage) {
        return regexValidation(DESCRIPTION_PATTERN, errorMessage);
    }

    /**
     * Passes any 4 to 32 characters.
     */
    public static ValidationObject mobilePasswordValidation(String errorMessage) {
        return regexValidation(MOBILE_PIN_PATTERN, errorMessage);
    }

    /**
     * Passes 8 to 32 allowed characters that include at least one symbol.
     */
    public static ValidationObject ibPasswordValidation(String errorMessage) {
        return regexValidation(IB_PASSWORD_PATTERN, errorMessage);
    }

    /**
     * Matches the whole string against Android's WEB_URL pattern.
     */
    public static boolean isValidURL(String url) {
        return android.util.Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Keeps a product only when its "CARD_PRODUCT_ID" extended property is not in the card type id
     * list held by the MobilePersistentData singleton; the list is read again on each test.
     */
    public static CustomerProductsPredicate getCardTypeValidation() {
        return new CustomerProductsPredicate(-1, customerProduct -> {
            String cardTypeProductId = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties() ,"CARD_PRODUCT_ID");
            return !MobilePersistentData.getSingleton().getCardTypeIdList().contains(cardTypeProductId);
        });
    }

    public static ValidationObject alphaNumericAndSpaceValidation(String errorMessage) {
        return regexValidation(ALPHANUMERIC_AND_SPACE_PATTERN, errorMessage);
    }
    public static ValidationObject alphaNumericValidation(String errorMessage) {
        return regexValidation(ALPHANUMERIC_PATTERN, errorMessage);
    }

    /**
     * Digits only, from none up to maxNumberOfChars; with isMandatoryField true an empty field
     * also passes on its own.
     */
    public static ValidationObject isValidPhoneMaxChars(String errorMessage, boolean isMandatoryField, int maxNumberOfChars) {
        return regexValidation(String.format(NUMERIC_MAX_CHARS_PATTERN, maxNumberOfChars), errorMessage, isMandatoryField);
    }


    /**
     * Compiles pattern on each call; a malformed pattern throws PatternSyntaxException to the
     * caller.
     */
    public static boolean validateStringForRegex(String text, String pattern) {
        return Pattern.compile(pattern).matcher(text).matches();
    }


}
