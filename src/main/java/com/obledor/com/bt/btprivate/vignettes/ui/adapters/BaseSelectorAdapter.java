/*
 * Holds the row list for a RecyclerView and tracks at most one selected index. Each bind passes
 * the subclass hook a flag for whether that row's position equals the index. A click or
 * programmatic selection stores a new index and redraws every row. Both are ignored while
 * read-only, but uncheckAll clears the index regardless of that flag.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract  class BaseSelectorAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mValues;
    private boolean readOnly = false;
    /**
     * NO_POSITION means nothing is selected. The index survives a list replacement, so afterwards
     * it points at whatever item now sits there.
     */
    protected int selectedPosition = RecyclerView.NO_POSITION;

    protected BaseSelectorAdapter(List<T> list){
        mValues = list;
    }
	
    public List<T> getList() {
        return mValues;
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Subclasses call this before binding their data, so the selected state is applied on
        // every rebind.
        onItemStateSelector(holder,selectedPosition == position);
    }
    protected abstract void onItemStateSelector(VH holder,boolean isSelected);

    protected T getItemAtPosition(int position){
        if(mValues!=null)
            return mValues.get(position);
        else
            return null;
    }

    public final T getSelectedItem(){
        if(mValues != null && selectedPosition != RecyclerView.NO_POSITION)
            return mValues.get(selectedPosition);
        return null;
    }

    public void onItemClick(int position) {
        if(!readOnly) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setItemSelected(int position) {
        // Goes through onItemClick, so subclass overrides that notify a listener also run for
        // programmatic selection.
        onItemClick(position);
    }

    public void uncheckAll() {
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }


    public void notifyDataSetChanged(List<T> list) {
        mValues.clear();
        mValues.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
