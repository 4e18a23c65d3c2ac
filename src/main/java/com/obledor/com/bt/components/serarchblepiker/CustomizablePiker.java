/*
 * Shows the current choice through a pluggable CustomizablePikerViewHolder inside containerLl.
 * When tapped, it opens a SearchablePikerDialog that lists the items as ListOption wrappers
 * through a searchable adapter built from a class name. The selection lives in selectedMap, keyed
 * by list position. Callers set the view holder before setItems, since setItems binds and
 * preselects only when a holder exists, and must pass a FragmentManager through setItems or
 * setItemsWithoutAction before taps do anything. The filter condition is read when the adapter is
 * built: on the first tap, and again on the first tap after new items.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.SimpleSearchSpinnerAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class CustomizablePiker extends LinearLayout implements SearchableListAdapter.OnItemSelectedListener{


    /**
     * Used for the dialog's search hint whenever searchEtHint is 0.
     */
    public static final int SEARCH_HINT_DEFAULT = R.string.general_search;
    /**
     * Maps position to object for the current choice; each put in this class follows a clear, so
     * it holds at most one entry.
     */
    private final SparseArray<Object> selectedMap =
            new SparseArray<>();
    private final String defaultClassAdapter = "com.obledor.com.bt.adapters.SimpleSearchSpinnerAdapter";
    private final Context context;
    @BindView(R.id.click_view)
    View clickView;
    @BindView(R.id.container_ll)
    FrameLayout containerLl;
    private AttributeSet attrs;
    /**
     * Locally stored fields
     */
    private boolean isDisabled = false;
    private boolean isSingleOption =
            true;
    /**
     * Set by each new item list so that the next tap builds a fresh adapter; cleared once
     * setAdapterType has run.
     */
    private boolean dataChange = false;
    private String classAdapter =
            defaultClassAdapter;
    private String pageTitle;
    private SearchableListAdapter adapter;
    private FragmentManager fragmentManager;
    private boolean isToDismissOnClick = true;
    private SearchablePiker.SearchablePikerTextInterface textInterface;
    private int searchEtHint = SEARCH_HINT_DEFAULT;
    private ArrayList<Object> objects;

    private ListFilterInterface filterCondition;

    private CustomizablePikerViewHolder viewHolder;

    private OnItemSelectedInterface onItemSelectedInterface;

    public CustomizablePiker(Context context) {
        super(context);
        this.context = context;
        initializeView();

    }

    public CustomizablePiker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    public CustomizablePiker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    protected void initializeView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.customizable_piker_layout, this, true);
        ButterKnife.bind(this);
        getAttributesFromXmlAndStoreLocally();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // Reads the SearchablePiker styleable by index: 4 is the page title and 0 the adapter
        // class name. With no XML attributes, as in the one-argument constructor, these strings
        // are null, so the title stays null and the default adapter class is kept.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchablePiker);
        if (a == null) {
            return;
        }

        setPageTitle(a.getString(4));

        String adapterClassString = a.getString(0);
        if (!TextUtils.isEmpty(adapterClassString)) {
            classAdapter = adapterClassString;
        }

        a.getString(5);
        pageTitle = a.getString(4);

        a.recycle();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public CustomizablePikerViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Inflates the holder's layout into containerLl immediately and shows its empty state, since
     * no object is passed; containerLl is bound in the constructor, so this works right after
     * creation.
     */
    public void setViewHolder(CustomizablePikerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        viewHolder.build(this.getContext(), containerLl, null);
    }

    public boolean isToDismissOnClick() {
        return isToDismissOnClick;
    }

    /**
     * set the click dismiss listener on or off, by default `true`
     *
     * @param toDismissOnClick if it`s true, the dialog will dismiss when clicked on an item
     *                         if it`s false, you have to manually dismiss it later
     */
    public void setToDismissOnClick(boolean toDismissOnClick) {
        isToDismissOnClick = toDismissOnClick;
    }

    public int getSearchEtHint() {
        return searchEtHint;
    }

    public void setSearchEtHint(int searchEtHint) {
        this.searchEtHint = searchEtHint;
    }


    /**
     * Builds new wrappers on every call, each carrying its list position and marked selected when
     * selectedMap has that position: for items a, b, c with b chosen, only the option at 1 is
     * selected. Empty or unset items give an empty list.
     */
    public ArrayList<ListOption> getListOption() {
        ArrayList<ListOption> returnObjects = new ArrayList<>();

        if (objects != null && !objects.isEmpty()) {

            int i = -1;
            for(Object object : objects){
                i++;
                ListOption listOption = new ListOption(i, object);
                listOption.setSelected(selectedMap.get(i, null) == null ? false : true);
                returnObjects.add(listOption);
            }
        }

        return returnObjects;
    }

    public void setItems(List objects, FragmentManager fragmentManager) {
        setItems(objects, -1, fragmentManager);
    }

    /**
     * Copies items, so later changes to the caller's list are not seen, and resets the selection.
     * A selectedItem of 0 or more must be below the item count, or the get throws; that item is
     * then shown and reported through onItemSelected. Without a view holder, the list and
     * FragmentManager are still stored but nothing is shown.
     */
    public void setItems(List items, int selectedItem, FragmentManager fragmentManager) {

        objects = new ArrayList<>();
        objects.addAll(items);
        this.fragmentManager = fragmentManager;
        selectedMap.clear();
        dataChange = true;

        if (viewHolder != null) {

            if (selectedItem >= 0){
                ListOption option = getListOption().get(selectedItem);
                viewHolder.bindUI(option.getObject());
                onItemSelected(option);
            }
            else {
                viewHolder.emptyView();
            }

            invalidate();
            containerLl.invalidate();
        }
    }

    /**
     * Needs a view holder. A negative index only empties the holder and leaves selectedMap as it
     * was; otherwise the option is bound and reported as in setItems.
     */
    public void selectItemAt(int item) {

        if (item >= 0){
            ListOption option = getListOption().get(item);
            viewHolder.bindUI(option.getObject());
            onItemSelected(option);
        }
        else {
            viewHolder.emptyView();
        }
    }

    /**
     * Instantiates the named class through its public no-argument constructor and wires this view
     * and the current filter into it. On any failure it retries once with the default class; if
     * that fails too, the previous adapter, possibly null, stays. dataChange is cleared either
     * way.
     */
    private void setAdapterType(String adapterClassString) {
        try {
            Constructor<?> constructor = Class.forName(adapterClassString).getConstructor();
            Object instance = constructor.newInstance();
            ((SearchableListAdapter) instance).setOnItemSelectedListener(this);
            ((SearchableListAdapter) instance).setFilterCondition(getFilterCondition());
            adapter = (SearchableListAdapter) instance;
        } catch (Exception e) {
            if (!adapterClassString.equalsIgnoreCase(defaultClassAdapter)) {
                setAdapterType(defaultClassAdapter);
            }
        }
        dataChange = false;
    }

    /**
     * Records the adapter's class name as classAdapter; after new items, the next tap replaces
     * this object with a fresh instance of that class.
     */
    public void setAdapter(SearchableListAdapter adapter) {
        this.adapter = adapter;
        this.classAdapter = adapter.getClass().getName();
    }


    public String getClassAdapter() {
        return classAdapter;
    }

    public void setClassAdapter(String classAdapter) {
        this.classAdapter = classAdapter;
    }

    public ListFilterInterface getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(ListFilterInterface filterCondition) {
        this.filterCondition = filterCondition;
    }

    public SearchablePiker.SearchablePikerTextInterface getTextInterface() {
        return textInterface;
    }

    public void setTextInterface(SearchablePiker.SearchablePikerTextInterface textInterface) {
        this.textInterface = textInterface;
    }

    public OnItemSelectedInterface getOnItemSelectedInterface() {
        return onItemSelectedInterface;
    }

    public void setOnItemSelectedInterface(OnItemSelectedInterface onItemSelectedInterface) {
        this.onItemSelectedInterface = onItemSelectedInterface;
    }

    @Override
    public void onItemSelected(ListOption item) {

        if(viewHolder != null) {
            selectedMap.clear();
            selectedMap.put(item.getGlobalPosition(), item.getObject());
            viewHolder.bindUI(item.getObject());
            invalidate();

            if (onItemSelectedInterface != null) {
                if (selectedMap.size() > 0) {
                    onItemSelectedInterface.onItemSelected(item.getObject());
                } else {
                    onItemSelectedInterface.onNoItemSelected();
                }
            }
        }
    }

    /**
     * Empties selectedMap and the holder without notifying the listener.
     */
    public void clearSelection(){
        for(int i = 0; i < getListOption().size(); i++){
            getListOption().get(i).setSelected(false);
        }
        selectedMap.clear();
        if(viewHolder != null)
            viewHolder.emptyView();
    }

    /**
     * Null when nothing is chosen, otherwise the single stored object.
     */
    public Object getSelectedObject(){
        if (selectedMap.size() < 1) {
            return null;
        }
        return selectedMap.valueAt(0);
    }

    @OnClick({R.id.click_view, R.id.container_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_view:
            case R.id.container_ll:
                // Does nothing until a FragmentManager arrives through setItems or
                // setItemsWithoutAction.
                if (fragmentManager != null) {
                    // Builds the adapter on the first tap and again after new items; the options
                    // are rewrapped on every tap, so their selection flags match selectedMap.
                    if (adapter == null || dataChange) {
                        setAdapterType(classAdapter);
                    }
                    final SearchablePikerDialog searchablePikerDialog = SearchablePikerDialog.newInstance();
                    adapter.setItems(getListOption());
                    searchablePikerDialog.setSearchEtHint(
                            searchEtHint == 0 ? SEARCH_HINT_DEFAULT : searchEtHint);
                    searchablePikerDialog.setAdapter(adapter);
                    searchablePikerDialog.setTitle(getPageTitle());
                    searchablePikerDialog.show(fragmentManager, this.getClass().getName());

                    searchablePikerDialog.setSingleOption(true);

                    searchablePikerDialog.setToDismissOnClick(isToDismissOnClick);
                }
                break;
        }
    }

    /**
     * Same as setItems, except that a selectedItem of 0 or above is stored and bound directly,
     * without onItemSelected, so the listener is not told. For example, index 2 puts item 2 in
     * selectedMap and shows it in the holder.
     */
    public void setItemsWithoutAction(List items, int selectedItem, FragmentManager fragmentManager) {

        objects = new ArrayList<>();
        objects.addAll(items);
        this.fragmentManager = fragmentManager;
        selectedMap.clear();
        dataChange = true;

        if (viewHolder != null) {

            if (selectedItem >= 0){
                ListOption item = getListOption().get(selectedItem);
                selectedMap.clear();
                selectedMap.put(selectedItem, item.getObject());
                viewHolder.bindUI(item.getObject());
                invalidate();
            }
            else {
                viewHolder.emptyView();
            }

            invalidate();
            containerLl.invalidate();
        }
    }

    /**
     * Requires the adapter to be a SimpleSearchSpinnerAdapter that already exists; with no adapter
     * yet, this throws.
     */
    public int getColorItem(int index){
        SimpleSearchSpinnerAdapter adapter = (SimpleSearchSpinnerAdapter) this.adapter;

        return adapter.getColorItem(index);

    }

    public interface OnItemSelectedInterface {
        void onItemSelected(Object object);

        void onNoItemSelected();
    }

    public SparseArray<Object> getSelectedMap() {
        return selectedMap;
    }

    public ArrayList<Object> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<Object> objects) {
        this.objects = objects;
    }
}
