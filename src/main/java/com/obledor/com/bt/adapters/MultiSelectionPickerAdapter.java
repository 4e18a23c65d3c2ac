/*
 * Shows a list of names in rows and lets the user toggle any number of them, keeping the selected
 * row positions in one Integer array that binding and the row click handler both read and replace.
 * Binding finds a row's state by searching that array, then sets the row background and shows or
 * hides its check icon. A click adds or removes the row's position, reading it from the tag that
 * binding stored on the icon, and then tells the callback whether every row is now selected.
 * selectAll and unselectAll replace the array without notifying the adapter, so the caller must
 * refresh the list to show the change.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.MultiSelectionPickerAdapterInterface;

import java.util.List;

public class MultiSelectionPickerAdapter extends RecyclerView.Adapter<MultiSelectionPickerAdapter.ViewHolder> {

    private static final String TAG = "MultiSelectionPickerAdapter";

    private int layout;

    private List<String> namesList;

    /**
     * Positions currently selected, in the order they were clicked; null and an empty array both
     * mean nothing is selected.
     */
    private Integer[] indexesArray;

    private MultiSelectionPickerAdapterInterface multiSelectionPickerAdapterInterface;

    public MultiSelectionPickerAdapter(int layout, MultiSelectionPickerAdapterInterface multiSelectionPickerAdapterInterface, List<String> namesList, Integer[] indexesArray) {
        this.layout = layout;
        this.multiSelectionPickerAdapterInterface = multiSelectionPickerAdapterInterface;
        this.namesList = namesList;
        this.indexesArray = indexesArray;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (namesList != null) {
            holder.textView.setText(namesList.get(position));
        }
        boolean isSelected = false;
        // A linear search of the array: with selections {4, 1}, binding position 1 scans 4 and
        // then 1, so the row is marked selected.
        if (indexesArray != null && indexesArray.length != 0) {
            for (Integer i : indexesArray) {
                // The Integer is unboxed here, so values are compared rather than object
                // references.
                if (i == position) {
                    isSelected = true;
                    break;
                }
            }
        }

        if (isSelected) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.transparent));
        }

        holder.checkBox.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

        // The tag carries the position to the click handler, which parses it back. It is rewritten
        // on every bind because recycled holders move between positions.
        holder.checkBox.setTag(String.valueOf(position));
    }


    @Override
    public int getItemCount() {
        if (namesList == null) {
            return 0;
        } else {
            return namesList.size();
        }
    }

    /**
     * Returns the field itself, which may still be null if the constructor was given null.
     */
    public Integer[] getSelectedIndexesArray() {
        return indexesArray;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills the positions in order: three names give {0, 1, 2}. namesList must not be null here.
     */
    public void selectAll() {
        indexesArray = new Integer[namesList.size()];
        for (int i = 0; i < namesList.size(); i++) indexesArray[i] = i;
    }

    public void unselectAll() {
        indexesArray = new Integer[0];
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView checkBox;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The handler decides between adding and removing from the check icon's current
            // visibility, not by searching the array.
            itemView.setOnClickListener(v -> {

                ImageView cb = v.findViewById(R.id.multi_choice_picker_check_box);

                // Null is treated as empty so that the copy below has an array to read.
                if (indexesArray == null) indexesArray = new Integer[0];
                if (cb.getVisibility() == View.INVISIBLE) {
                    // Grow by one and append the tapped position: with {2, 5}, tapping row 3 gives
                    // {2, 5, 3}.
                    Integer[] tempIndexesArray = new Integer[indexesArray.length + 1];

                    System.arraycopy(indexesArray, 0, tempIndexesArray, 0, indexesArray.length);
                    tempIndexesArray[indexesArray.length] = Integer.parseInt(cb.getTag().toString());
                    cb.setVisibility(View.VISIBLE);
                    indexesArray = tempIndexesArray;
                } else {

                    // Shrink by one, copying every entry except the tapped position. The array is
                    // exactly one shorter, so this relies on that position appearing in it exactly
                    // once.
                    Integer[] tempIndexesArray = new Integer[indexesArray.length - 1];
                    int i = 0;
                    for (Integer index : indexesArray) {

                        if (index != Integer.parseInt(cb.getTag().toString())) {
                            tempIndexesArray[i] = index;
                            i++;
                        }
                    }
                    cb.setVisibility(View.INVISIBLE);
                    indexesArray = tempIndexesArray;
                }

                // Only the counts are compared: 3 selected out of 3 names reports true.
                multiSelectionPickerAdapterInterface.allItemsSelected(indexesArray.length == namesList.size());
            });

            checkBox = itemView.findViewById(R.id.multi_choice_picker_check_box);
            textView = itemView.findViewById(R.id.multi_choice_picker_text_view);

        }
    }

}
