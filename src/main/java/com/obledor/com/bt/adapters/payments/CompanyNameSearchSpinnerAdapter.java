/*
 * Search list adapter that shows each option's object as a company name next to a letter tile
 * colored by position. The colors come from a typed array that is loaded whenever a holder is
 * created and shared by every holder's bind.
 */
package com.obledor.com.bt.adapters.payments;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.controller.LetterOrImage;

public class CompanyNameSearchSpinnerAdapter extends SearchableListAdapter {

	private static final int COMPANY_NAME_MAX_LINES = 2;
	private int numOfColors;
	/**
	 * Shared by all holders; replaced on each onCreateViewHolder call, so binds always read the
	 * latest array.
	 */
	private TypedArray colors;

	@NonNull
	@Override
	public SearchableListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Colors come from the top activity's resources on every holder creation. numOfColors is
		// the array length, so with 8 colors the positions cycle through indexes 0 to 7.
		if (colors != null) {
			// The previous TypedArray is recycled before a new one is obtained, since each
			// obtained array should be recycled once it is no longer used.
			colors.recycle();
		}
		colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
		this.numOfColors = colors.length();
		return new CurrencyViewHolder(parent);
	}

	public class CurrencyViewHolder extends SearchableListAdapter.ViewHolder {

		@BindView(R.id.letterOrImage)
		LetterOrImage letterOrImage;
		@BindView(R.id.item_text_tv)
		TextView itemTextTv;

		public CurrencyViewHolder(ViewGroup itemView) {
			super(itemView, R.layout.list_item_with_letter_or_img);
			ButterKnife.bind(this, this.itemView);
		}

		@Override
		public void bindItemAtPosition(int position) {
			// optionsFiltered comes from SearchableListAdapter, so position indexes the filtered
			// options; the shown name is the option object's toString.
			String companyName = ((ListOption) optionsFiltered.get(position)).getObject().toString();

			itemTextTv.setText(companyName);
			// Long names wrap to two lines and end with an ellipsis.
			itemTextTv.setMaxLines(COMPANY_NAME_MAX_LINES);
			itemTextTv.setEllipsize(TextUtils.TruncateAt.END);
			letterOrImage.setTextToLetters(companyName);

			// With 8 colors, position 10 uses index 2. colorAccent is the fallback when the entry
			// at that index is undefined.
			int color_indx = (position % numOfColors);
			letterOrImage.setLettersBackgroundColor(colors.getColor(color_indx, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
		}
	}
}
