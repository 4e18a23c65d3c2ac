/*
 * Declares the HTTP endpoints of a banking back end as a Retrofit service interface, with one
 * abstract method per route. Retrofit builds the implementation at runtime. For each method it
 * reads the GET or POST path, serializes any @Body argument with the converter configured on the
 * Retrofit instance, and appends each @Query argument to the URL. No method does any I/O by
 * itself: each returns an unstarted Call that the caller must execute or enqueue, and a Call runs
 * only once, so a retry needs clone(). Paths have no leading slash, so they resolve under the base
 * URL's path. Null @Query arguments are left out of the URL.
 */
package com.obledor.com.bt.network;

import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendSmsToken;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.com.bt.network.objects.request.AccountCanBeCreditedRequest;
import com.obledor.com.bt.network.objects.request.AliasAvailableCredentialsRequest;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.network.objects.request.ApplyForInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.request.BicDetailsRequest;
import com.obledor.com.bt.network.objects.request.BranchDetailsRequest;
import com.obledor.com.bt.network.objects.request.BuyRedeemInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.request.CIPHistoryDownloadPDFRequest;
import com.obledor.com.bt.network.objects.request.CIPHistoryRequest;
import com.obledor.com.bt.network.objects.request.CIPHistorySendEmailRequest;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestCreationRequest;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestFeeRequest;
import com.obledor.com.bt.network.objects.request.CardLimitsRequest;
import com.obledor.com.bt.network.objects.request.CardProductsCorporateIMMRequest;
import com.obledor.com.bt.network.objects.request.CardSmsAlertRequest;
import com.obledor.com.bt.network.objects.request.CardlessWithdrawalRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardLimitsRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardPinRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardStatusRequest;
import com.obledor.com.bt.network.objects.request.ChangeContactRequest;
import com.obledor.com.bt.network.objects.request.CheckROBankStatusRequest;
import com.obledor.com.bt.network.objects.request.ChequeTransactionRequest;
import com.obledor.com.bt.network.objects.request.CountryIBANInfoRequest;
import com.obledor.com.bt.network.objects.request.CreateAccountRequest;
import com.obledor.com.bt.network.objects.request.CreateClassicDepositRequest;
import com.obledor.com.bt.network.objects.request.CreateKidDepositAccountRequest;
import com.obledor.com.bt.network.objects.request.CreateNegotiatedDepositRequest;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.request.CurrencyExchangeRequest;
import com.obledor.com.bt.network.objects.request.CurrencyExchangesRatesRequest;
import com.obledor.com.bt.network.objects.request.CustomerInfoCorporateIMMRequest;
import com.obledor.com.bt.network.objects.request.CustomizeProductsRequest;
import com.obledor.com.bt.network.objects.request.DebitCardProductsRequest;
import com.obledor.com.bt.network.objects.request.DeleteBeneficiaryRequest;
import com.obledor.com.bt.network.objects.request.DeleteConsentRequest;
import com.obledor.com.bt.network.objects.request.DeleteScheduledPaymentBt24Request;
import com.obledor.com.bt.network.objects.request.DeleteScheduledTransactionRequest;
import com.obledor.com.bt.network.objects.request.DepositsFilterRequest;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.request.FailedLoginsRequest;
import com.obledor.com.bt.network.objects.request.FeeInternalTransferRequest;
import com.obledor.com.bt.network.objects.request.FirstLoginRequest;
import com.obledor.com.bt.network.objects.request.GdprSaveDetailsRequest;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.request.GenericDetailsSendEmailRequest;
import com.obledor.com.bt.network.objects.request.GenericEMSResourceRequest;
import com.obledor.com.bt.network.objects.request.GenericItemsTableByNameRequest;
import com.obledor.com.bt.network.objects.request.GetBeneficiariesRequest;
import com.obledor.com.bt.network.objects.request.GetPaymentCountriesRequest;
import com.obledor.com.bt.network.objects.request.GetPinCommissionRequest;
import com.obledor.com.bt.network.objects.request.InternalTransferRequest;
import com.obledor.com.bt.network.objects.request.InvestmentDocumentRequest;
import com.obledor.com.bt.network.objects.request.IsUtilityPaymentIbanRequest;
import com.obledor.com.bt.network.objects.request.KidDepositAccountInterestRateMinimumAmountRequest;
import com.obledor.com.bt.network.objects.request.LoanPaymentPlanRequest;
import com.obledor.com.bt.network.objects.request.LoanRepaymentCalculateFeeRequest;
import com.obledor.com.bt.network.objects.request.LoanRepaymentRequest;
import com.obledor.com.bt.network.objects.request.LoanSimulatorRequest;
import com.obledor.com.bt.network.objects.request.LoanTransactionRequest;
import com.obledor.com.bt.network.objects.request.ManageBeneficiariesRequest;
import com.obledor.com.bt.network.objects.request.MessagesEmailAttachmentRequest;
import com.obledor.com.bt.network.objects.request.MobileTopUpRequest;
import com.obledor.com.bt.network.objects.request.MyBtSecurityContactInfoRequest;
import com.obledor.com.bt.network.objects.request.RegisterCustomTokenRequest;
import com.obledor.com.bt.network.objects.request.RequestAccountBranchesRequest;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.request.RequestBtBeneficiaryShortName;
import com.obledor.com.bt.network.objects.request.RequestCardExecutionCorporateIMMRequest;
import com.obledor.com.bt.network.objects.request.RequestCardRequest;
import com.obledor.com.bt.network.objects.request.RequestChequesRequest;
import com.obledor.com.bt.network.objects.request.RequestDismissPopupAlert;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountInterestRateByCurrencyAmountRequest;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountMinimumAmountByCurrencyRequest;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionDetailsRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionManageNotificationRequest;
import com.obledor.com.bt.network.objects.request.SendEmailStatementRequest;
import com.obledor.com.bt.network.objects.request.SendEventsRequest;
import com.obledor.com.bt.network.objects.request.SepaDetailsRequest;
import com.obledor.com.bt.network.objects.request.SetBeneficiariesRequest;
import com.obledor.com.bt.network.objects.request.ShortAccountNumberFromIbanRequest;
import com.obledor.com.bt.network.objects.request.StarPointsRequest;
import com.obledor.com.bt.network.objects.request.StatementRequest;
import com.obledor.com.bt.network.objects.request.TransactionDateRequest;
import com.obledor.com.bt.network.objects.request.UpdateDashboardRequest;
import com.obledor.com.bt.network.objects.request.UpdateDeviceAccessCodeStatusRequest;
import com.obledor.com.bt.network.objects.request.UpdateInsightFeedbackRequest;
import com.obledor.com.bt.network.objects.request.UpdateInsightRatingRequest;
import com.obledor.com.bt.network.objects.request.UpdateUserSettingsRequest;
import com.obledor.com.bt.network.objects.request.UtilityPaymentsRequest;
import com.obledor.com.bt.network.objects.request.ValidateCustomTokenRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionCountriesRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionFeeInquiryRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionReceiveMoneyCreationRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCreationRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCurrenciesByCountryRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionStatesRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionTransferLookupRequest;
import com.obledor.com.bt.network.objects.request.WithdrawCutOffRequest;
import com.obledor.com.bt.network.objects.request.WithdrawSavingsRequest;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyGetAllInfoRequest;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentProgressRequest;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentStatusRequest;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyRequest;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulCreateAccountRequest;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulDebitsRequest;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.request.ibanpdf.ShareIbanInput;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeCutOffsRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.GetExchangeRateRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTFeesRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTPaymentRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditConfigureRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditConfirmRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditDeclarationsRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditInsuranceRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditSimulateRequest;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineStartRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingConfirmPaymentRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetCommissionRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkPaymentConfirmRequest;
import com.obledor.com.bt.network.objects.request.payment.FTPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.InstantPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.PCPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.SEPAPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.FTFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.FeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.InstantFeesRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.PCFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.SEPAFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankFilteredBanksRequest;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankTransactionsRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCloseAccountRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCreateAccountRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpModifyRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpTransactionsRequest;
import com.obledor.com.bt.network.objects.request.smartbill.InvoicesRequest;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillConnectAccountRequest;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillCreateAccountRequest;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillGetCommissionRequest;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillPayRequest;
import com.obledor.com.bt.network.objects.request.twoFactorAuthenticationRequest;
import com.obledor.com.bt.network.objects.request.vignettes.SaveIssuedVignetteRequest;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.request.vignettes.VignetteRemoveFavoriteCarRequest;
import com.obledor.com.bt.network.objects.request.vignettes.VignetteSaveFavoriteCarRequest;
import com.obledor.com.bt.network.objects.responses.AboutResponse;
import com.obledor.com.bt.network.objects.responses.AccountCanBeCreditedResponse;
import com.obledor.com.bt.network.objects.responses.AccountCreationCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.AccountTransactionTypesResponse;
import com.obledor.com.bt.network.objects.responses.AliasAvailableCredentialsResponse;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;
import com.obledor.com.bt.network.objects.responses.BicDetailsResponse;
import com.obledor.com.bt.network.objects.responses.BooleanResponse;
import com.obledor.com.bt.network.objects.responses.BranchDetailsResponse;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.network.objects.responses.BtBeneficiaryShortNameResponse;
import com.obledor.com.bt.network.objects.responses.CIPHistoryDownloadPDFResponse;
import com.obledor.com.bt.network.objects.responses.CIPHistoryResponse;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestCreationResponse;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestFeeResponse;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;
import com.obledor.com.bt.network.objects.responses.CardProductsCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.CardlessWithdrawalResponse;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;
import com.obledor.com.bt.network.objects.responses.CheckROBankStatusResponse;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;
import com.obledor.com.bt.network.objects.responses.ClearInteractionContextResponse;
import com.obledor.com.bt.network.objects.responses.CommissionDebitCardResponse;
import com.obledor.com.bt.network.objects.responses.ContactsRmResponse;
import com.obledor.com.bt.network.objects.responses.CountryIBANInfoResponse;
import com.obledor.com.bt.network.objects.responses.CurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.CurrencyAccountLimitResponse;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangeResponse;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;
import com.obledor.com.bt.network.objects.responses.CustomerInfoCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.DebitCardProductsResponse;
import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;
import com.obledor.com.bt.network.objects.responses.DepositsFilterResponse;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;
import com.obledor.com.bt.network.objects.responses.DismissPopupAlertResponse;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;
import com.obledor.com.bt.network.objects.responses.FeeResponse;
import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;
import com.obledor.com.bt.network.objects.responses.FirstLoginResponse;
import com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GenericBooleanListResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemsKeyValueNotDefinedResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseNoItems;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseV1;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;
import com.obledor.com.bt.network.objects.responses.GetPaymentCountriesResponse;
import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;
import com.obledor.com.bt.network.objects.responses.InvestmentDocumentResponse;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;
import com.obledor.com.bt.network.objects.responses.IsUtilityPaymentIbanResponse;
import com.obledor.com.bt.network.objects.responses.KidDepositAccountCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.KidDepositAccountInterestRateMinimumAmountResponse;
import com.obledor.com.bt.network.objects.responses.LoanCategoriesResponse;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentAccountResponse;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentCalculatorFeeResponse;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentReasonsResponse;
import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;
import com.obledor.com.bt.network.objects.responses.LoanSimulatorResponse;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;
import com.obledor.com.bt.network.objects.responses.ManageBeneficiaryResponse;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;
import com.obledor.com.bt.network.objects.responses.MobileTopUpOffersResponse;
import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositMinimumAmountResponse;
import com.obledor.com.bt.network.objects.responses.NewsfeedResponse;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.objects.responses.PaymentLimitsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraGetInsightsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraGetUserSettingsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraUpdateUserSettingsResponse;
import com.obledor.com.bt.network.objects.responses.RegisterCustomTokenResponse;
import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountInterestRateResponse;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountMinimumAmountResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;
import com.obledor.com.bt.network.objects.responses.SendEventsResponse;
import com.obledor.com.bt.network.objects.responses.SepaDetailsResponse;
import com.obledor.com.bt.network.objects.responses.SetBeneficiaryResponse;
import com.obledor.com.bt.network.objects.responses.ShortAccountNumberFromIbanResponse;
import com.obledor.com.bt.network.objects.responses.StatementResponse;
import com.obledor.com.bt.network.objects.responses.StringResponse;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;
import com.obledor.com.bt.network.objects.responses.TransactionDateResponse;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.network.objects.responses.ValidateCustomTokenResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionFeeInquiryResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionReceiveMoneyCurrenciesEmsResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesByCountryResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;
import com.obledor.com.bt.network.objects.responses.WithdrawCutOffResponse;
import com.obledor.com.bt.network.objects.responses.accountenabling.AccountEnablingResponse;
import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;
import com.obledor.com.bt.network.objects.responses.failedLogins.FailedLoginsResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConnectAccountResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConsentStatusResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulCreateAccountResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.network.objects.responses.ibanpdf.ServiceResultOfShareFileOutput;
import com.obledor.com.bt.network.objects.responses.internaltransfers.ForeignExchangeCutOffsResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetDealersResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetExchangePairsResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetExchangeRateResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentProgressResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentStatusResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.GetAllInfoResponse;
import com.obledor.com.bt.network.objects.responses.psd2.aggregation.session.CreateSessionAuthResponse;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBankGetBanksResponse;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBankGetFilteredBanksResponse;
import com.obledor.com.bt.network.objects.responses.psd2.groupaccounts.BankAccountsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.unlink.DeleteConsentsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.transactions.OtherBankGetTransactionsResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.RequestLoanOnlineCreditCheckStatusResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.SignContractAgreementResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyResponse;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillGetCommissionResponse;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillVerifyLoginStatusResponse;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.InvoicesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteAvailabilitiesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCountriesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignettePricesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only the annotation strings and parameter types shape the requests; Java method and parameter
 * names never reach the server. Renaming a method therefore stays local, while editing a path or a
 * query key changes what is sent. Overloaded names such as getTalviraUpdateRating and
 * requestLoanOnlineSignOnNoResponse work because Retrofit handles each Method object separately.
 */
