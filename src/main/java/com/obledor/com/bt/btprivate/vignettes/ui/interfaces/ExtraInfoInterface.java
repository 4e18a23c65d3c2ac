/*
 * Supplies a page's extra information as a list of key-value objects.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

import com.obledor.com.bt.objects.KeyValueObject;

import java.util.List;

public interface ExtraInfoInterface {
    public List<KeyValueObject> getExtraInfoKeyValueObjectList();
}
