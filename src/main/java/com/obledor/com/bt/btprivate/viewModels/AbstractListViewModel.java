/*
 * Keeps an observable list of items in LiveData, seeded with an empty list. setList refills the
 * stored list in place and republishes it. The add and remove helpers edit the stored list, then
 * pass a copy through setList so observers are told. Static helpers size grid spans from a list's
 * length.
 */
package com.obledor.com.bt.btprivate.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.com.bt.network.models.BaseModelClient;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListViewModel<T> extends BaseViewModel implements BaseListViewModelInterface<T> {

    protected MutableLiveData<List<T>> listLiveData;

    public AbstractListViewModel() {
        listLiveData = new MutableLiveData<>();
        listLiveData.setValue(new ArrayList<T>());
    }

    @Override
    public LiveData<List<T>> getListLiveData() {
        return listLiveData;
    }

    @Override
    public List<T> getListValue() {
        return listLiveData.getValue();
    }

    @Override
    public void setList(List<T> list) {
        // Clears and refills the stored list, then republishes it. The item helpers pass a copy
        // because the stored list itself would be emptied by clear() before addAll could read it.
        List<T> currentValue = getListValue();
        if (currentValue != null) {
            currentValue.clear();
        } else {
            currentValue = new ArrayList<>();
        }
        if (list != null) {
            currentValue.addAll(list);
        }
        listLiveData.setValue(currentValue);
    }

    public void addItem(T item) {
        List<T> listValue = getListValue();
        listValue.add(item);
        setList(new ArrayList<>(listValue));
    }

    public void addItem(int position, T item) {
        List<T> listValue = getListValue();
        listValue.add(position, item);
        setList(new ArrayList<>(listValue));
    }

    public void removeItemAtPosition(int position) {
        List<T> listValue = getListValue();
        listValue.remove(position);
        setList(new ArrayList<>(listValue));
    }

    public void removeItem(T item) {
        List<T> listValue = getListValue();
        listValue.remove(item);
        setList(new ArrayList<>(listValue));
    }

    public final int getNumberOfItems() {
        return getListValue() != null ? getListValue().size() : 0;
    }

    @Override
    public void requestList() {
        super.retrieveData(getComponentTag());

        eventBusProvider.getEventBus().post(new BaseModelClient.ShowLoadingEvent());
    }

    /**
     * Gives each leftover item of the last partial row the full width. With 7 items and spanCount
     * 3, rest is 1, so position 6 gets 3 and positions 0 to 5 get 1. spanCount must be non-zero.
     */
    public static int getSpanSize(List<?> items, int position, int spanCount) {
        int spanSize = 1;
        if (items != null) {
            int size = items.size();
            int rest = size % spanCount;
            if (sizeExceedsNumber(items, spanCount) && position >= size - rest) {
                spanSize = spanCount;
            }
        }
        return spanSize;
    }

    /**
     * With fewer items than spanCount, such as 2 items and 3 columns, one column is used.
     */
    public static int getSpanCount(List<?> items, int spanCount) {
        int size;
        if (items != null && ((size = items.size()) >= spanCount)) {
            return spanCount;
        } else {
            return 1;
        }
    }

    public static boolean sizeExceedsNumber(List<?> items, int number) {
        return items != null && items.size() > number;
    }
}
