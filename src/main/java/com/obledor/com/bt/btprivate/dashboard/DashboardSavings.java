/*
 * Builds the dashboard card for savings and deposits: up to three product rows, each with three
 * buttons, plus a bottom button. buildDashboardProduct decides each button's label and state from
 * the product type, its currency, round-up status, extended properties and menu availability. It
 * also stores the account number and the first button's goto action in each row's extra map, and
 * the click handlers read them back from there. Each handler calls
 * MobileApplicationWorkFlow.parseGotoAction with a PageData, switches the bottom tab and records a
 * Dynatrace user action. The bottom button's tag, set while building the rows, selects between
 * creating a new deposit and opening the full list.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.DashboardProduct;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.PaymentsHelper;
import com.obledor.com.bt.widget.SharePdfBottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class DashboardSavings extends BaseProductsPreview {


	/**
	 * These keys name the entries in each DashboardProduct's extra map; only DATE is public.
	 */
	public static final String DATE = "date";
	private static final String ACCOUNT_NUMBER = "accountNumber";
	private static final String GOTO_ACTION = "goto";

	/**
	 * The position is stored under "intState" in the arguments; nothing in this class reads it.
	 */
	public static DashboardSavings newInstance(int position) {
		DashboardSavings dashboardAccountsFragment = new DashboardSavings();
		Bundle args = new Bundle();
		args.putInt("intState", position);
		dashboardAccountsFragment.setArguments(args);
		return dashboardAccountsFragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// productLabel is used right after this call, so the base class must build the view first.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		productLabel.setText(getResources().getString(R.string.dashboard_savings));

		setCardBgColor(R.color.windowBackground);
		loadEmptyCard();
		return view;
	}

	@Override
	protected List<DashboardProduct> buildDashboardProduct(List<CustomerProduct> products) {
		// The counter caps the card at three rows. For example, with five products the loop breaks
		// when count reaches 4, so three rows are built.
		int count = 0;
		List<DashboardProduct> dashboardProducts = new ArrayList<>();
		for (CustomerProduct product : products) {
			count++;
			if (count > 3)
				break;

			String productName = product.getName();
			// The row shows the IBAN from the extended properties, while the plain account number
			// goes into the extra map for navigation.
			String productNumber = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "IBAN");
			String availableBalance = product.getAvaibleBalance();
			String currency = product.getCurrency();
			int productImage = MobileCurrencyUtils.getLogoByCurrency(currency);
			FirstButtonSavingHandler firstButtonHandler = new FirstButtonSavingHandler(product);

			HashMap<String, String> extraInfo = new HashMap<>();
			extraInfo.put(ACCOUNT_NUMBER, product.getNumber());
			extraInfo.put(DATE, AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE"));
			// The action is stored in the extra map so buttonOneClicked can read it back without
			// rebuilding the handler.
			extraInfo.put(GOTO_ACTION, firstButtonHandler.getGotoAction());
			DashboardProduct dashboardProduct = new DashboardProduct(productName, productNumber, null, availableBalance, currency, productImage,
					getResources().getString(firstButtonHandler.getLabel()), getSecondButtonLabel(product),
					getThirdButtonLabel(product), firstButtonHandler.getButtonState(), getSecondButtonState(product), getThirdButtonState(product), extraInfo, product);
			dashboardProducts.add(dashboardProduct);
		}

		// With three or fewer products, including none, every product is already shown. The bottom
		// button then offers a new deposit (tag 0) and takes its state from emptyButtonState. With
		// four or more, it offers the full list (tag 1), and its state is not set here.
		if (3 >= products.size()) {
			viewAllButton.setText(getResources().getString(R.string.menu_productsAndServices_Deposits_CreateNewDeposit));
			viewAllButton.setTag(0);
			DashboardButtonStateHelper.setButtonsState(viewAllButton, emptyButtonState());
		} else {
			viewAllButton.setText(getResources().getString(R.string.dashboard_savings_view_all));
			viewAllButton.setTag(1);
		}
		return dashboardProducts;
	}

	/**
	 * Maps "withdrawSavingsPage" to the accounts tab id; any other action, such as
	 * "sameBankTransferPage", yields 1. The argument must not be null.
	 */
	public int getBottomTabSelectedId(String gotoAction) {
		if (gotoAction.equals("withdrawSavingsPage"))
			return R.id.action_accounts;
		return 1;
	}

	@Override
	protected void buttonOneClicked(DashboardProduct product) {

		String gotoAction = null;
		String accountNumber = null;
		if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
			accountNumber = product.getExtraInformation().get(ACCOUNT_NUMBER);
		}

		// The account number is null when the row has no extra map or no account entry.
		PageData pageData = new PageData(null, accountNumber, null, null);

		if (product.getExtraInformation() != null)
			gotoAction = product.getExtraInformation().get(GOTO_ACTION);

		// Navigation happens only when the row carries a non-empty goto action, which also keeps a
		// null away from getBottomTabSelectedId.
		if (!TextUtils.isEmpty(gotoAction)) {
			MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), gotoAction, pageData);
			MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), getBottomTabSelectedId(Objects.requireNonNull(gotoAction)));
		}
		// The user action is recorded even when no navigation took place.
		DynatraceUtils.modifyUserAction("DBoard_DpositsList_SndMoneyToMslf");
	}


	/**
	 * Holds the first button's goto action, label and state, all decided once in the constructor
	 * from the product.
	 */
	protected class FirstButtonSavingHandler {

		private String gotoAction;
		private int label;
		private int buttonState;

		private FirstButtonSavingHandler(CustomerProduct customerProduct) {
			/*Liquidation case for product type 17*/
			if (customerProduct.getType() == 17) {
				gotoAction = "withdrawSavingsPage";
				label = R.string.dashboard_saving_liquidate;
			}
			/*transfer to own account for the rest of the deposits*/
			else {
				gotoAction = "sameBankTransferPage";
				label = R.string.dashboard_saving_internal_transfer;
			}
			// The state depends on the chosen action, so it is computed only after gotoAction is
			// set.
			buttonState = getFirstButtonState(customerProduct, gotoAction);

		}

		public String getGotoAction() {
			return gotoAction;
		}

		public void setGotoAction(String gotoAction) {
			this.gotoAction = gotoAction;
		}

		private int getButtonState() {
			return buttonState;
		}

		private int getLabel() {
			return label;
		}

		private void setLabel(int label) {
			this.label = label;
		}

		/**
		 * Returns 0 when the action is allowed and 1 otherwise; an unknown action also yields 1. A
		 * transfer needs a type 1 product in EUR or RON with the menu action available, so type 1
		 * in EUR yields 0 and type 1 in USD yields 1.
		 */
		private int getFirstButtonState(CustomerProduct customerProduct, String gotoAction) {
			switch (gotoAction) {
				case "sameBankTransferPage":
					/*transfer only for type 1 products in eur and ron*/
					return customerProduct.getType() == 1
							&& menusValidationsHandler.isMenuActionAvailable(gotoAction)
							&& (PaymentsHelper.isEURCurrency(customerProduct.getCurrency()) || PaymentsHelper.isRONCurrency(customerProduct.getCurrency())) ?
							0 : 1;
				case "GOTO_ROUND_UP_ACCOUNT_CLOSE":
					return menusValidationsHandler.isMenuActionAvailable(gotoAction) ?
							0 : 1;
				case "withdrawSavingsPage":
					/*liquidation only for deposits which are liquidable (flagged in the extended properties)*/
					String deposits = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "LIQUIDABLE_DEPOSIT");
					// Boolean.valueOf ignores case, so "true" or "TRUE" allows liquidation, while
					// "yes" or a missing property yields 1.
					return menusValidationsHandler.isMenuActionAvailable(gotoAction) && !TextUtils.isEmpty(deposits) && Boolean.valueOf(deposits) ?
							0 : 1;
			}
			return 1;
		}
	}

	@Override
	protected void buttonTwoClicked(DashboardProduct product) {

		String accountNumber = null;
		if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
			accountNumber = product.getExtraInformation().get(ACCOUNT_NUMBER);
		}

		HashMap<String, Object> gotoExtras = new HashMap<>();

		// For round-up accounts the second button closes the account, using the product's own
		// number. Other products open deposit transactions with the account number from the extra
		// map. Both land on the accounts tab.
		if (AccountsHelper.isRoundUpAccount(product.getCustomerProduct())) {
			gotoExtras.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
			PageData data = new PageData(null, product.getCustomerProduct().getNumber(), null, gotoExtras);
			MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_ROUND_UP_ACCOUNT_CLOSE", data);
			MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
			DynatraceUtils.modifyUserAction("DBoard_DpositsList_LiquidtDposit");
		} else {
			gotoExtras.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
			PageData data = new PageData(null, accountNumber, null, gotoExtras);
			MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "depositsTransactionsPage", data);
			MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
			DynatraceUtils.modifyUserAction("DBoard_DpositsList_History");
		}
	}

	@Override
	protected void buttonThreeClicked(DashboardProduct product) {
		String accountNumber = null;
		if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
			accountNumber = product.getExtraInformation().get(ACCOUNT_NUMBER);
		}

		HashMap<String, Object> gotoExtras = new HashMap<>();

		// The third button opens transactions for round-up accounts and details for products whose
		// type is not 1. For type 1 products it shows the share-PDF bottom sheet in the child
		// fragment manager.
		if (AccountsHelper.isRoundUpAccount(product.getCustomerProduct())) {
			gotoExtras.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
			PageData data = new PageData(null, accountNumber, null, gotoExtras);
			MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "depositsTransactionsPage", data);
			MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
			DynatraceUtils.modifyUserAction("DBoard_DpositsList_History");
		} else {
			if (1 != product.getCustomerProduct().getType()) {
				gotoExtras.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
				PageData data = new PageData(null, accountNumber, null, gotoExtras);
				MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "depositsDetailsPage", data);
				MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
				DynatraceUtils.modifyUserAction("DBoard_DpositsList_Details");
			}
			else {

				DynatraceUtils.modifyUserAction("DBoard_DpositsList_More");
				SharePdfBottomSheetDialog dialogFragment = SharePdfBottomSheetDialog.newInstance(product.getCustomerProduct(), product.getSubTitle(), accountNumber, product.getProductCurrency(), true, true);
				dialogFragment.show(getChildFragmentManager(), SharePdfBottomSheetDialog.class.getSimpleName());

			}
		}
	}

	/**
	 * These labels follow the click handlers: a round-up account gets liquidate as its second
	 * button and transactions as its third.
	 */
	private String getSecondButtonLabel(CustomerProduct customerProduct) {

		if (AccountsHelper.isRoundUpAccount(customerProduct)) {
			return getResources().getString(R.string.dashboard_saving_liquidate);
		}
		return getResources().getString(R.string.dashboard_saving_transactions);
	}

	/**
	 * Only the round-up close action depends on menu availability; every other second button gets
	 * state 0.
	 */
	private int getSecondButtonState(CustomerProduct product) {
		if (AccountsHelper.isRoundUpAccount(product)) {
			return menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_CLOSE") ?
					0 : 1;
		}
		return 0;
	}

	private String getThirdButtonLabel(CustomerProduct customerProduct) {

		if (AccountsHelper.isRoundUpAccount(customerProduct)) {
			return getResources().getString(R.string.dashboard_saving_transactions);
		}
		return customerProduct.getType() == 1 ?
				getResources().getString(R.string.dashboard_account_more) : getResources().getString(R.string.dashboard_account_details);
	}

	private int getThirdButtonState(CustomerProduct customerProduct) {
		return 0;
	}

	@Override
	protected int emptyButtonState() {
		// Uses a fresh MenusValidationsHandler rather than the inherited one. It returns 2 when
		// new deposits are unavailable, a value the row buttons never use.
		return new MenusValidationsHandler().isMenuActionAvailable("newDepositPage") ? 0 : 2;
	}

	@Override
	protected void emptyButtonClick(View view) {
		// Navigation goes through the application's top activity, with no page data.
		MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "newDepositPage", null);
		MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
		DynatraceUtils.modifyUserAction("DBoard_DpositsList_Empty_MyDposits");
	}

	@Override
	protected ResponseContent.ResponseContentResult getEmptyContent() {
		return ProductsEmptyInfoHelper.getDepositEmptyContent();
	}

	@Override
	public void onViewAllButton() {
		// buildDashboardProduct must have set the tag before this runs; the cast unboxes it, so
		// only 0 and 1 lead anywhere.
		switch ((int) viewAllButton.getTag()) {
			case 0:
				MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "newDepositPage", null);
				MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
				DynatraceUtils.modifyUserAction("DBoard_DpositsList_Btn_NewDposit");
				break;
			case 1:
				MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "depositsListPage", null);
				MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
				DynatraceUtils.modifyUserAction("DBoard_DpositsList_Btn_MyDposits");
				break;
		}
	}
}
