/*
 * Presents a card payment-options screen. It loads credit cards, card account details and the
 * available payment options, and it submits a payment-option change in one of three ways:
 * directly, with credential headers, or as a cart entry. Each public request method checks its
 * input and may show loading. It then builds a model with this presenter as the listener and
 * starts the call. The model answers through one of the success or failure callbacks, which wrap
 * the response body in an output object for the view. The change, cart and SMS-map methods all
 * read the input stored by setChangeCardPaymentOptionsInput, so that setter must be called first.
 */
package com.obledor.android.core.features.presenters.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.cardAccounts.CardAccountModel;
import com.obledor.android.core.features.models.creditCards.CardsModel;
import com.obledor.android.core.features.models.changecardpaymentoptions.ChangeCardPaymentOptionsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeCardPaymentOptionsOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Implements four listener interfaces so that one instance receives callbacks from both kinds of
 * CardsModel request, from CardAccountModel and from ChangeCardPaymentOptionsModel.
 */
public class ChangeCardPaymentOptionsPresenter extends BasePresenter<ChangeCardPaymentOptionsView> implements ChangeCardPaymentOptionsModel.ChangeCardPaymentOptionsListener, CardsModel.CardPaymentOptionsListener, CardsModel.CreditCardsListener, CardAccountModel.CardAccountDetailsCallback {

	public static final int TRANSACTION_ID = 29;

	/**
	 * Holds the tag of the most recent getCreditCards, getCreditCardAccountDetails or
	 * getCardPaymentOptions call. The three matching callback pairs check pending tasks against
	 * this field, so a later fetch overwrites the tag that an earlier fetch's callback will read.
	 */
	private Integer componentTag;
	/**
	 * Set only by getCreditCards and read when the card list arrives, so the filter applied is the
	 * one from the latest card request.
	 */
	private Boolean showOnlyActiveCards;

	/**
	 * Shared by the change, cart and SMS-map methods and by both change callbacks, which read its
	 * component tag; it must stay non-null until those callbacks run.
	 */
	private ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput;

