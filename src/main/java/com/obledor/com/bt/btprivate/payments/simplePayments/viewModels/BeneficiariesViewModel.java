/*
 * Loads the customer's beneficiaries from the backend, keeps them sorted by alias in the
 * searchable lists inherited from SearchableViewModel, and deletes single beneficiaries. A
 * successful load fills two lists from the same response. One holds every active item. The other
 * is the searchable list, which is narrowed to active items in the chosen currency when
 * setCurrency was called before the response arrives. Deleting remembers the item so that the
 * success callback can drop it from both lists, and each outcome is published as a MessageObject
 * through messageData.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.payments.DeleteBeneficiaryModel;
import com.obledor.com.bt.network.models.payments.GetBeneficiariesModel;
import com.obledor.com.bt.network.objects.request.DeleteBeneficiaryRequest;
import com.obledor.com.bt.network.objects.request.GetBeneficiariesRequest;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.objects.MessageObject;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * ViewModel for the Beneficiaries that provide access to the call of the get beneficiaries method and manipulation of beneficiaries main data.
 *
 */
public class BeneficiariesViewModel extends SearchableViewModel<BeneficiariesResponse.Item> implements GetBeneficiariesModel.OnGetBeneficiariesInterface, DeleteBeneficiaryModel.DeleteBeneficiaryModelListener {

    /**
     * Currency filter applied by setSearchableList; null turns currency filtering off.
     */
    private String currency;
    private MutableLiveData<MessageObject> messageData = new MutableLiveData<>();
    /**
     * Beneficiary of the most recent delete request. A second delete made before the first one
     * answers replaces it, so the callback removes only the latest.
     */
    private BeneficiariesResponse.Item beneficiary;
    private List<BeneficiariesResponse.Item> allActiveBeneficiariesList = new ArrayList<>();

    /**
     * Rebuilds the active-only list without regard to currency; because it is cleared first, a
     * null or empty input leaves it empty.
     */
    private void setActiveBeneficiariesList(List<BeneficiariesResponse.Item> activeBeneficiariesList) {
        allActiveBeneficiariesList.clear();
        if(!CollectionUtils.isEmpty(activeBeneficiariesList)){
            for (BeneficiariesResponse.Item item : activeBeneficiariesList) {
                if(item.isActive()) {
                    allActiveBeneficiariesList.add(item);
                }
            }
        }
    }

    /**
     * Method to request the beneficiaries list from the backend
     * @param requestCode code to be used in the server calls
     */
    public void requestBeneficiariesList(int requestCode) {

        // The request carries the customer id of the user profile currently selected in the
        // session singleton.
        new GetBeneficiariesModel(this).requestData(requestCode, true,
                new GetBeneficiariesRequest(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId()));

    }

    /**
     * This override also runs from the SearchableViewModel constructor with an empty list, before
     * this class's field initializers and while currency is still null. With a currency set, only
     * active items whose trimmed currency matches it ignoring case are kept: for EUR, active items
     * with "EUR" or " eur " stay, while USD items and inactive items are dropped. Without a
     * currency, every item is kept, inactive ones included.
     */
    @Override
    public void setSearchableList(List<BeneficiariesResponse.Item> beneficiariesList) {
        List<BeneficiariesResponse.Item> allValidBeneficiaries = new ArrayList<>();
        if (currency != null) {
            if(beneficiariesList!=null) {
                for(BeneficiariesResponse.Item item: beneficiariesList){
                    String beneficiaryCurrency = item.getCurrency();
                    if(item.isActive() && beneficiaryCurrency!=null && beneficiaryCurrency.trim().equalsIgnoreCase(currency)){
                        allValidBeneficiaries.add(item);
                    }
                }
            }
        } else if (beneficiariesList != null) {
            allValidBeneficiaries.addAll(beneficiariesList);
        }
        // The list is sorted by alias, ignoring case, before both searchable lists are filled, so
        // filtering keeps this order.
        Collections.sort(allValidBeneficiaries, (o1, o2) -> o1.getAlias().compareToIgnoreCase(o2.getAlias()));
        super.setSearchableList(allValidBeneficiaries);

    }

    @Override
    public void onGetBeneficiariesSuccess(retrofit2.Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {

        // Both lists are built from the same items; the active list must be set here because it is
        // not derived from the searchable one.
        setActiveBeneficiariesList(response.body().getResult().getItems());
        setSearchableList(response.body().getResult().getItems());

    }

    @Override
    public void onGetBeneficiariesFailed(String message, ErrorObj error) {
        // A null list produces an empty searchable list and an empty filtered list; the active
        // list keeps its previous content.
        setSearchableList(null);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public LiveData<MessageObject> getMessageData() {
        return messageData;
    }

    /**
     * Returns the field itself, so callers see later clears and removals.
     */
    public List<BeneficiariesResponse.Item> getAllActiveBeneficiariesList() {
        return allActiveBeneficiariesList;
    }

    public void deleteBeneficiary(int requestCode, BeneficiariesResponse.Item beneficiary) {
        this.beneficiary = beneficiary;
        DeleteBeneficiaryRequest request = new DeleteBeneficiaryRequest(beneficiary.getBeneficiaryId(), null);
        new DeleteBeneficiaryModel(this).requestData(requestCode, request);
    }

    @Override
    public void onDeleteBeneficiarySuccess(Response<GenericItemListResponse> response) {

        // The success flag is the first item's string value. Boolean.valueOf gives true only for
        // "true" in any letter case, so any other text, or null, takes the failure branch.
        String deletedOut = response.body().getResult().getItems().get(0).getValue();
        if (Boolean.valueOf(deletedOut)) {
            deleteItemFromList(beneficiary);
            allActiveBeneficiariesList.remove(beneficiary);
            // postValue lets this callback run off the main thread; observers still receive the
            // message on the main thread.
            messageData.postValue(new MessageObject(0, R.string.manage_beneficiary_delete_success_message));
            // The cached response for the beneficiaries path is cleaned only after the local lists
            // have been updated.
            NetworkService.cleanResponseFromCache("api/Beneficiaries/GetBeneficiaries");
        } else {
            messageData.postValue(new MessageObject(2, R.string.manage_beneficiary_delete_fail_message));
        }

    }


    @Override
    public void onDeleteBeneficiaryFail(String message, ErrorObj error) {

        // The visible text comes from NetworkErrorManagement, built from the given message and
        // error.
        messageData.postValue(new MessageObject(2, NetworkErrorManagement.getInstance().getVisibleMessage(message, error)));

    }
}
