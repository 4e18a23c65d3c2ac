/*
 * Shows the detail screen for one item, chosen by its runtime type: an account, card or loan
 * statement line, a done or pending operation, a favourite, a chequebook, a loan payment or a loan
 * simulation result. A newInstance factory puts the item into the arguments Bundle and usually
 * sets the static noColor flag. onCreateView finds the header views and hands the item to one
 * populate method, which fills the header image, description, amount and currency and builds
 * detailsList, items, headers and headersIndexes. onResume then passes those three lists to a
 * DetailsTransactionsAdapterFragment in the child container, so a populate method must run first.
 */
package com.obledor.com.bt.btprivate.generic.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;
import com.obledor.android.core.features.views.pendingOperations.PendingOperationsView;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.loans.loanSimulation.LoanSimulationPayment;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DetailsTransactionsAdapterFragment;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CloseDeleteGenericDialogInterface;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.interfaces.FavouriteDetailInterface;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.interfaces.calculation.LoanCalculationResultInterface;
import com.obledor.com.bt.objects.CardAccountStatement;
import com.obledor.com.bt.objects.CreditAccountStatement;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.calculation.LoanSimulationValues;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.BlurBuilder;
import com.obledor.com.bt.utils.FavouriteDetailsHelper;
import com.obledor.com.bt.utils.FavouriteOperationsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.OperationHelper;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Moxy injects pendingOperationsPresenter through the generated binder. The PendingOperationsView
 * loading callbacks route to the SuperRelativeLayout root's loading overlay, and the favourite and
 * loan callbacks act on the hosting activity.
 */
public class GenericDetailsContainerFragment extends BaseFragment implements CloseDeleteGenericDialogInterface, FavouriteDetailInterface, LoanCalculationResultInterface, PendingOperationsView {

    private static final Integer COMPONENT_TAG = GenericDetailsContainerFragment.class.hashCode();
    private static final String STATEMENT_TAG = "statement";
    private static final String DETAILS_TAG = "details";
    private static final String ACCOUNT_SELECTED_TAG = "accountSelected";
    private static final String LOAN_PRODUCT_SELECTED_TAG = "loanProductSelected";
    private static final String LOAN_CALCULATION_VALUES_TAG = "loanCalculationValues";
    private static final String LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG = "loanCalculationFrequencyDescription";
    private static final String PERIODICITY_TAG = "periodicity";
    /**
     * Static, so every instance shares it. Each factory except the loan simulation one overwrites
     * it, and the populate methods read it when the view is built, so the value from the latest
     * factory call wins. When it is true, the populate methods that check it leave the amount's
     * text colour unchanged instead of colouring it by sign.
     */
    private static Boolean noColor = false;
    private static final String TAG = "GenericDetailsContainerFragment";
    /**
     * Rows for the child list, one KeyValueObject (label, value) per row. Each populate method
     * rebuilds it from scratch.
     */
    private ArrayList<Object> detailsList;
    /**
     * Root layout, cast to SuperRelativeLayout so the loading overlay used by showLoading,
     * hideLoading and the Glide image load can be reached.
     */
    private SuperRelativeLayout rootView;
    /**
     * Index of the last row added. Each populate method resets it to -1 and adds one per row, so
     * it ends at detailsList.size() - 1. For example it is 5 after the six account rows, and -1 if
     * no row was added.
     */
    private int items;
    /**
     * Child fragment manager, set in onCreateView and used in onResume to swap the list fragment
     * into details_fragment_transaction.
     */
    private FragmentManager fragmentManager;
    private ImageView imageDescriptionOperationTransactionBackground, imageDescriptionOperationTransaction;
    private TextView descriptionOperationTransaction, amountOperationTransaction, currencyOperationTransaction;
    /**
     * Parallel to headersIndexes: headers.get(i) is the title of the header placed at row
     * headersIndexes.get(i). populateAccountsHeaders makes both hold exactly one entry.
     */
    private ArrayList<String> headers;
    private ArrayList<Integer> headersIndexes;
    /**
     * One field per item type. Only the field matching the item passed in is set, and the populate
     * method for that type reads it.
     */
    private AccountTransaction statementAccount;
    private Operation statementOperation;
    private OperationDetail statementOperationDetail;
    private CardTransaction statementCard;
    private CreditAccountStatement statementLoan;
    private OperationHelper statementOperationHelper;
    private FavouriteDetailsHelper favouriteDetailsHelper;
    private List<ContactDetailValue> favouriteDetails;
    private CardAccountStatement statementCardAccount;
    private ChequeBook statementCheque;
    private LoanPayment statementLoanPayment;
    /**
     * Decode options for a header icon. onCreateView sets ARGB_8888 before any populate method
     * runs, and only populateAccounts passes them to decodeResource.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    private String periodicity;
    private String paymentFrequencyDescription;
    private ResponseLoanSimulation.ResponseLoanSimulationResult statementLoanCalculationResult;
    private LoanProduct loanProductSelected;
    private LoanSimulationValues loanSimulationValues;

    /**
     * The generated Moxy binder creates a new PendingOperationsPresenter and writes it into this
     * field directly, so the field must stay non-private.
     */
    @InjectPresenter
    PendingOperationsPresenter pendingOperationsPresenter;

    public GenericDetailsContainerFragment() {
    }

