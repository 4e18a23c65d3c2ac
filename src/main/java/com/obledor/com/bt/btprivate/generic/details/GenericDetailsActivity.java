/*
 * Hosts a details screen for one object passed in the launching intent. onCreate reads the extras,
 * chooses the toolbar title and content fragment from the object's runtime type, and adds email
 * and PDF buttons for card transactions. It then places the fragment in content_frame, all on
 * first creation only. The activity also implements the favourites and message callbacks,
 * reporting back to its caller through setResult: RESULT_EDIT_FAVOURITE on a favourite update,
 * RESULT_OK followed by finish on a success message.
 */
package com.obledor.com.bt.btprivate.generic.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.accounts.ProductTransactionsDetailsFragment;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.BankTransaction;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountTransactionsDetailsFragment;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSendEmailGenericDetails;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSharePDFGenericDetails;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.interfaces.WarningErrorSuccessMessageInterface;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.utils.FavouriteDetailsHelper;
import com.obledor.com.bt.utils.OperationHelper;

import java.io.Serializable;
import java.util.List;

public class GenericDetailsActivity extends SessionActivity implements FavouritesInterface,
        WarningErrorSuccessMessageInterface {

    /**
     * Values 1 and 2 do not collide with Activity.RESULT_OK (-1) or RESULT_CANCELED (0), so a
     * caller can tell them apart in onActivityResult.
     */
    public static final int RESULT_USE = 2;

    public static final int RESULT_EDIT_FAVOURITE = 1;

    public static final int CODE_REQUEST = 465;

    /**
     * The intent extra keys. OBJECT_DETAILS_TAG carries the object whose type picks the screen,
     * OBJECT_EXTRA_INFO_TAG the product or account it belongs to, and DETAILS_TAG a serializable
     * List.
     */
    public static final String OBJECT_DETAILS_TAG = "objectDetails";
    public static final String NO_COLOR_AMOUNT_TAG = "noColorAmount";
    public static final String OBJECT_EXTRA_INFO_TAG = "objectExtraInfo";
    public static final String TYPE_TAG = "type";
    public static final String DETAILS_TAG = "favouriteDetails";
    /**
     * This stays null for ResponseLoanSimulationResult and for unrecognised types, in which case
     * no fragment transaction is made.
     */
    private BaseFragment fragment;

    public GenericDetailsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on first creation: after a configuration change the FragmentManager restores the
        // fragment itself, so replacing again would rebuild it from the intent.
        if (savedInstanceState == null) {
            Serializable obj = getIntent().getSerializableExtra(OBJECT_DETAILS_TAG);
            Serializable objExtraInfo = getIntent().getSerializableExtra(OBJECT_EXTRA_INFO_TAG);
            boolean noColorAmount = getIntent().getBooleanExtra(NO_COLOR_AMOUNT_TAG, false);
            // type defaults to 0 and is forwarded only for AccountTransaction.
            int type = getIntent().getIntExtra(TYPE_TAG, 0);
            // The raw cast throws ClassCastException if the extra is a Serializable that is not a
            // List. A missing extra gives null.
            List favouriteList = (List) getIntent().getSerializableExtra(DETAILS_TAG);
            // For example, a CardTransaction gets the transactions-details title and a
            // ProductTransactionsDetailsFragment. An OperationHelper passes this check but matches
            // none of the inner branches, so it goes to GenericDetailsContainerFragment.
            if (obj instanceof OperationHelper || obj instanceof AccountTransaction || obj instanceof CardTransaction || obj instanceof BankTransaction) {
                setActionBarTitle(getResources().getString(R.string.generic_transactions_details_title));
                if (obj instanceof AccountTransaction) {
                    // objExtraInfo must be a CustomerProduct here (null passes the cast), or the
                    // cast throws ClassCastException.
                    fragment = ProductTransactionsDetailsFragment.newInstance((CustomerProduct) objExtraInfo, (AccountTransaction) obj, type);
                } else if (obj instanceof CardTransaction) {
                    fragment = ProductTransactionsDetailsFragment.newInstance((CustomerProduct) objExtraInfo, (CardTransaction) obj);
                } else if (obj instanceof BankTransaction) {
                    // For bank transactions the extra info must instead be an OtherBanksAccount.
                    fragment = OtherBanksAccountTransactionsDetailsFragment.newInstance((OtherBanksAccount) objExtraInfo, (BankTransaction) obj);
                } else {
                    fragment = GenericDetailsContainerFragment.newInstance(obj, favouriteList, noColorAmount);
                }

            } else if (obj instanceof LoanPayment) {
                setActionBarTitle(getResources().getString(R.string.payments_plan_details_title));
                if (favouriteList != null)
                    fragment = GenericDetailsContainerFragment.newInstance(obj, favouriteList, noColorAmount);
                else
                    fragment = GenericDetailsContainerFragment.newInstance(obj, null, noColorAmount);

            } else if (obj instanceof ChequeBook) {
                setActionBarTitle(getResources().getString(R.string.cheques_consult_details));
                if (favouriteList != null)
                    fragment = GenericDetailsContainerFragment.newInstance(obj, favouriteList, noColorAmount);
                else
                    fragment = GenericDetailsContainerFragment.newInstance(obj, null, noColorAmount);

            } else if (obj instanceof FavouriteDetailsHelper) {
                setActionBarTitle(getResources().getString(R.string.general_details));
                // This overload receives the activity instead of a favourites list. The activity
                // implements both callback interfaces, whose methods below set the activity
                // result.
                fragment = GenericDetailsContainerFragment.newInstance(obj, noColorAmount, this);

            } else if (obj instanceof OperationDetail) {
                setActionBarTitle(getResources().getString(R.string.dashboard_pending_operations));
                if (favouriteList != null)
                    fragment = GenericDetailsContainerFragment.newInstance(obj, favouriteList, noColorAmount);
                else
                    fragment = GenericDetailsContainerFragment.newInstance(obj, null, noColorAmount);

            } else if (obj instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
                // Only the title is set for a loan simulation result; fragment stays null, so
                // content_frame keeps whatever the layout inflated.
                setActionBarTitle(getResources().getString(R.string.credit_simulation_results_title));
            }


            // Runs for every object type, but initSharingButtons only adds buttons for a
            // CardTransaction. activity_generic must contain options_ll.
            initSharingButtons(findViewById(R.id.options_ll), obj, objExtraInfo);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            formatToolbarIcons();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The custom item is consumed without any action, so it never reaches the superclass.
            case android.R.id.custom:
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {

    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // The result is set without finishing, so it is returned whenever the activity later
        // closes, unless onSuccessMessage overwrites it with RESULT_OK first.
        setResult(RESULT_EDIT_FAVOURITE);
    }

    @Override
    public void onSuccessMessage(String message) {
        // An empty Intent is sent as result data, so the caller receives RESULT_OK with no extras.
        Intent result = new Intent();
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onWarningMessage(String message) {

    }

    @Override
    public void onErrorMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so the fragment back stack is not popped. The
        // caller gets whichever result was last set, RESULT_CANCELED if none.
        finish();
    }

    @Override
    public void onMenuFavouriteClose(boolean save) {

    }

    private void sendEmailActionButtonConfiguration(ViewGroup settingsViewGroup, GenericDetailsActionShareRequest.TypeEnum type, Object data) {
        // Each button is created, initialised with this activity's MVP delegate, and appended. The
        // call order in initSharingButtons therefore puts the email button before the PDF button.
        ActionButtonSendEmailGenericDetails menuSendReceiptEmail = new ActionButtonSendEmailGenericDetails(settingsViewGroup.getContext(), type, data);
        menuSendReceiptEmail.init(getMvpDelegate());
        settingsViewGroup.addView(menuSendReceiptEmail);
    }

    private void exportPdfActionButtonConfiguration(ViewGroup settingsViewGroup, GenericDetailsActionShareRequest.TypeEnum type, Object data, String trxId) {
        ActionButtonSharePDFGenericDetails menuItemSharePDF = new ActionButtonSharePDFGenericDetails(settingsViewGroup.getContext(), type, data, trxId);
        menuItemSharePDF.init(getMvpDelegate());
        settingsViewGroup.addView(menuItemSharePDF);
    }

    private void initSharingButtons(ViewGroup optionsViewGroup, Object details, Object extraInfo) {
        // extraInfo must be the card's CustomerProduct, because the helper reads its name, display
        // number and currency.
        if (details instanceof CardTransaction) {
            GenericDetailsActionShareRequest.TypeEnum typeEnum = GenericDetailsActionShareRequest.TypeEnum.CARD_TRANSACTION_PRINT;
            String transactionId = ((CardTransaction) details).getTransactionId();
            // The helper can throw NumberFormatException when the transaction status is not
            // numeric. Nothing in onCreate catches it, so the screen fails to open.
            GenericDetailsActionShareHelper.CardTransactionPDF card = GenericDetailsActionShareHelper.getCardTransactionObject(((CardTransaction) details), ((CustomerProduct) extraInfo));
            // The same card summary and type are shared by both buttons; only the PDF button also
            // gets the transaction id.
            sendEmailActionButtonConfiguration(optionsViewGroup, typeEnum, card);
            exportPdfActionButtonConfiguration(optionsViewGroup, typeEnum, card, transactionId);
        }
    }

}
