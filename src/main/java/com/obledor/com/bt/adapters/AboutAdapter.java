/*
 * Shows label and value string pairs, one list_item_about row per pair, and reports row taps by
 * adapter position to an optional AboutAdapterInterface.
 */
package com.obledor.com.bt.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ViewHolder> {

	public interface AboutAdapterInterface {

		void itemClicked(int position);
	}

	private List<Pair<String, String>> listData;
	private AboutAdapterInterface aboutAdapterInterface;

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.label_tv)
		TextView labelTv;
		@BindView(R.id.value_tv)
		TextView valueTv;

		public ViewHolder(View itemView) {
			super(itemView);

			// Fills labelTv and valueTv before onBindViewHolder writes to them.
			ButterKnife.bind(this, itemView);

			// The listener is set once per holder and reads the position at click time, so a
			// recycled holder reports the row it currently shows.
			itemView.setOnClickListener(v -> {
				Callback.onClick_enter(v);
				try {
					// With a null listener rows still display data but taps do nothing.
					if (aboutAdapterInterface != null) {
						aboutAdapterInterface.itemClicked(getAdapterPosition());
					}
				} finally {
					Callback.onClick_exit();
				}
			});
		}


	}

	public AboutAdapter(List<Pair<String, String>> listData, AboutAdapterInterface aboutAdapterInterface) {
		this.aboutAdapterInterface = aboutAdapterInterface;
		this.listData = listData;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_about, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// data.first goes to the label and data.second to the value; listData is the caller's
		// list, held by reference.
		Pair<String, String> data = listData.get(position);

		holder.labelTv.setText(data.first);
		holder.valueTv.setText(data.second);
	}

	@Override
	public int getItemCount() {
		return listData.size();
	}
}
