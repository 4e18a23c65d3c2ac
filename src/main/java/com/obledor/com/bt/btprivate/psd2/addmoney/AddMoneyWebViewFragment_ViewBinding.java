/*
 * Finds the WebView by its layout ID in the inflated view and assigns it to the fragment's field;
 * unbind sets that field back to null. The first unbind also clears the target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class AddMoneyWebViewFragment_ViewBinding implements Unbinder {
    private AddMoneyWebViewFragment target;

    public AddMoneyWebViewFragment_ViewBinding(AddMoneyWebViewFragment target, View source) {
        this.target = target;

        target.addMoneyWebView = Utils.findRequiredViewAsType(source, R.id.add_money_webView, "field 'addMoneyWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        AddMoneyWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addMoneyWebView = null;
    }
}
