/*
 * Contract for view models that expose an observable list, replace it and request reloads.
 */
package com.obledor.com.bt.btprivate.viewModels;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BaseListViewModelInterface<T> {
    LiveData<List<T>> getListLiveData();

    List<T> getListValue();

    void setList(List<T> list);

    void requestList();
}
