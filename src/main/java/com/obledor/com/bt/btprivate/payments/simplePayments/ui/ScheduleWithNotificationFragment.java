/*
 * Base fragment that adds an opt-in notification checkbox to a scheduling screen. Once its views
 * are bound it asks the presenter for three text resources from one module, and the success
 * callback puts them into the checkbox text, the info message and the confirmation label that
 * subclasses read. Ticking the checkbox shows the info message and records the choice in
 * notificationChecked, which subclasses read through isNotificationChecked.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ScheduleWithNotificationFragment extends BaseFragment implements GenericEMSResourceView {

    /**
     * Module and resource names used both to build the request and to match the results, so both
     * sides see the same values.
     */
    private static final String EMS_RESOURCE_MODULE = "SchedulerControl";
    private static final String CheckNotificationScheduled = "CheckNotificationScheduled";
    private static final String InfoNotificationScheduled = "InfoNotificationScheduled";
    private static final String Notification = "Notification";

    @BindView(R.id.schedule_operation_notification_message_tv)
    protected TextView scheduleOperationNotificationMessageTv;
    @BindView(R.id.schedule_operation_notification_message_ll)
    protected ViewGroup scheduleOperationNotificationMessageLl;
    @BindView(R.id.schedule_operation_notification_cb)
    protected CustomCheckBox scheduleOperationNotificationCb;
    @BindView(R.id.schedule_operation_notification_ll)
    protected ViewGroup scheduleOperationNotificationLl;

    /**
     * Set only by a successful resource load; null before it, after a failure, or when the
     * matching item is absent.
     */
    protected String labelNotificationCb;
    protected String labelNotificationConfirmation;
    protected boolean isNotificationAreaVisible = true;

    private Unbinder unbinder;

    /**
     * Filled through the presenter binder in this package, which writes this package-access field
     * directly.
     */
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    private void initEMSResource() {
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    /**
     * Builds a fresh list of the three keys on each call, all in the same module.
     */
    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {

        List<GenericEMSResourceItem> itemList = new ArrayList<>();
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, CheckNotificationScheduled));
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InfoNotificationScheduled));
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, Notification));
        return itemList;
    }

    /**
     * False until the user toggles the checkbox; only the listener in onViewCreated changes it.
     */
    private boolean notificationChecked;

    /**
     * Wraps the primitive field, so it never returns null.
     */
    public Boolean isNotificationChecked() {
        return notificationChecked;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede the listener and the resource request, since both use bound views
        // and the success callback sets text on them.
        unbinder = ButterKnife.bind(this, view);

        // The message area is visible only while the box is ticked, and the flag mirrors the box
        // state.
        scheduleOperationNotificationCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            scheduleOperationNotificationMessageLl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            notificationChecked = isChecked;
        });

        initEMSResource();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Matches each returned item by module and name and skips anything else; if a key comes twice,
     * the later value wins. The checkbox text and labelNotificationCb receive the same value.
     */
    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> paramList) {
        for (GenericEMSResourceItem item : paramList) {
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(CheckNotificationScheduled)) {
                scheduleOperationNotificationCb.setText(item.getValue());
                labelNotificationCb = item.getValue();
            } else if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(InfoNotificationScheduled)) {
                scheduleOperationNotificationMessageTv.setText(item.getValue());
            } else if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(Notification)) {
                labelNotificationConfirmation = item.getValue();
            }
        }
    }

    /**
     * A failed load is ignored: the checkbox keeps whatever text it had and both labels stay null.
     */
    @Override
    public void onGetGenericEMSResourceFail(String err, ErrorObj errorObj) {

    }
}
