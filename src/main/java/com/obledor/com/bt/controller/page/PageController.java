/*
 * Tracks paging for a list that loads more items as it scrolls. Paging starts at firstPageValue
 * and moves forward through getNextPage. When more items are asked for, onMoreAsked either
 * requests the next page from the delegate or reports the last page. With a known page total it
 * compares the current page to the last one; otherwise it relies on the hasMorePages flag set by
 * the caller. isFetching is only stored here, and callers both set and read it.
 */
package com.obledor.com.bt.controller.page;

import com.obledor.com.bt.uicomponents.superRecyclerView.OnMoreListener;

public class PageController implements OnMoreListener {
    private Integer currentPage;
    private Integer lastPage;
    /**
     * Keeps 100 rows unless the two-argument constructor is used.
     */
    private int itemsPerPage = 100;
    private Integer firstPageValue = 0;
    private boolean hasMorePages = false;
    private PageControllerDelegate delegate;
    private boolean isFetching = false;

    public PageController(int rowsPerPage, PageControllerDelegate handler) {
        delegate = handler;
        itemsPerPage = rowsPerPage;
        resetPageCount();
    }

    public PageController(PageControllerDelegate handler) {
        this.delegate = handler;
        resetPageCount();
    }

    public boolean hasMorePages() {
        try {
            // A null lastPage makes unboxing throw, and the stored flag is returned instead. For
            // example, current 2 and last 5 gives true.
            return currentPage.compareTo(lastPage) < 0;
        } catch (Exception ex) {
            return hasMorePages;
        }
    }

    public Integer getTotalOfPages() {
        return lastPage;
    }

    public void setTotalOfPages(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public int getNextPage() {
        // The page is incremented before it is returned, so starting from 0 the first call returns
        // 1.
        setCurrentPage(currentPage + 1);
        return currentPage;
    }

    public void resetPageCount() {
        currentPage = firstPageValue;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isFetching() {
        return isFetching;
    }

    public void setFetching(boolean fetching) {
        isFetching = fetching;
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // A total of 0 or less takes the flag path. With lastPage 3 and currentPage 3 neither
        // delegate method is called.
        if (lastPage != null && lastPage > 0) {
            if (currentPage < lastPage) {
                delegate.onRequestNextPage();
            }
        } else {
            if (hasMorePages) {
                delegate.onRequestNextPage();
            } else {
                delegate.onLastPage();
            }
        }
    }

    public int getRowsForPage() {
        return itemsPerPage;
    }

    public Integer getFirstPageValue() {
        return firstPageValue;
    }

    /**
     * The new value only takes effect on the next resetPageCount; both constructors have already
     * reset the page to 0.
     */
    public void setFirstPageValue(Integer firstPageValue) {
        this.firstPageValue = firstPageValue;
    }

    public boolean isHasMorePages() {
        return hasMorePages;
    }

    public void setHasMorePages(boolean hasMorePages) {
        this.hasMorePages = hasMorePages;
    }

    public interface PageControllerDelegate {
        void onRequestNextPage();

        void onLastPage();
    }
}
