/*
 * Looks up display strings in server-supplied resource collections and returns an empty string
 * whenever nothing matches or the input is null or empty. Labels come from the key map of a
 * Resources object. Generic items match by display text or by value, ignoring case. EMS resources
 * match by exact module and name.
 */
package com.obledor.com.bt.utils;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.requestloan.Labels;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class ResourcesUtils {

    public static String getLabelsByKey(Resources resources, String key) {

        // Null resources, a null label map and a missing key all end in "".
        if (resources != null && resources.getLabels() != null) {
            Labels labelContent = resources.getLabels().get(key);
            if (labelContent != null) {
                return labelContent.getText();
            }
        }

        return "";
    }

    public static String getLabelFomGenericItem(List<GenericItem> items, String key) {
        if (!CollectionUtils.isEmpty(items)) {
            for (GenericItem item : items) {
                // The first match wins; an item with a null display text, checked before any
                // match, throws NullPointerException.
                if (item.getDisplay().equalsIgnoreCase(key)) {
                    return item.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Reverse of getLabelFomGenericItem: matches on value and returns the display text.
     */
    public static String getLabelFomGenericItemKeyValue(List<GenericItem> items, String value) {
        if (!CollectionUtils.isEmpty(items)) {
            for (GenericItem item : items) {
                if (item.getValue().equalsIgnoreCase(value)) {
                    return item.getDisplay();
                }
            }
        }
        return "";
    }

    public static String getEMSResourceByKey(List<GenericEMSResourceItem> items, String moduleName, String resourceName) {

        if (CollectionUtils.isEmpty(items)) {
            return "";
        }

        for (GenericEMSResourceItem item : items) {
            // Case-sensitive on both module and name, unlike the generic-item lookups; both must
            // match on the same item.
            if (item.getModule().equals(moduleName) && item.getName().equals(resourceName)) {
                return item.getValue();
            }
        }

        return "";
    }

}
