package com.obledor.com.bt.uicomponents.superRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView with pull-to-refresh and "load more": when the list is scrolled to within the
 * threshold of its last item, the more listener is asked for more and a progress bar shows at the
 * bottom until hideMoreProgress or setLoadingMore(false). Pull-to-refresh is enabled only once a
 * refresh listener is set.
 */
public class SuperRecyclerView extends FrameLayout {

    private static final int DEFAULT_ITEMS_LEFT_TO_LOAD_MORE = 10;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar moreProgress;

    private OnMoreListener onMoreListener;
    private int itemsLeftToLoadMore = DEFAULT_ITEMS_LEFT_TO_LOAD_MORE;
    private boolean isLoadingMore = false;

    public SuperRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        moreProgress = new ProgressBar(context);
        moreProgress.setIndeterminate(true);
        moreProgress.setVisibility(GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless its height is given, the list is as high as its rows (at most the height it may
        // take): SwipeRefreshLayout takes none in a scrolling parent or a list's row, and all of
        // the height it may take elsewhere, even for one row or none.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void checkLoadMore() {
        if (onMoreListener == null || isLoadingMore || recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int total = recyclerView.getAdapter().getItemCount();
        if (total > 0 && lastVisible != RecyclerView.NO_POSITION && total - lastVisible <= itemsLeftToLoadMore) {
            isLoadingMore = true;
            showMoreProgress();
            onMoreListener.onMoreAsked(total, itemsLeftToLoadMore, lastVisible);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        isLoadingMore = false;
        hideMoreProgress();
        swipeRefreshLayout.setRefreshing(false);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * Removes the adapter, leaving the list empty.
     */
    public void clear() {
        recyclerView.setAdapter(null);
        isLoadingMore = false;
        hideMoreProgress();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        recyclerView.addOnItemTouchListener(listener);
    }

    public void removeOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        recyclerView.removeOnItemTouchListener(listener);
    }

    // ---------------------------------------------------------------- refresh

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(listener != null);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    // ---------------------------------------------------------------- load more

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    /**
     * More is asked for when at most itemsLeftToLoadMore items remain below the last visible one.
     */
    public void setupMoreListener(OnMoreListener onMoreListener, int itemsLeftToLoadMore) {
        this.onMoreListener = onMoreListener;
        this.itemsLeftToLoadMore = itemsLeftToLoadMore;
    }

    public void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        if (!isLoadingMore) {
            hideMoreProgress();
        }
    }

    public void showMoreProgress() {
        moreProgress.setVisibility(VISIBLE);
    }

    /**
     * Also ends the pending request for more, so the next scroll to the end asks again.
     */
    public void hideMoreProgress() {
        isLoadingMore = false;
        moreProgress.setVisibility(GONE);
    }

    public void showBottomLoading() {
        showMoreProgress();
    }

    public void hideBottomLoading() {
        hideMoreProgress();
    }
}
