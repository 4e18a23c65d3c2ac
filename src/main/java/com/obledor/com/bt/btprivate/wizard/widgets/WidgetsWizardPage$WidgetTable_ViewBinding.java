/*
 * Connects a WidgetTable to the views inside its card. It fills the header, title, switch, list
 * and add button fields, and clears them on unbind.
 */
package com.obledor.com.bt.btprivate.wizard.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.CustomSwitchButtonSmall;

public class WidgetsWizardPage$WidgetTable_ViewBinding implements Unbinder {
    private WidgetsWizardPage.WidgetTable target;

    public WidgetsWizardPage$WidgetTable_ViewBinding(WidgetsWizardPage.WidgetTable target, View source) {
        this.target = target;

        // Each lookup fails if a view with that id is missing from the card or has another type.
        target.widgetTableHeader = Utils.findRequiredViewAsType(source, R.id.widget_table_header, "field 'widgetTableHeader'", CardView.class);
        target.headerWidgetTitle = Utils.findRequiredViewAsType(source, R.id.headerWidgetTitle, "field 'headerWidgetTitle'", TextView.class);
        target.switchWidget = Utils.findRequiredViewAsType(source, R.id.switchWidget, "field 'switchWidget'", CustomSwitchButtonSmall.class);
        target.widgetList = Utils.findRequiredViewAsType(source, R.id.widgetList, "field 'widgetList'", RecyclerView.class);
        target.addWidgetBt = Utils.findRequiredViewAsType(source, R.id.addWidgetBt, "field 'addWidgetBt'", Button.class);
    }

    @Override
    public void unbind() {
        WidgetsWizardPage.WidgetTable target = this.target;
        // Calling unbind twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the table's hold on the card's views once unbound.
        target.widgetTableHeader = null;
        target.headerWidgetTitle = null;
        target.switchWidget = null;
        target.widgetList = null;
        target.addWidgetBt = null;
    }
}
