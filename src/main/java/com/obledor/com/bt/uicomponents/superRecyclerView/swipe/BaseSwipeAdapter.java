package com.obledor.com.bt.uicomponents.superRecyclerView.swipe;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Adapter for rows holding a {@link SwipeLayout}. It remembers which positions are swiped open,
 * so recycled rows show the right state, and keeps at most one row open: opening a row closes the
 * others. Subclasses call super.onBindViewHolder.
 */
public abstract class BaseSwipeAdapter<VH extends BaseSwipeAdapter.BaseSwipeableViewHolder> extends RecyclerView.Adapter<VH> {

    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> boundLayouts = new HashSet<>();

    /**
     * A row holder whose swipe layout is found by id, or set by the subclass.
     */
    public static class BaseSwipeableViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;

        public BaseSwipeableViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public BaseSwipeableViewHolder(@NonNull View itemView, int swipeLayoutId) {
            super(itemView);
            swipeLayout = itemView.findViewById(swipeLayoutId);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        SwipeLayout swipeLayout = holder.swipeLayout;
        if (swipeLayout == null) {
            return;
        }
        boundLayouts.add(swipeLayout);
        swipeLayout.setSwipeListener(null);
        swipeLayout.setSwipeEnabled(true);
        if (openPositions.contains(position)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        swipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                int openedPosition = holder.getAdapterPosition();
                closeAllExcept(layout);
                openPositions.clear();
                if (openedPosition != RecyclerView.NO_POSITION) {
                    openPositions.add(openedPosition);
                }
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openPositions.remove(holder.getAdapterPosition());
            }
        });
    }

    private void closeAllExcept(SwipeLayout except) {
        for (SwipeLayout layout : boundLayouts) {
            if (layout != except && layout.isOpen()) {
                layout.close(true);
            }
        }
    }

    public void closeItem(int position) {
        openPositions.remove(position);
        notifyItemChanged(position);
    }

    public void closeAll() {
        openPositions.clear();
        closeAllExcept(null);
    }
}
