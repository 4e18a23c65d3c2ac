/*
 * Lists failed logins page by page in a RecyclerView, with an optional loading row after the last
 * login. The isLoading flag, set by showProgress and cleared by hideProgress, adds one to the item
 * count. It also makes getItemViewType mark that extra position, which onCreateViewHolder then
 * inflates as an animated progress row. Login rows show fixed description and status strings plus
 * the login's date and time, and a tap reports the row's adapter position through
 * FailedLoginsInterface. add, insert, remove, clear and addAll change the list and send the
 * matching insert or remove notification.
 */
package com.obledor.com.bt.adapters.failedlogins;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.failedLogins.Login;

import java.util.List;

import org.joda.time.DateTime;

public class FailedLoginsViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    protected int layout;
    private final FailedLoginsInterface failedLoginsInterface;
    /**
     * True while the trailing loading row is counted as an item.
     */
    private boolean isLoading;

    public interface FailedLoginsInterface{
        void getLoginPosition(int position);
    }

    protected List<Login> loginList;
    protected BaseActivity baseActivity;

    public FailedLoginsViewAdapter(BaseActivity baseActivity, int layout, List<Login> loginList, FailedLoginsInterface failedLoginsInterface) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.loginList = loginList;
        this.failedLoginsInterface = failedLoginsInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than VIEW_TYPE_ITEM is treated as the loading row.
        if( viewType == VIEW_TYPE_ITEM) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        } else {
            RecyclerView.ViewHolder vh = new ProgressViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.layout_adapter_bottom_loading_view,
                            parent, false));
            return  vh;
        }
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationStatusTv;

        public ViewHolder(View itemView) {
            super(itemView);
            operationDateTv = itemView.findViewById(R.id.operation_date_hour_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationStatusTv = itemView.findViewById(R.id.operation_state_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Callback.onClick_enter(view);
            try {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that was
                // removed before the next layout pass; the value is passed on unchanged.
                failedLoginsInterface.getLoginPosition(getAdapterPosition());
            } finally {
                Callback.onClick_exit();
            }
        }
    }



    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView bottomLoadingImageView;
        public ProgressViewHolder(View itemView) {
            super(itemView);
            bottomLoadingImageView = itemView.findViewById(R.id.bottomLoadingImageView);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            final Login failedLogin = loginList.get(position);
            viewHolder.operationDescriptionTv.setText(baseActivity.getResources().getString(R.string.failed_logins_detail_description));
            // Joda builds the date from the login's datehour and prints it as day.month.year -
            // hour:minute in 24-hour time.
            viewHolder.operationDateTv.setText(new DateTime(failedLogin.getDatehour()).toString("dd.MM.yyyy - HH:mm"));
            viewHolder.operationStatusTv.setText(baseActivity.getResources().getString(R.string.failed_logins_detail_status_failed));

        } else if(holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
            // Skips the animation when the inflated loading layout has no bottomLoadingImageView.
            if(progressHolder.bottomLoadingImageView != null) {
                progressHolder.bottomLoadingImageView.setVisibility(View.VISIBLE);
                // The image's background must be an AnimationDrawable, or this cast throws;
                // start() runs its frames.
                AnimationDrawable bottomLoadingAnimationDrawable = (AnimationDrawable) progressHolder.bottomLoadingImageView.getBackground();
                bottomLoadingAnimationDrawable.start();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (loginList == null) {
            return 0;
        } else {
            // With 10 logins this returns 11 while loading and 10 otherwise; a null list counts as
            // empty.
            return isLoading ? loginList.size() + 1 : loginList.size();
        }
    }

    public void add(Login item) {
        // Appending is an insert at index size(), for example index 10 in a 10-login list, which
        // places the item before any loading row.
        insert(item, loginList.size());
    }

    public void insert(Login item, int position) {
        loginList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        loginList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing so that the removal range covers every old login row;
        // for example, 7 rows give notifyItemRangeRemoved(0, 7). A loading row is not part of that
        // range.
        int count = loginList.size();
        loginList.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void addAll(List<Login> loginsList) {
        // The insert position is the old size, so adding 5 logins to 10 reports positions 10
        // through 14.
        int position = loginList.size();
        loginList.addAll(position, loginsList);
        notifyItemRangeInserted(position, loginsList.size());
    }

    /**
     * Neither this method nor hideProgress notifies the view. Callers must send the matching
     * insert or remove notification for the loading row themselves.
     */
    public void showProgress(){
        isLoading = true;
    }

    public void hideProgress(){
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // While isLoading, only position loginList.size() gets the loading type: with 10
        // logins that is position 10.
        return (position == loginList.size() && isLoading) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts whenever a row is inserted or
        // removed before it.
        return position;
    }
}
