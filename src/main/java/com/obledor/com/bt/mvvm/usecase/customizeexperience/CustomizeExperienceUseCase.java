/*
 * Wraps four Moxy presenters so that callers can load customer products, reorder products,
 * personalize an account and change dashboard visibility through UseCaseInput callbacks. Each
 * public call stores its input in a field of its own and signals work start (0) on it. It then
 * asks the presenter for that operation. The presenter replies through the view methods this class
 * implements, and each reply signals work end (1) on the same stored input before passing on the
 * success or failure. The presenters are injected by Moxy through the matching PresentersBinder,
 * so they exist only once the delegate has bound this use case.
 */
package com.obledor.com.bt.mvvm.usecase.customizeexperience;

import android.content.Context;

import com.obledor.android.core.features.presenters.accountPersonalization.AccountPersonalizationPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.accountPersonalization.AccountPersonalizationView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.network.objects.responses.GenericBooleanListResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.presenters.CustomizeProductsPresenter;
import com.obledor.com.bt.network.presenters.UpdateDashboardPresenter;
import com.obledor.com.bt.network.views.CustomizeProductsView;
import com.obledor.com.bt.network.views.UpdateDashboardView;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class CustomizeExperienceUseCase extends BaseUseCase implements ProductsView, AccountPersonalizationView, CustomizeProductsView
		, UpdateDashboardView {

	/**
	 * Taken from the class object, so every instance shares the same tag when it calls the
	 * products and customize-order presenters.
	 */
	private static final Integer COMPONENT_TAG = CustomizeExperienceUseCase.class.hashCode();
	@InjectPresenter
	ProductsPresenter productsPresente;
	@InjectPresenter
	AccountPersonalizationPresenter accountPersonalizationPresenter;
	@InjectPresenter
	CustomizeProductsPresenter customizeProductsPresenter;
	@InjectPresenter
	UpdateDashboardPresenter updateDashboardPresenter;

	/**
	 * One field per operation lets each reply find its own caller. A repeat call of the same kind
	 * before its reply replaces the stored input.
	 */
	private UseCaseInput<ResponseCustomerProducts> getCustomizeExperienceUseCaseInput;
	private UseCaseInput<ResponseAccountPersonalization> getmakeAccountPersonalizationInput;
	private UseCaseInput<GenericBooleanListResponse> customizeProductsOrderInput;
	private UseCaseInput<GenericItemListResponse> changeVisibilityInput;

	public CustomizeExperienceUseCase(MvpDelegate delegate, int id) {
		super(delegate, id);
	}



	public void getCheckingAccounts(UseCaseInput<ResponseCustomerProducts> input)
	{
		this.getCustomizeExperienceUseCaseInput = input;
		// workState is used without a null check here and in the callbacks, so callers must always
		// provide it.
		getCustomizeExperienceUseCaseInput.workState.onWorkStateChange(getCustomizeExperienceUseCaseInput.tag, 0);
		// Drops the cached response for the customer products endpoint so the list below is
		// fetched fresh, not served from cache.
		NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
		// Asks for every product type AccountsHelper knows, copied into a new ArrayList for
		// ProductsInput.
		ArrayList<Integer> checking = new ArrayList<Integer>(AccountsHelper.getAllProdTypes());
		productsPresente.getProducts(new ProductsInput(COMPONENT_TAG, null, checking, null, false, 0));
	}

	public void callCustomizeProductsOrder(UseCaseInput<GenericBooleanListResponse> input, List<String> getCustomizeProductsOrder)
	{
		this.customizeProductsOrderInput = input;
		customizeProductsOrderInput.workState.onWorkStateChange(customizeProductsOrderInput.tag, 0);
		// The new order goes to the presenter as given, and the reply comes back in
		// onCustomizeProductsSuccess or onCustomizeProductsFailed.
		customizeProductsPresenter.customizeProductsOrder(COMPONENT_TAG, getCustomizeProductsOrder);
	}

	@Override
	public void onCustomizeProductsSuccess() {
		customizeProductsOrderInput.workState.onWorkStateChange(customizeProductsOrderInput.tag, 1);
		// The presenter's success carries no payload, so the caller receives null as the result.
		customizeProductsOrderInput.successResult.onSuccess(customizeProductsOrderInput.tag, null);
	}
	@Override
	public void onCustomizeProductsFailed(String msg) {
		customizeProductsOrderInput.workState.onWorkStateChange(customizeProductsOrderInput.tag, 1);
		// Only a message is available on this path, so the error object passed on is null.
		customizeProductsOrderInput.failResult.onFail(customizeProductsOrderInput.tag, msg, null);
	}

	@Override
	public void onGetProductsSuccess(ResponseCustomerProducts response) {
		getCustomizeExperienceUseCaseInput.workState.onWorkStateChange(getCustomizeExperienceUseCaseInput.tag, 1);
		getCustomizeExperienceUseCaseInput.successResult.onSuccess(getCustomizeExperienceUseCaseInput.tag, response);
	}

	@Override
	public void onGetProductsFailed(String msg, ErrorObj errorObj) {
		getCustomizeExperienceUseCaseInput.workState.onWorkStateChange(getCustomizeExperienceUseCaseInput.tag, 1);
		getCustomizeExperienceUseCaseInput.failResult.onFail(getCustomizeExperienceUseCaseInput.tag, msg, errorObj);
	}

	public void makeAccountPersonalization(UseCaseInput<ResponseAccountPersonalization> input, AccountPersonalizationInput accountPersonalizationInput)
	{
		this.getmakeAccountPersonalizationInput = input;
		getmakeAccountPersonalizationInput.workState.onWorkStateChange(getmakeAccountPersonalizationInput.tag, 0);
		// The caller builds the personalization request, and this method only records the input
		// and signals that work has started.
		accountPersonalizationPresenter.makeAccountPersonalization(accountPersonalizationInput);
	}

	@Override
	public void onAccountPersonalizationSuccess(ResponseAccountPersonalization response) {
		getmakeAccountPersonalizationInput.workState.onWorkStateChange(getmakeAccountPersonalizationInput.tag, 1);
		getmakeAccountPersonalizationInput.successResult.onSuccess(getmakeAccountPersonalizationInput.tag, response);
	}

	@Override
	public void onAccountPersonalizationFailed(String msg, ErrorObj errorObj) {
		getmakeAccountPersonalizationInput.workState.onWorkStateChange(getmakeAccountPersonalizationInput.tag, 1);
		getmakeAccountPersonalizationInput.failResult.onFail(getmakeAccountPersonalizationInput.tag, msg, errorObj);
	}


	public void changeVisibility(UseCaseInput<GenericItemListResponse> input, Context context, int id, String key, boolean value)
	{
		this.changeVisibilityInput = input;
		changeVisibilityInput.workState.onWorkStateChange(changeVisibilityInput.tag, 0);
		// Only id, key and value reach the presenter; the reply arrives in
		// onUpdateDashboardSuccess or onUpdateDashboardFailed.
		updateDashboardPresenter.changeVisibility(id, key, value);
	}


	@Override
	public void onUpdateDashboardSuccess() {
		changeVisibilityInput.workState.onWorkStateChange(changeVisibilityInput.tag, 1);
		// Success carries no payload, so null is passed as the GenericItemListResponse.
		changeVisibilityInput.successResult.onSuccess(changeVisibilityInput.tag, null);
	}

	@Override
	public void onUpdateDashboardFailed(String msg) {
		changeVisibilityInput.workState.onWorkStateChange(changeVisibilityInput.tag, 1);
		changeVisibilityInput.failResult.onFail(changeVisibilityInput.tag, msg, null);
	}

	/**
	 * Loading is reported to callers through each input's workState, so the view loading hooks do
	 * nothing here.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}
}
