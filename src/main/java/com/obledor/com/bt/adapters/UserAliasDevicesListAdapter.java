/*
 * Lists a user's registered devices as rows that expand to show details, with at most one row open
 * at a time. openPos records which adapter position is expanded. Tapping a row updates it and
 * rebinds every row, and onBindViewHolder reads it to show or hide the detail block and turn the
 * arrow. Codes from the response are turned into display strings by looking them up in two private
 * enums and falling back to the raw value. Delete taps pass the row's access code id to the
 * caller's interface.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class UserAliasDevicesListAdapter extends RecyclerView.Adapter<UserAliasDevicesListAdapter.ViewHolder> {

    private Context context;
    private List<GetUserAliasDevicesResponse.DeviceDetailInfo> deviceDetailInfoList;
    private UserAliasDevicesListAdapterInterface userAliasDevicesListAdapterInterface;
    /**
     * Adapter position of the single expanded row, or -1 when every row is collapsed.
     */
    private int openPos = -1;

    public UserAliasDevicesListAdapter(Context context, List<GetUserAliasDevicesResponse.DeviceDetailInfo> deviceDetailInfoList,
                                       UserAliasDevicesListAdapterInterface userAliasDevicesListAdapterInterface) {
        this.context = context;
        this.deviceDetailInfoList = deviceDetailInfoList;
        this.userAliasDevicesListAdapterInterface = userAliasDevicesListAdapterInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The list must be non-null here and in getItemCount, since neither checks for null.
        final GetUserAliasDevicesResponse.DeviceDetailInfo deviceDetailInfo = deviceDetailInfoList.get(position);

        // The device model fills both the header name and the model detail line.
        holder.deviceNameTv.setText(deviceDetailInfo.getDeviceModel());
        holder.deviceOsTv.setText(tryTranslateDeviceOS(deviceDetailInfo.getDeviceOS()));
        holder.deviceApplicationTv.setText(tryTranslateDeviceApplication(deviceDetailInfo.getDeviceApplication()));
        holder.deviceModelTv.setText(deviceDetailInfo.getDeviceModel());
        holder.deviceRegistrationDateTv.setText(FormatterClass.formatDateTimeToDisplay(deviceDetailInfo.getCreationDate()));
        holder.deviceStatusTv.setText(deviceDetailInfo.getStatusDescription());

        // With openPos = 2, row 2 shows its details with the arrow at 0 degrees, and every other
        // row hides them with the arrow at 180.
        if (position == openPos) {
            holder.arrowIv.setRotation(0);
            holder.deviceInfoLl.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIv.setRotation(180);
            holder.deviceInfoLl.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled holder always deletes the device
        // it currently shows.
        holder.deleteBtn.setOnClickListener(v -> userAliasDevicesListAdapterInterface.clickDelete(deviceDetailInfo.getAccessCodeId()));
    }

    /**
     * Matches the OS code against each DeviceFamily code; "2" becomes the Apple string. An
     * unlisted code such as "3" comes back unchanged, and null also comes back as null because
     * equals(null) is false.
     */
    private String tryTranslateDeviceOS(String deviceOS) {
        for (DeviceFamily deviceFamily : DeviceFamily.values()) {
            if (deviceFamily.code.equals(deviceOS))
                return context.getString(deviceFamily.stringResId);
        }
        return deviceOS;
    }

    /**
     * Matches the enum constant name exactly and case-sensitively, so "IPAD" is translated but
     * "iPad" is returned as given.
     */
    private String tryTranslateDeviceApplication(String deviceApplication) {
        for (DeviceApplication deviceFamily : DeviceApplication.values()) {
            if (deviceFamily.name().equals(deviceApplication))
                return context.getString(deviceFamily.stringResId);
        }
        return deviceApplication;
    }


    @Override
    public int getItemCount() {
        return deviceDetailInfoList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it follows the row's place in the list, not the device.
        return i;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arrowIv)
        ImageView arrowIv;
        @BindView(R.id.device_name_tv)
        TextView deviceNameTv;
        @BindView(R.id.device_info_ll)
        LinearLayout deviceInfoLl;
        @BindView(R.id.device_os_tv)
        TextView deviceOsTv;
        @BindView(R.id.device_application_tv)
        TextView deviceApplicationTv;
        @BindView(R.id.device_model_tv)
        TextView deviceModelTv;
        @BindView(R.id.device_registration_date_tv)
        TextView deviceRegistrationDateTv;
        @BindView(R.id.device_status_tv)
        TextView deviceStatusTv;
        @BindView(R.id.device_delete_btn)
        Button deleteBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Tapping a row expands it, tapping the expanded row collapses it
            view.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // Tapping the open row sets -1 and collapses it; tapping another row moves openPos
                // there, which closes the previous one.
                if (openPos == pos) {
                    openPos = -1;
                } else {
                    openPos = pos;
                }
                // Every row is rebound, not only the tapped one, so the row that was open before
                // also redraws as collapsed.
                notifyDataSetChanged();
            });
        }
    }

    public interface UserAliasDevicesListAdapterInterface {
        void clickDelete(String accesCodeId);
    }

    private enum DeviceApplication {
        IPHONE(R.string.device_management_application_iphone),
        IPAD(R.string.device_management_application_ipad),
        ANDROIDPHONE(R.string.device_management_application_androidphone),
        ANDROIDTABLET(R.string.device_management_application_androidtablet);

        private int stringResId;

        DeviceApplication(int stringResId) {
            this.stringResId = stringResId;
        }
    }

    /**
     * Codes are strings as they arrive in the response. There is no entry for "3", so that code
     * falls back to its raw text.
     */
    private enum DeviceFamily {
        UNKNOWN("0", R.string.device_management_os_unknown),
        GOOGLE("1", R.string.device_management_os_google),
        APPLE("2", R.string.device_management_os_apple),
        WINDOWS("4", R.string.device_management_os_windows);

        private String code;
        private int stringResId;

        DeviceFamily(String code, int stringResId) {
            this.code = code;
            this.stringResId = stringResId;
        }
    }
}
