/*
 * Shows a dialog that lists the options of a SearchableListAdapter in a RecyclerView and, when the
 * adapter has a filter condition, narrows them by the text typed into a search field. setAdapter
 * has to run before onCreateView for the list to be filled. It saves the adapter's own selection
 * listener and puts the dialog in its place, so each pick reaches that saved listener first and
 * may then close the dialog. The piker layout is inflated, bound through ButterKnife, added into
 * the container that DialogContainer provides, and unbound in onDestroyView.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DialogContainer;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.UiUtils;

public class SearchablePikerDialog extends DialogContainer implements SearchableListAdapter.OnItemSelectedListener {

    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.rootCL)
    View rootCL;
    @BindView(R.id.search_recycler_view)
    RecyclerView searchRecyclerView;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.view5)
    View view5;

    /**
     * Both flags default to true, and a selection closes the dialog only while both are true.
     */
    private boolean isSingleOption = true;
    private boolean isToDismissOnClick = true;
    private View rootView;
    private Unbinder unbinder;
    private String title;
    /**
     * String resource id for the search hint; 0 means unset and falls back to
     * R.string.general_search.
     */
    private int searchEtHint;
    private SearchableListAdapter adapter;
    /**
     * Listener that the adapter held before setAdapter replaced it; onItemSelected forwards each
     * pick to it.
     */
    private SearchableListAdapter.OnItemSelectedListener listener;

    public static SearchablePikerDialog newInstance() {
        return new SearchablePikerDialog();
    }

    public void setAdapter(SearchableListAdapter adapter) {
        // The old listener is read before it is overwritten; reversing these two lines would lose
        // the caller's listener and make the dialog forward to itself.
        this.listener = adapter.getOnItemSelectedListener();
        adapter.setOnItemSelectedListener(this);
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This outer view from DialogContainer is what gets returned; the piker layout is added
        // into containerViewGroup below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater
                .inflate(R.layout.dialog_searchable_piker, container);

        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        if (adapter != null) {
            searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            searchRecyclerView.setAdapter(adapter);
            // A null filter condition means the list can't be searched, so the search field, its
            // icon and view5 are hidden.
            if (adapter.getFilterCondition() == null){
                searchTv.setVisibility(View.GONE);
                searchIv.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
            }else {
                // set the increased tappable area for the "Search" ImageView
                UiUtils.expandTapArea(rootCL, searchIv);

                searchIv.setOnClickListener(v -> KeyboardUtils.showSoftKeyboard(searchTv));
                searchTv.setHint(getResources().getString(searchEtHint == 0 ? R.string.general_search : searchEtHint));

                searchTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        // Each change re-runs the adapter's filter with the whole current text, so
                        // clearing the field filters with an empty string.
                        adapter.getFilter().filter(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
        containerViewGroup.addView(rootView);
        containerViewGroup.invalidate();
        // Applies a title that setTitle stored before the view existed.
        titleTextView.setText(title);
        return view;
    }

    public boolean isSingleOption() {
        return isSingleOption;
    }

    public void setSingleOption(boolean singleOption) {
        isSingleOption = singleOption;
    }

    public boolean isToDismissOnClick() {
        return isToDismissOnClick;
    }

    public void setToDismissOnClick(boolean toDismissOnClick) {
        isToDismissOnClick = toDismissOnClick;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Before onCreateView the title is only stored; afterwards the visible title is updated at
     * once.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public int getSearchEtHint() {
        return searchEtHint;
    }

    /**
     * Read only in onCreateView, so a hint set later has no effect on a dialog already shown.
     */
    public void setSearchEtHint(int searchEtHint) {
        this.searchEtHint = searchEtHint;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they don't outlive the destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(ListOption listOption) {
        if (listener != null) {
            listener.onItemSelected(listOption);
        }
        if (isSingleOption && isToDismissOnClick) {
            // Any exception from dismiss is caught and printed, so it never reaches the adapter
            // that reported the selection.
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
