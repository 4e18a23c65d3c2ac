/*
 * Search box above a list of CarouselItem rows that filters as the user types. The newInstance
 * overload with arguments writes the items, texts, listener and transparency flag straight into
 * fields, and the no-argument one leaves them null. Each text change builds a new filtered list
 * and a new adapter. A tapped row's position is mapped back to the full list by item id before the
 * outer listener is told.
 */
package com.obledor.com.bt.uicomponents.searchableList;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.uicomponents.carousel.CarouselItem;
import com.obledor.com.bt.uicomponents.interfaces.ListItemPositionInterface;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchableListFragment extends Fragment implements ListItemPositionInterface {

    /**
     * The full list as given. Positions sent to listItemPositionInterface always index into this
     * list.
     */
    private List<CarouselItem> carouselItems;
    /**
     * Null until the first text change. After that it is the list on screen, and an empty search
     * makes it the full list object itself.
     */
    private List<CarouselItem> carouselItemsFiltered;
    private String searchBoxHint;
    private String errorMessageNoResultsFound;
    private ListItemPositionInterface listItemPositionInterface;
    private AutoCompleteTextView profileSearcherACTV;
    private RelativeLayout rootView;
    private SuperRecyclerView listviewProfiles;
    private ImageView clearTextIv;
    private TextView noResultsTv;
    private boolean isTransparent;

    public static SearchableListFragment newInstance() {
        return new SearchableListFragment();
    }

    public static SearchableListFragment newInstance(
            List<CarouselItem> carouselItems,
            String searchBoxHint,
            String errorMessageNoResultsFound,
            ListItemPositionInterface listItemPositionInterface,
            boolean isTransparent
    ) {
        SearchableListFragment fragment = new SearchableListFragment();

        fragment.carouselItems = carouselItems;
        fragment.searchBoxHint = searchBoxHint;
        fragment.errorMessageNoResultsFound = errorMessageNoResultsFound;
        fragment.listItemPositionInterface = listItemPositionInterface;
        fragment.isTransparent = isTransparent;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fields come from newInstance and not from a Bundle, so retaining the instance keeps
        // them across configuration changes. Views are still rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // isTransparent picks both the fragment layout here and the row layout in formatListView.
        if (isTransparent) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_searchable_list_transparent, container, false);
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_searchable_list, container, false);
        }

        initializeElementsFromUI();

        return rootView;
    }

    private void initializeElementsFromUI() {
        profileSearcherACTV = rootView.findViewById(R.id.profile_searcher_actv);
        profileSearcherACTV.setHint(searchBoxHint);
        listviewProfiles =  rootView.findViewById(R.id.listview_profiles);
        listviewProfiles.setLayoutManager(new LinearLayoutManager(getActivity()));
        listviewProfiles.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        clearTextIv = rootView.findViewById(R.id.clear_text_iv);
        // Clearing the text fires afterTextChanged, which hides this icon and restores the full
        // list.
        clearTextIv.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                profileSearcherACTV.setText("");
            } finally {
                Callback.onClick_exit();
            }
        });
        noResultsTv = rootView.findViewById(R.id.no_results_tv);
        noResultsTv.setText(errorMessageNoResultsFound);

        // The first adapter shows the full list. carouselItemsFiltered stays null until the user
        // types, so early taps pass their positions straight through.
        formatListView(carouselItems);

        formatProfileSearcherACTV();
    }

    private void formatListView(List<CarouselItem> carouselItems) {
        if (isTransparent) {
            listviewProfiles.setAdapter(new ProfilesListViewAdapter(getActivity(), R.layout.adapter_profiles_list_transparent, carouselItems, this));
        } else {
            listviewProfiles.setAdapter(new ProfilesListViewAdapter(getActivity(), R.layout.adapter_profiles_list, carouselItems, this));
        }
    }

    private void formatProfileSearcherACTV() {
        profileSearcherACTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    clearTextIv.setVisibility(View.GONE);
                } else {
                    clearTextIv.setVisibility(View.VISIBLE);
                }

                updateListviewProfiles(s.toString());
            }
        });
    }

    private void updateListviewProfiles(String text) {

        noResultsTv.setVisibility(View.GONE);

        // stripAccents drops diacritics so "café" matches "cafe". Case is ignored later by
        // startsWithIgnoreCase.
        String textFormatted = StringUtils.stripAccents(text);

        // Each call uses a new list, so the adapter set by the previous call keeps its own list
        // untouched.
        carouselItemsFiltered = new ArrayList<>();

        if (textFormatted.isEmpty()) {
            carouselItemsFiltered = carouselItems;
        } else {
            if (carouselItems != null) {
                // An item matches when every search word starts one of the words of its text
                for (CarouselItem carouselItem : carouselItems) {
                    boolean hasAllBeginningsMatching = true;

                    // Example: item text "Red Apple Tree". Search "ap re" matches because "ap"
                    // starts "Apple" and "re" starts "Red", while "ap x" fails on "x". Two spaces
                    // in a row or a leading space produce an empty word, which starts every word,
                    // so it matches any item.
                    for (String searchWord : textFormatted.split(" ")) {
                        if (!compareStrings(searchWord, StringUtils.stripAccents(carouselItem.getText()))) {
                            hasAllBeginningsMatching = false;
                            break;
                        }
                    }

                    if (hasAllBeginningsMatching) {
                        carouselItemsFiltered.add(carouselItem);
                    }
                }

                // The no-results text appears only when something was typed and a full list
                // exists. With a null full list the result is an empty list and no message.
                if (carouselItemsFiltered.isEmpty()) {
                    noResultsTv.setVisibility(View.VISIBLE);
                }
            }
        }


        // Setting a new adapter instead of changing the old one makes the RecyclerView rebuild
        // every row.
        formatListView(carouselItemsFiltered);
    }

    /**
     * Returns true when any space-separated word of the text starts with searchWord, ignoring
     * case. For example, "tre" against "Red Apple Tree" is true, while "ple" is false because it
     * appears only inside a word.
     */
    private boolean compareStrings(String searchWord, String carouselItemText) {
        String[] splitCarouselItemText = carouselItemText.split(" ");

        for (String carouselItemTextPart : splitCarouselItemText) {
            if (StringUtils.startsWithIgnoreCase(carouselItemTextPart, searchWord)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onItemClicked(int position) {
        // A non-null filtered list means the user has typed at least once, so the position indexes
        // the filtered list.
        if (carouselItemsFiltered != null) {
            // Map the position in the filtered list back to the position in the full list
            for (int i = 0; i < carouselItems.size(); i++) {
                // The first item in the full list with an equal id wins, so duplicate ids all map
                // to the earliest of them.
                if (carouselItems.get(i).getId() == carouselItemsFiltered.get(position).getId()) {
                    listItemPositionInterface.onItemClicked(i);
                    break;
                }
            }
        } else {
            // Before any typing the adapter shows the full list, so the position already refers to
            // it.
            listItemPositionInterface.onItemClicked(position);
        }
    }
}
