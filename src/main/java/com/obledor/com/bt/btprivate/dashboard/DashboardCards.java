/*
 * Shows a dashboard preview of the customer's cards, built on the shared product preview base.
 * buildDashboardProduct turns at most three products into rows. Each row gets three button states
 * and an extraInformation map holding card number, id, star points and status. The three click
 * handlers read that map back into a PageData, start a workflow goto action, select the accounts
 * tab and record a user action. The view-all button's tag is set while rows are built and later
 * picks, in onViewAllButton, between the full card list and the card request flow.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.DashboardProduct;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.CardUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DashboardCards extends BaseProductsPreview {

    /**
     * Keys into each row's extraInformation map; the click handlers read the account number and
     * card id back with these.
     */
    private static final String ACCOUNT_NUMBER = "accountNumber";
    private static final String CARD_ID = "cardId";
    public static final String STARPOINTS = "starPoint";
    public static final String STATUS = "status";

    List<CustomerProduct> products;

    /**
     * The position goes into the fragment arguments under "intState", so it survives the framework
     * re-creating the fragment.
     */
    public static DashboardCards newInstance(int position) {

        DashboardCards myFragment = new DashboardCards();

        Bundle args = new Bundle();
        args.putInt("intState", position);

        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // productLabel is used right after this call, so it must already be set up by the base
        // onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        productLabel.setText(getResources().getString(R.string.dashboard_cards));
        setCardBgColor(R.color.windowBackground);

        loadEmptyCard();

        return view;
    }

    @Override
    protected List<DashboardProduct> buildDashboardProduct(List<CustomerProduct> products) {

        List<DashboardProduct> dashboardProductList = new ArrayList<>();
        int i = 0;

        // Only the first three cards are shown in the preview
        for (CustomerProduct product : products) {
            // i is raised before the test, so it reaches 4 on the fourth product and the loop ends
            // with three rows; two products give two rows.
            i++;
            if (i > 3) {
                break;
            }

            String cardName = product.getName();
            String productAccountIban = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "AssociatedAccountIBAN");

            // Appending "" turns a missing value into the text "null", so the equals and parseInt
            // calls below never get null. That text then fails parsing in getBlockedCardStates.
            String cardStatus = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "BTCardStatus") + "";
            String cardPAN = product.getNumber();
            String cardBalance = product.getAvaibleBalance();
            String cardCurrency = product.getCurrency();
            String cardProductId = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "CARD_PRODUCT_ID");
            String cardNetwork = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "CARD_NETWORK");
            // The icon depends on the card network and on whether the status is exactly "0".
            int cardIcon = MobileCurrencyUtils.getLogoByCardNetwork(cardNetwork, cardStatus.equals("0"));
            String cardStarpoint = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "StarPoints");
            String cardProductName = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "CARD_PRODUCT_NAME");

            HashMap<String, String> extraInformation = new HashMap<>();
            extraInformation.put(ACCOUNT_NUMBER, product.getNumber());
            extraInformation.put(CARD_ID, product.getId());
            extraInformation.put(STARPOINTS, cardStarpoint);
            extraInformation.put(STATUS, cardStatus);
            // The button states for buttons one to three come from fistButtonState,
            // secondButtonState and thirdButtonState. The full CustomerProduct is kept with the
            // row as well.
            dashboardProductList.add(new DashboardProduct(
                    cardName, cardProductName, null, cardBalance, cardCurrency, cardIcon,
                    getResources().getString(R.string.dashboard_cards_cardless),
                    getResources().getString(R.string.dashboard_cards_status),
                    getResources().getString(R.string.dashboard_cards_details),
                    fistButtonState(product, cardCurrency, cardStatus, cardProductId),
                    secondButtonState(product),
                    thirdButtonState(product),
                    extraInformation,
                    product
            ));
        }

        // Four or more products turn the button into "view all" with tag 1, and its visibility and
        // enabled flag stay as they were. Three or fewer make it an "add" button with tag 0, whose
        // state follows emptyButtonState. onViewAllButton reads the tag back.
        if (3 < products.size()) {
            viewAllButton.setText(getResources().getString(R.string.dashboard_cards_view_all));
            viewAllButton.setTag(1);
        } else {
            viewAllButton.setText(getResources().getString(R.string.dashboard_cards_add));
            viewAllButton.setTag(0);
            DashboardButtonStateHelper.setButtonsState(viewAllButton, emptyButtonState());
        }
        return dashboardProductList;
    }

    private @DashboardButtonStateHelper.DashboardButtonState
    int fistButtonState(CustomerProduct product, String cardCurrency, String cardStatus, String cardProductId) {
        // Any currency other than RON, compared without case, hides the cardless button whatever
        // the status. For example, a EUR card gives HIDE, while a RON card goes on to
        // getCardlessStates.
        return !cardCurrency.equalsIgnoreCase("RON") ? DashboardButtonStateHelper.HIDE : getCardlessStates(cardStatus, cardProductId);
    }

    private int secondButtonState(CustomerProduct product) {
        // The status button is shown only when the "cardChangeStatusPage" menu action is
        // available; otherwise it is hidden rather than disabled.
        return menusValidationsHandler.isMenuActionAvailable("cardChangeStatusPage")
                ? DashboardButtonStateHelper.DEFAULT
                : DashboardButtonStateHelper.HIDE;
    }

    private int thirdButtonState(CustomerProduct product) {
        return menusValidationsHandler.isMenuActionAvailable("cardDetailsPage")
                ? DashboardButtonStateHelper.DEFAULT
                : DashboardButtonStateHelper.HIDE;
    }

    /**
     * The menu check comes first: without "gotocardlesswithdrawal" the result is HIDE. Otherwise
     * status "0" gives DEFAULT and any other number gives DISABLED, so "2" gives DISABLED.
     * Non-numeric text such as "null" prints the stack trace and keeps DEFAULT.
     */
    private int getBlockedCardStates(String cardStatus) {
        int ret = DashboardButtonStateHelper.DEFAULT;
        if (menusValidationsHandler.isMenuActionAvailable("gotocardlesswithdrawal")) {
            try {
                ret = Integer.parseInt(cardStatus) == 0 ? DashboardButtonStateHelper.DEFAULT : DashboardButtonStateHelper.DISABLED;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            ret = DashboardButtonStateHelper.HIDE;
        }

        return ret;
    }

    private int getCardlessStates(String cardStatus, String cardProductId) {
        int ret = DashboardButtonStateHelper.DEFAULT;

        // Products that CardUtils marks as lunch ticket or sticker are hidden before their status
        // is looked at.
        if (CardUtils.isLunchTicketOrSticker(cardProductId)) {
            ret = DashboardButtonStateHelper.HIDE;
        } else {
            ret = getBlockedCardStates(cardStatus);
        }

        return ret;
    }

    @Override
    protected void buttonOneClicked(DashboardProduct product) {
        // The target page gets the account number and a CustomerProduct that carries only the card
        // id. Both come from the row's map and are null if a key is missing.
        PageData pageData = new PageData(null, getDashboardProductValueFromKey(product, ACCOUNT_NUMBER), buildCustomerProduct(getDashboardProductValueFromKey(product, CARD_ID)), null);

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "gotocardlesswithdrawal", pageData);
        // After the redirect the bottom navigation moves to the accounts tab, so the opened page
        // shows under that tab.
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_CardsList_Cardless");
    }

    @Override
    protected void buttonTwoClicked(DashboardProduct product) {
        PageData pageData = new PageData(null, getDashboardProductValueFromKey(product, ACCOUNT_NUMBER), buildCustomerProduct(getDashboardProductValueFromKey(product, CARD_ID)), null);

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "cardChangeStatusPage", pageData);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_CardsList_Status");
    }

    @Override
    protected void buttonThreeClicked(DashboardProduct product) {
        HashMap<String, Object> extraTags = new HashMap<>();
        // Only the details page also receives a CONTAINER_TYPE tag; the other two buttons pass no
        // extra tags.
        extraTags.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");

        PageData pageData = new PageData(null, getDashboardProductValueFromKey(product, ACCOUNT_NUMBER), buildCustomerProduct(getDashboardProductValueFromKey(product, CARD_ID)), extraTags);

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "cardDetailsPage", pageData);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_CardsList_Details");
    }

    @Override
    protected @DashboardButtonStateHelper.DashboardButtonState
    int emptyButtonState() {
        // Corporate users need the corporate card request action and everyone else the individual
        // one. If it is not available, the button stays visible but disabled.
        String action = MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG";
        return menusValidationsHandler.isMenuActionAvailable(action) ? DashboardButtonStateHelper.DEFAULT : DashboardButtonStateHelper.DISABLED;
    }

    @Override
    protected void emptyButtonClick(View v) {
        String action = MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG";
        // The request page opens from the application's top activity with no PageData, unlike the
        // row buttons, which use this fragment's activity.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), action, null);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_CardsList_Empty_MyCards");
    }

    @Override
    protected ResponseContent.ResponseContentResult getEmptyContent() {
        return ProductsEmptyInfoHelper.getCardEmptyContent();
    }

    @Override
    public void onViewAllButton() {
        // The tag is an Integer set only in buildDashboardProduct, so that must run before this
        // click is handled. Tag 0 opens the card request flow and tag 1 opens the full product
        // list.
        int flag = (int) viewAllButton.getTag();

        switch (flag) {
            case 0: {
                String action = MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG";
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), action, null);
                MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
                DynatraceUtils.modifyUserAction("DBoard_CardsList_Btn_NewCard");
            }
            break;

            case 1: {
                HashMap<String, Object> extraTags = new HashMap<>();
                List<Integer> checkedTypes = new ArrayList<>();
                // Product types 2 and 3, the "my cards" title and productCreateShowing reach
                // CustomerProductsListFragment through the PageData extra tags.
                checkedTypes.add(2);
                checkedTypes.add(3);
                extraTags.put("productPageTitle", getResources().getString(R.string.myproduct_header_my_cards));
                extraTags.put("productTypes", checkedTypes);
                extraTags.put("productCreateShowing", true);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), CustomerProductsListFragment.newInstance(), new PageData(null, "", null, extraTags));
                DynatraceUtils.modifyUserAction("DBoard_CardsList_Btn_MyCards");
            }
            break;
        }
    }

    private CustomerProduct buildCustomerProduct(String id) {
        // Only the id is set, which is all the target pages receive here to identify the card;
        // every other field keeps its default.
        CustomerProduct customerProduct = new CustomerProduct();
        customerProduct.setId(id);
        return customerProduct;
    }

    private String getDashboardProductValueFromKey(DashboardProduct product, String key) {
        // Returns null when the row has no map or lacks the key. The cast holds because this class
        // puts only strings under these keys.
        if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(key)) {
            return (String) product.getExtraInformation().get(key);
        }

        return null;
    }
}
