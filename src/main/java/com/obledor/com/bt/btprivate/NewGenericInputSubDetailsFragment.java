/*
 * Sub-details input screen built on NewGenericInputFragment, where the toolbar arrow and system
 * back both go through onBackPressed. The back target comes from NAVIGATION_BACK in the page data
 * at onCreate, or from the product passed to setSelectedProductBack. That method maps the product
 * type to a details page and to the list page that details page is handed as its own back target.
 * Back then resolves in order: the FAB menu back path when FabMenuDialog.fabMenuBackOption is set,
 * the dashboard when no target is known, otherwise the details page with a PageData carrying the
 * product.
 */
package com.obledor.com.bt.btprivate;

import android.os.Bundle;
import android.text.TextUtils;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.objects.PageData;

import java.util.HashMap;

public class NewGenericInputSubDetailsFragment extends NewGenericInputFragment implements BaseFragmentNavigationInterface {

    /**
     * Product handed over by setSelectedProductBack and put into the PageData sent back to the
     * details page; if it stays null, an empty product id is sent instead.
     */
    private CustomerProduct selectedProductBack;
    /**
     * Go-to action used by back; an empty value sends the user to the dashboard.
     */
    private String detailsBackAction = "";
    /**
     * List-page action forwarded as NAVIGATION_BACK to the details page that back opens.
     */
    private String detailsBackActionForNextFragment = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each check guards the next call, so a fragment opened without page data or extra data
        // keeps the empty back action. When the key exists, its value replaces any action that
        // setSelectedProductBack set before onCreate ran.
        if(getPageData() != null && getPageData().getOtherData() != null && getPageData().getOtherData().containsKey("NAVIGATION_BACK")){
            detailsBackAction = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arrow is set again on every resume; the callback rechecks the activity because it
        // can fire after the fragment has detached.
        showToolbarBackArrow(() -> {
            if (NewGenericInputSubDetailsFragment.this.getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // A pending FAB menu back option wins over the details-back logic; the host is cast to
        // PrivateActivity, so this branch expects that activity.
        if(FabMenuDialog.fabMenuBackOption != null) {
            ((PrivateActivity) getActivity()).backPressFromFAB();
        } else if(TextUtils.isEmpty(detailsBackAction)){
            if (NewGenericInputSubDetailsFragment.this.getActivity() != null) {
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) NewGenericInputSubDetailsFragment.this.getActivity(), "dashboardPage", null);
            }
        } else {
            // Example: for a card product (type 2) this opens "cardDetailsPage" with
            // CONTAINER_TYPE ACCOUNTS_DETAILS and NAVIGATION_BACK "cardsListPage".
            HashMap<String, Object> otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
            otherData.put("NAVIGATION_BACK", detailsBackActionForNextFragment);

            String selectedProductId = selectedProductBack != null ? this.selectedProductBack.getNumber() : "";
            PageData pageData = new PageData(null, selectedProductId, this.selectedProductBack, otherData);
            if (NewGenericInputSubDetailsFragment.this.getActivity() != null) {
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) NewGenericInputSubDetailsFragment.this.getActivity(), detailsBackAction, pageData);
            }
        }
        // True on every path, so back is always treated as handled here.
        return true;
    }

    /**
     * selectedProduct must not be null, since its type is read at once. Both maps use the same
     * type, so the details target and its list target stay paired. An unknown type sets the list
     * target to productsListPage but leaves detailsBackAction unchanged.
     */
    public void setSelectedProductBack(CustomerProduct selectedProduct) {
        this.selectedProductBack = selectedProduct;
        getBackForDetailsActionByProductType(selectedProduct.getType());
        getBackActionByProductType(selectedProduct.getType());
    }

    // Maps the product type code to the list page used after going back from details
    private void getBackForDetailsActionByProductType(int productType) {
        // Codes 1 and 17 share a target, as do 2, 3 and 51; any other code falls to
        // productsListPage.
        switch (productType) {
            case 18:
                detailsBackActionForNextFragment = "accountsListPage";
                break;
            case 1:
            case 17:
                detailsBackActionForNextFragment = "depositsListPage";
                break;
            case 2:
            case 3:
            case 51:
                detailsBackActionForNextFragment = "cardsListPage";
                break;
            case 12:
                detailsBackActionForNextFragment = "loansListPage";
                break;
            default:
                detailsBackActionForNextFragment = "productsListPage";
                break;
        }
    }

    // Maps the product type code to its details page; unknown types keep the current action
    private void getBackActionByProductType(int productType) {
        // The codes match getBackForDetailsActionByProductType case by case, so each mapped type
        // sets a details page and its list page together.
        switch (productType) {
            case 18:
                detailsBackAction = "currentAccountDetailsPage";
                break;
            case 1:
            case 17:
                detailsBackAction = "depositsDetailsPage";
                break;
            case 2:
            case 3:
            case 51:
                detailsBackAction = "cardDetailsPage";
                break;
            case 12:
                detailsBackAction = "loanAccountDetailsPage";
            default:
                break;
        }
    }

    @Override
    public void onFragmentBackToTop() {
        // Installs the same back arrow as onResume when the navigation interface reports this
        // fragment back on top.
        showToolbarBackArrow(() -> {
            if (NewGenericInputSubDetailsFragment.this.getActivity() != null) {
                onBackPressed();
            }
        });
    }
}
