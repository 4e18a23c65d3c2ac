/*
 * Binds the eight views of one scheduled-payment list row to its holder's fields: title, subtitle,
 * arrow, date, amount, delete button, the nested details list and the container that wraps the
 * details. The constructor looks each view up by id in the inflated row and assigns it; unbind
 * drops all eight references and detaches the holder. A row layout that lacks any of these ids, or
 * has one with another view type, makes the constructor throw. So the layout and the field types
 * must change together.
 */
package com.obledor.com.bt.adapters.payments.scheduledpaymentsbt24;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ScheduledPaymentsListBt24Adapter$ViewHolder_ViewBinding implements Unbinder {
    private ScheduledPaymentsListBt24Adapter.ViewHolder target;

    public ScheduledPaymentsListBt24Adapter$ViewHolder_ViewBinding(ScheduledPaymentsListBt24Adapter.ViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
        target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.deleteBt = Utils.findRequiredViewAsType(source, R.id.delete_bt, "field 'deleteBt'", Button.class);
        // The nested list is typed as a RecyclerView here; the parent adapter later sets its
        // layout manager, shared pool and details adapter.
        target.detailsKeyValueRv = Utils.findRequiredViewAsType(source, R.id.details_key_value_rv, "field 'detailsKeyValueRv'", RecyclerView.class);
        target.detailsContainerLL = Utils.findRequiredViewAsType(source, R.id.details_container_ll, "field 'detailsContainerLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScheduledPaymentsListBt24Adapter.ViewHolder target = this.target;
        // Clearing the target first makes any later unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.subtitleTv = null;
        target.arrowIv = null;
        target.dateTv = null;
        target.numberTv = null;
        target.deleteBt = null;
        target.detailsKeyValueRv = null;
        target.detailsContainerLL = null;
    }
}
