/*
 * Builds a menu of operations, each row showing an icon and a title taken from resource ids in
 * OperationItem. Tapping a row reads that item's goto action. Only "dashboardPage" navigates,
 * through MobileApplicationWorkFlow with PageData carrying the account number. After every tap the
 * OperationsInterface is told to close the menu.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.interfaces.OperationsInterface;
import com.obledor.com.bt.objects.OperationItem;
import com.obledor.com.bt.objects.PageData;

import java.util.List;

public class ScreenMenuOperationsAdapter extends RecyclerView.Adapter<ScreenMenuOperationsAdapter.ViewHolder>{

    private List<OperationItem> operationsList;
    private BaseActivity baseActivity;
    /**
     * The row layout resource used for every item. It must contain the four view ids the
     * ViewHolder looks up.
     */
    private int layout;
    private String accountNumber;
    private OperationsInterface operationsInterface;

    public ScreenMenuOperationsAdapter(BaseActivity baseActivity, int layout, List<OperationItem> operationsList,
                                       String accountNumber, OperationsInterface operationsInterface) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.operationsList = operationsList;
        this.accountNumber = accountNumber;
        this.operationsInterface = operationsInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        // The listener is set once per created holder and reads the holder's position at tap time,
        // so a recycled holder reports the item it currently shows.
        v.setOnClickListener(clickedView -> clickToOperation(operationsList.get(viewHolder.getPosition()).getGotoAction()));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OperationItem item = operationsList.get(position);
        // getIcon and getTitle hold resource ids, which are resolved against the activity here.
        holder.itemImageIv.setImageDrawable(baseActivity.getResources().getDrawable(item.getIcon()));
        // The title text is set, and its color is forced to main_color on every bind.
        if (baseActivity.getString(item.getTitle()) != null) {
            holder.itemDescription1Tv.setText(baseActivity.getString(item.getTitle()));
            holder.itemDescription1Tv.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public int getItemCount() {
        return (operationsList != null) ? operationsList.size() : 0;
    }

    /**
     * Looks up the favourite-row view ids, so any layout passed in must supply them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitleTv, itemDescription1Tv, itemDescription2Tv;
        ImageView itemImageIv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitleTv = itemView.findViewById(R.id.favourite_type_tv);
            itemDescription1Tv = itemView.findViewById(R.id.favourite_description_tv);
            itemDescription2Tv = itemView.findViewById(R.id.favourite_amount_tv);
            itemImageIv = itemView.findViewById(R.id.favourite_thumbnail_iv);
        }

    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }


    private void clickToOperation(String pageNumber) {
        PageData pageData = new PageData(null, accountNumber, null, null);
        // Calling equals on the literal also handles a null action. Any other action only closes
        // the menu.
        if ("dashboardPage".equals(pageNumber)) {
            MobileApplicationWorkFlow.parseGotoAction(baseActivity, "dashboardPage", pageData);
        }
        // Called with true after every tap, whether or not navigation happened.
        operationsInterface.onMenuOperationsClose(true);
    }
}
