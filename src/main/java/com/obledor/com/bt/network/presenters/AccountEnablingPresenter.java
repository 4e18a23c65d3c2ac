/*
 * Filters a customer's products down to the accounts allowed for a transaction and reports the
 * list to the view. getAccountsEnabled either stores its inputs in fields and asks
 * AccountEnablingModel for the server's enabling list, whose callbacks later read those fields, or
 * filters on the device and reports at once. Both paths end in
 * AccountsHelper.getValidCustomerProducts with the product list, a predicate list and the account
 * id to leave out.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.accountenabling.AccountEnablingModel;
import com.obledor.com.bt.network.objects.responses.accountenabling.AccountEnablingResponse;
import com.obledor.com.bt.network.views.AccountEnablingView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

public class AccountEnablingPresenter extends BasePresenter<AccountEnablingView> implements AccountEnablingModel
        .AccountEnablingListener {
    /**
     * Tag of the latest request; the callbacks read it to decide whether the loading indicator can
     * be hidden.
     */
    private Integer componentTag;
    private List<CustomerProduct> productList;
    private List<CustomerProductsPredicate> customerProductsPredicates;
    private String accountIdToRemove;
    /**
     * Maps each source account number from the last successful reply to its target account
     * numbers; null until such a reply arrives, and replaced by each new one.
     */
    private HashMap<String, ArrayList<String>> destinationTransactionalAccountNumbersList;

    public AccountEnablingPresenter() {

    }

    public HashMap<String, ArrayList<String>> getDestinationTransactionalAccountNumbersList() {
        return destinationTransactionalAccountNumbersList;
    }

    public void getAccountsEnabled(Integer componentTag, Integer
            transactionTag, List<CustomerProduct> productList, List<CustomerProductsPredicate> customerProductsPredicates,
                                   String accountIdToRemove) {
        Integer idTransaction = MobilePersistentData.getSingleton().getIidTransaction(transactionTag);
        // A null transaction id means no server lookup: the list is filtered on the device with
        // two extra card predicates instead.
        if (idTransaction != null) {
            this.componentTag = componentTag;
            this.productList = productList;
            this.accountIdToRemove = accountIdToRemove;
            // A copy, so the caller's list is not changed by the predicate a successful reply adds.
            this.customerProductsPredicates = new ArrayList<>(customerProductsPredicates);

            AccountEnablingModel model = new AccountEnablingModel(this);
            // The indicator is shown only when no other task is pending for this tag, so it is not
            // shown again while another task for the tag runs.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            try {
                model.getAccountEnablingFor(componentTag, idTransaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.customerProductsPredicates = new ArrayList<>();

            // On this path a null predicate list from the caller is treated as empty.
            if (customerProductsPredicates != null) {
                this.customerProductsPredicates.addAll(customerProductsPredicates);
            }

            // Both added predicates come from getPredicateCardActiveOrBlocked and differ only in
            // their first argument, 2 and 3.
            this.customerProductsPredicates.add(new CustomerProductsPredicate(2,
                    AccountsHelper.getPredicateCardActiveOrBlocked()));
            this.customerProductsPredicates.add(new CustomerProductsPredicate(3,
                    AccountsHelper.getPredicateCardActiveOrBlocked()));

            List<CustomerProduct> customerProducts = AccountsHelper.getValidCustomerProducts(productList,
                    this.customerProductsPredicates, accountIdToRemove);

            getViewState().onGetAccountsEnabledSuccess(customerProducts);
        }

    }

    @Override
    public void onGetAccountEnablingSuccess(Response<AccountEnablingResponse> response) {
        hideLoading();
        // With no products to filter the view gets null rather than an empty list, whatever the
        // reply held.
        if (productList == null || productList.isEmpty()) {
            getViewState().onGetAccountsEnabledSuccess(null);
        } else {
            AccountEnablingResponse body = response.body();
            List<AccountEnablingResponse.AccountEnablingResultItem> items = body.getResult().getItems();
            Set<String> destinationAccountsIds = createListOfAccountsIdsEnabled(items);

            // Keeps only products whose id is a source account in the server reply. The account to
            // remove is left out, as in the local branch.
            customerProductsPredicates.add(matchWithListsPredicate(destinationAccountsIds));

            List<CustomerProduct> customerProducts = AccountsHelper.getValidCustomerProducts(productList,
                    customerProductsPredicates, accountIdToRemove);
            getViewState().onGetAccountsEnabledSuccess(customerProducts);
        }
    }

    private Set<String> createListOfAccountsIdsEnabled(List<AccountEnablingResponse.AccountEnablingResultItem>
                                                               items) {
        destinationTransactionalAccountNumbersList = new HashMap<>();

        // A later item with the same source number replaces the earlier entry; for example sources
        // A, B, A give the key set {A, B} holding the second A's targets.
        for (AccountEnablingResponse.AccountEnablingResultItem accountEnablingResultItem : items) {
            ArrayList<String> targetAccountArrayList;
            // If reading the target list throws NullPointerException, an empty list is stored for
            // that source instead.
            try {
                targetAccountArrayList = accountEnablingResultItem.getTargetTransactionalAccountNumberArrayList();
            } catch (NullPointerException npe) {
                targetAccountArrayList = new ArrayList<>();
            }
            destinationTransactionalAccountNumbersList.put(accountEnablingResultItem
                    .getSourceTransactionalAccountNumber(), targetAccountArrayList);

        }
        return destinationTransactionalAccountNumbersList.keySet();
    }

    private CustomerProductsPredicate matchWithListsPredicate(final Set<String> list) {
        // Tagged -1; a null item is tested as a null id, so it passes only if some reply item had
        // a null source number.
        return new CustomerProductsPredicate(-1, (item) -> list.contains(item != null ? item.getId() : null));
    }

    @Override
    public void onGetAccountEnablingFailed(String message, ErrorObj errorObj) {
        hideLoading();
        getViewState().onGetAccountsEnabledFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message,
                errorObj));
    }

    private void hideLoading() {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

    }
}
