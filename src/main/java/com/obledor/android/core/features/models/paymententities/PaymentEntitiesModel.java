/*
 * Requests three related payment lookups (entities, entity options and entity products), each with
 * its own listener and response type. The class does not implement the callback interface itself.
 * Each request method builds a fresh anonymous BaseModelInterface, stores it in a field, and
 * passes it to executeTask, so all three flows can share one instance. The constructor used
 * decides which listeners are set, and a request whose listener is null throws a
 * NullPointerException when its callback fires. Entities read the payment type from the input,
 * while options and products take it as a separate argument.
 */
package com.obledor.android.core.features.models.paymententities;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntities;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesOptions;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesProducts;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentEntitiesModel extends BaseModel {

	/**
	 * Any of these may stay null, depending on the constructor. Only the request methods whose
	 * listener is set can deliver their results.
	 */
	private PaymentEntitiesListener entitiesListener;
	private PaymentEntitiesOptionsListener optionsListener;
	private PaymentEntitiesProductsListener productsListener;

	/**
	 * Each field holds only the callback from the latest call to its request method. A new call
	 * replaces it, but the earlier instance, already handed to executeTask, still reports through
	 * the same listener field.
	 */
	private BaseModelInterface<ResponsePaymentEntities> entitiesCallback;
	private BaseModelInterface<ResponsePaymentEntitiesOptions> optionsCallback;
	private BaseModelInterface<ResponsePaymentEntitiesProducts> productsCallback;

	/**
	 * The overload is chosen by the argument's static type. A bare null argument does not compile,
	 * because three single-argument constructors would match.
	 */
	public PaymentEntitiesModel(PaymentEntitiesListener listener) {
		this.entitiesListener = listener;
	}

	public PaymentEntitiesModel(PaymentEntitiesListener listener, PaymentEntitiesOptionsListener optionsListener) {
		this.entitiesListener = listener;
		this.optionsListener = optionsListener;
	}

	/**
	 * This is the only constructor that sets all three listeners, so every request method can
	 * report back.
	 */
	public PaymentEntitiesModel(PaymentEntitiesListener listener, PaymentEntitiesOptionsListener optionsListener, PaymentEntitiesProductsListener productsListener) {
		this.entitiesListener = listener;
		this.optionsListener = optionsListener;
		this.productsListener = productsListener;
	}

	public PaymentEntitiesModel(PaymentEntitiesOptionsListener listener) {
		this.optionsListener = listener;
	}

	public PaymentEntitiesModel(PaymentEntitiesProductsListener listener) {
		this.productsListener = listener;
	}

	public void requestPaymentEntities(boolean useCache, HashMap<String, String> customHeaders, PaymentEntitiesInput input) {
		// The callback reads entitiesListener when it fires, not when it is built, so that field
		// must still be set at that point.
		entitiesCallback = new BaseModelInterface<ResponsePaymentEntities>() {
			@Override
			public void onTaskFailed(String errorMessage, ErrorObj error) {
				entitiesListener.onGetPaymentEntitiesFailed(errorMessage, error);
			}

			@Override
			public void onTaskSuccess(Call<ResponsePaymentEntities> call, Response<ResponsePaymentEntities> response) {
				entitiesListener.onGetPaymentEntitiesSuccess(response);
			}
		};

		// Here the payment type comes from the input itself, unlike in the options and products
		// requests.
		RequestPaymentEntities body = new RequestPaymentEntities(input.getExtendedProperties(), input.getPaymentType());

		Call<ResponsePaymentEntities> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestPaymentEntities(body);
		executeTask(input.getComponentTag(), call, entitiesCallback, ResponsePaymentEntities.class);
	}

	/**
	 * paymentType is handed to the request constructor as given; nothing here checks it for null.
	 */
	public void requestPaymentEntitiesOptions(boolean useCache, HashMap<String, String> customHeaders, Integer paymentType, PaymentEntitiesOptionsInput input) {
		optionsCallback = new BaseModelInterface<ResponsePaymentEntitiesOptions>() {
			@Override
			public void onTaskFailed(String errorMessage, ErrorObj error) {
				optionsListener.onGetPaymentEntitiesOptionsFailed(errorMessage, error);
			}

			@Override
			public void onTaskSuccess(Call<ResponsePaymentEntitiesOptions> call, Response<ResponsePaymentEntitiesOptions> response) {
				optionsListener.onGetPaymentEntitiesOptionsSuccess(response);
			}
		};

		// The body combines the extended properties, the separate payment type, and the input's
		// entity and product code.
		RequestPaymentEntitiesOptions body = new RequestPaymentEntitiesOptions(input.getExtendedProperties(), paymentType, input.getEntity(), input.getProductCode());

		Call<ResponsePaymentEntitiesOptions> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestPaymentEntitiesOptions(body);
		executeTask(input.getComponentTag(), call, optionsCallback, ResponsePaymentEntitiesOptions.class);
	}

	public void requestPaymentEntitiesProducts(boolean useCache, HashMap<String, String> customHeaders, Integer paymentType, PaymentEntitiesProductsInput input) {
		productsCallback = new BaseModelInterface<ResponsePaymentEntitiesProducts>() {
			@Override
			public void onTaskFailed(String errorMessage, ErrorObj error) {
				productsListener.onGetPaymentEntitiesProductsFailed(errorMessage, error);
			}

			@Override
			public void onTaskSuccess(Call<ResponsePaymentEntitiesProducts> call, Response<ResponsePaymentEntitiesProducts> response) {
				productsListener.onGetPaymentEntitiesProductsSuccess(response);
			}
		};

		// Products need only the entity and the payment type; unlike the options body, no product
		// code is sent.
		RequestPaymentEntitiesProducts body = new RequestPaymentEntitiesProducts(input.getExtendedProperties(), paymentType, input.getEntity());

		Call<ResponsePaymentEntitiesProducts> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestPaymentEntitiesProducts(body);
		executeTask(input.getComponentTag(), call, productsCallback, ResponsePaymentEntitiesProducts.class);
	}

	public interface PaymentEntitiesListener {
		void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response);
		void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj error);
	}

	public interface PaymentEntitiesOptionsListener {
		void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response);
		void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj error);
	}

	public interface PaymentEntitiesProductsListener {
		void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> response);
		void onGetPaymentEntitiesProductsFailed(String errorMessage, ErrorObj error);
	}

}
