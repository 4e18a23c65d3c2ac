package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * T is bounded so filtering can read each item's field paths from getSearchableListByField.
 */
public interface SearchableVMInterface<T extends SearchableModelInterface> {

    /**
     * Set a List
     */
    void setSearchableList(List<T> listToSearch);

    /**
     * Get a Filtered List as the expected output from the destination
     */
    List<T> getFilteredList();

    /**
     * Get a Mutable Live data of a filtered list
     */
    MutableLiveData<List<T>> getFilteredMutableLiveData();

    /**
     * Starting the filtering/searching processing
     */
    List<T> filterBySearchString(String stringToFilter);
}
