/*
 * Shows the all-products page as sections of types 18, 666 (only when the session reports
 * other-bank contents), 50 and 12, in that order. When products arrive, it groups them by type and
 * removes the 18, 50 and 12 sections that have none, then passes the response to the base class.
 * No empty placeholders are injected. A failed fetch shows a retry alert, and back always switches
 * to the More menu.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.HashMap;
import java.util.List;

public class MyProductsListFragment extends CoreAndOtherBanksListFragment {

    @Override
    protected String getPageTitle() {
        return getString(R.string.main_menu_my_products);
    }

    @Override
    protected void buildSections(SectionList sectionsList) {

        // Without a context no sections are built, since their titles come from resources.
        if (getContext() == null) {
            return;
        }

        sectionsList.add(ProductSectionConstructor.create(getContext(), 18));

        if (MobilePersistentData.getSingleton().getSessionInfo().haveContentsFromOtherBanks()) {
            sectionsList.add(ProductSectionConstructor.create(getContext(), 666));
        }

        sectionsList.add(ProductSectionConstructor.create(getContext(), 50));

        sectionsList.add(ProductSectionConstructor.create(getContext(), 12));
    }

    @Override
    protected void injectOnListAnItemEmptyView(int sectionType, List<Object> productLits) {
    }

    @Override
    protected void magicButtonClick() {
        FabMenuDialog fab = FabMenuDialog.newInstance(NavigationDrawerObject.generateAllMyProductsFabMenuOptions());
        fab.show(getFragmentManager(), "fabMenu");
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to mark the back press as handled after switching to the More menu
        // fragment.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More"));
        return true;
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {

        // Example: if the grouped map has only keys 18 and 12, just section 50 is removed.
        HashMap<Integer, List<CustomerProduct>> listProducts = AccountsHelper.getCustomerProductsGroupByType(responseCustomerProducts.getResult().getListCustomerProducts(), null);

        // Removals happen before super.onGetProductsSuccess, so the base class works on the
        // reduced sections; the type 666 section is never removed here.
        if (!listProducts.containsKey(18)) {
            adapter.removeSectionByType(18);
        }

        if (!listProducts.containsKey(50)) {
            adapter.removeSectionByType(50);
        }

        if (!listProducts.containsKey(12)) {
            adapter.removeSectionByType(12);
        }

        super.onGetProductsSuccess(responseCustomerProducts);
    }

    @Override
    public void onGetProductsFailed(String errorDetails, ErrorObj error) {
        // The retry action is callAccounts, so the user can refetch the products from the alert.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorDetails, error), this::callAccounts);
    }

    @Override
    protected String getEntryPoint() {
        return "productsListPage";
    }
}
