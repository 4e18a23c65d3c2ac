/*
 * Picks the utility suppliers that match a scanned barcode and cuts the amount and other fields
 * out of it, using bracketed position strings that each supplier carries. The constructor keeps
 * the scannable suppliers, and getBarcodeFilteredSuppliers narrows them by barcode length and by a
 * check value at a set position. The static helpers parse positions and formats, and their parsing
 * failures end in null or an empty string.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilityPaymentsBarcodeHandler {

    /**
     * Flags match only by exact, case-sensitive equals, so a supplier whose flag is neither "T"
     * nor "F" is dropped by each filter here.
     */
    private static final String FLAG_TRUE = "T";
    private static final String FLAG_FALSE = "F";
    private final List<UtilitySuppliersResponse.Items> scannableSuppliers;

    public UtilityPaymentsBarcodeHandler(List<UtilitySuppliersResponse.Items> suppliers) {
        // Only this subset feeds getBarcodeFilteredSuppliers; the static methods ignore it.
        this.scannableSuppliers = Stream.of(suppliers)
                .filter(supplier -> supplier.getScannable().equals(FLAG_TRUE))
                .toList();
    }

    /**
     * "[3,10]" gives (3, 10) and "[7]" gives (7, 7); with more commas only the first two numbers
     * count, and a non-numeric part returns null.
     */
    private static Pair<Integer, Integer> getAmountPositionRange(String amountPositionInFormat) {
        amountPositionInFormat = amountPositionInFormat.replace("[", "").replace("]", "");

        try {
            Pair<Integer, Integer> result = null;
            if (!amountPositionInFormat.contains(",")) {
                result = new Pair<>(Integer.parseInt(amountPositionInFormat), Integer.parseInt(amountPositionInFormat));
            } else {
                String[] amountRange = amountPositionInFormat.split(",");
                result = new Pair<>(Integer.parseInt(amountRange[0]), Integer.parseInt(amountRange[1]));
            }
            return result;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps every supplier in input order, labelled with its supplier name and given null as the
     * third argument.
     */
    public static List<HorzChooserDictionary> buildSuppliersDictionary(List<UtilitySuppliersResponse.Items> suppliers) {
        List<HorzChooserDictionary> suppliersDictionary = new ArrayList<>();

        for (UtilitySuppliersResponse.Items supplier : suppliers) {
            suppliersDictionary.add(new HorzChooserDictionary(supplier, supplier.getSupplierName(), null));
        }

        return suppliersDictionary;
    }

    public static String getBarcodeAmount(String scannedBarcodeData, UtilitySuppliersResponse.Items supplier) {
        try {
            Pair<Integer, Integer> amountPositionRange = getAmountPositionRange(supplier.getAmountPosition());
            if (amountPositionRange != null) {
                // A null range, a negative start or an end past the barcode returns null; a start
                // after the end throws in substring and is caught.
                if (amountPositionRange.first >= 0 && amountPositionRange.second <= scannedBarcodeData.length()) {
                    String amountStr = scannedBarcodeData.substring(amountPositionRange.first, amountPositionRange.second);
                    if (supplier.getAmountFormat().contains(",")) {
                        int decimalDigits = Integer.parseInt(supplier.getAmountFormat().split(",")[1]);
                        // The number after the format's first comma sets the decimals. With 2,
                        // "00012345" has no separator, so a dot goes in at 8 - 2 = 6, giving
                        // "000123.45".
                        if (!amountStr.contains(".") && !amountStr.contains(","))
                            amountStr = new StringBuilder(amountStr.replace(".", "")).insert(amountStr.length() - decimalDigits, ".").toString();
                        else {
                            // Existing separators are dropped so the digit count alone places the
                            // point: "00123,45" becomes "0012345", then "00123.45".
                            amountStr = amountStr.replace(".", "").replace(",", "");
                            amountStr = new StringBuilder(amountStr).insert(amountStr.length() - decimalDigits, ".").toString();
                        }
                    }
                    return FormatterClass.removeLeftZeros(amountStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Joins the barcode text at each bracketed range: "[0,3][5][7,9]" on "ABCDEFGHIJ" gives "ABC"
     * + "F" + "HI" = "ABCFHI".
     */
    public static String getBarcodeDataFromRanges(String barcodeData, String ranges) {
        if (ranges == null || ranges.isEmpty()) {
            return "";

        }
        StringBuilder dataStringBuilder = new StringBuilder();
        try {
            // This yields "0,3", "5" and "7,9"; split drops the empty piece after the last closing
            // bracket.
            List<String> splitRanges = Arrays.asList(ranges.replace("[", "").split("]"));
            for (String range : splitRanges) {
                if (range.contains(",")) {
                    int startIndex = Integer.parseInt(range.split(",")[0]);
                    int endIndex = Integer.parseInt(range.split(",")[1]);
                    if (startIndex == endIndex)
                        dataStringBuilder.append(barcodeData.charAt(startIndex));
                    else
                        dataStringBuilder.append(barcodeData.substring(startIndex, endIndex));
                } else {
                    int pos = Integer.parseInt(range);
                    dataStringBuilder.append(barcodeData.charAt(pos));
                }
            }
        } catch (StringIndexOutOfBoundsException ex) {
            // An index past the barcode returns the pieces appended so far, while other failures,
            // such as a non-numeric range, return "".
            ex.printStackTrace();
            dataStringBuilder.append("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return dataStringBuilder.toString();
    }

    /**
     * Returns null when no scannable supplier has the barcode's exact length, but an empty list
     * when some do and none pass.
     */
    public List<UtilitySuppliersResponse.Items> getBarcodeFilteredSuppliers(String scannedBarcodeData) {
        int barcodeDataLength = scannedBarcodeData.length();

        List<UtilitySuppliersResponse.Items> possibleSuppliers = Stream.of(scannableSuppliers)
                .filter(item -> item.getBarcodeLength() == barcodeDataLength)
                .toList();

        if (possibleSuppliers.size() == 0) {
            return null;
        }

        List<UtilitySuppliersResponse.Items> suppliers = new ArrayList<>();

        // suppliers that doesn't have barcode check enabled
        List<UtilitySuppliersResponse.Items> temp = Stream.of(possibleSuppliers)
                .filter(item -> item.getBarcodeCheck().equals(FLAG_FALSE)).toList();

        // "T" suppliers must show a check value at their check position; "F" suppliers are
        // appended after them unchecked.
        List<UtilitySuppliersResponse.Items> checkableSuppliers = Stream.of(possibleSuppliers)
                .filter(item -> item.getBarcodeCheck().equals(FLAG_TRUE)).toList();

        for (UtilitySuppliersResponse.Items supplier : checkableSuppliers) {
            try {
                Pair<Integer, Integer> positionRange = getCheckPositionRange(supplier.getBarcodeCheckPosition());
                String barcodeDataInPositionRange;
                // "[4]" becomes (4, 4) and is read with charAt, while "[4,6]" is read as
                // substring(4, 6), two characters.
                if (positionRange.first.equals(positionRange.second))
                    barcodeDataInPositionRange = String.valueOf(scannedBarcodeData.charAt(positionRange.first));
                else
                    barcodeDataInPositionRange = scannedBarcodeData.substring(positionRange.first, positionRange.second);

                List<String> availableCheckValues = supplier.getBarcodeCheckValues();
                // With several check values the supplier is added once per equal entry; with one
                // or none, only getBarcodeCheckValue is compared.
                if (availableCheckValues.size() > 1) {
                    for (String checkValue : availableCheckValues) {
                        if (checkValue.equals(barcodeDataInPositionRange))
                            suppliers.add(supplier);
                    }
                } else if (barcodeDataInPositionRange.equals(supplier.getBarcodeCheckValue()))
                    suppliers.add(supplier);
            } catch (Exception e) {
                // A null range from a non-numeric position, or an index past the barcode, skips
                // just this supplier.
                e.printStackTrace();
            }
        }

        suppliers.addAll(temp);
        return suppliers;
    }

    private Pair<Integer, Integer> getCheckPositionRange(String checkPositionInFormat) {
        checkPositionInFormat = checkPositionInFormat.replace("[", "").replace("]", "");

        try {
            Pair<Integer, Integer> result = null;
            if (!checkPositionInFormat.contains(",")) {
                result = new Pair<>(Integer.parseInt(checkPositionInFormat), Integer.parseInt(checkPositionInFormat));
            } else {
                String[] checkRange = checkPositionInFormat.split(",");
                result = new Pair<>(Integer.parseInt(checkRange[0]), Integer.parseInt(checkRange[1]));
            }
            return result;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