public interface MobileApiInterface {

    /*----------------- Core----------------- */
    @POST("api/custom/utils/GetUserAliasAllDevice")
    Call<GetUserAliasDevicesResponse> getUserAliasDevices(@Body RequestEmpty request);

    /**
     * The device access code status goes out as a POST body. The reply is GenericItemListResponse,
     * the general item-list wrapper that several other write routes here also return, so the
     * outcome is read from that wrapper rather than from a dedicated type.
     */
    @POST("api/custom/utils/DeviceAccessCodeStatus")
    Call<GenericItemListResponse> updateDeviceAccessCodeStatus(@Body UpdateDeviceAccessCodeStatusRequest request);

    /**
     * The body is a RequestEmpty, so the request sends whatever that object serializes to rather
     * than no body at all. The path sits under private/custom, not the api/custom prefix that most
     * routes in this interface use.
     */
    @POST("private/custom/ClearInteractionContext")
    Call<ClearInteractionContextResponse> clearInteractionContext(@Body RequestEmpty request);

    /**
     * Resource lookups go to public/custom. The GenericEMSResourceRequest decides which resources
     * are asked for, and the reply wraps them in GenericEMSResourceResponse.
     */
    @POST("public/custom/GetResources")
    Call<GenericEMSResourceResponse> getGenericEMSResource(@Body GenericEMSResourceRequest genericEMSResourceRequest);


    /*----------------- Credentials----------------- */
    @GET("public/custom/Version")
    Call<AboutResponse> getAboutVersion();

    /**
     * Debit and credit cards come from two routes that both send RequestEmpty and both answer with
     * ResponseGenericCards from the core model package. Only the path tells the two lists apart.
     */
    @POST("private/cards/debitCards")
    Call<ResponseGenericCards> getDebitCards(@Body RequestEmpty requestEmpty);

    /**
     * The body and reply types match getDebitCards exactly. Swapping the two path strings would
     * silently swap the lists, because nothing in the types would catch it.
     */
    @POST("private/cards/creditCards")
    Call<ResponseGenericCards> getCreditCards(@Body RequestEmpty requestEmpty);

    /**
     * The reply type comes from the com.obledor.android.core model package, not this app's
     * responses package, so its shape follows that library.
     */
    @POST("api/custom/customer/overallIntegratedPosition")
    Call<ResponseIntegratedPosition> getOverallIntegratedPositionCustom(@Body RequestEmpty request);

    /**
     * geStatements and geStatementById share the StatementResponse reply. The first selects
     * statements with a StatementRequest; the second identifies its target through a RequestAlias
     * body.
     */
    @POST("api/custom/digitalDocuments/GetStatements")
    Call<StatementResponse> geStatements(@Body StatementRequest statementRequest);

    /**
     * RequestAlias is also the body of getCustomerDetails and getEligibleDeposits, so the same
     * alias object type drives several different lookups.
     */
    @POST("api/custom/digitalDocuments/GetStatementById")
    Call<StatementResponse> geStatementById(@Body RequestAlias request);

    /**
     * Emailing statements returns the general item-list wrapper, not a statement type, so success
     * or failure is read from that wrapper.
     */
    @POST("api/custom/digitalDocuments/SendStatementsByEmail")
    Call<GenericItemListResponse> sendStatementsByEmail(@Body SendEmailStatementRequest statementRequest);

    /**
     * getMessagePdf and sendMessageEmail take the same MessagesEmailAttachmentRequest type. The
     * first returns the generated document inside a MessagesResponseBase64; the second asks the
     * server to send it by email and returns only a MessagesGenericResponse.
     */
    @POST("api/custom/utils/GeneratePDF")
    Call<MessagesResponseBase64> getMessagePdf(@Body MessagesEmailAttachmentRequest messagesEmailAttachmentRequest);

    /**
     * Because it shares its request type with getMessagePdf, one filled request object can back
     * both the download call and the email call. Each still needs its own Call.
     */
    @POST("api/custom/utils/SendEmailWithPDFAttachment")
    Call<MessagesGenericResponse> sendMessageEmail(@Body MessagesEmailAttachmentRequest messagesEmailAttachmentRequest);

    /**
     * genericDetailsDownloadPDF returns a StringResponse, so the generated document arrives inside
     * a string field the caller must unpack. The email counterpart below takes a separate
     * GenericDetailsSendEmailRequest, not this share request.
     */
    @POST("api/custom/utils/GenerateBTPDF")
    Call<StringResponse> genericDetailsDownloadPDF(@Body GenericDetailsActionShareRequest genericDetailsActionShareRequest);

    /**
     * Sends a details email through GenerateBTPDF's sibling route SendBTEmailWithPDF. The reply is
     * the general item-list wrapper, not the StringResponse the download route returns.
     */
    @POST("api/custom/utils/SendBTEmailWithPDF")
    Call<GenericItemListResponse> genericDetailsSendEmail(@Body GenericDetailsSendEmailRequest genericDetailsSendEmailRequest);


    /*----------------- AccountEnablingApi----------------- */
    @GET("api/custom/accountenabling/GetSourceAccountsWithTargets")
    Call<AccountEnablingResponse> getAccountEnablingFor(@Query("transactionId") Integer transactionId);


    /*----------------- Manage Beneficiaries----------------- */
    @POST("api/Beneficiaries/GetBeneficiaries")
    Call<BeneficiariesResponse> getBeneficiaries(@Body GetBeneficiariesRequest getBeneficiariesRequest);

    /**
     * These routes use the api/Beneficiaries prefix, which only the four beneficiary methods in
     * this interface use. manageBeneficiaries returns ManageBeneficiaryResponse, while deletion
     * and update each return a different wrapper type.
     */
    @POST("api/Beneficiaries/ManageBeneficiary")
    Call<ManageBeneficiaryResponse> manageBeneficiaries(@Body ManageBeneficiariesRequest manageBeneficiariesRequest);

    /**
     * Deleting a beneficiary reports through GenericItemListResponse rather than a
     * beneficiary-specific type.
     */
    @POST("api/Beneficiaries/DeleteBeneficiary")
    Call<GenericItemListResponse> deleteBeneficiaries(@Body DeleteBeneficiaryRequest deleteBeneficiaryRequest);

    /**
     * Posts to UpdateBeneficiary. The parameter is named deleteBeneficiaryRequest, but its type is
     * SetBeneficiariesRequest, and the type is what Retrofit serializes.
     */
    @POST("api/Beneficiaries/UpdateBeneficiary")
    Call<SetBeneficiaryResponse> setBeneficiaries(@Body SetBeneficiariesRequest deleteBeneficiaryRequest);


    /*----------------- Transfers----------------- */
    @POST("private/transfers/periodicities")
    Call<ResponseGenericParameter> getPeriodicities(@Body RequestEmpty requestEmpty);

    /**
     * The internal-transfer fee is a separate call from makeInternalTransfer. Nothing in this
     * interface links the two, so any order between them and any carrying of values from one to
     * the other is left to the caller.
     */
    @POST("api/custom/transfers/GetFeeInternalTransfer")
    Call<GenericItemListResponse> getFeeInternalTransfer(@Body FeeInternalTransferRequest feeInternalTransferRequest);

    /**
     * Money-moving routes here, such as this one, the payment methods, deposit creation and
     * vignette purchase, answer with GenericTransactionResponse. Result handling can therefore be
     * shared across them.
     */
    @POST("api/custom/transfers/InternalTransfer")
    Call<GenericTransactionResponse> makeInternalTransfer(@Body InternalTransferRequest internalTransferRequest);

    /**
     * The scheduled-transaction list is fetched with an empty body. Details, deletion and
     * notification changes each need their own request object to name the entry they act on.
     */
    @POST("api/custom/scheduled/GetScheduledTransactions")
    Call<ScheduledTransactionsResponse> getSchedulePayments(@Body RequestEmpty requestEmpty);

