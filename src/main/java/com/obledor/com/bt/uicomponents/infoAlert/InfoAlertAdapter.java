/*
 * Adapts a list of icon-and-text pairs to RecyclerView rows inflated from dialog_info_alert_item,
 * the rows InfoAlert shows under its title. Each pair's first element becomes the row's icon and
 * its second the row's text. The constructor keeps the caller's list reference rather than a copy,
 * and the list must not be null because getItemCount reads its size.
 */
package com.obledor.com.bt.uicomponents.infoAlert;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;

import java.util.List;

public class InfoAlertAdapter extends RecyclerView.Adapter<InfoAlertAdapter.ViewHolder> {
    List<Pair<Drawable,String>> listItems;

    public InfoAlertAdapter(List<Pair<Drawable,String>> listItems) {
        this.listItems = listItems;
    }

    /**
     * Holds the text and icon views, looked up once per inflated row, so binding does not search
     * the row again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView infoText;
        ImageView infoImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.info_alert_item_text);
            infoImage = itemView.findViewById(R.id.info_alert_item_icon);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, while attachToRoot false leaves
        // attaching the row to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.dialog_info_alert_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String text = listItems.get(position).second;
        // Rows that InfoAlert rebuilds from saved state carry a null icon, and
        // setImageDrawable(null) leaves the image view empty.
        Drawable image = listItems.get(position).first;

        holder.infoText.setText(text);
        holder.infoImage.setImageDrawable(image);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

}
