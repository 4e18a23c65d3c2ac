/*
 * Base RecyclerView adapter for expandable rows: it remembers at most one open position, set
 * through onExpand and cleared through onCollapse of the holder click interface, and on each bind
 * expands that row and collapses the others. Its list helpers change the caller's list and send
 * the matching notifications.
 */
package com.obledor.com.bt.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public abstract class BaseExpandableAdapter<T, VH extends BaseExpandableViewHolder<T>> extends RecyclerView.Adapter<VH> implements BaseExpandableViewHolder.OnClickListener {

	/**
	 * -1 never matches a bound position, so nothing is expanded at start.
	 */
	private static final int NO_EXPANDED_POSITION = -1;

	private int openPosition = NO_EXPANDED_POSITION;
	private List<T> list;

	public BaseExpandableAdapter(List<T> list) {
		this.list = list;
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		holder.bindViewHolderToData(list.get(position));

		// Collapsing every other row matters because a recycled holder may still be expanded from
		// an earlier row.
		if (openPosition == position) {
			holder.expandDetails();
		} else {
			holder.collapseDetails();
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	public void add(T object) {
		insert(object, list.size());
	}

	public void insert(T object, int index) {
		list.add(index, object);
		notifyItemInserted(index);
	}

	public void remove(int index) {
		list.remove(index);
		notifyItemRemoved(index);
	}

	public void clear() {
		int size = list.size();
		list.clear();
		notifyItemRangeRemoved(0, size);
	}

	public void addAll(T[] accountsList) {
		int size = list.size();
		list.addAll(size, Arrays.asList(accountsList));
		notifyItemRangeInserted(size, accountsList.length);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onExpand(int position) {
		openPosition = position;
	}

	@Override
	public void onCollapse() {
		openPosition = NO_EXPANDED_POSITION;
	}
}