    /**
     * Reads one scheduled transaction. Its reply type, ScheduledTransactionDetailsResponse,
     * differs from the list reply above.
     */
    @POST("api/custom/scheduled/GetScheduledDetails")
    Call<ScheduledTransactionDetailsResponse> getSchedulePaymentsDetail(@Body ScheduledTransactionDetailsRequest scheduledTransactionDetailsRequest);

    /**
     * Deletion answers with GenericTransactionResponse, the same wrapper used by other write
     * operations, not a scheduled-transaction type.
     */
    @POST("api/custom/scheduled/DeleteScheduledTransaction")
    Call<GenericTransactionResponse> removeSchedulePayment(@Body DeleteScheduledTransactionRequest deleteScheduledTransactionRequest);

    /**
     * Notification settings for a scheduled transaction post to ManagerNotificationScheduled. The
     * route has its own request and reply pair.
     */
    @POST("api/custom/scheduled/ManagerNotificationScheduled")
    Call<ScheduledTransactionManageNotificationResponse> schedulePaymentsManageNotification(@Body ScheduledTransactionManageNotificationRequest scheduledTransactionManageNotificationRequest);

    /**
     * A GET with no parameters, so the request carries only the path and whatever headers the
     * configured HTTP client adds.
     */
    @GET("api/custom/scheduled/GetContractStandingOrders")
    Call<ScheduledPaymentBt24Response> getScheduledPaymentBt24();

    /**
     * Cancelling a standing order posts to CancelStandingOrder and returns
     * GenericTransactionResponse, like removeSchedulePayment does for the other scheduled list.
     */
    @POST("api/custom/scheduled/CancelStandingOrder")
    Call<GenericTransactionResponse> deleteScheduledPaymentBt24(@Body DeleteScheduledPaymentBt24Request deleteScheduledPaymentBt24Request);


    /*----------------- Cards----------------- */
    @GET("api/custom/card/GetLimitCardLess")
    Call<MessagesGenericResponse> getLimitCardless();

    /**
     * PIN change, limit change and status change each post their own request type under
     * api/custom/card. All three answer with GenericTransactionResponse.
     */
    @POST("api/custom/card/ChangeCardPin")
    Call<GenericTransactionResponse> changeCardPin(@Body ChangeCardPinRequest changeCardPinRequest);

    /**
     * Writes card limits. getCardLimits below reads them through a different request and reply
     * pair.
     */
    @POST("api/custom/card/ChangeCardLimit")
    Call<GenericTransactionResponse> changeCardLimits(@Body ChangeCardLimitsRequest changeCardLimitsRequest);

    /**
     * makeCardlessWithdrawal and getFeeCardlessWithdrawal accept the same
     * CardlessWithdrawalRequest type, so one filled object can be sent first for the fee and then
     * for the withdrawal. The replies differ: GenericTransactionResponse for the execution and
     * CardlessWithdrawalResponse for the fee.
     */
    @POST("api/custom/card/CardlessWithdrawal")
    Call<GenericTransactionResponse> makeCardlessWithdrawal(@Body CardlessWithdrawalRequest cardlessWithdrawalRequest);

    /**
     * Asks only for the fee, using the same request type as the withdrawal above.
     */
    @POST("api/custom/card/GetFeeCardlessWithdrawal")
    Call<CardlessWithdrawalResponse> getFeeCardlessWithdrawal(@Body CardlessWithdrawalRequest cardlessWithdrawalRequest);

    /**
     * Changes a card's status. The new state and the target card both travel inside
     * ChangeCardStatusRequest.
     */
    @POST("api/custom/card/ChangeCardStatus")
    Call<GenericTransactionResponse> changeCardStatus(@Body ChangeCardStatusRequest changeCardStatusRequest);

    /**
     * Reads limits into CardLimitsResponse. changeCardLimits above is the write side.
     */
    @POST("api/custom/card/GetCardLimits")
    Call<CardLimitsResponse> getCardLimits(@Body CardLimitsRequest cardLimitsRequest);

    /**
     * Lists debit card products for a DebitCardProductsRequest. A chosen product is then requested
     * through requestCard, which posts to RequestDebitCard.
     */
    @POST("api/custom/card/GetDebitCardProducts")
    Call<DebitCardProductsResponse> getDebitCardProducts(@Body DebitCardProductsRequest debitCardProductsRequest);

    /**
     * The method name is generic, but the path is RequestDebitCard.
     */
    @POST("api/custom/card/RequestDebitCard")
    Call<GenericTransactionResponse> requestCard(@Body RequestCardRequest requestCardRequest);

    /**
     * Although the name begins with get, this is a POST that returns GenericTransactionResponse,
     * the same wrapper used by write operations.
     */
    @POST("api/custom/card/CardSmsAlert")
    Call<GenericTransactionResponse> getCardSmsAlert(@Body CardSmsAlertRequest cardSmsAlertRequest);

    /**
     * A parameterless GET. The reply type is CashCodeAvailabilityResponse.
     */
    @GET("api/custom/card/CashCodeAvailability")
    Call<CashCodeAvailabilityResponse> getCashCodeAvailability();

    /**
     * cardType is sent in the query string and URL-encoded by Retrofit. For example, cardType X
     * gives GET api/custom/card/GetCommissionDebitCard?cardType=X, and a null cardType drops the
     * parameter entirely.
     */
    @GET("api/custom/card/GetCommissionDebitCard")
    Call<CommissionDebitCardResponse> getCommissionDebitCard(@Query("cardType") String cardType);

    /**
     * A parameterless GET under the card path. The reply is LunchTicketsAndStickersTypesResponse.
     */
    @GET("api/custom/card/GetLunchTicketsAndStickersTypes")
    Call<LunchTicketsAndStickersTypesResponse> getLunchTicketsAndStickersTypes();

    /**
     * Three routes under card/request (products, corpinfo and issue) each have their own request
     * and reply types. Nothing in the interface chains them.
     */
    @POST("api/custom/card/request/products")
    Call<CardProductsCorporateIMMResponse> getCardProductsCorporateIMM(@Body CardProductsCorporateIMMRequest cardProductsCorporateIMMRequest);

    /**
     * Reads customer information through the corpinfo route. The reply type is
     * CustomerInfoCorporateIMMResponse.
     */
    @POST("api/custom/card/request/corpinfo")
    Call<CustomerInfoCorporateIMMResponse> getCustomerInfoCorporateIMM(@Body CustomerInfoCorporateIMMRequest customerInfoCorporateIMMRequest);

    /**
     * Posts to the issue route. Unlike most card write routes here, it returns its own
     * RequestCardExecutionCorporateIMMResponse rather than GenericTransactionResponse.
     */
    @POST("api/custom/card/request/issue")
    Call<RequestCardExecutionCorporateIMMResponse> requestCardExecutionCorporateIMM(@Body RequestCardExecutionCorporateIMMRequest requestCardExecutionCorporateIMMRequest);


    /*----------------- Accounts----------------- */
    @GET("api/custom/account/GetAccountTransactionTypes")
    Call<AccountTransactionTypesResponse> getAccountTransactionTypes();

    /**
     * Listed under accounts, but the path sits under api/custom/payments.
     */
    @POST("api/custom/payments/GetCountryIbanInfo")
    Call<CountryIBANInfoResponse> getCountryIbanInfo(@Body CountryIBANInfoRequest countryIBANInfoRequest);

    /**
     * Account creation returns GenericTransactionResponse. The currencies available for it come
     * from getAvailableAccountCreationCurrencies, a separate GET.
     */
    @POST("api/custom/account/AccountCreation")
    Call<GenericTransactionResponse> createAccount(@Body CreateAccountRequest createAccountRequest);

    /**
     * Sends RequestEmpty to a utils route. The reply is CurrencyAccountLimitResponse.
     */
    @POST("api/custom/utils/CurrenciesAccountLimit")
    Call<CurrencyAccountLimitResponse> getCurrenciesAccountLimit(@Body RequestEmpty requestEmpty);

    /**
     * The method is named for a short account number, but the path is GetBtAccountInfoFromIban.
     * The body is a ShortAccountNumberFromIbanRequest.
     */
    @POST("api/custom/account/GetBtAccountInfoFromIban")
    Call<ShortAccountNumberFromIbanResponse> getShortAccountFromIban(
            @Body ShortAccountNumberFromIbanRequest request);


    /*----------------- Payments----------------- */
    @GET("api/custom/payments/MobileTopUp/GetOffers")
    Call<MobileTopUpOffersResponse> getTopUpOffers(@Query("phoneNumber") String phoneNumber);

    /**
     * Top-up offers come from the GET getTopUpOffers keyed by phoneNumber, and the top-up itself
     * is this POST with a MobileTopUpRequest. In the offers query Retrofit percent-encodes the
     * phone number, so a leading plus sign is sent as %2B.
     */
    @POST("api/custom/payments/MobileTopUp")
    Call<GenericTransactionResponse> mobileTopUpTransaction(@Body MobileTopUpRequest request);

    /**
     * RTPaymentRequest comes from the internaltransfers request package. Its fee comes from
     * getRTFees, which returns the shared FeeResponse.
     */
    @POST("api/custom/payments/RTPayment")
    Call<GenericTransactionResponse> makeRTPayment(@Body RTPaymentRequest rtPaymentRequest);

    /**
     * Payment countries come back in GetPaymentCountriesResponse. The request object decides which
     * countries are asked for.
     */
    @POST("api/custom/payments/GetCountries")
    Call<GetPaymentCountriesResponse> getPaymentCountries(@Body GetPaymentCountriesRequest getPaymentCountriesRequest);

    /**
     * Dealers and exchange pairs are each fetched with an empty body. Their reply types come from
     * the internaltransfers response package.
     */
    @POST("api/custom/payments/GetDealers")
    Call<GetDealersResponse> getDealers(@Body RequestEmpty requestEmpty);

    /**
     * The method is named getExchangePair (singular), but the path is GetExchangePairs. The body
     * is empty.
     */
    @POST("api/custom/payments/GetExchangePairs")
    Call<GetExchangePairsResponse> getExchangePair(@Body RequestEmpty requestEmpty);

    /**
     * Unlike the two lookups above, the rate needs a GetExchangeRateRequest body.
     */
    @POST("api/custom/payments/GetExchangeRate")
    Call<GetExchangeRateResponse> getExchangeRate(@Body GetExchangeRateRequest getExchangeRateRequest);

    /**
     * getRTFees, getInstantFees, getFTFee, getPCFee and getSEPAFee all return FeeResponse, so one
     * fee handler can read each of them. getFeeType is the exception and returns FeeTypeResponse.
     */
    @POST("api/custom/payments/GetRTFees")
    Call<FeeResponse> getRTFees(@Body RTFeesRequest rtFeesRequest);

    /**
     * Asks whether an account can be credited. The answer arrives in AccountCanBeCreditedResponse.
     */
    @POST("api/custom/payments/AccountCanBeCredited")
    Call<AccountCanBeCreditedResponse> getAccountCanBeCredited(@Body AccountCanBeCreditedRequest accountCanBeCreditedRequest);