    /**
     * Factory for any item. The item is stored only if it is Serializable, while periodicity is
     * always stored, so a non-Serializable item gives a fragment whose onCreateView runs no
     * populate method. It also sets the shared noColor flag.
     */
    public static GenericDetailsContainerFragment newInstance(boolean noColorDefault, Object statement, String periodicity) {
        noColor = noColorDefault;
        GenericDetailsContainerFragment fragment = new GenericDetailsContainerFragment();
        Bundle args = new Bundle();
        if (statement instanceof Serializable) {
            args.putSerializable(STATEMENT_TAG, (Serializable) statement);
        }
        args.putString(PERIODICITY_TAG, periodicity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the item's type in a fixed order and stores it only for the listed types. For any
     * other type, or for null, no arguments are set at all, so getArguments() is null in
     * onCreateView and no populate method runs. Only the Favourite case also stores details, which
     * onCreateView reads back as the favourite's row list. The cast needs that list to be
     * Serializable.
     */
    public static GenericDetailsContainerFragment newInstance(Object statement, List<ContactDetailValue> details, boolean noColorDefault) {
        noColor = noColorDefault;
        GenericDetailsContainerFragment fragment = new GenericDetailsContainerFragment();
        Bundle args = new Bundle();
        if (statement instanceof AccountTransaction) {
            args.putSerializable(STATEMENT_TAG, (AccountTransaction) statement);
            fragment.setArguments(args);
        } else if (statement instanceof CardTransaction) {
            args.putSerializable(STATEMENT_TAG, (CardTransaction) statement);
            fragment.setArguments(args);
        } else if (statement instanceof CreditAccountStatement) {
            args.putSerializable(STATEMENT_TAG, (CreditAccountStatement) statement);
            fragment.setArguments(args);
        } else if (statement instanceof Operation) {
            args.putSerializable(STATEMENT_TAG, (Operation) statement);
            fragment.setArguments(args);
        } else if (statement instanceof OperationHelper) {
            args.putSerializable(STATEMENT_TAG, (OperationHelper) statement);
            fragment.setArguments(args);
        } else if (statement instanceof FavouriteDetailsHelper) {
            args.putSerializable(STATEMENT_TAG, (FavouriteDetailsHelper) statement);
            fragment.setArguments(args);
        } else if (statement instanceof Favourite) {
            args.putSerializable(DETAILS_TAG, (Serializable) details);
            args.putSerializable(STATEMENT_TAG, (Favourite) statement);
            fragment.setArguments(args);
        } else if (statement instanceof ChequeBook) {
            args.putSerializable(STATEMENT_TAG, (ChequeBook) statement);
            fragment.setArguments(args);
        } else if (statement instanceof CardAccountStatement) {
            args.putSerializable(STATEMENT_TAG, (CardAccountStatement) statement);
            fragment.setArguments(args);
        } else if (statement instanceof LoanPayment) {
            args.putSerializable(STATEMENT_TAG, (LoanPayment) statement);
            fragment.setArguments(args);
        } else if (statement instanceof OperationDetail) {
            args.putSerializable(STATEMENT_TAG, (OperationDetail) statement);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Loan simulation factory. All five values go into the Bundle only when the item is a
     * ResponseLoanSimulationResult. It leaves noColor alone, so the flag keeps whatever an earlier
     * factory call set.
     */
    public static GenericDetailsContainerFragment newInstance(Object statement, CustomerProduct accountSelected, LoanProduct loanProductSelected, LoanSimulationValues loanSimulationValues, String frequencyDescription) {
        GenericDetailsContainerFragment fragment = new GenericDetailsContainerFragment();
        Bundle args = new Bundle();
        if (statement instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
            args.putSerializable(STATEMENT_TAG, (ResponseLoanSimulation.ResponseLoanSimulationResult) statement);
            args.putSerializable(ACCOUNT_SELECTED_TAG, accountSelected);
            args.putSerializable(LOAN_PRODUCT_SELECTED_TAG, loanProductSelected);
            args.putSerializable(LOAN_CALCULATION_VALUES_TAG, loanSimulationValues);
            args.putSerializable(LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG, frequencyDescription);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Stores only a FavouriteDetailsHelper. Any other item leaves the fragment without arguments,
     * but noColor is still overwritten.
     */
    public static GenericDetailsContainerFragment newInstance(Object statement, boolean noColorDefault, FavouritesInterface favouritesInterface) {
        noColor = noColorDefault;
        GenericDetailsContainerFragment fragment = new GenericDetailsContainerFragment();
        Bundle args = new Bundle();
        if (statement instanceof FavouriteDetailsHelper) {
            args.putSerializable(STATEMENT_TAG, (FavouriteDetailsHelper) statement);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The header views must be found before the dispatch below, because the populate methods write
     * into them. The options config and the child fragment manager are also set here, because
     * populateAccounts and onResume rely on them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.generic_transaction_detail_container_fragment, container, false);

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        fragmentManager = getChildFragmentManager();

        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        imageDescriptionOperationTransactionBackground = rootView.findViewById(R.id.transaction_detail_description_background_image);
        descriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description);
        amountOperationTransaction = rootView.findViewById(R.id.transaction_detail_amount);
        currencyOperationTransaction = rootView.findViewById(R.id.transaction_detail_currency);

        FrameLayout bottomMenuOperations = rootView.findViewById(R.id.bottom_menu_operations_favourites_fl);

        if (getArguments() != null) {
            periodicity = getArguments().getString(PERIODICITY_TAG);
            // Dispatches on the runtime type of the stored item, and the first matching instanceof
            // wins. Each branch stores the item in its own field and calls the matching populate
            // method. That method fills detailsList, items and the header lists that onResume
            // later reads.
            Object statement = getArguments().getSerializable(STATEMENT_TAG);
            if (statement != null) {
                if (statement instanceof AccountTransaction) {
                    statementAccount = (AccountTransaction) statement;
                    populateAccounts();
                } else if (statement instanceof CardTransaction) {
                    statementCard = (CardTransaction) statement;
                    populateCards();
                } else if (statement instanceof CreditAccountStatement) {
                    statementLoan = (CreditAccountStatement) statement;
                    populateLoan();
                } else if (statement instanceof Operation) {
                    statementOperation = (Operation) statement;
                    populateOperation();
                } else if (statement instanceof OperationHelper) {
                    statementOperationHelper = (OperationHelper) statement;
                    populateOperationWithHelper();
                } else if (statement instanceof FavouriteDetailsHelper) {
                    favouriteDetailsHelper = (FavouriteDetailsHelper) statement;
                    populateFavouriteWithHelper();
                } else if (statement instanceof Favourite) {
                    // A bare Favourite is wrapped in a FavouriteDetailsHelper. favouriteDetails is
                    // read from DETAILS_TAG before populateFavouriteWithHelper runs, so that
                    // method has the list to fall back on for its rows.
                    favouriteDetailsHelper = new FavouriteDetailsHelper((Favourite) statement, false, null);
                    favouriteDetails = (List<ContactDetailValue>) getArguments().getSerializable(DETAILS_TAG);
                    populateFavouriteWithHelper();
                } else if (statement instanceof CardAccountStatement) {
                    statementCardAccount = (CardAccountStatement) statement;
                    populateCardAccounts();
                } else if (statement instanceof ChequeBook) {
                    statementCheque = (ChequeBook) statement;
                    populateCheque();
                } else if (statement instanceof LoanPayment) {
                    statementLoanPayment = (LoanPayment) statement;
                    populateLoanPaymentPlan();
                } else if (statement instanceof OperationDetail) {
                    statementOperationDetail = (OperationDetail) statement;
                    populatePendingOperationDetails();
                } else if (statement instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
                    // The loan product, simulation values and frequency description must be in
                    // their fields before populateLoanCalculationResult, which reads all three
                    // together with the result.
                    statementLoanCalculationResult = (ResponseLoanSimulation.ResponseLoanSimulationResult) statement;
                    CustomerProduct accountSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT_SELECTED_TAG);
                    loanProductSelected = (LoanProduct) getArguments().getSerializable(LOAN_PRODUCT_SELECTED_TAG);
                    loanSimulationValues = (LoanSimulationValues) getArguments().getSerializable(LOAN_CALCULATION_VALUES_TAG);
                    paymentFrequencyDescription = getArguments().getString(LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG);
                    populateLoanCalculationResult();
                }
            }
        }

        return rootView;
    }

    /**
     * Asks for confirmation with a two-button alert. Only Continue acts, by calling
     * deleteItem(true). Cancel's listener has an empty body, so choosing it does nothing beyond
     * what the alert itself does.
     */
    public void cancelTransfer() {
        AlertButtonClickInterface cancelBtnListener = () -> {

        };
        AlertButtonClickInterface continueBtnListener = () -> deleteItem(true);
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.scheduled_transfers_cancel_alert),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), cancelBtnListener),
                new AlertButtonObject(getResources().getString(R.string.general_continue), continueBtnListener),
                2, false);
    }

