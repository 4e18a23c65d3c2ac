/*
 * Shows news items in a RecyclerView, where each row has a title, an HTML body in a WebView, a
 * formatted date and a button that hands the item to a click listener. Two lists are kept:
 * listContent holds every item and listContentFiltered holds the rows shown. The mutation methods
 * change both lists and notify the shown positions. setTextFilter runs CustomFilter, which
 * rebuilds the shown list from listContent and swaps it in through publishResults, then reports
 * the new count to the OnFilterResultsListener.
 */
package com.obledor.com.bt.adapters.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.NewsfeedItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements Filterable {
    /**
     * Pattern of two-digit day, short month name and four-digit year; the SimpleDateFormat built
     * from it uses the device's default locale for the month name.
     */
    public static final String FORMAT_DATE = "dd MMM yyyy";
    private static final String TAG = NewsAdapter.class.getSimpleName();
    /**
     * Source list that every filter pass reads; it is final, so only its contents change.
     */
    private final ArrayList<NewsfeedItem> listContent = new ArrayList<>();
    /**
     * Every position RecyclerView passes in indexes this list; publishResults replaces the whole
     * list object.
     */
    private ArrayList<NewsfeedItem> listContentFiltered;
    private CustomFilter customFilter;
    private OnFilterResultsListener listener;
    private OnNewsClickListener onNewsClickListener;

    /**
     * Both lists start as separate copies of newsList's elements, so later changes to the caller's
     * list don't reach the adapter.
     */
    public NewsAdapter(List<NewsfeedItem> newsList, OnNewsClickListener onNewsClickListener) {
        listContent.addAll(newsList);

        listContentFiltered = new ArrayList<>();
        listContentFiltered.addAll(newsList);
        this.onNewsClickListener = onNewsClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsfeedItem currentItem = listContentFiltered.get(position);
        holder.titleTv.setText(currentItem.Title);
        // Loading a blank page first keeps a recycled holder from showing the previous item's HTML
        // while the new content loads.
        holder.webView.loadUrl("about:blank");

        holder.webView.setVerticalScrollBarEnabled(false);
        holder.webView.setHorizontalScrollBarEnabled(false);

        // With no base URL and no history URL, Description is rendered as UTF-8 HTML.
        holder.webView.loadDataWithBaseURL(null, currentItem.Description, "text/html", "UTF-8", null);

        SimpleDateFormat df = new SimpleDateFormat(FORMAT_DATE);
        // An exception from getValidDate or format, or an empty result, hides the date view so a
        // recycled row never shows a stale date.
        try {
            String formattedDate = df.format(currentItem.getValidDate());
            if (formattedDate != null && !formattedDate.isEmpty()) {
                holder.dateTv.setText(formattedDate);
                holder.dateTv.setVisibility(View.VISIBLE);
            } else {
                holder.dateTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.dateTv.setVisibility(View.GONE);
        }


        // currentItem is captured at bind time, so a click reports the item bound to that row. The
        // finally makes Callback.onClick_exit run even if onClickNews throws.
        holder.confirmBtn.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                onNewsClickListener.onClickNews(currentItem);
            } finally {
                Callback.onClick_exit();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listContentFiltered == null) return 0;
        return listContentFiltered.size();
    }

    public void setListener(OnFilterResultsListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        if (customFilter == null) {
            customFilter = new CustomFilter();
        }
        return customFilter;
    }

    /**
     * Filtering runs asynchronously, so the shown list and count change later in publishResults,
     * not when this returns.
     */
    public void setTextFilter(String keyword) {
        getFilter().filter(keyword);
    }

    private NewsfeedItem getItemAt(int position) {
        return listContentFiltered.get(position);
    }

    public void setItems(List<NewsfeedItem> newsList) {
        listContent.clear();
        listContent.addAll(newsList);
        listContentFiltered.clear();
        listContentFiltered.addAll(newsList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the full list; insert's cap then puts the row at the end of the shown
     * list.
     */
    public void add(NewsfeedItem object) {
        insert(object, listContent.size());
    }

    /**
     * index must be from 0 to the size of the full list. Both lists change here; the shown
     * position is capped at the size of the shown list.
     */
    public void insert(NewsfeedItem object, int index) {
        listContent.add(index, object);
        int shownIndex = Math.min(index, listContentFiltered.size());
        listContentFiltered.add(shownIndex, object);
        notifyItemInserted(shownIndex);
    }

    /**
     * Removes by full-list index, then finds the same item in the shown list by equals. If that
     * item is filtered out, only the full list changes and no notification is sent.
     */
    public void remove(int index) {
        NewsfeedItem removed = listContent.remove(index);
        int shownIndex = listContentFiltered.indexOf(removed);
        if (shownIndex >= 0) {
            listContentFiltered.remove(shownIndex);
            notifyItemRemoved(shownIndex);
        }
    }

    public void clear() {
        // The size is read before clearing so the removed range covers every row that was shown.
        int size = listContentFiltered.size();
        listContent.clear();
        listContentFiltered.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Items go to the end of both lists without being checked against an active filter. For
     * example, with 3 rows shown and 2 items added, positions 3 and 4 are notified.
     */
    public void addAll(NewsfeedItem[] items) {
        int start = listContent.size();
        listContent.addAll(start, Arrays.asList(items));
        int shownStart = listContentFiltered.size();
        listContentFiltered.addAll(Arrays.asList(items));
        notifyItemRangeInserted(shownStart, items.length);
    }


    /**
     * The id is just the position, so an item's id changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnNewsClickListener {
        void onClickNews(NewsfeedItem newsItem);
    }

    public interface OnFilterResultsListener {
        void onFilterResult(int resultsCount);
    }


    /**
     * The four views are filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.confirm_btn)
        MyButton confirmBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /*Implemented for filtering*/
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence searchKeyword) {

            // Builds a new shown list from listContent. An empty keyword restores every
            // item.
            ArrayList<NewsfeedItem> filtered = new ArrayList<>();

            FilterResults filterResults = new FilterResults();

            // searchKeyword's length is read directly. A keyword of only spaces takes the else
            // branch, becomes empty after trim, and contains("") then matches every item.
            if (searchKeyword.length() == 0) {
                filtered.addAll(listContent);
            } else {
                String constraint = searchKeyword.toString().toLowerCase().trim();
                for (NewsfeedItem currentItem : listContent) {
                    // Matching is case-insensitive, on the title first and then the description;
                    // because of the else-if, an item matching both is added once.
                    if (currentItem.Title.toLowerCase().contains(constraint)) {
                        filtered.add(currentItem);
                    } else if (currentItem.Description.toLowerCase().contains(constraint)) {
                        filtered.add(currentItem);
                    }
                }
            }

            // The results hold the new list, which publishResults makes the shown list on the UI
            // thread.
            filterResults.values = filtered;
            filterResults.count = filtered.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The old shown list is dropped rather than refilled. The listener gets the new count,
            // for example 0 when nothing matched.
            listContentFiltered = (ArrayList<NewsfeedItem>) results.values;
            notifyDataSetChanged();
            if (listener != null)
                listener.onFilterResult(results.count);
        }
    }
}