    /**
     * FT, PC and SEPA payments each post their own request type and return
     * GenericTransactionResponse. Each has a matching fee route further down.
     */
    @POST("api/custom/payments/FTPayment")
    Call<GenericTransactionResponse> makeFTPayment(@Body FTPaymentRequest ftPaymentRequest);

    /**
     * The PC payment route. Its fee comes from getPCFee.
     */
    @POST("api/custom/payments/PCPayment")
    Call<GenericTransactionResponse> makePCPayment(@Body PCPaymentRequest pcPaymentRequest);

    /**
     * The method name uses SEPA, but the path segment is SepaPayment.
     */
    @POST("api/custom/payments/SepaPayment")
    Call<GenericTransactionResponse> makeSEPAPayment(@Body SEPAPaymentRequest sepaPaymentRequest);

    /**
     * Looks up BIC details for a BicDetailsRequest. The reply type is BicDetailsResponse.
     */
    @POST("api/custom/payments/GetBicDetails")
    Call<BicDetailsResponse> getBicDetails(@Body BicDetailsRequest bicDetailsRequest);

    /**
     * Looks up SEPA details for a SepaDetailsRequest. The reply type is SepaDetailsResponse.
     */
    @POST("api/custom/payments/GetSepaDetails")
    Call<SepaDetailsResponse> getSepaDetails(@Body SepaDetailsRequest sepaDetailsRequest);

    /**
     * Returns FeeTypeResponse, not the FeeResponse shared by the per-payment fee routes.
     */
    @POST("api/custom/payments/FeeType")
    Call<FeeTypeResponse> getFeeType(@Body FeeTypeRequest feeTypeRequest);

    /**
     * Instant payments execute here. Their fee comes from getInstantFees, which takes the separate
     * InstantFeesRequest type.
     */
    @POST("api/custom/payments/InstantPayment")
    Call<GenericTransactionResponse> makeInstantPayment(@Body InstantPaymentRequest instantPaymentRequest);

    /**
     * Instant fee lookup. The request type comes from the paymentFees package.
     */
    @POST("api/custom/payments/GetInstantFees")
    Call<FeeResponse> getInstantFees(@Body InstantFeesRequest instantFeesRequest);

    /**
     * Fee for an FT payment, posted to GetFTFees.
     */
    @POST("api/custom/payments/GetFTFees")
    Call<FeeResponse> getFTFee(@Body FTFeeTypeRequest ftFeeTypeRequest);

    /**
     * Fee for a PC payment, posted to GetPCFees.
     */
    @POST("api/custom/payments/GetPCFees")
    Call<FeeResponse> getPCFee(@Body PCFeeTypeRequest pcFeeTypeRequest);

    /**
     * Fee for a SEPA payment, posted to GetSepaFees.
     */
    @POST("api/custom/payments/GetSepaFees")
    Call<FeeResponse> getSEPAFee(@Body SEPAFeeTypeRequest sepaFeeTypeRequest);

    /**
     * A parameterless GET for utility suppliers.
     */
    @GET("api/custom/payments/UtilityPayments/GetSuppliers")
    Call<UtilitySuppliersResponse> getSuppliers();

    /**
     * The utility payment itself returns GenericTransactionResponse.
     */
    @POST("api/custom/payments/UtilityPayments")
    Call<GenericTransactionResponse> utilityPayments(@Body UtilityPaymentsRequest utilityPaymentsRequest);

    /**
     * Checks an IBAN against the utility-payment rules. The parameter is named
     * utilityPaymentIbanRequest, and its type is IsUtilityPaymentIbanRequest.
     */
    @POST("api/custom/payments/IsUtilityPaymentIban")
    Call<IsUtilityPaymentIbanResponse> getIsUtilityPaymentIban(@Body IsUtilityPaymentIbanRequest utilityPaymentIbanRequest);

    /**
     * A parameterless GET for payment limits. The reply is PaymentLimitsResponse.
     */
    @GET("api/custom/payments/EMSLimits")
    Call<PaymentLimitsResponse> getEMSPaymentLimit();

    /**
     * The transaction date comes from the server for a given TransactionDateRequest. No date
     * handling happens in this interface.
     */
    @POST("api/custom/payments/GetTransactionDate")
    Call<TransactionDateResponse> getTransactionDate(@Body TransactionDateRequest transactionDateRequest);

    /**
     * The method is named getROBankStatus, but the path is CheckRomanianBankStatus. The parameter
     * is named ibanRequest, and its type is CheckROBankStatusRequest.
     */
    @POST("api/custom/payments/CheckRomanianBankStatus")
    Call<CheckROBankStatusResponse> getROBankStatus(@Body CheckROBankStatusRequest ibanRequest);


    /*-----------------Statements----------------- */
    @GET("api/MyBt/Customize/GetContactRM")
    Call<ContactsRmResponse> getContactRM();

    /**
     * whithdrawSaving posts to WithdrawSavings under deposits and returns
     * GenericTransactionResponse. The related cut-off lookup is a separate route.
     */
    @POST("api/custom/deposits/WithdrawSavings")
    Call<GenericTransactionResponse> whithdrawSaving(@Body WithdrawSavingsRequest whithdrawSavingsRequest);

    /**
     * Cut-off information for deposit withdrawals. The reply type is WithdrawCutOffResponse.
     */
    @POST("api/custom/deposits/GetWithdrawDepositsCutoff")
    Call<WithdrawCutOffResponse> getCutOffDeposits(@Body WithdrawCutOffRequest withdrawCutOffRequest);

    /**
     * Date ranges are fetched with an empty body from a utils route.
     */
    @POST("api/custom/utils/GetDateRanges")
    Call<DateRangesResponse> getDateRanges(@Body RequestEmpty requestEmpty);

    /**
     * Lists cheque notes. Ordering new cheques is the separate requestCheques route, which returns
     * GenericTransactionResponse.
     */
    @POST("api/custom/cheques/GetChequeNotes")
    Call<ChequeTransactionResponse> getChequeNotes(@Body ChequeTransactionRequest chequeTransactionRequest);

    /*----------------- Terms and Conditions---------------- */
    @GET("api/custom/utils/GetTermsAndConditions")
    Call<TermsAndConditionsResponse> getAllTermsAndConditions();


    /*----------------- Events and Talvira----------------- */
    @POST("api/custom/talvira/UpdateUserSettings")
    Call<TalviraUpdateUserSettingsResponse> updateTalviraSettings(@Query("visible") String visible, @Body RequestEmpty requestEmpty);

    /**
     * Two overloads named getTalviraUpdateRating post to different paths, UpdateInsightRating and
     * UpdateInsightFeedback. Java picks the overload from the argument's static type, so an
     * UpdateInsightRatingRequest reaches the rating route.
     */
    @POST("api/custom/talvira/UpdateInsightRating")
    Call<TalviraGetInsightsResponse> getTalviraUpdateRating(@Body UpdateInsightRatingRequest updateInsightRatingRequest);

    /**
     * Passing an UpdateInsightFeedbackRequest selects this overload and the UpdateInsightFeedback
     * path. Both overloads return TalviraGetInsightsResponse.
     */
    @POST("api/custom/talvira/UpdateInsightFeedback")
    Call<TalviraGetInsightsResponse> getTalviraUpdateRating(@Body UpdateInsightFeedbackRequest updateInsightFeedbackRequest);

    /**
     * Two insight routes, GetInsights and GetInboxInsights, take no parameters and return the same
     * TalviraGetInsightsResponse type.
     */
    @GET("api/custom/talvira/GetInsights")
    Call<TalviraGetInsightsResponse> getTalviraInsights();

    @GET("api/custom/talvira/GetInboxInsights")
    Call<TalviraGetInsightsResponse> getTalviraInsightsInbox();

    /**
     * getTalviraState reads settings from GetUserSettings. It is the read counterpart of the two
     * update routes and has its own TalviraGetUserSettingsResponse type.
     */
    @GET("api/custom/talvira/GetUserSettings")
    Call<TalviraGetUserSettingsResponse> getTalviraState();

    /**
     * insightId travels in the query string while the body is RequestEmpty. For example, insightId
     * abc gives POST api/custom/talvira/GetInsightsDetails?insightId=abc, and a null id drops the
     * parameter but still sends the request.
     */
    @POST("api/custom/talvira/GetInsightsDetails")
    Call<TalviraGetInsightsResponse> getTalviraStory(@Query("insightId") String insightId, @Body RequestEmpty requestEmpty);

    /**
     * Same pattern as getTalviraStory, but the query key is "id", not "insightId".
     */
    @POST("api/custom/talvira/GetInsightRating")
    Call<TalviraGetInsightsResponse> getTalviraStoryRating(@Query("id") String id, @Body RequestEmpty requestEmpty);

    /*V2 methods*/
    @GET("api/custom/gdpr/GetGdprDetails_v2")
    Call<GdprGetDetailsResponse> getGDPRDetails();

    /**
     * Saves details to the _v2 route, matching the _v2 path of getGDPRDetails. The request and
     * reply types are separate from the read side.
     */
    @POST("api/custom/gdpr/SaveGdprDetails_v2")
    Call<GdprSaveDetailsResponse> saveGDPRDetails(@Body GdprSaveDetailsRequest gdprSaveDetailsRequest);

    /**
     * Unlike updateTalviraSettings, which sends a "visible" query value with an empty body,
     * this route takes the settings in an UpdateUserSettingsRequest body. Both return
     * TalviraUpdateUserSettingsResponse.
     */
    @POST("api/custom/talvira/UpdateUserSettings_v2")
    Call<TalviraUpdateUserSettingsResponse> updateTalviraSettingsV2(@Body UpdateUserSettingsRequest updateUserSettingsRequest_v2);

    /**
     * Sends a batch of events in SendEventsRequest. The reply is SendEventsResponse.
     */
    @POST("api/custom/talvira/SendEvents")
    Call<SendEventsResponse> sendEventsTalvira(@Body SendEventsRequest request);

    /**
     * Dashboard visibility changes return the general item-list wrapper.
     */
    @POST("api/custom/utils/UpdateDashboard")
    Call<GenericItemListResponse> updateDashboardVisibility(@Body UpdateDashboardRequest updateDashboardRequest);


    /*----------------- New Loan ----------------- */
    @GET("public/custom/NewLoanCategories")
    Call<EligibleCreditResponse> getNewLoanCategories();

    /**
     * getNewLoanCategories returns EligibleCreditResponse from NewLoanCategories, while this route
     * returns LoanCategoriesResponse. Both are public GETs with no parameters.
     */
    @GET("public/custom/LoanCategories")
    Call<LoanCategoriesResponse> getLoanCategories();

    /**
     * The loan simulator is a public POST. paymentPlan below sits under the api/custom/loans
     * prefix instead.
     */
    @POST("public/custom/LoanSimulator")
    Call<LoanSimulatorResponse> simulateLoan(@Body LoanSimulatorRequest loanSimulatorRequest);

