/*
 * Callback telling a listener which favourite car item was selected.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;

public interface OnCarSelectedListener {
    void onCarSelected(VignetteFavoriteCarsResponse.Item item);
}
