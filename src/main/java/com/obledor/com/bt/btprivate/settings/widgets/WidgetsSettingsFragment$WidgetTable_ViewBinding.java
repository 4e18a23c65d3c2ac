/*
 * Finds the five ButterKnife-annotated views of one WidgetTable inside its card and writes them
 * into that table's fields. unbind later nulls those fields and forgets the target. A second
 * unbind throws instead of passing silently.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.CustomSwitchButton;

public class WidgetsSettingsFragment$WidgetTable_ViewBinding implements Unbinder {
  private WidgetsSettingsFragment.WidgetTable target;

  public WidgetsSettingsFragment$WidgetTable_ViewBinding(WidgetsSettingsFragment.WidgetTable target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field text if the id is missing
    // from the card or the view has another type. A table can therefore only be built on a card
    // that holds all five views.
    target.widgetTableHeader = Utils.findRequiredViewAsType(source, R.id.widget_table_header, "field 'widgetTableHeader'", CardView.class);
    target.headerWidgetTitle = Utils.findRequiredViewAsType(source, R.id.headerWidgetTitle, "field 'headerWidgetTitle'", TextView.class);
    target.switchWidget = Utils.findRequiredViewAsType(source, R.id.switchWidget, "field 'switchWidget'", CustomSwitchButton.class);
    target.widgetList = Utils.findRequiredViewAsType(source, R.id.widgetList, "field 'widgetList'", RecyclerView.class);
    target.addWidgetBt = Utils.findRequiredViewAsType(source, R.id.addWidgetBt, "field 'addWidgetBt'", Button.class);
  }

  @Override
  public void unbind() {
    WidgetsSettingsFragment.WidgetTable target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above fires on any repeated call.
    this.target = null;

    target.widgetTableHeader = null;
    target.headerWidgetTitle = null;
    target.switchWidget = null;
    target.widgetList = null;
    target.addWidgetBt = null;
  }
}