    /**
     * The payment plan for a LoanPaymentPlanRequest. The reply type is LoanPaymentPlanResponse.
     */
    @POST("api/custom/loans/paymentPlan")
    Call<LoanPaymentPlanResponse> paymentPlan(@Body LoanPaymentPlanRequest loanPaymentPlanRequest);

    /**
     * The loanrequest routes start, simulate, customer, declarations, configure, insurance, offer,
     * back, get, confirm, confirmdata and newFirstPayDateHolder all return LoanRequestHolder, so
     * each step replies with the same shape. The interface itself enforces no order among these
     * steps.
     */
    @POST("api/custom/loanrequest/start")
    Call<LoanRequestHolder> requestLoanOnlineVerifyStart(@Body RequestLoanOnlineStartRequest start);

    /**
     * The simulation step. It sends a RequestLoanOnlineCreditSimulateRequest.
     */
    @POST("api/custom/loanrequest/simulate")
    Call<LoanRequestHolder> requestLoanOnlineSimulate(@Body RequestLoanOnlineCreditSimulateRequest requestLoanOnlineCreditSimulateRequest);

    /**
     * The customer step. Customer data goes in RequestLoanOnlineCreditCustomerRequest.
     */
    @POST("api/custom/loanrequest/customer")
    Call<LoanRequestHolder> requestLoanOnlineCustomer(@Body RequestLoanOnlineCreditCustomerRequest requestLoanOnlineCreditCustomerRequest);

    /**
     * The declarations step. It has its own request type.
     */
    @POST("api/custom/loanrequest/declarations")
    Call<LoanRequestHolder> requestLoanOnlineDeclarations(@Body RequestLoanOnlineCreditDeclarationsRequest requestLoanOnlineCreditDeclarationsRequest);

    /**
     * The configure step. It sends RequestLoanOnlineCreditConfigureRequest.
     */
    @POST("api/custom/loanrequest/configure")
    Call<LoanRequestHolder> requestLoanOnlineConfigure(@Body RequestLoanOnlineCreditConfigureRequest requestLoanOnlineCreditConfigureRequest);

    /**
     * The insurance step. It sends RequestLoanOnlineCreditInsuranceRequest.
     */
    @POST("api/custom/loanrequest/insurance")
    Call<LoanRequestHolder> requestLoanOnlineInsurance(@Body RequestLoanOnlineCreditInsuranceRequest requestLoanOnlineCreditInsuranceRequest);

    /**
     * offer, back, get and confirm all send RequestEmpty, so nothing in these bodies names a
     * particular loan request.
     */
    @POST("api/custom/loanrequest/offer")
    Call<LoanRequestHolder> requestLoanOnlineOffer(@Body RequestEmpty requestEmpty);

    /**
     * back sends an empty body and returns LoanRequestHolder, like the forward steps.
     */
    @POST("api/custom/loanrequest/back")
    Call<LoanRequestHolder> requestLoanOnlineBack(@Body RequestEmpty requestEmpty);

    /**
     * get sends an empty body to the get route.
     */
    @POST("api/custom/loanrequest/get")
    Call<LoanRequestHolder> requestLoanOnlineGet(@Body RequestEmpty requestEmpty);

    /**
     * The method is named requestLoanOnlineConfirmOffer, but the path is plain confirm.
     * confirmdata below is a different route that carries data.
     */
    @POST("api/custom/loanrequest/confirm")
    Call<LoanRequestHolder> requestLoanOnlineConfirmOffer(@Body RequestEmpty requestEmpty);

    /**
     * confirmdata is the confirm variant that sends a RequestLoanOnlineCreditConfirmRequest body.
     */
    @POST("api/custom/loanrequest/confirmdata")
    Call<LoanRequestHolder> requestLoanOnlineConfirm(@Body RequestLoanOnlineCreditConfirmRequest requestLoanOnlineCreditConfirmRequest);

    /**
     * sign and getsign both return LoanRequestSignResponse, unlike the holder-returning steps.
     */
    @POST("api/custom/loanrequest/sign")
    Call<LoanRequestSignResponse> requestLoanOnlineSign(@Body RequestEmpty requestEmpty);

    @POST("api/custom/loanrequest/SendEmailToken")
    Call<GenericTransactionResponseV1> requestLoanOnlineSendEmailToken(@Query("email") String email);

    /**
     * Two overloads share this name. With a RequestEmpty argument the call goes to getsign and
     * returns LoanRequestSignResponse.
     */
    @POST("api/custom/loanrequest/getsign")
    Call<LoanRequestSignResponse> requestLoanOnlineSignOnNoResponse(@Body RequestEmpty requestEmpty);

    /**
     * With no argument the same name maps to getsigndocuments, returns
     * SignContractAgreementResponse, and sends an empty POST body. Dropping or adding the argument
     * therefore changes the route.
     */
    @POST("api/custom/loanrequest/getsigndocuments")
    Call<SignContractAgreementResponse> requestLoanOnlineSignOnNoResponse();

    /**
     * check takes no parameters and returns RequestLoanOnlineCreditCheckStatusResponse, the same
     * type as newFirstPayDateStatus.
     */
    @POST("api/custom/loanrequest/check")
    Call<RequestLoanOnlineCreditCheckStatusResponse> requestLoanOnlineCheckStatus();

    /**
     * firstPayDate is sent as given in the query string, and Retrofit applies no date formatting.
     * This route returns the holder, while newFirstPayDateStatus below uses the same key and
     * returns the status type.
     */
    @POST("api/custom/loanrequest/newFirstPayDateHolder")
    Call<LoanRequestHolder> requestLoanOnlineConfirmPayDayRequest(@Query("firstPayDate") String firstPayDate);

    /**
     * Same query key as newFirstPayDateHolder, but a different path and reply type.
     */
    @POST("api/custom/loanrequest/newFirstPayDateStatus")
    Call<RequestLoanOnlineCreditCheckStatusResponse> requestLoanOnlineConfirmPayDayCheckStatus(@Query("firstPayDate") String firstPayDate);

    /**
     * The query key is exactly idACJ. The reply is SignContractAgreementResponse, as with the
     * parameterless getsigndocuments call.
     */
    @POST("api/custom/loanrequest/agreement")
    Call<SignContractAgreementResponse> requestLoanOnlineCheckStatusSign(@Query("idACJ") String idACJ);


    /*-----------------New Wealth/Investment Funds ----------------- */
    @POST("api/custom/investmentFunds/GetApplyInvestmentFunds")
    Call<InvestmentFundsTypesResponse> getInvestmentFundsTypes(@Body RequestEmpty requestEmpty);

    /**
     * Funds and fund types are both fetched with RequestEmpty from two different investmentFunds
     * routes.
     */
    @POST("api/custom/investmentFunds/GetInvestmentFunds")
    Call<InvestmentFundsResponse> getInvestmentFunds(@Body RequestEmpty requestEmpty);

    /**
     * Documents are selected by an InvestmentDocumentRequest and come back in
     * InvestmentDocumentResponse.
     */
    @POST("api/custom/investmentFunds/GetInvestmentDocument")
    Call<InvestmentDocumentResponse> getInvestmentDocument(@Body InvestmentDocumentRequest investmentDocumentRequest);

    /**
     * Applying for a fund returns GenericTransactionResponse.
     */
    @POST("api/custom/investmentFunds/ApplyForInvestmentFund")
    Call<GenericTransactionResponse> applyForInvFunds(@Body ApplyForInvestmentFundsRequest applyForInvestmentFundsRequest);

    /**
     * Buying and redeeming share one route. The request object carries the distinction.
     */
    @POST("api/custom/investmentFunds/BuyRedeemInvestmentFunds")
    Call<GenericTransactionResponse> buyRedeemInvestmentFunds(@Body BuyRedeemInvestmentFundsRequest investmentFundsRequest);


    /*-----------------New Exchange (FX Rate)----------------- */
    @GET("public/custom/Currencies")
    Call<CurrenciesResponse> getCurrencies();

    /**
     * The currency list and the exchange calculator are both under public/custom. The calculator
     * takes a CurrencyExchangeRequest.
     */
    @POST("public/custom/ExchangeCalculator")
    Call<CurrencyExchangeResponse> getCurrencyExchange(@Body CurrencyExchangeRequest currencyExchangeRequest);

    /**
     * Cut-offs take a ForeignExchangeCutOffsRequest. They are fetched separately from the exchange
     * itself.
     */
    @POST("api/custom/currencyExchange/GetForeignExchangeCutOffs")
    Call<ForeignExchangeCutOffsResponse> getForeignExchangeCutOffs(@Body ForeignExchangeCutOffsRequest foreignExchangeCutOffsRequest);

    /**
     * makeForeignExchange and makeForeignExchangeCrossCurrency take the same
     * ForeignExchangeRequest type but post to different paths. Choosing the method chooses the
     * server operation.
     */
    @POST("api/custom/currencyExchange/ForeignExchange")
    Call<GenericTransactionResponse> makeForeignExchange(@Body ForeignExchangeRequest foreignExchangeRequest);

    /**
     * The cross-currency variant posts to InternalTransferCrossCurrency with the same request
     * type.
     */
    @POST("api/custom/currencyExchange/InternalTransferCrossCurrency")
    Call<GenericTransactionResponse> makeForeignExchangeCrossCurrency(@Body ForeignExchangeRequest foreignExchangeRequest);

    /**
     * A public POST for exchange rates. Its request type is CurrencyExchangesRatesRequest.
     */
    @POST("public/custom/GetExchanges")
    Call<CurrencyExchangesRatesResponse> getCurrencyExchangesRates(@Body CurrencyExchangesRatesRequest currencyExchangesRatesRequest);


    /*-----------------Kid ----------------- */
    @GET("api/custom/deposits/Kid/GetCurrencies")
    Call<KidDepositAccountCurrenciesResponse> getKidDepositAccountCurrencies();

    /**
     * The interest rate and minimum amount come back together in one reply for a kid deposit
     * account.
     */
    @POST("api/custom/deposits/Kid/GetInterestRateMinimumAmount")
    Call<KidDepositAccountInterestRateMinimumAmountResponse> getKidDepositAccountInterestRateMinimumAmount(@Body KidDepositAccountInterestRateMinimumAmountRequest kidDepositAccountInterestRateMinimumAmountRequest);

    /**
     * Creating the kid deposit account returns GenericTransactionResponse.
     */
    @POST("api/custom/deposits/Kid/Create")
    Call<GenericTransactionResponse> createKidDepositAccount(@Body CreateKidDepositAccountRequest createKidDepositAccountRequest);


    /*-----------------Add Money ----------------- */
    @POST("api/custom/addMoney/AddMoney")
    Call<AddMoneyResponse> executeAddMoney(@Body AddMoneyRequest addMoneyRequest);

    /**
     * Progress and status have separate request types. The method names start with otherBank, but
     * the paths are under addMoney.
     */
    @POST("api/custom/addMoney/PaymentProgress")
    Call<AddMoneyGetPaymentProgressResponse> otherBankGetPaymentProgress(@Body AddMoneyPaymentProgressRequest addMoneyPaymentProgressRequest);