	@Override
	public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
		// Loading is hidden only when existPendingTasks returns false for the stored tag;
		// otherwise the spinner is left as it is.
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}
		// A null response still reaches the view, as a null output, so the view's success handler
		// must accept null.
		if (response != null) {
			getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(response.body(), showOnlyActiveCards));
		}
		else {
			getViewState().onGetCreditCardsSuccess(null);
		}
	}

	@Override
	public void onGetCardAccountDetailsFailed(String errorMessage, ErrorObj error) {
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}
		getViewState().onGetCreditCardsDetailsFailed(errorMessage, error);
	}

	@Override
	public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}
		if (response != null) {
			getViewState().onGetCreditCardsDetailsSuccess(new CreditCardDetailsOutput(response.body()));
		}
		else {
			getViewState().onGetCreditCardsDetailsSuccess(null);
		}
	}

	@Override
	public void onCreditCardsFailed(String errorMessage, ErrorObj error) {
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}
		getViewState().onGetCreditCardsFailed(errorMessage, error);
	}

	@Override
	public void onChangeCardPaymentOptionsSuccess(Response<ResponseChangeCardPaymentOptions> response) {
		// Unlike the fetch callbacks, this one checks the tag of the stored change input, not the
		// componentTag field.
		if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
			getViewState().hideLoading();
		}
		if (response != null) {
			getViewState().onChangeCardPaymentOptionsSuccess(new ChangeCardPaymentOptionsOutput(response.body()));
		}
		else {
			getViewState().onChangeCardPaymentOptionsSuccess(null);
		}
	}

	@Override
	public void onChangeCardPaymentOptionsFailed(String errorMessage, ErrorObj error) {
		if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
			getViewState().hideLoading();
		}
		getViewState().onChangeCardPaymentOptionsFailed(errorMessage, error);
	}

	@Override
	public void onCardPaymentOptionsSuccess(Response<ResponseCardPaymentOptions> response) {
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}
		if (response != null) {
			getViewState().onGetCardPaymentOptionsSuccess(new CardPaymentOptionOutput(response.body()));
		}
		else {
			getViewState().onGetCardPaymentOptionsSuccess(null);
		}
	}

	@Override
	public void onCardPaymentOptionsFailed(String errorMessage, ErrorObj error) {
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}
		getViewState().onGetCardPaymentOptionsFailed(errorMessage, error);
	}

	public void setChangeCardPaymentOptionsInput(ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput) {
		this.changeCardPaymentOptionsInput = changeCardPaymentOptionsInput;
	}

	public void getCreditCards(CardListInput input) {
		if (input == null) {
			// Invalid input goes through the same failure callback that a request error would use,
			// with InvalidInputErrorCode and the localized message. Loading is never shown, and
			// componentTag keeps its previous value.
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}
		componentTag = input.getComponentTag();
		showOnlyActiveCards = input.getShowOnlyActive();
		// The cast chooses the CardsModel constructor that takes a credit-cards listener, which is
		// needed because this presenter implements both CardsModel listener interfaces.
		CardsModel model = new CardsModel((CardsModel.CreditCardsListener) this);
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}
		// The tag and the filter are stored before the request starts, so the callbacks read the
		// values for this call.
		model.fetchCreditCards(true, null, input);
	}

	public void getCreditCardAccountDetails(CardAccountsDetailsInput input) {
		if (input == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onGetCreditCardsDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}
		componentTag = input.getComponentTag();
		CardAccountModel model = new CardAccountModel(this);
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}
		model.getCardAccountDetails(true, null, input);
	}

	public void getCardPaymentOptions(BaseInput input) {
		if (input == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onGetCardPaymentOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}
		componentTag = input.getComponentTag();
		// The cast chooses the payment-options listener constructor, so the result comes back
		// through onCardPaymentOptionsSuccess or onCardPaymentOptionsFailed.
		CardsModel model = new CardsModel((CardsModel.CardPaymentOptionsListener) this);
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}
		model.fetchPaymentOptions(true, null, input);
	}

	/**
	 * Sends the change with the credential type and the processed token value as headers. Both are
	 * always present, and a favorite id is added when one is given.
	 */
	public void makeChangeWithCredentials() {
		if (changeCardPaymentOptionsInput == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onChangeCardPaymentOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}
		ChangeCardPaymentOptionsModel model = new ChangeCardPaymentOptionsModel(this);
		if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
			getViewState().showLoading();
		}
		String favoriteId = changeCardPaymentOptionsInput.getFavoriteId();
		HashMap<String, String> headers = new HashMap<String, String>() {
			{
				put("OBLEDOR-ACCESSCODETYPE", changeCardPaymentOptionsInput.getCredentialType());
				// The token value is passed through FetchSecretTask.encryptPasswordInteractionID
				// and trimmed before it is put in the header. A null token value would reach that
				// call unchecked.
				put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(changeCardPaymentOptionsInput.getTokenValue()).trim());
			}
		};
		// The favorite-id header is added only for a non-null, non-empty id. For example, without
		// an id two headers are sent, and with one, three.
		if (favoriteId != null && !favoriteId.isEmpty()) {
			headers.put("ITSAPP-FAVID", favoriteId);
		}
		model.changeCardPaymentOptions(false, headers, changeCardPaymentOptionsInput);
	}

	public void makeChangeWithoutCredentials() {
		if (changeCardPaymentOptionsInput == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onChangeCardPaymentOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}
		ChangeCardPaymentOptionsModel model = new ChangeCardPaymentOptionsModel(this);
		if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
			getViewState().showLoading();
		}
		String favoriteId = changeCardPaymentOptionsInput.getFavoriteId();
		// The headers stay null when there is no favorite id, so the model receives null rather
		// than an empty map.
		HashMap<String, String> headers = null;
		if (favoriteId != null && !favoriteId.isEmpty()) {
			headers = new HashMap<>();
			headers.put("ITSAPP-FAVID", favoriteId);
		}
		model.changeCardPaymentOptions(false, headers, changeCardPaymentOptionsInput);
	}

	/**
	 * Sends the same change request with only the ITSAPP-CART header, so no credential or
	 * favorite-id headers go with it.
	 */
	public void addToCart() {
		ChangeCardPaymentOptionsInput input = changeCardPaymentOptionsInput;
		if (input == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onChangeCardPaymentOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}

		ChangeCardPaymentOptionsModel model = new ChangeCardPaymentOptionsModel(this);
		if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
			getViewState().showLoading();
		}

		// The map is filled by an instance initializer of an anonymous HashMap subclass, which
		// runs when the map is built.
		model.changeCardPaymentOptions(false, new HashMap<String, String>() {{
			put("ITSAPP-CART", "2");
		}}, changeCardPaymentOptionsInput);
	}

	/**
	 * Works like addToCart but also sends cartId in ITSAPP-CARTID. The cartId is put into the map
	 * as given, without a null check.
	 */
	public void editCart(String cartId) {
		ChangeCardPaymentOptionsInput input = changeCardPaymentOptionsInput;
		if (input == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onChangeCardPaymentOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}

		ChangeCardPaymentOptionsModel model = new ChangeCardPaymentOptionsModel(this);
		if (!BaseModel.existPendingTasks(changeCardPaymentOptionsInput.getComponentTag())) {
			getViewState().showLoading();
		}

		model.changeCardPaymentOptions(false, new HashMap<String, String>() {{
			put("ITSAPP-CART", "2");
			put("ITSAPP-CARTID", cartId);
		}}, changeCardPaymentOptionsInput);
	}

	/**
	 * Builds a four-entry map from the input passed in, not the stored one. The input, its option
	 * and its day must be non-null, because toString is called on the option and the day.
	 */
	public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeCardPaymentOptionsInput input) {
		HashMap<String, String> data = new HashMap<>();
		data.put("CardNumber", input.getNumber());
		data.put("Currency", input.getCurrency());
		data.put("Option", input.getOption().toString());
		data.put("Day", input.getDay().toString());
		return data;
	}

	/**
	 * Reads the stored input, which must already be set. Key "1" holds the number masked by
	 * FormatterClass, and key "2" holds the option as text from String.valueOf.
	 */
	public HashMap<String, String> buildHashmapForSmsToken() {
		HashMap<String, String> smsData = new HashMap<>();
		smsData.put("1", FormatterClass.formatStringToMaskedCardNumber(changeCardPaymentOptionsInput.getNumber()));
		smsData.put("2", String.valueOf(changeCardPaymentOptionsInput.getOption()));
		return smsData;
	}

	/**
	 * Drops the response that NetworkService has cached under the payment-options path.
	 */
	public void cleanCacheCardPaymentOptions() {
		NetworkService.cleanResponseFromCache("private/cards/paymentOptions");
	}

	/**
	 * Drops the response that NetworkService has cached under the credit-cards path.
	 */
	public void cleanCacheCreditCards() {
		NetworkService.cleanResponseFromCache("private/cards/creditCards");
	}

	/**
	 * Drops the response that NetworkService has cached under the card-account-detail path.
	 */
	public void cleanCacheCardAccountDetails() {
		NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
	}
}
