/*
 * Shows a list of strings in a RecyclerView and highlights one selected row. Tapping a row stores
 * its position as the selection, redraws every row and then tells the registered
 * PickerDialogInterface. While nothing has been tapped, the selection stays null and the first row
 * is drawn highlighted as the default.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.PickerDialogInterface;

import java.util.List;

public class SingleSelectionPickerAdapter extends RecyclerView.Adapter<SingleSelectionPickerAdapter.ViewHolder>{
    private static final String TAG = SingleSelectionPickerAdapter.class.getSimpleName();
    private List<String> namesList;
    private int layout;
    /**
     * Null until a row is tapped or a start index is passed in; while null, onBindViewHolder
     * highlights position 0.
     */
    private Integer index;

    private PickerDialogInterface pickerDialogInterface;

    public SingleSelectionPickerAdapter(int layout, List<String> namesList, Integer index) {
        this.layout = layout;
        this.namesList = namesList;
        this.index = index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (namesList!=null)
            holder.textView.setText(namesList.get(position));
        else
            holder.textView.setText("");


        // For any position, exactly one branch picks a colour, so a recycled row always loses a
        // stale highlight.
        if (index == null){
            //select default if none is selected
            if (position == 0){
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.list_selected_item_background));
            }else{
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.transparent));
            }
        } else if (index == position) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.list_selected_item_background));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.transparent));
        }


    }

    @Override
    public int getItemCount() {
        if (namesList == null){
            return 0;
        }else{
            return namesList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(v -> {
                // The order matters: index is set, then notifyDataSetChanged rebinds every row so
                // the old highlight clears, and only then is applyChanges called, so a listener
                // that reads getSelectedIndex sees the new position.
                index = getAdapterPosition();
                notifyDataSetChanged();
                if (pickerDialogInterface != null){
                    pickerDialogInterface.applyChanges();
                }
            });

            // The row layout passed to the constructor must contain this id, or textView is null
            // when a row is bound.
            textView = itemView.findViewById(R.id.multi_choice_picker_text_view);
        }
    }

    /**
     * Returns null while the default first row is only drawn highlighted and nothing has been
     * tapped.
     */
    public Integer getSelectedIndex(){
        return index;
    }

    public void setPickerDialogInterface(PickerDialogInterface pickerDialogInterface) {
        this.pickerDialogInterface = pickerDialogInterface;
    }
}