    /**
     * The payment status lookup. The reply type comes from the addmoney response package.
     */
    @POST("api/custom/addMoney/GetPaymentStatus")
    Call<AddMoneyGetPaymentStatusResponse> otherBankGetPaymentStatus(@Body AddMoneyPaymentStatusRequest addMoneyPaymentStatusRequest);

    /**
     * GetAllInfo for the addMoney routes. The reply is GetAllInfoResponse.
     */
    @POST("api/custom/addMoney/GetAllInfo")
    Call<GetAllInfoResponse> getAllInfoAddMoney(@Body AddMoneyGetAllInfoRequest addMoneyGetAllInfoRequest);


    /*-----------------PSD2 ----------------- */
    @POST("api/custom/pds2/accounttransactions")
    Call<OtherBankGetTransactionsResponse> otherBankGetTransactions(@Body OtherBankTransactionsRequest otherBankTransactionsRequest);

    /**
     * These routes use the path segment pds2 exactly as written. Filtered banks need a request
     * object, while the plain bank list below is a parameterless GET.
     */
    @POST("api/custom/pds2/FilteredBanks")
    Call<OtherBankGetFilteredBanksResponse> otherBankGetFilteredBanks(@Body OtherBankFilteredBanksRequest otherBankFilteredBanksRequest);

    /**
     * A parameterless GET for the bank list. The reply is OtherBankGetBanksResponse.
     */
    @GET("api/custom/pds2/banks")
    Call<OtherBankGetBanksResponse> otherBankGetBanks();

    /**
     * A parameterless GET for currencies under pds2.
     */
    @GET("api/custom/pds2/GetCurrencies")
    Call<OtherBankGetCurrenciesResponse> otherBankGetCurrencies();

    /**
     * A parameterless GET that returns BankAccountsResponse.
     */
    @GET("api/custom/pds2/banksaccounts")
    Call<BankAccountsResponse> otherBankGetBankAccounts();


    /*-----------------ROUND UP ----------------- */
    @GET("api/custom/roundup/getAccount")
    Call<RoundUpGetAccountResponse> roundUpEntryGetAccount();

    /**
     * The close-account info and modify info are parameterless GETs. The matching writes are POSTs
     * further down.
     */
    @GET("api/custom/roundup/getInfoCloseAccount")
    Call<RoundUpGetCloseAccountInfoResponse> roundUpEntryGetAccountInfoClose();

    /**
     * A GET for modify info, answered with RoundUpModifyInfoResponse.
     */
    @GET("api/custom/roundup/getInfoModifyAccount")
    Call<RoundUpModifyInfoResponse> roundUpModifyInfo();

    /**
     * Closing returns GenericTransactionResponse, while modify and create each return their own
     * round-up types.
     */
    @POST("api/custom/roundup/closeAccount")
    Call<GenericTransactionResponse> roundUpCloseAccount(@Body RoundUpCloseAccountRequest roundUpCloseAccountRequest);

    /**
     * The modify route. Its reply type is RoundUpModifyResponse.
     */
    @POST("api/custom/roundup/modifyAccount")
    Call<RoundUpModifyResponse> roundUpModify(@Body RoundUpModifyRequest roundUpModifyRequest);

    /**
     * The create route. Its reply type is RoundUpCreateAccountResponse.
     */
    @POST("api/custom/roundup/createAccount")
    Call<RoundUpCreateAccountResponse> roundUpCreateAccount(@Body RoundUpCreateAccountRequest roundUpCreateAccountRequest);

    /**
     * Returns ResponseGenericTransactions from the core model package, the same type as
     * getLoanTransactions. The parameter is named createAccountRequest, and its type is
     * RoundUpTransactionsRequest.
     */
    @POST("api/custom/roundup/transactions")
    Call<ResponseGenericTransactions> roundUpGetAccountTransactions(@Body RoundUpTransactionsRequest createAccountRequest);

    /**
     * The query key is accNumber, not the Java parameter name accountNumber. For example,
     * accountNumber 123 gives GET api/custom/roundup/details?accNumber=123.
     */
    @GET("api/custom/roundup/details")
    Call<RoundUpGetAccountDetailsResponse> roundUpGetAccountDetails(@Query("accNumber") String accountNumber);


    /*-----------------OPEN BANKING ----------------- */
    @GET("api/custom/pds2/GetBankingAgreement")
    Call<ManageOpenBankingAuthorizationsResponse> openBankingGetAuthorizations();

    /**
     * The three update routes (PIS, AIS and PIISP) each take their own request type and all return
     * ManageOpenBankingDeeplinkResponse.
     */
    @POST("api/custom/pds2/UpdateDetailsPIS")
    Call<ManageOpenBankingDeeplinkResponse> openBankingPaymentConfirm(@Body ManageOpenBankingDeeplinkPaymentConfirmRequest manageOpenBankingDeeplinkPaymentConfirmRequest);

    /**
     * The AIS update. It shares the reply type with the PIS and PIISP updates.
     */
    @POST("api/custom/pds2/UpdateDetailsAIS")
    Call<ManageOpenBankingDeeplinkResponse> openBankingAccountConfirm(@Body ManageOpenBankingDeeplinkAccountConfirmRequest manageOpenBankingDeeplinkAccountConfirmRequest);

    /**
     * The PIISP update. The request type is ManageOpenBankingDeeplinkBalanceConfirmRequest.
     */
    @POST("api/custom/pds2/UpdateDetailsPIISP")
    Call<ManageOpenBankingDeeplinkResponse> openBankingBalanceConfirm(@Body ManageOpenBankingDeeplinkBalanceConfirmRequest manageOpenBankingDeeplinkBalanceConfirmRequest);


    /**
     * The three GetDetails routes mirror the update routes by suffix, but each returns its own
     * details type.
     */
    @POST("api/custom/pds2/GetDetailsPIS")
    Call<ManageOpenBankingDeeplinkGetPaymentDetailsResponse> openBankingDeeplinkGetPaymentDetails(@Body ManageOpenBankingDeeplinkGetPaymentDetailsRequest manageOpenBankingDeeplinkGetPaymentDetailsRequest);

    /**
     * GetDetailsAIS returns ManageOpenBankingDeeplinkGetAccountDetailsResponse.
     */
    @POST("api/custom/pds2/GetDetailsAIS")
    Call<ManageOpenBankingDeeplinkGetAccountDetailsResponse> openBankingDeeplinkGetAccountDetails(@Body ManageOpenBankingDeeplinkGetAccountDetailsRequest manageOpenBankingDeeplinkGetAccountDetailsRequest);

    /**
     * GetDetailsPIISP returns ManageOpenBankingDeeplinkGetBalanceDetailsResponse.
     */
    @POST("api/custom/pds2/GetDetailsPIISP")
    Call<ManageOpenBankingDeeplinkGetBalanceDetailsResponse> openBankingDeeplinkGetBalanceDetails(@Body ManageOpenBankingDeeplinkGetBalanceDetailsRequest manageOpenBankingDeeplinkGetBalanceDetailsRequest);


    /**
     * The path segment is spelled GetComission and is sent as written. The reply is
     * ManageOpenBankingDeeplinkGetPaymentCommissionsResponse.
     */
    @POST("api/custom/pds2/GetComission")
    Call<ManageOpenBankingDeeplinkGetPaymentCommissionsResponse> openBankingDeeplinkGetCommission(@Body ManageOpenBankingDeeplinkGetCommissionRequest manageOpenBankingDeeplinkGetCommissionRequest);


    /**
     * The two confirmation routes return GenericItemListResponse rather than a deeplink-specific
     * type.
     */
    @POST("api/custom/pds2/AccountInfoAndBalanceCheckConfirmation")
    Call<GenericItemListResponse> openBankingConfirmAccountDetailsBalanceCheck(@Body ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest manageOpenBankingConfirmAccountDetailsBalanceCheckRequest);

    /**
     * Payment confirmation posts to PaymentConfirmation with its own request type.
     */
    @POST("api/custom/pds2/PaymentConfirmation")
    Call<GenericItemListResponse> openBankingConfirmPayment(@Body ManageOpenBankingConfirmPaymentRequest manageOpenBankingConfirmPaymentRequest);

    /**
     * A public GET with the value in the payload query key. Retrofit percent-encodes characters
     * such as plus, slash and equals in the value, because the parameter is not marked encoded.
     */
    @GET("public/custom/getBT24ActivationStatus")
    Call<BT24ActivationResponse> BT24Activation(@Query("payload") String bt24Payload);

    /**
     * Deleting consents returns DeleteConsentsResponse. Listing them is the parameterless
     * getConsents GET below.
     */
    @POST("api/custom/pds2/deleteconsent")
    Call<DeleteConsentsResponse> deleteConsents(@Body DeleteConsentRequest deleteConsentRequest);

    /**
     * A parameterless GET for consents. The reply is ConsentsResponse.
     */
    @GET("api/custom/pds2/consents")
    Call<ConsentsResponse> getConsents();

    /**
     * createSessionAuth and getCodeAndConfirmationConsent take the same CreateSessionAuthRequest
     * type but differ in path and reply type.
     */
    @POST("api/custom/pds2/createsessionauth")
    Call<CreateSessionAuthResponse> createSessionAuth(@Body CreateSessionAuthRequest sessionAuthRequest);

    /**
     * The same request type as createSessionAuth, sent to a different route and answered with
     * GetCodeAndConfirmationConsentResponse.
     */
    @POST("api/custom/pds2/GetCodeAndConfirmationConsent")
    Call<GetCodeAndConfirmationConsentResponse> getCodeAndConfirmationConsent(@Body CreateSessionAuthRequest confirmationConsentRequest);


    /*-----------------Vignette ----------------- */
    @GET("api/custom/vignettes/GetAvailabilities")
    Call<VignetteAvailabilitiesResponse> getVignetteAvailabilities();

    /**
     * The vignette availability, country, price and car category lookups are all parameterless
     * GETs with separate reply types.
     */
    @GET("api/custom/vignettes/GetCountries")
    Call<VignetteCountriesResponse> getVignetteCountries();

    /**
     * A parameterless GET for prices. The reply is VignettePricesResponse.
     */
    @GET("api/custom/vignettes/GetPrices")
    Call<VignettePricesResponse> getVignettePrices();

    /**
     * The method is named getCarCategories without a vignette prefix, but the path is under
     * vignettes.
     */
    @GET("api/custom/vignettes/GetCarCategories")
    Call<VignetteCarCategoriesResponse> getCarCategories();

    /**
     * The purchase returns GenericTransactionResponse. Saving the issued vignette afterwards is a
     * separate call.
     */
    @POST("api/custom/vignettes/VignettePurchase")
    Call<GenericTransactionResponse> purchaseVignette(@Body VignettePurchaseRequest vignettePurchaseRequest);

