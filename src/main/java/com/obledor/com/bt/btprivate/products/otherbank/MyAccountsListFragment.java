/*
 * Shows the accounts page as a sectioned product list. It always has a section of product type 18,
 * plus a type 666 section when the session reports contents from other banks. Before the base
 * class's onActivityCreated runs, it limits the core types to fetch to 18 and reads an optional
 * start section from the page data. When a section is empty, it injects one
 * CustomerProductToCreation placeholder, which MyAccountsSectionAdapter shows as an empty view
 * above the list.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.CustomerProductToCreation;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

public class MyAccountsListFragment extends CoreAndOtherBanksListFragment {

    /**
     * Key in the page's other-data map whose Integer value picks the section the list starts
     * scrolled to.
     */
    public static final String SCROLL_TO = "SCROLL_TO";

    @Override
    protected String getPageTitle() {
        return getResources().getString(R.string.menu_FinanceAdministration_Accounts_myAccounts);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The list is cleared and refilled before super.onActivityCreated runs, so the base class
        // sees only type 18 whatever the list held before.
        listOfCoreProductsToCallOnService.clear();
        listOfCoreProductsToCallOnService.add(18);
        processPageData();
        super.onActivityCreated(savedInstanceState);
    }

    private void processPageData() {
        // With no page data or no Integer under SCROLL_TO, the start section is left alone; other
        // data {SCROLL_TO: 1} calls setStartScrolledToSection(1).
        if (getPageData() != null) {
            if (getPageData().getOtherData() != null &&
                    getPageData().getOtherData().containsKey(SCROLL_TO) &&
                    getPageData().getOtherData().get(SCROLL_TO) instanceof Integer &&
                    getPageData().getOtherData().get(SCROLL_TO) != null) {

                setStartScrolledToSection((int) getPageData().getOtherData().get(SCROLL_TO));
            }
        }
    }

    @Override
    protected void buildSections(SectionList sectionsList) {
        // Without a context no section is added, because section titles are read from resources.
        if (getContext() == null) {
            return;
        }

        // Type 18 is always the first section; type 666 follows only when the session info reports
        // other-bank contents.
        sectionsList.add(ProductSectionConstructor.create(getContext(), 18));

        if (MobilePersistentData.getSingleton().getSessionInfo().haveContentsFromOtherBanks()) {
            sectionsList.add(ProductSectionConstructor.create(getContext(), 666));
        }
    }

    @Override
    protected SectionAdapter buildAdapter(SectionList list) {
        return new MyAccountsSectionAdapter(list, getEntryPoint(), getResources());
    }

    @Override
    protected void magicButtonClick() {
        // The options come from a one-element list holding type 18, so the menu offers only that
        // product type.
        FabMenuDialog fab = FabMenuDialog.newInstance(NavigationDrawerObject.generateMyProductsFabMenuOptions(new ArrayList<Integer>() {{
            add(18);
        }}));
        fab.show(getFragmentManager(), "fabMenu");
    }

    @Override
    protected void injectOnListAnItemEmptyView(int sectionType, List<Object> productLits) {
        // Only types 18 and 666 get a placeholder; any other section type leaves the list
        // unchanged.
        if (sectionType == 18) {
            injectOnListACurrentAccountEmptyView(productLits);
        }

        if (sectionType == 666) {
            injectOnListAnOtherBanksEmptyView(productLits);
        }
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        // Calling equals on the literal also handles a null menu type, which falls through to the
        // base behavior. From the Home menu, back opens the dashboard page and returns what
        // parseGotoAction reports.
        if (activity instanceof PrivateActivity && "Home".equals(((PrivateActivity) activity).getMenuType())) {
            return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                    "dashboardPage", null);
        } else {
            return super.onBackPressed();
        }
    }


    /**
     * Adds one type 18 placeholder. Its text comes from getValueAsText when the first lookup finds
     * content; otherwise a second lookup is made and its description is used instead.
     */
    private void injectOnListACurrentAccountEmptyView(List<Object> productLits) {

        ResponseContent.ResponseContentResult result = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getAccountEmptyContent());

        if (result != null) {
            productLits.add(
                    new CustomerProductToCreation(
                            18,
                            result.getValueAsText(),
                            result.getTitle(),
                            UmbracoUtils.getUmbracoImage(result.getContentImage())
                    ));
        } else {

            ResponseContent.ResponseContentResult emptyContent = emptyContentPlaceHolder(emptyContentPlaceHolder(ProductsEmptyInfoHelper.getAccountEmptyContent()));

            productLits.add(
                    new CustomerProductToCreation(
                            18,
                            emptyContent.getDescription(),
                            emptyContent.getTitle(),
                            UmbracoUtils.getUmbracoImage(emptyContent.getContentImage())
                    ));
        }
    }

    /**
     * Adds one type 666 placeholder whose title is a string resource and whose description is
     * null. Only the image comes from the looked-up content, with a second lookup when the first
     * returns null.
     */
    private void injectOnListAnOtherBanksEmptyView(List<Object> productLits) {
        ResponseContent.ResponseContentResult responseContentResult = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getPSD2AccountImage());

        if (responseContentResult == null) {

            responseContentResult = emptyContentPlaceHolder(emptyContentPlaceHolder(ProductsEmptyInfoHelper.getPSD2AccountImage()));
        }

        productLits.add(
                new CustomerProductToCreation(
                        666,
                        null,
                        getResources().getString(R.string.add_account_other_bank_dashboard_button),
                        UmbracoUtils.getUmbracoImage(responseContentResult.getContentImage())
                ));
    }

    @Override
    protected String getEntryPoint() {
        return "accountsListPage";
    }
}