    /**
     * Same confirmation flow as cancelTransfer, with the scheduled_transfers_cancel_alert_ios
     * text. Continue calls deleteItem(true).
     */
    public void cancelPayment() {
        AlertButtonClickInterface cancelBtnListener = () -> {

        };
        AlertButtonClickInterface continueBtnListener = () -> deleteItem(true);
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.scheduled_transfers_cancel_alert_ios),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), cancelBtnListener),
                new AlertButtonObject(getResources().getString(R.string.general_continue), continueBtnListener),
                2, false);
    }

    /**
     * Runs after onCreateView, so the lists built by the populate method are ready. Each resume
     * builds a new DetailsTransactionsAdapterFragment from them and replaces whatever is in
     * details_fragment_transaction, so the container holds one list. If no populate method ran,
     * the three lists are still null when passed.
     */
    @Override
    public void onResume() {
        super.onResume();

        DetailsTransactionsAdapterFragment frag = DetailsTransactionsAdapterFragment.newInstance(headersIndexes, headers, detailsList);
        fragmentManager.beginTransaction().replace(R.id.details_fragment_transaction, frag).commit();
    }

    /**
     * Always makes one header with an empty title at index items, the index of the last row. For
     * example, after populateLoan's ten rows items is 9, so headersIndexes becomes [9] and headers
     * holds one empty string. It must run after the rows are added, which is why each populate
     * method calls it last.
     */
    private void populateAccountsHeaders() {
        headersIndexes = new ArrayList<>();
        headers = new ArrayList<>();

        headersIndexes.add(items);
        headers.add("");
    }

    /**
     * Builds the header and six fixed rows from an AccountTransaction. Each row falls back to "-"
     * when its value is null or empty, so the row count never changes and items ends at 5.
     */
    private void populateAccounts() {
        detailsList = new ArrayList<>();
        items = -1;
        String headerDescription = statementAccount.getDescription();
        String headerAmount = statementAccount.getValue();
        String currency = statementAccount.getCurrency();
        // The sign is read from the raw string: any '-' in getValue() picks the negative branch,
        // so "-12.50" is negative and "12.50" positive. The positive branch shows tr_other_outcome
        // and positive_balance, and the negative branch shows tr_other_income and
        // negative_balance.
        if (!statementAccount.getValue().contains("-")) {
            //positive value
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_outcome);
            // The same icon is decoded with the ARGB_8888 options and blurred by BlurBuilder to
            // fill the background image view behind it.
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other_outcome, options);
            Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
            this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(headerAmount, currency, true, true));
        } else {
            //negative value
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_income);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other_income, options);
            Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
            this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(headerAmount, currency, true, true));
        }

        // The header keeps description, formatted amount and currency in separate views. The rows
        // below join amount and currency into one string.
        this.descriptionOperationTransaction.setText(headerDescription);
        this.currencyOperationTransaction.setText(currency);

        String fieldDate = DateUtils.convertServerDateToDisplay(statementAccount.getDateTime());
        String fieldDescription = statementAccount.getDescription();
        // Row amounts put a space and the currency code after the formatted number, e.g. a
        // formatted amount followed by " " and the currency id.
        String fieldAmount = CurrencyUtils.formatCurrencyWithoutSymbol(statementAccount.getValue(), currency, true, true) + " " + currency;
        if (fieldDate != null && !fieldDate.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.general_transactions_movement_date), fieldDate));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.general_transactions_movement_date), "-"));
        }
        items++;

        // The transaction id is passed through FormatterClass.removeLeftZeros before display. A
        // null or empty id shows "-".
        String fieldorderNumber = statementAccount.getAccountTransactionId();
        if (fieldorderNumber != null && !fieldorderNumber.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_order_number), FormatterClass.removeLeftZeros(fieldorderNumber)));

        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_order_number), "-"));
        }
        items++;

        if (fieldDescription != null && !fieldDescription.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_description), fieldDescription));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_description), "-"));
        }
        items++;

        if (fieldAmount != null && !fieldAmount.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_amount), fieldAmount));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_amount), "-"));
        }
        items++;

        // The balance after the transaction is formatted the same way as the amount row, with the
        // currency appended.
        String balanceAfter = CurrencyUtils.formatCurrencyWithoutSymbol(statementAccount.getBalance(), currency, true, true) + " " + currency;
        if (balanceAfter != null && !balanceAfter.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_balance_after), balanceAfter));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_balance_after), "-"));
        }
        items++;

        String dateValue = DateUtils.convertServerDateToDisplay(statementAccount.getValueDateTime());
        if (dateValue != null && !dateValue.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_date_value), dateValue));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_date_value), "-"));
        }
        items++;

        this.populateAccountsHeaders();
    }

    /**
     * Builds the header and ten fixed rows for a CreditAccountStatement line. Each row falls back
     * to "-" when empty, so items ends at 9.
     */
    private void populateLoan() {
        detailsList = new ArrayList<>();
        items = -1;
        String headerDescription = statementLoan.getDescription();
        String headerAmount = statementLoan.getValue();
        String currency = statementLoan.getTransactionCurrency();

        // Unlike the account case, the sign comes from getValueIsPositive() and not from the
        // string. The negative branch puts its own '-' in front of the formatted getValue().
        if (statementLoan.getValueIsPositive()) {
            //positive
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_outcome);
            // Decoded without the options object, so BitmapFactory's default config applies here,
            // unlike in populateAccounts.
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other_outcome);
            Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
            this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(headerAmount, currency, true, true));
        } else {
            //negative
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_income);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other_income);
            Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
            this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_balance));
            }
            this.amountOperationTransaction.setText("-" + CurrencyUtils.formatCurrencyWithoutSymbol(headerAmount, currency, true, true));
        }

        this.descriptionOperationTransaction.setText(headerDescription);
        this.currencyOperationTransaction.setText(currency);

        String fieldDescription = statementLoan.getDescription();
        // The amount row shows getEfectiveValue(). The effective-amount row further down shows
        // getValue(), the same value as the header.
        String fieldAmount = CurrencyUtils.formatCurrencyWithoutSymbol(statementLoan.getEfectiveValue(), currency, true, true) + " " + currency;
        // Despite its name, this holds the yes or no text derived from getAllowRecipientLookup().
        // It is shown in the consult-destination row.
        String operationNumber = statementLoan.getAllowRecipientLookup() ? getResources().getString(R.string.general_yes) : getResources().getString(R.string.general_no);

        String fieldDate = DateUtils.convertServerDateToDisplay(statementLoan.getDate());
        if (fieldDate != null && !fieldDate.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.general_date), fieldDate));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.general_date), "-"));
        }
        items++;

        // The order number row uses getNumber() as given, without the left-zero stripping used for
        // accounts.
        String fieldorderNumber = statementLoan.getNumber();
        if (fieldorderNumber != null && !fieldorderNumber.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_order_number), fieldorderNumber));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_order_number), "-"));
        }
        items++;

        String documentNumber = statementLoan.getDocumentNumber();
        if (documentNumber != null && !documentNumber.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_document_number), documentNumber));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_document_number), "-"));
        }
        items++;

        if (fieldDescription != null && !fieldDescription.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_description), fieldDescription));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_description), "-"));
        }
        items++;

        if (fieldAmount != null && !fieldAmount.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_amount), fieldAmount));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_amount), "-"));
        }
        items++;

        String amountEfective = CurrencyUtils.formatCurrencyWithoutSymbol(statementLoan.getValue(), currency, true, true) + " " + currency;
        if (amountEfective != null && !amountEfective.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_efective_amount), amountEfective));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_efective_amount), "-"));
        }
        items++;

        String balanceAfter = CurrencyUtils.formatCurrencyWithoutSymbol(statementLoan.getBalanceAfterTransaction(), currency, true, true) + " " + currency;
        if (balanceAfter != null && !balanceAfter.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_balance_after), balanceAfter));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_balance_after), "-"));
        }
        items++;

        String dateValue = DateUtils.convertServerDateToDisplay(statementLoan.getValueDate());
        if (dateValue != null && !dateValue.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_date_value), dateValue));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_date_value), "-"));
        }
        items++;

        String efectiveDate = DateUtils.convertServerDateToDisplay(statementLoan.getExtractDate());
        if (efectiveDate != null && !efectiveDate.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_efective_extract_date), efectiveDate));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_efective_extract_date), "-"));
        }
        items++;

        if (operationNumber != null && !operationNumber.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_consult_destin), operationNumber));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_consult_destin), "-"));
        }
        items++;

        String operationNumberString = statementLoan.getOperationNumber();
        if (operationNumberString != null && !operationNumberString.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_operation_number), operationNumberString));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_transaction_operation_number), "-"));
        }
        items++;

        this.populateAccountsHeaders();
    }

    /**
     * Builds the header and three fixed rows (date, description, amount) for a CardTransaction,
     * each with a "-" fallback.
     */
    private void populateCards() {
        detailsList = new ArrayList<>();
        items = -1;

        String headerDescription = statementCard.getDescription();
        String headerAmount = statementCard.getAmount();
        String currency = statementCard.getCurrency();
        // The sign comes from any '-' in getAmount(). Only the positive branch checks the decoded
        // icon for null before blurring it.
        if (!statementCard.getAmount().contains("-")) {
            //positive value
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_outcome);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other_outcome);
            if (icon != null) {
                Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
                this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
            }
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(headerAmount, currency,true, true));
        } else {
            //negative value
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_income);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other_income);
            Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
            this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(headerAmount, currency,true, true));
        }
        // Runs after both branches, so the header amount always ends up text_dark, whatever the
        // sign or noColor.
        this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.text_dark));

        this.descriptionOperationTransaction.setText(headerDescription);
        this.currencyOperationTransaction.setText(currency);

        // The card date goes through three steps. This app's DateUtils.getDateFromString parses
        // it, the core DateUtils writes it back as a server-format string, and that string is
        // converted to display form like the other dates.
        String fieldDate = DateUtils.convertServerDateToDisplay(DateUtils.getDateStringToServer(com.obledor.com.bt.utils.DateUtils.getDateFromString(statementCard.getDate())));
        String fieldDescription = statementCard.getDescription();
        String fieldAmount = CurrencyUtils.formatCurrencyWithoutSymbol(statementCard.getAmount(), currency,true, true) + " " + currency;

        if (fieldDate != null && !fieldDate.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.cards_transactions_details_date_of_movement), fieldDate));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cards_transactions_details_date_of_movement), "-"));
        }
        items++;

        if (fieldDescription != null && !fieldDescription.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cards_transactions_details_description), fieldDescription));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cards_transactions_details_description), "-"));
        }
        items++;

        if (fieldAmount != null && !fieldAmount.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cards_transactions_details_amount), fieldAmount));
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cards_transactions_details_amount), "-"));
        }
        items++;

        this.populateAccountsHeaders();
    }


    /**
     * The header image and its blurred copy come from the favourite through
     * FavouriteOperationsHelper. The rows come from the operation detail's contact values, or for
     * a Favourite statement from the details list it came with.
     */
    private void populateFavouriteWithHelper() {
        detailsList = new ArrayList<>();
        items = -1;
        String currency = favouriteDetailsHelper.getFavourite().getCurrency();
        FavouriteOperationsHelper.setFavouriteImage(this.imageDescriptionOperationTransaction, getActivity(), favouriteDetailsHelper.getFavourite(), false, false);
        FavouriteOperationsHelper.setFavouriteBluredImage(this.imageDescriptionOperationTransactionBackground, getActivity(), favouriteDetailsHelper.getFavourite(), false, false);

        // Row source is the operation detail's contact values when the helper has one, otherwise
        // favouriteDetails. The loop below needs whichever list is chosen to be non-null.
        List<ContactDetailValue> contactDetailsValues = favouriteDetailsHelper.getOperationDetail() != null ? favouriteDetailsHelper.getOperationDetail().getContactDetailValues() : favouriteDetails;
        for (ContactDetailValue contValue : contactDetailsValues) {
            // Only customer-visible values with a non-empty value become rows. The label is not
            // checked here, unlike in populatePendingOperationDetails.
            if (contValue.getCustomerVisible() && contValue.getLabelValue() != null && !contValue.getLabelValue().isEmpty()) {
                detailsList.add(new KeyValueObject(contValue.getTransactionLabelDescription(), contValue.getLabelValue()));
                items++;
            }
        }

        String amount = favouriteDetailsHelper.getFavourite().getAmount();
        // Only the exact string "0" counts as zero; "0,00" instead parses to 0.0, fails the > 0
        // test and takes the last branch. Otherwise the first comma becomes a dot before parsing,
        // so "12,50" reads as 12.5, and the original string is formatted with the currency. The
        // colours set here ignore noColor.
        if ("0".equals(amount)) {
            this.amountOperationTransaction.setText("-");
            this.currencyOperationTransaction.setText("");
        } else if (amount != null && !amount.isEmpty() && Double.parseDouble(amount.replaceFirst(",", ".")) > 0) {
            this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_balance));
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(amount, currency,true, true));
            this.currencyOperationTransaction.setText(currency);
        } else {
            this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_balance));
            this.amountOperationTransaction.setText("");
            this.currencyOperationTransaction.setText("-");
        }
        String description = favouriteDetailsHelper.getFavourite().getName();
        this.descriptionOperationTransaction.setText(description);

        this.populateAccountsHeaders();
    }


    /**
     * Header and rows for an operation wrapped in an OperationHelper. The image and its blurred
     * copy come from FavouriteOperationsHelper. The rows are the visible, non-empty contact values
     * of the operation detail, plus a status row when the operation has a status description.
     */
    private void populateOperationWithHelper() {
        detailsList = new ArrayList<>();
        items = -1;
        // getTransactionValue() is compared with BigDecimal.ZERO below, and its toString() is what
        // the currency formatter receives.
        String operationAmount = statementOperationHelper.getOperation().getTransactionValue().toString();
        String operationCurrency = statementOperationHelper.getOperation().getTransactionCurrency();
        FavouriteOperationsHelper.setOperationImage(this.imageDescriptionOperationTransaction, getActivity(), statementOperationHelper.getOperation());

        FavouriteOperationsHelper.setBluredOperationImage(this.imageDescriptionOperationTransactionBackground, getActivity(), statementOperationHelper.getOperation());

        List<ContactDetailValue> contactDetailsValues = statementOperationHelper.getOperationDetail().getContactDetailValues();
        for (ContactDetailValue contValue : contactDetailsValues) {
            if (contValue.getCustomerVisible() && contValue.getLabelValue() != null && !contValue.getLabelValue().isEmpty()) {
                detailsList.add(new KeyValueObject(contValue.getTransactionLabelDescription(), contValue.getLabelValue()));
                items++;
            }
        }

        if (statementOperationHelper.getOperation() != null && statementOperationHelper.getOperation().getOperationStatusDescription() != null) {
            // The status row is appended after the contact rows, so it is always last when
            // present.
            detailsList.add(new KeyValueObject(getResources().getString(R.string.general_status), statementOperationHelper.getOperation().getOperationStatusDescription()));
            items++;
        }

        // signum() ignores scale, so 0.00 is caught here as zero and shown as "-" with no
        // currency, in text_dark even when noColor is set. After that, >= 0 only matches positive
        // values: 25.00 gets the positive colour and -25.00 the negative one.
        if (statementOperationHelper.getOperation().getTransactionValue().signum() == 0) {
            this.amountOperationTransaction.setText("-");
            this.currencyOperationTransaction.setText("");
            this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.text_dark));
        } else if (statementOperationHelper.getOperation().getTransactionValue().compareTo(BigDecimal.ZERO) >= 0) {
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(operationAmount, operationCurrency,true, true));
            this.currencyOperationTransaction.setText(operationCurrency);
        } else {
            if (!noColor) {
                this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(operationAmount, operationCurrency, true, true));
            this.currencyOperationTransaction.setText(operationCurrency);
        }
        String operationDescription = statementOperationHelper.getOperation().getTransactionDescription();
        this.descriptionOperationTransaction.setText(operationDescription);

        this.populateAccountsHeaders();
    }

    /**
     * Like populateOperationWithHelper, but for a bare Operation. The rows come from four of its
     * own fields, and each is added only when non-empty, so the list holds 0 to 4 rows with no "-"
     * placeholders.
     */
    private void populateOperation() {
        detailsList = new ArrayList<>();
        items = -1;
        String operationAmount = statementOperation.getTransactionValue().toString();
        String operationCurrency = statementOperation.getTransactionCurrency();
        FavouriteOperationsHelper.setOperationImage(this.imageDescriptionOperationTransaction, getActivity(), statementOperation);

        // The background is first set to the plain operation image; its drawable is then read
        // back, blurred and set again. This needs setOperationImage to have already put a non-null
        // BitmapDrawable there, or the cast and getBitmap call fail.
        FavouriteOperationsHelper.setOperationImage(this.imageDescriptionOperationTransactionBackground, getActivity(), statementOperation);
        Bitmap bitmap = ((BitmapDrawable) imageDescriptionOperationTransactionBackground.getDrawable()).getBitmap();
        Bitmap bm = BlurBuilder.blur(this.getContext(), bitmap);
        this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);

        // Zero at any scale shows "-" with an empty currency and leaves the text colour as it was.
        if (statementOperation.getTransactionValue().signum() == 0) {
            this.amountOperationTransaction.setText("-");
            this.currencyOperationTransaction.setText("");
        } else if (statementOperation.getTransactionValue().compareTo(BigDecimal.ZERO) >= 0) {
            if (!noColor) {
                amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(operationAmount, operationCurrency,true, true));
            this.currencyOperationTransaction.setText(operationCurrency);
        } else {
            if (!noColor) {
                amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_balance));
            }
            this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(operationAmount, operationCurrency,true, true));
            this.currencyOperationTransaction.setText(operationCurrency);
        }
        String operationDescription = statementOperation.getTransactionDescription();
        this.descriptionOperationTransaction.setText(operationDescription);

        // The transaction id is checked through its toString(), so any non-null id with non-empty
        // text gives a row.
        if (statementOperation.getTransactionId() != null && !statementOperation.getTransactionId().toString().isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.transactions_done_operations_number), statementOperation.getTransactionId().toString()));
            items++;
        }

        if (statementOperation.getAccountNumber() != null && !statementOperation.getAccountNumber().isEmpty()) {
            // The account number is reshaped by FormatterClass.formatStringToBankAccount. The
            // expiration date below is converted for display.
            detailsList.add(new KeyValueObject(this.getString(R.string.transactions_done_operations_account_number), FormatterClass.formatStringToBankAccount(statementOperation.getAccountNumber())));
            items++;
        }

        if (statementOperation.getExpirationDate() != null && !statementOperation.getExpirationDate().isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.transactions_done_operations_experation_date), DateUtils.convertServerDateToDisplay(statementOperation.getExpirationDate())));
            items++;
        }

        if (statementOperation.getOperationStatusDescription() != null && !statementOperation.getOperationStatusDescription().isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.transactions_done_operation_status), statementOperation.getOperationStatusDescription()));
            items++;
        }

        this.populateAccountsHeaders();
    }

    /**
     * Header and up to ten rows for a CardAccountStatement. Each row is added only when its source
     * string is non-empty, with no "-" placeholders, and the header amount gets no colour. The
     * locals field1D, field1V and field2D are reused for unrelated getters, so each holds a
     * meaningful value only right after its own assignment.
     */
    private void populateCardAccounts() {
        detailsList = new ArrayList<>();
        items = -1;

        String description = statementCardAccount.getDescription();
        String amount = statementCardAccount.getValue();
        String currency = statementCardAccount.getTransactionCurrency();

        this.descriptionOperationTransaction.setText(description);
        this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(amount, currency,true, true));
        this.currencyOperationTransaction.setText(currency);

        String field1D = statementCardAccount.getDate();
        String field1V = statementCardAccount.getNumber();
        String field2D = statementCardAccount.getDocumentNumber();

        if (field1D != null && !field1D.isEmpty()) {
            // Dates in this method go through convertServerDateToDisplayDateTime rather than the
            // convertServerDateToDisplay used by the other populate methods.
            detailsList.add(new KeyValueObject(this.getString(R.string.general_date), DateUtils.convertServerDateToDisplayDateTime(field1D)));
            items++;
        }

        if (field1V != null && !field1V.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_order_number), field1V));
            items++;
        }

        if (field2D != null && !field2D.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_document_number), field2D));
            items++;
        }

        field1D = statementCardAccount.getDescription();
        if (field1D != null && !field1D.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_description), field1D));
            items++;
        }

        field1V = statementCardAccount.getEfectiveValue();
        if (field1V != null && !field1V.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_amount), CurrencyUtils.formatCurrencyWithoutSymbol(field1V, currency,true, true) + " " + currency));
            items++;
        }

        field2D = statementCardAccount.getFormatedValue();
        if (field2D != null && !field2D.isEmpty()) {
            // The effective-amount row formats getFormatedValue() through CurrencyUtils and
            // appends the currency, as the amount row above does with getEfectiveValue().
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_efective_amount), CurrencyUtils.formatCurrencyWithoutSymbol(field2D, currency,true, true) + " " + currency));
            items++;
        }

        field1D = statementCardAccount.getFormatedValueAfterTransaction();
        if (field1D != null && !field1D.isEmpty()) {
            // The balance after is shown as the getter returns it plus the currency, without
            // passing through CurrencyUtils.
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_balance_after), field1D + " " + currency));
            items++;
        }

        field1V = statementCardAccount.getValueDate();
        if (field1V != null && !field1V.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_date_value), DateUtils.convertServerDateToDisplayDateTime(field1V)));
            items++;
        }

        field2D = statementCardAccount.getExtractDate();
        if (field2D != null && !field2D.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_efective_extract_date), DateUtils.convertServerDateToDisplayDateTime(field2D)));
            items++;
        }

        field2D = statementCardAccount.getOperationNumber();
        if (field2D != null && !field2D.isEmpty()) {
            detailsList.add(new KeyValueObject(this.getString(R.string.my_accounts_transaction_operation_number), field2D));
            items++;
        }

        this.populateAccountsHeaders();
    }

    /**
     * Hands the favourite back to the calling activity under the "use" extra with result code
     * GenericDetailsActivity.RESULT_USE, and then finishes. The caller must check for that code.
     */
    @Override
    public void onUseButtonClick(Favourite favourite) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("use", favourite);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(GenericDetailsActivity.RESULT_USE, intent);
        getActivity().finish();
    }

    private void goToFavourite(Favourite favourite) {
    }

    /**
     * Header and six fixed rows for a ChequeBook, each with a "-" fallback, so items ends at 5.
     */
    private void populateCheque() {
        String chequeType;

        // The chequebook type id is matched to ChequeTypeEnum by exact constant name, and a match
        // shows the enum's name text. An unknown id makes valueOf throw IllegalArgumentException,
        // which is caught here so the raw id is shown instead.
        try {
            chequeType = ChequeTypeEnum.valueOf(statementCheque.getChequebookTypeId()).getName();
        } catch (IllegalArgumentException e) {
            chequeType = statementCheque.getChequebookTypeId();
        }
        detailsList = new ArrayList<>();
        items = -1;

        // The icon resource is looked up twice with the same arguments: once for the image view,
        // and once to decode and blur the background.
        this.imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(getContext(), null, 279, false, false));
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), FavouriteOperationsHelper.getOperationDefaultIconResId(getContext(), null, 279, false, false));
        Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
        this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);

        String description = statementCheque.getName();
        this.descriptionOperationTransaction.setText(description);

        String lastChequeId = statementCheque.getLastChequeId();
        String firstChequeId = statementCheque.getFirstChequeId();
        // The header amount view shows the cheque number range, e.g. first 101 and last 150 give
        // "101 - 150". A null id appears as the text null, because string concatenation renders it
        // so. The currency view is cleared.
        this.amountOperationTransaction.setText(firstChequeId + " - " + lastChequeId);
        this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.main_color));
        this.currencyOperationTransaction.setText("");

        if (!TextUtils.isEmpty(firstChequeId)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.cheques_consult_first), firstChequeId));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cheques_consult_first), "-"));
            items++;
        }

        if (!TextUtils.isEmpty(lastChequeId)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.cheques_consult_last), lastChequeId));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cheques_consult_last), "-"));
            items++;
        }

        String issueDate = statementCheque.getIssueDate();
        if (!TextUtils.isEmpty(issueDate)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.cheques_consult_emision_date), DateUtils.convertServerDateToDisplay(issueDate)));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cheques_consult_emision_date), "-"));
            items++;
        }

        if (!TextUtils.isEmpty(description)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.cheques_consult_name), description));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cheques_consult_name), "-"));
            items++;
        }

        String expirationDate = statementCheque.getExpirationDate();
        if (!TextUtils.isEmpty(expirationDate)) {
            // A date whose conversion returns null shows "-" in this row.
            String date = DateUtils.convertServerDateToDisplay(expirationDate);
            detailsList.add(new KeyValueObject(this.getString(R.string.cheques_consult_valid_date), date == null ? "-" : date));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cheques_consult_valid_date), "-"));
            items++;
        }

        if (!TextUtils.isEmpty(chequeType)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.cheques_consult_type), chequeType));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.cheques_consult_type), "-"));
            items++;
        }

        this.populateAccountsHeaders();
    }

    /**
     * Header and five fixed rows for one LoanPayment; it also sets the action bar title. A null
     * currency id becomes "", so amounts are formatted with an empty currency and the currency
     * view is blank.
     */
    private void populateLoanPaymentPlan() {
        setActionBarTitle(getString(R.string.payments_plan_details_title));
        detailsList = new ArrayList<>();
        items = -1;

        this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_card_payment_option);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_card_payment_option);
        Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
        this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);

        // With noColor false the amount is shown in main_color whatever its sign.
        if (!noColor)
            this.amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.main_color));

        String amount = statementLoanPayment.getPaymentValue();
        String currencyId = "";
        if (statementLoanPayment.getCurrencyId() != null) {
            currencyId = statementLoanPayment.getCurrencyId();
        }
        this.amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(amount, currencyId,true, true));

        String description = statementLoanPayment.getPaymentTypeDescription();
        this.descriptionOperationTransaction.setText(description);
        this.currencyOperationTransaction.setText(currencyId);

        String installment = statementLoanPayment.getInstallmentNumber();
        if (!TextUtils.isEmpty(installment)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.loans_financial_plan_number), installment));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_financial_plan_number), "-"));
            items++;
        }

        String interestRate = statementLoanPayment.getInterestValue();
        if (!TextUtils.isEmpty(interestRate)) {
            // Interest and debt values are formatted as currency amounts, with the currency id
            // appended after a space.
            detailsList.add(new KeyValueObject(this.getString(R.string.loans_financial_plan_interest_rate), CurrencyUtils.formatCurrencyWithoutSymbol(interestRate, currencyId,true, true) + " " + currencyId));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_financial_plan_interest_rate), "-"));
            items++;
        }

        String capitalOwed = statementLoanPayment.getDebtValue();
        if (!TextUtils.isEmpty(capitalOwed)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.loans_financial_plan_capital_owed), CurrencyUtils.formatCurrencyWithoutSymbol(capitalOwed, currencyId,true, true) + " " + currencyId));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_financial_plan_capital_owed), "-"));
            items++;
        }

        String paymentDate = statementLoanPayment.getPaymentDate();
        if (!TextUtils.isEmpty(paymentDate)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.loans_financial_plan_maturity_date), DateUtils.convertServerDateToDisplay(paymentDate)));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_financial_plan_maturity_date), "-"));
            items++;
        }

        String descriptionSituation = statementLoanPayment.getSituationDescription();
        if (!TextUtils.isEmpty(descriptionSituation)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.loans_financial_plan_situation), descriptionSituation));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_financial_plan_situation), "-"));
            items++;
        }

        populateAccountsHeaders();
    }

    /**
     * Rows only, for a pending OperationDetail: each contact value with a non-empty label, a
     * non-empty value and the customer-visible flag becomes a row. The header views keep whatever
     * the layout gives them.
     */
    private void populatePendingOperationDetails() {

        // These are the customer package's ContactDetailValue and not the generic one imported at
        // the top, hence the fully qualified name.
        List<com.obledor.android.core.model.network.objects.customer.ContactDetailValue> fields = statementOperationDetail.getContactDetailValues();
        detailsList = new ArrayList<>();
        items = -1;

        for (com.obledor.android.core.model.network.objects.customer.ContactDetailValue contValue : fields) {
            if (!TextUtils.isEmpty(contValue.getTransactionLabelDescription()) && !TextUtils.isEmpty(contValue.getLabelValue()) && contValue.getCustomerVisible()) {
                detailsList.add(new KeyValueObject(contValue.getTransactionLabelDescription(), contValue.getLabelValue()));
                items++;
            }
        }
        populateAccountsHeaders();
    }

    /**
     * Header and nine or ten rows for a loan simulation result. All amounts are formatted with the
     * selected loan product's currency id and followed by it. It needs loanSimulationValues,
     * loanProductSelected and paymentFrequencyDescription set first, as onCreateView does, and a
     * non-empty payment list.
     */
    private void populateLoanCalculationResult() {
        String loanAmount = CurrencyUtils.formatCurrencyWithoutSymbol(loanSimulationValues.getLoanAmount().toString(), loanProductSelected.getCurrencyId(),true, true) + " " + loanProductSelected.getCurrencyId();
        String collateralValue = "";
        // Collateral is only shown when its intValue() is not zero. Unlike the other rows it gets
        // no "-" placeholder, which is why the row count is nine or ten.
        if (loanSimulationValues.getCollateralValue().intValue() != 0) {
            collateralValue = CurrencyUtils.formatCurrencyWithoutSymbol(loanSimulationValues.getCollateralValue().toString(), loanProductSelected.getCurrencyId(),true, true) + " " + loanProductSelected.getCurrencyId();
        }
        // The header and the sample-payment row use the first simulated payment's value, and the
        // term date below uses the last one. With 12 payments, that is get(0) and get(11).
        String payment = CurrencyUtils.formatCurrencyWithoutSymbol(((LoanSimulationPayment) statementLoanCalculationResult.getLoanPayments().get(0)).getPaymentValue().toString(), loanProductSelected.getCurrencyId(),true, true);
        String totalTaxAmount = CurrencyUtils.formatCurrencyWithoutSymbol(statementLoanCalculationResult.getTotalTaxValue().toString(), loanProductSelected.getCurrencyId(),true, true) + " " + loanProductSelected.getCurrencyId();
        String totalExpense = CurrencyUtils.formatCurrencyWithoutSymbol(statementLoanCalculationResult.getTotalFixedCostValue().toString(), loanProductSelected.getCurrencyId(),true, true) + " " + loanProductSelected.getCurrencyId();
        String totalFee = CurrencyUtils.formatCurrencyWithoutSymbol(statementLoanCalculationResult.getTotalFeeValue().toString(), loanProductSelected.getCurrencyId(),true, true) + " " + loanProductSelected.getCurrencyId();

        detailsList = new ArrayList<>();
        items = -1;

        // If the product has a content image with a URL, Glide loads the picture asynchronously.
        // If that URL resolves to empty text, nothing is loaded and the image views keep their
        // layout defaults. Without a content image, tr_other and its blurred copy are used.
        if (loanProductSelected.getContentImage() != null && loanProductSelected.getContentImage().getUrl() != null) {
            String imageUrl = UmbracoUtils.getUmbracoImage(loanProductSelected.getContentImage());
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .signature(GlideUtils.getGeneralCacheSignature())
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                Log.d(TAG, " onLoadStarted, loading bitmap...");
                                // Shows the root's loading overlay until the bitmap arrives or the
                                // load fails; both of those callbacks hide it again.
                                rootView.showLoadingView();
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Log.d(TAG, " onResourceReady, loading bitmap...");
                                // The loaded bitmap fills the image view and a blurred copy fills
                                // the background, as the other populate methods do with their
                                // icons.
                                imageDescriptionOperationTransaction.setImageBitmap(resource);
                                imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), resource));
                                rootView.hideLoadingView();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Log.d(TAG, " onLoadFailed, con t load bitmap...");
                                rootView.hideLoadingView();
                                // A failed load leaves the image views unchanged and shows a top
                                // warning with the error_image_cropper text.
                                showDialogTopWarningMessage(getString(R.string.error_image_cropper));
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } else {
            this.imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tr_other);
            Bitmap bm = BlurBuilder.blur(this.getContext(), icon);
            this.imageDescriptionOperationTransactionBackground.setImageBitmap(bm);
        }


        String description = loanProductSelected.getProductDescription();
        this.descriptionOperationTransaction.setText(description);

        this.amountOperationTransaction.setText(payment);
        this.amountOperationTransaction.setTextColor(getResources().getColor(R.color.main_color));
        // The currency view carries the currency id and the payment frequency description,
        // separated by a space.
        this.currencyOperationTransaction.setText(loanProductSelected.getCurrencyId() + " " + paymentFrequencyDescription);

        if (!TextUtils.isEmpty(loanAmount)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_loan_amount), loanAmount));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_loan_amount), "-"));
            items++;
        }

        if (!TextUtils.isEmpty(collateralValue)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_collateral_value), collateralValue));
            items++;
        }

        // The last payment's date, converted by convertServerDateToDisplayOnlyDate, is shown as
        // the term date.
        String endDate = DateUtils.convertServerDateToDisplayOnlyDate(((LoanSimulationPayment) statementLoanCalculationResult.getLoanPayments().get(statementLoanCalculationResult.getLoanPayments().size() - 1)).getPaymentDate());
        if (!TextUtils.isEmpty(endDate)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_term_date), endDate));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_term_date), "-"));
            items++;
        }

        // The sample payment is the header payment text with a space and the currency id added.
        String samplePayment = payment + " " + loanProductSelected.getCurrencyId();
        if (!TextUtils.isEmpty(samplePayment)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_sample_payment), samplePayment));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_sample_payment), "-"));
            items++;
        }

        // Rates are shown as the value's toString() followed by a percent sign, so a nominal rate
        // of 7.5 shows "7.5%".
        String taxRate = statementLoanCalculationResult.getNominalInterestRate().toString() + "%";
        if (!TextUtils.isEmpty(taxRate)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_nominal_rate), taxRate));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_nominal_rate), "-"));
            items++;
        }

        String tan = statementLoanCalculationResult.getEffectiveAnnualRate().toString() + "%";
        if (!TextUtils.isEmpty(tan)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_tan), tan));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_tan), "-"));
            items++;
        }

        String taeg = statementLoanCalculationResult.getGlobalEffectiveAnnualRate().toString() + "%";
        if (!TextUtils.isEmpty(taeg)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_taeg), taeg));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_taeg), "-"));
            items++;
        }

        // The tax, expense and fee totals were formatted at the top of the method, before
        // detailsList was reset.
        if (!TextUtils.isEmpty(totalTaxAmount)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_tax_amount), totalTaxAmount));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_tax_amount), "-"));
            items++;
        }

        if (!TextUtils.isEmpty(totalExpense)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_expense), totalExpense));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_expense), "-"));
            items++;
        }

        if (!TextUtils.isEmpty(totalFee)) {
            detailsList.add(new KeyValueObject(this.getString(R.string.credit_solutions_rates_details_total_fee), totalFee));
            items++;
        } else {
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.credit_solutions_rates_details_total_fee), "-"));
            items++;
        }

        populateAccountsHeaders();
    }

    /**
     * PendingOperationsView callback: the presenter's loading state is shown through the root
     * layout's loading overlay.
     */
    @Override
    public void showLoading() {
        this.rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        this.rootView.hideLoadingView();
    }

    @Override
    public void closeInterface() {

    }

    @Override
    public void deleteItem(boolean isDelete) {

    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Finishes the hosting activity; no result is set in this method.
     */
    @Override
    public void onAdjustButtonClick() {
        getActivity().finish();
    }

    @Override
    public void onCancelOperationFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric responseGeneric) {

    }

    @Override
    public void onEditButtonClick(Favourite favourite) {

    }

    @Override
    public void onDeleteButtonClick(Favourite favourite) {

    }

    @Override
    public void onExecuteAuthorizationFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput) {

    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {

    }

    @Override
    public void onGetPendingOperationsFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onGetPendingOperationsSuccess(PendingOperationsOutput pendingOperationsOutput) {

    }

    public void setCloseInterface(CloseGenericDialogInterface closeGenericDialogInterface) {

    }

    /**
     * Maps chequebook type ids to display text for populateCheque. valueOf matches the constant
     * name exactly, case included, and CB10 is the only constant.
     */
    private enum ChequeTypeEnum {

        CB10("Checkbook with 10 checks");

        private String name;

        ChequeTypeEnum(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