    /**
     * Saving an issued vignette returns GenericItemListResponse.
     */
    @POST("api/custom/vignettes/SaveIssuedVignette")
    Call<GenericItemListResponse> saveIssuedVignette(@Body SaveIssuedVignetteRequest saveIssuedVignetteRequest);

    /**
     * Saving a favorite car returns GenericItemListResponse, while removing one returns
     * MessagesGenericResponse, so adds and removals are read from different wrappers.
     */
    @POST("api/custom/vignettes/SaveVignetteFavorite")
    Call<GenericItemListResponse> saveFavoriteVignetteCar(@Body VignetteSaveFavoriteCarRequest saveFavoriteVignetteCarRequest);

    /**
     * Removing a favorite car. Its reply wrapper is MessagesGenericResponse.
     */
    @POST("api/custom/vignettes/RemoveVignetteFavorite")
    Call<MessagesGenericResponse> removeFavoriteVignetteCar(@Body VignetteRemoveFavoriteCarRequest removeFavoriteVignetteCarRequest);

    /**
     * clientId goes in the query string. A null value drops the parameter from the request.
     */
    @GET("api/custom/vignettes/GetFavorites")
    Call<VignetteFavoriteCarsResponse> getFavoriteCars(@Query("clientId") String clientId);


    /*-----------------External Registration/Activation----V2 ----------------- */

    @POST("public/custom/firstLogin")
    Call<FirstLoginResponse> firstLogin(@Body FirstLoginRequest firstLoginRequest);

    /**
     * TwoFactorAuthentication sits directly under public, with no custom segment. It returns
     * BooleanResponse, and its request type name starts with a lowercase letter.
     */
    @POST("public/TwoFactorAuthentication")
    Call<BooleanResponse> getTwoFactorAuthentication(@Body twoFactorAuthenticationRequest tfaRequest);

    /**
     * Token validation is under public/security. The reply type is ValidateCustomTokenResponse.
     */
    @POST("public/security/validateCustomToken")
    Call<ValidateCustomTokenResponse> validateCustomToken(@Body ValidateCustomTokenRequest validateCustomTokenRequest);

    /**
     * The SMS token request and reply types both come from the core model package, and the path is
     * under private/transaction.
     */
    @POST("private/transaction/sendSMSToken")
    Call<ResponseSendSmsToken> sendSmsToken(@Body RequestSendSmsToken requestSendSmsToken);


    /*-----------------Western Union ----------------- */
    @GET("api/custom/WesternUnion/ReceiveValidateClient")
    Call<WesternUnionValidateClientResponse> westernUnionValidateClientReceive();

    /**
     * The receive and send client validations are parameterless GETs that both return
     * WesternUnionValidateClientResponse. Only the path tells them apart.
     */
    @GET("api/custom/WesternUnion/SendValidateClient")
    Call<WesternUnionValidateClientResponse> westernUnionValidateClientSend();

    /**
     * A parameterless GET for receive-side currencies. The reply type is
     * WesternUnionReceiveMoneyCurrenciesEmsResponse.
     */
    @GET("api/custom/WesternUnion/Receive/GetCurrenciesEMS")
    Call<WesternUnionReceiveMoneyCurrenciesEmsResponse> getWesternUnionReceiveMoneyCurrenciesEms();

    /**
     * The transfer lookup takes WesternUnionTransferLookupRequest and returns
     * WesternUnionTransferLookupResponse.
     */
    @POST("api/custom/WesternUnion/GetWUTransferLookup")
    Call<WesternUnionTransferLookupResponse> getWesternUnionTransferLookup(@Body WesternUnionTransferLookupRequest westernUnionTransferLookupRequest);

    /**
     * A parameterless GET for send-side currencies. Its reply type differs from the receive-side
     * one.
     */
    @GET("api/custom/WesternUnion/Send/GetCurrenciesEMS")
    Call<WesternUnionSendMoneyCurrenciesEMSResponse> getWesternUnionSendMoneyGetCurrenciesEMS();

    /**
     * Currencies by country need a request object, unlike the two parameterless currency GETs.
     */
    @POST("api/custom/WesternUnion/GetCurrenciesByCountry")
    Call<WesternUnionSendMoneyCurrenciesByCountryResponse> getWesternUnionSendMoneyGetCurrenciesByCountry(@Body WesternUnionSendMoneyCurrenciesByCountryRequest request);

    /**
     * Posts to GetStatesByCountry. The reply is WesternUnionStatesCitiesResponse.
     */
    @POST("api/custom/WesternUnion/GetStatesByCountry")
    Call<WesternUnionStatesCitiesResponse> getWesternUnionGetStatesCitiesByCountry(@Body WesternUnionStatesRequest request);

    /**
     * The country list is a POST with a WesternUnionCountriesRequest body.
     */
    @POST("api/custom/WesternUnion/GetCountries")
    Call<WesternUnionCountriesResponse> getWesternUnionGetCountries(@Body WesternUnionCountriesRequest westernUnionCountriesRequest);

    /**
     * The fee inquiry returns WesternUnionFeeInquiryResponse. It is a separate call from the send
     * creation below.
     */
    @POST("api/custom/WesternUnion/GetWUFeeInquiry")
    Call<WesternUnionFeeInquiryResponse> getWesternUnionGetFeeInquiry(@Body WesternUnionFeeInquiryRequest request);

    /**
     * Send creation returns GenericTransactionResponse.
     */
    @POST("api/custom/WesternUnion/WUTSend")
    Call<GenericTransactionResponse> westernUnionSendMoneyCreation(@Body WesternUnionSendMoneyCreationRequest westernUnionSendMoneyCreationRequest);

    /**
     * Receive creation returns GenericTransactionResponse, like send creation.
     */
    @POST("api/custom/WesternUnion/WUTReceive")
    Call<GenericTransactionResponse> westernUnionReceiveMoneyCreation(@Body WesternUnionReceiveMoneyCreationRequest westernUnionReceiveMoneyCreationRequest);


    /*-----------------Generic Transactions/Payments ----------------- */
    @POST("public/custom/GetAppLaunch")
    Call<AppLaunchStatusResponse> checkServiceAvailable(@Body AppLaunchRequest appLaunchRequest);


    /**
     * Failed-login history posts a FailedLoginsRequest under LoginFailed.
     */
    @POST("api/custom/LoginFailed/GetLoginsFailed")
    Call<FailedLoginsResponse> getFailedLogins(@Body FailedLoginsRequest failedLoginsRequest);

    /**
     * The path segment is spelled GetPinComission and is sent as written. The reply is
     * GenericItemListResponse.
     */
    @POST("api/custom/card/GetPinComission")
    Call<GenericItemListResponse> getPinCommission(@Body GetPinCommissionRequest getPinCommissionRequest);

    /**
     * The method is named loanRepayment, but the path is LoanAmortization. The fee for the same
     * operation comes from calculateFee below.
     */
    @POST("api/custom/loans/LoanAmortization")
    Call<GenericTransactionResponse> loanRepayment(@Body LoanRepaymentRequest loanRepaymentRequest);

    /**
     * The name starts with get, but this posts CreateClassicDeposit and returns
     * GenericTransactionResponse.
     */
    @POST("api/custom/deposits/CreateClassicDeposit")
    Call<GenericTransactionResponse> getCreateClassicDeposit(@Body CreateClassicDepositRequest createClassicDepositRequest);

    /**
     * The query key is exactly matirutyDate. A value X goes out as ?matirutyDate=X on a POST with
     * no body object, which Retrofit sends with an empty body.
     */
    @POST("api/custom/deposits/Negotiated/IsnoWorkingDay")
    Call<BooleanResponse> isNoWorkingDayNegotiatedDeposits(@Query("matirutyDate") String maturiyDate);

    /**
     * Creating a negotiated deposit returns GenericTransactionResponse.
     */
    @POST("api/custom/deposits/CreateNegotiatedDeposit")
    Call<GenericTransactionResponse> createNegotiatedDeposit(@Body CreateNegotiatedDepositRequest createNegotiatedDepositRequest);

    /**
     * Creating a saving deposit account returns GenericTransactionResponse.
     */
    @POST("api/custom/deposits/Saving/Create")
    Call<GenericTransactionResponse> createSavingDepositAccount(@Body SavingDepositAccountRequest savingDepositAccountRequest);

    /**
     * Star points transfer is a card route. It returns GenericTransactionResponse.
     */
    @POST("api/custom/card/StarPointsTransfer")
    Call<GenericTransactionResponse> starPointsTransfer(@Body StarPointsRequest request);

    /**
     * Fee calculation for a loan repayment. The reply is LoanRepaymentCalculatorFeeResponse.
     */
    @POST("api/custom/loans/LoanRepaymentCalculateFee")
    Call<LoanRepaymentCalculatorFeeResponse> calculateFee(@Body LoanRepaymentCalculateFeeRequest request);

    /**
     * A parameterless GET for account creation currencies.
     */
    @GET("api/custom/utils/GetAccountCreationCurrencies")
    Call<AccountCreationCurrenciesResponse> getAvailableAccountCreationCurrencies();

    /**
     * The method is named getDeliveryBranch, but the path is GetBranches and the reply is
     * BranchesAccountResponse.
     */
    @POST("api/custom/branches/GetBranches")
    Call<BranchesAccountResponse> getDeliveryBranch(@Body RequestAccountBranchesRequest request);

    /**
     * Reading and updating the order number both return EMSOrderNumberResponse.
     */
    @GET("api/custom/payments/GetEMSOrderNumber")
    Call<EMSOrderNumberResponse> getEMSOrderNumber();

    /**
     * The update variant carries an EMSOrderNumberRequest body.
     */
    @POST("api/custom/payments/UpdateEMSOrderNumber")
    Call<EMSOrderNumberResponse> updateEMSOrderNumber(@Body EMSOrderNumberRequest request);

    /**
     * Requesting cheque notes returns GenericTransactionResponse.
     */
    @POST("api/custom/cheques/RequestChequeNotes")
    Call<GenericTransactionResponse> requestCheques(@Body RequestChequesRequest request);

    /*---------- Smart Bill --------- */

    @POST("api/custom/smartbill/CreateAccount")
    Call<GenericTransactionResponseNoItems> createSmartBillAccount(@Body SmartBillCreateAccountRequest smartBillCreateAccountRequest);


    /**
     * Create and connect return GenericTransactionResponseNoItems, while disconnect returns
     * GenericTransactionResponse. Result handling differs between them.
     */
    @POST("api/custom/smartbill/ConnectAccount")
    Call<GenericTransactionResponseNoItems> connectSmartBillAccount(@Body SmartBillConnectAccountRequest smartBillConnectAccountRequest);

    /**
     * Disconnect sends RequestEmpty. The parameter is named smartBillCreateAccountRequest, but
     * only its type matters.
     */
    @POST("api/custom/smartbill/DisconnectAccount")
    Call<GenericTransactionResponse> disconnectSmartBillAccount(@Body RequestEmpty smartBillCreateAccountRequest);


    /**
     * A parameterless GET for login status.
     */
    @GET("api/custom/smartbill/VerifyLoginStatus")
    Call<SmartBillVerifyLoginStatusResponse> smartBillVerifyLoginStatus();

