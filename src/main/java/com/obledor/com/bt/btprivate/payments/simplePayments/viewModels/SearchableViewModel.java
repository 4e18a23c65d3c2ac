/*
 * Keeps a full list in the base class's listLiveData and a filtered copy in its own LiveData.
 * setSearchableList fills both with the same items. filterBySearchString rebuilds the filtered
 * list from the full one and remembers the search text. deleteItemFromList reapplies that text
 * after removing an item, so the filtered view stays consistent with the full list.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import androidx.lifecycle.MutableLiveData;

import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.SearchableModelInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.SearchableVMInterface;
import com.obledor.com.bt.btprivate.viewModels.AbstractListViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchableViewModel<T extends SearchableModelInterface> extends AbstractListViewModel<T> implements SearchableVMInterface<T> {

    private MutableLiveData<List<T>> filteredDataList = new MutableLiveData<>();
    /**
     * Empty until the first search; an empty string matches every item that has at least one
     * non-null field.
     */
    private String lastSearch = "";

    public SearchableViewModel() {
        super();

        // Any subclass override of setSearchableList runs here, during construction.
        setSearchableList(new ArrayList<>());
    }


    @Override
    public MutableLiveData<List<T>> getFilteredMutableLiveData() {
        return filteredDataList;
    }

    @Override
    public List<T> getFilteredList() {
        return filteredDataList.getValue();
    }

    @Override
    public void setSearchableList(List<T> searchableList) {
        setValueForMutableLiveDataList(listLiveData, searchableList);
        setValueForMutableLiveDataList(filteredDataList, searchableList);
    }

    @Override
    public List<T
            > filterBySearchString(String searchString) {
        this.lastSearch = searchString;
        List<T> allAvailablePayees = listLiveData.getValue();
        List<T> filteredList = new ArrayList<>();
        if (allAvailablePayees != null) {
            for (SearchableModelInterface payee : allAvailablePayees) {
                boolean oneFieldContainsSearchString = false;
                // An item matches when any non-null field contains the search text, ignoring case;
                // for the search "vin", a field "Savings" matches. The flag is reset for each
                // field and the loop stops at the first match.
                for (String field : payee.getSearchableListByField()) {

                    if (field != null && field.toLowerCase().contains(searchString.toLowerCase())) {
                        oneFieldContainsSearchString = true;
                    } else {
                        oneFieldContainsSearchString = false;
                    }

                    if (oneFieldContainsSearchString)
                        break;
                }

                if (oneFieldContainsSearchString)
                    filteredList.add((T) payee);
            }
        }

        setValueForMutableLiveDataList(filteredDataList, filteredList);

        return filteredList;
    }

    /**
     * Reuses the list already held by the LiveData, clearing and refilling it. Observers therefore
     * get the same list object each time, and lists handed out earlier change too. A null input
     * leaves an empty list.
     */
    private void setValueForMutableLiveDataList(MutableLiveData<List<T>> mutableLiveData, List<T> listValue) {
        List<T> pastValue = mutableLiveData.getValue();
        if (pastValue != null) {
            pastValue.clear();
        } else {
            pastValue = new ArrayList<>();
        }

        if (listValue != null) {
            pastValue.addAll(listValue);
        }

        mutableLiveData.setValue(pastValue);
    }

    /**
     * Does nothing when the full list or the item is null. Otherwise it passes the item to the
     * base removeItem and then reruns the last search, so the filtered list drops the item too.
     */
    public void deleteItemFromList(T dataToDelete) {

        if (listLiveData.getValue() != null) {
            if (dataToDelete != null) {
                removeItem(dataToDelete);
                filterBySearchString(lastSearch);
            }
        }
    }

}
