/*
 * Abstract base for a screen that shows a searchable, swipeable list. Subclasses supply the view
 * model and the adapter, and this class connects a SearchView to the view model's filter.
 * onViewCreated must run first: it binds the views, gets the view model from setupViewModel and
 * builds the adapter from the current filtered list, and every later callback relies on those
 * fields. Typed text goes to filterBySearchString, and each change of the view model's filtered
 * LiveData calls notifyDataSetChanged on the adapter. Loading-event handlers receive EventBus
 * posts only between registration in onActivityCreated or onResume and unregistration in onPause.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.SearchableViewModel;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.SearchableModelInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.BaseSwipeAdapter;
import com.obledor.com.bt.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T is bounded by SearchableModelInterface so the view model can filter the items. The SearchView
 * query callbacks and the click callback both point at this fragment.
 */
public abstract class SearchableListFragment<T extends SearchableModelInterface> extends BaseFragment
        implements SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * Assigned in onViewCreated and null before then; getItemAtPosition checks for that, but the
     * other callbacks do not.
     */
    private SearchableViewModel<T> vmInterface;
    /**
     * Created in onViewCreated from setupAdapter; onQueryTextChange and the observers call it
     * without a null check, so they depend on that setup having run.
     */
    private BaseSwipeAdapter adapter;

    /**
     * The bound view fields are not private because the binding class in this package writes them
     * directly; they are null after unbind.
     */
    @BindView(R.id.searchView)
    protected SearchView searchView;
    @BindView(R.id.searchArea)
    protected View searchArea;
    @BindView(R.id.searchIv)
    protected ImageView searchIv;
    @BindView(R.id.recyclerView)
    protected SuperRecyclerView recyclerView;

    /**
     * Returned by ButterKnife.bind in onViewCreated and kept so onDestroyView can release the
     * bound views.
     */
    private Unbinder unbinder;

    /**
     * Held in a field so onActivityCreated can remove this same instance before observing again,
     * which keeps it registered once.
     */
    private Observer<List<T>> listObserver = new Observer <List<T>>() {
        @Override
        public void onChanged(List<T> ts) {
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Read once in onViewCreated; subclasses can override it to show a different hint.
     */
    protected String getSearchViewHint() {
        return getString(R.string.general_search);
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the search view itself react; setIconified(false) expands the field so
        // the user can type at once.
        if (view.getId() == R.id.searchView) {
            searchView.setIconified(false);
        }
    }

    /**
     * Delivered only while this fragment is registered with the default EventBus.
     */
    @Subscribe
    public void handleShowLoadingEvent(BaseModelClient.ShowLoadingEvent example) {
        showLoadingView();
    }

    @Subscribe
    public void handleShowLoadingEvent(BaseModelClient.HideLoadingEvent example) {
        hideLoadingView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because every following line dereferences a bound view field.
        unbinder = ButterKnife.bind(this, view);
        // The view model is needed before the adapter, which is built from its filtered list.
        vmInterface = setupViewModel(savedInstanceState);
        searchView.setOnClickListener(this);
        searchView.setQueryHint(getSearchViewHint());
        searchView.setOnQueryTextListener(this);
        UiUtils.expandTapArea(searchArea, searchIv);
        // performClick invokes this fragment's onClick with the search view, which expands it, so
        // tapping the icon behaves like tapping the field.
        searchIv.setOnClickListener(view1 -> searchView.performClick());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));
        // getValue can be null if the LiveData has no value yet, and the null is passed to
        // setupAdapter unchanged.
        adapter = setupAdapter(vmInterface.getFilteredMutableLiveData().getValue());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for the loading events; onResume checks isRegistered because the default
        // EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Removing first means that if this runs again, listObserver stays attached only once.
        vmInterface.getFilteredMutableLiveData().removeObserver(listObserver);
        vmInterface.getFilteredMutableLiveData().observe(this, listObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume follows onActivityCreated and is already registered, so this branch
        // matters only after onPause has unregistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Tied to this fragment's lifecycle, so the adapter refresh fires only while the fragment
        // is at least started.
        vmInterface.getFilteredMutableLiveData().observe(this, ts -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so loading events posted then do not reach the handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onViewCreated never ran; the binding throws if unbind is called a
        // second time.
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // closeAll runs before filtering so it acts on the rows as they are before the list
        // changes.
        adapter.closeAll();
        vmInterface.filterBySearchString(newText);
        // Returning false tells the SearchView the listener did not consume the change.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is not handled; returning false leaves the SearchView's default action in
        // place.
        return false;
    }

    /**
     * Indexes the current filtered list, so positions must come from the adapter showing that
     * list. For a 3-item list, position 2 returns the last item, while position 3 throws
     * IndexOutOfBoundsException. It returns null before the view model exists or while the list
     * has no value.
     */
    protected final T getItemAtPosition(int position){
        if(vmInterface != null && vmInterface.getFilteredMutableLiveData().getValue() != null)
            return vmInterface.getFilteredMutableLiveData().getValue().get(position);
        return null;
    }

    /**
     * Called once, from onViewCreated, with the saved-state bundle; it must not return null,
     * because the result is dereferenced straight away.
     */
    protected abstract SearchableViewModel<T> setupViewModel(Bundle savedInstance);
    /**
     * items may be null when the filtered LiveData has no value yet.
     */
    protected abstract BaseSwipeAdapter setupAdapter(List<T> items);

    /**
     * Returns null until onViewCreated has run.
     */
    public SearchableViewModel<T> getVmInterface() {
        return vmInterface;
    }

}