    /**
     * The path segment is spelled GetComission and is sent as written. The commission is a
     * separate call from invoicePayment.
     */
    @POST("api/custom/smartbill/GetComission")
    Call<SmartBillGetCommissionResponse> smartBillGetCommission(@Body SmartBillGetCommissionRequest smartBillGetCommissionRequest);

    /**
     * Invoice payment returns GenericTransactionResponse.
     */
    @POST("api/custom/smartbill/PayInvoice")
    Call<GenericTransactionResponse> invoicePayment(@Body SmartBillPayRequest payRequest);

    /**
     * The invoice list takes an InvoicesRequest. The reply is InvoicesResponse.
     */
    @POST("api/custom/smartbill/GetListInvoices")
    Call<InvoicesResponse> fetchInvoices(@Body InvoicesRequest invoicesRequest);


    /**
     * Product customization returns GenericBooleanListResponse.
     */
    @POST("api/custom/utils/CustomizeProducts")
    Call<GenericBooleanListResponse> customizeProducts(@Body CustomizeProductsRequest customizeProductsRequest);


    /*Digital Banking*/

    @GET("blog/generare/feed_newsroom.php")
    Call<NewsfeedResponse> getNewsfeed();


     /*CIP Online*/
    @POST("api/custom/ciponline/history")
    Call<CIPHistoryResponse> getCIPHistory(@Body CIPHistoryRequest cipHistoryRequest);

    /**
     * The CIP history email returns GenericTransactionResponse, and the proof route returns
     * CIPHistoryDownloadPDFResponse.
     */
    @POST("api/custom/ciponline/history/email")
    Call<GenericTransactionResponse> cipHistorySendEmail(@Body CIPHistorySendEmailRequest request);

    /**
     * The proof document request posts to the history/proof route.
     */
    @POST("api/custom/ciponline/history/proof")
    Call<CIPHistoryDownloadPDFResponse> cipHistoryGeneratePDF(@Body CIPHistoryDownloadPDFRequest request);

    /**
     * A private/custom route that takes the table selection in GenericItemsTableByNameRequest.
     */
    @POST("private/custom/GetGenericItemsByTableName")
    Call<GenericItemsTableNameResponse> getGenericItemsTableByName(@Body GenericItemsTableByNameRequest request);

    /**
     * Dismissing a popup alert posts a RequestDismissPopupAlert body. The name starts with get,
     * but this is a POST.
     */
    @POST("api/custom/popupAlerts/DismissPopupAlert")
    Call<DismissPopupAlertResponse> getDismissPopupAlert(@Body RequestDismissPopupAlert request);

    /**
     * The fee for a new CIP request comes from the fee route. The creation route follows as a
     * separate call.
     */
    @POST("api/custom/ciponline/fee")
    Call<CIPOnlineNewRequestFeeResponse> cIPOnlineNewRequestGetFee(@Body CIPOnlineNewRequestFeeRequest request);

    /**
     * Creating the new CIP request. The reply type is CIPOnlineNewRequestCreationResponse.
     */
    @POST("api/custom/ciponline/request")
    Call<CIPOnlineNewRequestCreationResponse> cIPOnlineNewRequestCreation(@Body CIPOnlineNewRequestCreationRequest request);

    /**
     * The contact change is under the api/MyBt/Security prefix and returns
     * GenericTransactionResponse.
     */
    @POST("api/MyBt/Security/ChangeContact")
    Call<GenericTransactionResponse> changeContact(@Body ChangeContactRequest changeContactRequest);

    /**
     * Contact info uses the same prefix as changeContact, with its own request and reply types.
     */
    @POST("api/MyBt/Security/GetContactInfo")
    Call<MyBtSecurityContactInfoResponse> getContactInfo(@Body MyBtSecurityContactInfoRequest myBtSecurityContactInfoRequest);

    /**
     * The server date and time arrive as a StringResponse. No parsing happens in this interface.
     */
    @GET("api/custom/utils/GetServerCurrentDateTime")
    Call<StringResponse> getServerDate();


    /**
     * Posts a RequestBtBeneficiaryShortName to GetBtBeneficiaryShortName. The reply is
     * BtBeneficiaryShortNameResponse.
     */
    @POST("api/custom/account/GetBtBeneficiaryShortName")
    Call<BtBeneficiaryShortNameResponse> getBtBeneficiaryShortName(@Body RequestBtBeneficiaryShortName account);

    /**
     * A parameterless GET for the deposits totalizer.
     */
    @GET("api/custom/deposits/GetDepositsTotalizer")
    Call<DepositsTotalizerResponse> getDepositsTotalizer();

    /**
     * The method is named registerCustomToken, but the path is
     * private/custom/security/RegisterDevice.
     */
    @POST("private/custom/security/RegisterDevice")
    Call<RegisterCustomTokenResponse> registerCustomToken(@Body RegisterCustomTokenRequest rts);


    /**
     * Branch details for a BranchDetailsRequest. The reply is BranchDetailsResponse.
     */
    @POST("api/custom/branches/GetBranchDetails")
    Call<BranchDetailsResponse> getBranchDetails(@Body BranchDetailsRequest request);

    /**
     * Loan transactions use the core ResponseGenericTransactions type, the same one
     * roundUpGetAccountTransactions returns.
     */
    @POST("api/custom/loans/LoanTransactions")
    Call<ResponseGenericTransactions> getLoanTransactions(@Body LoanTransactionRequest request);

    /**
     * Customer details are selected by a RequestAlias body.
     */
    @POST("api/custom/customer/CustomerDetails")
    Call<CustomerDetailsResponse> getCustomerDetails(@Body RequestAlias requestAlias);

    /**
     * A parameterless GET for owner customer contacts.
     */
    @GET("api/custom/customer/GetOwnerCustomerContacts")
    Call<OwnerCustomerContactsResponse> getOwnerCustomerContacts();


    /**
     * The deposit products filter sits under private/custom, unlike the api/custom deposit routes.
     */
    @POST("private/custom/customer/GetCustomerDepositProducts")
    Call<DepositsFilterResponse> getCustomerDepositsFilter(@Body DepositsFilterRequest request);

    /**
     * Eligible deposits are selected by a RequestAlias body, the same type used by
     * getCustomerDetails.
     */
    @POST("api/custom/deposits/GetEligibleDeposits")
    Call<GetEligibleDepositsResponse> getEligibleDeposits(@Body RequestAlias requestAlias);


    /**
     * Posts a ShareIbanInput and returns ServiceResultOfShareFileOutput. Both types come from the
     * ibanpdf packages.
     */
    @POST("api/custom/account/ShareIbanPDF")
    Call<ServiceResultOfShareFileOutput> getIbanPDF(@Body ShareIbanInput request);


    /**
     * Sits directly under public. The request type is AliasAvailableCredentialsRequest.
     */
    @POST("public/GetAliasAvailableCredentials")
    Call<AliasAvailableCredentialsResponse> getAliasAvailableCredentials(@Body AliasAvailableCredentialsRequest request);


    // ---------------------------->> Deposits

    @GET("public/custom/DepositSimulator")
    Call<DepositSimulatorResponse> depositSimulator();

    /**
     * A parameterless GET for saving deposit currencies.
     */
    @GET("api/custom/deposits/Saving/GetCurrencies")
    Call<SavingDepositAccountCurrenciesResponse> getSavingDepositAccountCurrencies();

    /**
     * The interest rate takes a request keyed by currency and amount.
     */
    @POST("api/custom/deposits/Saving/GetInterestRate")
    Call<SavingDepositAccountInterestRateResponse> getSavingDepositAccountInterestRate(@Body SavingDepositAccountInterestRateByCurrencyAmountRequest request);

    /**
     * The minimum amount takes a request keyed by currency.
     */
    @POST("api/custom/deposits/Saving/GetMinimumAmount")
    Call<SavingDepositAccountMinimumAmountResponse> getSavingDepositAccountMinimumAmounts(@Body SavingDepositAccountMinimumAmountByCurrencyRequest request);

    /**
     * A parameterless GET for negotiated deposit dealers.
     */
    @GET("api/custom/deposits/GetDealers")
    Call<NegotiatedDepositDealersResponse> getNegotiatedDepositDealers();

    /**
     * The query key is contactTransactionId. A null value drops it from the request.
     */
    @GET("api/custom/deposits/GetMinimumAmounts")
    Call<NegotiatedDepositMinimumAmountResponse> getNegotiatedDepositMinimumAmounts(@Query("contactTransactionId") String contactTransactionId);
    // ---------------------------->> Deposits


    // ---------------------------->> Loans

    @GET("api/custom/loans/GetLoansAvailableToRepay")
    Call<LoanRepaymentAccountResponse> getLoanAccount();

    /**
     * A parameterless GET for repayment reasons.
     */
    @GET("api/custom/loans/RepaymentReason")
    Call<LoanRepaymentReasonsResponse> getReason();
    // ---------------------------->> Loans


    // ---------------------------->>  GHI SEUL
    @POST("api/custom/ghiseul/CreateAccount")
    Call<GhiseulCreateAccountResponse> ghiseulCreateAccount(@Body GhiseulCreateAccountRequest request);

    /**
     * Disconnect and connect both send RequestEmpty but differ in reply type:
     * GenericTransactionResponse for disconnect and GhiseulConnectAccountResponse for connect.
     */
    @POST("api/custom/ghiseul/DisconnectAccount")
    Call<GenericTransactionResponse> disconnectGhiseulAccount(@Body RequestEmpty request);

    /**
     * A parameterless GET for consent status.
     */
    @GET("api/custom/ghiseul/GetGhiseulConsent")
    Call<GhiseulConsentStatusResponse> ghiseulGetConsentStatus();

    /**
     * Debits take a GhiseulDebitsRequest.
     */
    @POST("api/custom/ghiseul/GetDebits")
    Call<GhiseulGetDebitsResponse> ghiseulGetDebits(@Body GhiseulDebitsRequest request);

    /**
     * Connect sends RequestEmpty. It is separate from ghiseulCreateAccount, which takes a request
     * body.
     */
    @POST("api/custom/ghiseul/ConnectAccount")
    Call<GhiseulConnectAccountResponse> ghiseulConnectAccount(@Body RequestEmpty request);

    /**
     * ghiseulPayTax and ghiseulGetCommission take the same GhiseulPayTaxRequest type, so one
     * filled object can be sent first for the commission and then for payment.
     */
    @POST("api/custom/ghiseul/PayTax")
    Call<GenericTransactionResponse> ghiseulPayTax(@Body GhiseulPayTaxRequest request);

    /**
     * The path segment is spelled GetComission and is sent as written. The reply is
     * GenericItemsKeyValueNotDefinedResponse.
     */
    @POST("api/custom/ghiseul/GetComission")
    Call<GenericItemsKeyValueNotDefinedResponse> ghiseulGetCommission(@Body GhiseulPayTaxRequest request);
    // ---------------------------->> GHI SEUL

}
