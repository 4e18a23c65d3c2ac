/*
 * Lets the user pick a current or savings account for a new card request, then opens the card-type
 * screen for that account. onCreate chooses the corporate or retail transaction, which sets the
 * title, the accounts enabled in the chooser and the currency filters. onCreateView embeds a
 * product chooser and shows a loading view until the chooser reports a selection through
 * onProductSelected. The first selection callback only hides the loading view, and later ones push
 * ChooserCardTypeFragment with the chosen account's details.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.Predicate;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestCardChooser extends NewGenericInputFragment implements ProductChooserInterface, BaseFragmentNavigationInterface {

	/**
	 * Marks the first onProductSelected call, which opens no screen; it is cleared after every
	 * call, so each later selection navigates.
	 */
	private boolean isFistTime = true;

	/**
	 * Set in onCreate and read by onCreateView and the chooser config, so it must be assigned
	 * before the view is built.
	 */
	private TransactionsConstants.TransactionsValues trx;

	private SuperRelativeLayout rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Corporate users get REQUEST_NEW_CARD_CORPORATE and everyone else gets REQUEST_DEB_CARD;
		// the chosen id is then checked under COMPONENT_TAG.
		trx = MobilePersistentData.getSingleton().isCorporate() ?
				TransactionsConstants.TransactionsValues.REQUEST_NEW_CARD_CORPORATE :
				TransactionsConstants.TransactionsValues.REQUEST_DEB_CARD;
		verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_request_card_chooser, container, false);
		setActionBarTitle(getResources().getString(trx.getTrxName()));
		// Back leads to cardsListPage; the null check skips navigation once the fragment is
		// detached.
		showToolbarBackArrow(() -> {
			if (getActivity() == null) return;
			MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "cardsListPage", null);
		});
		// The chooser is attached before the loading view is shown, and the view stays visible
		// until the chooser's first selection callback.
		loadChooser();
		rootView.showLoadingView();
		return rootView;
	}


	@Override
	public void onProductSelected(Object mCustomerProduct) {
		rootView.hideLoadingView();
		// For example, the chooser's first callback only sets the flag to false, and a second pick
		// of a RON account pushes the card-type screen.
		if (!isFistTime) {
			ChooserCardTypeFragment fragment = ChooserCardTypeFragment.newInstance();
			HashMap<String, Object> params = new HashMap<>();
			params.put("CURRENCY", ((CustomerProduct) mCustomerProduct).getCurrency());
			// ACCOUNT_CODE comes from the BTAccountProductID extended property, and IBAN from the
			// property of that name.
			params.put("ACCOUNT_CODE", getValuefromExtendedPropertiesDefaultName(((CustomerProduct) mCustomerProduct).getExtendedProperties(), "BTAccountProductID"));
			params.put("PRODUCT_PAGE_DATA", mCustomerProduct);
			params.put("IBAN", getValuefromExtendedPropertiesDefaultName( ((CustomerProduct) mCustomerProduct).getExtendedProperties(), "IBAN"));

			// The selection travels to the next screen only through the params map of this
			// PageData.
			PageData pageData = new PageData(null, "", null, params);
			MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) getActivity(), fragment, pageData);
		}

		isFistTime = false;

	}

	@Override
	public void onFragmentBackToTop() {
		// Puts back the same back action as onCreateView when this fragment returns to the top of
		// the stack.
		showToolbarBackArrow(() -> {
			if (getActivity() == null) return;
			MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "cardsListPage", null);
		});
	}

	private void loadChooser() {

		ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(getProductChooserConfig());
		productChooserFragment.setCustomerProductsPredicates(getCustomerProductsPredicateForChooser());

		replaceAndCommitChooserFragment(productChooserFragment);
	}

	private ProductChooserConfig getProductChooserConfig() {
		// Enables accounts for this transaction id, preselects the page's product number if any,
		// and limits the list to product types 18 and 1.
		ProductChooserConfig config = new ProductChooserConfig()
				.setAccountEnablingForTransaction(trx.getTrxId())
				.setProductNumberSelected(getNumberOfProductSelectedToCreateNewCard())
				.setProductTypes(getProductTypesToChooserShow())
				.setListType(true);
		return config;
	}

	private String getNumberOfProductSelectedToCreateNewCard() {
		// Gives null when there is no page data or its selected number is empty, and the selected
		// number otherwise.
		return getPageData() == null || TextUtils.isEmpty(getPageData().getSelectedProductNumber()) ? null : getPageData().getSelectedProductNumber();
	}

	// Product type codes: 18 for current accounts, 1 for savings accounts
	private ArrayList<Integer> getProductTypesToChooserShow() {
		ArrayList<Integer> productTypes = new ArrayList<>();
		productTypes.add(18);
		productTypes.add(1);
		return productTypes;
	}

	/**
	 * Pairs each product type with a currency filter: a USD current account passes for corporate
	 * users but not for retail ones, and savings accounts must be RON for both.
	 */
	private List<CustomerProductsPredicate> getCustomerProductsPredicateForChooser() {
		List<CustomerProductsPredicate> customerProductsPredicateList = new ArrayList<>();
		if (MobilePersistentData.getMobilePersistentData().isCorporate()) {
			customerProductsPredicateList.add(new CustomerProductsPredicate(18, getCurrentAccountCurrenciesPredicateCorporate()));
			customerProductsPredicateList.add(new CustomerProductsPredicate(1, getSavingAccountCurrenciesPredicateCorporate()));
		} else {
			customerProductsPredicateList.add(new CustomerProductsPredicate(18, getCurrentAccountCurrenciesPredicateRetail()));
			customerProductsPredicateList.add(new CustomerProductsPredicate(1, getSavingAccountCurrenciesPredicateRetail()));
		}
		return customerProductsPredicateList;
	}

	private Predicate<CustomerProduct> getCurrentAccountCurrenciesPredicateRetail() {
		return s -> s.getCurrency().equals("RON") || s.getCurrency().equals("EUR");
	}

	private Predicate<CustomerProduct> getCurrentAccountCurrenciesPredicateCorporate() {
		return s -> s.getCurrency().equals("RON") || s.getCurrency().equals("EUR") || s.getCurrency().equals("USD");
	}

	private Predicate<CustomerProduct> getSavingAccountCurrenciesPredicateRetail() {
		return s -> s.getCurrency().equals("RON");
	}

	private Predicate<CustomerProduct> getSavingAccountCurrenciesPredicateCorporate() {
		return s -> s.getCurrency().equals("RON");
	}

	/**
	 * The chooser goes into R.id.chooser_frame of the inflated layout, so this runs only after
	 * onCreateView has inflated it.
	 */
	private void replaceAndCommitChooserFragment(ProductChooserFragment productChooserFragment) {
		replaceContentWithFragment(productChooserFragment, R.id.chooser_frame);
	}

}
