/*
 * Base RecyclerView row holder that opens and closes a details section when the row is tapped. The
 * constructor binds productArrow and listDetailsLl through ButterKnife and registers the holder as
 * the row's click handler. Each tap reads the current visibility of listDetailsLl to pick the
 * direction, so that view's state is the only expansion flag. An optional OnClickListener is told
 * about each change, and subclasses fill the row in bindViewHolderToData.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

public abstract class BaseExpandableViewHolder<Item> extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.product_arrow)
    protected ImageView productArrow;
    @BindView(R.id.listDetailsLl)
    protected LinearLayout listDetailsLl;
    private BaseExpandableViewHolder.OnClickListener onClickListener;

    public BaseExpandableViewHolder(View rootView, BaseExpandableViewHolder.OnClickListener onClickListener) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        rootView.setOnClickListener(this);
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            handleDisplayOfDetails();
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * VISIBLE counts as expanded, so a tap collapses the section. GONE or INVISIBLE counts as
     * collapsed, so a tap expands it. onExpand receives getAdapterPosition, which is
     * RecyclerView.NO_POSITION while the row has no adapter position.
     */
    private void handleDisplayOfDetails() {
        if (listDetailsLl.getVisibility() == View.VISIBLE) {
            collapseDetails();
            if (onClickListener != null)
                onClickListener.onCollapse();

        } else {
            expandDetails();
            if (onClickListener != null)
                onClickListener.onExpand(getAdapterPosition());
        }
    }

    /**
     * The arrow rotation is 0 when open and 180 when closed. expandDetails and collapseDetails are
     * package-visible, so code in the adapters package can set the state without the listener
     * being called.
     */
    void expandDetails() {
        productArrow.setRotation(0);
        listDetailsLl.setVisibility(View.VISIBLE);
    }

    void collapseDetails() {
        listDetailsLl.setVisibility(View.GONE);
        productArrow.setRotation(180);
    }

    public abstract void bindViewHolderToData(Item item);

    public interface OnClickListener {
        void onExpand(int position);

        void onCollapse();
    }
}
