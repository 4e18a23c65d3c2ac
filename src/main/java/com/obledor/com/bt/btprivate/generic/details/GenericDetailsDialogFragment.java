/*
 * Shows the details of one item in a dialog. A static factory stores the item, and for a loan
 * simulation four extra values, in the arguments. onCreate reads the item back, picks a title from
 * its runtime type and builds a GenericDetailsContainerFragment, which onResume places in the
 * dialog's container. The close button dismisses the dialog, notifies an optional listener and,
 * for loan simulation results, also closes a previously registered dialog. Both listeners are
 * plain fields set through setters, so they are not in the arguments. Every touch-down on the
 * dialog resets the session countdown.
 */
package com.obledor.com.bt.btprivate.generic.details;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.interfaces.GenericDetailsDialogCloseInterface;
import com.obledor.com.bt.objects.CardAccountStatement;
import com.obledor.com.bt.objects.CreditAccountStatement;
import com.obledor.com.bt.objects.calculation.LoanSimulationValues;
import com.obledor.com.bt.utils.FavouriteDetailsHelper;
import com.obledor.com.bt.utils.OperationHelper;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.io.Serializable;
import java.util.List;

/**
 * closeInterface from CloseGenericDialogInterface lets the loan simulation container close this
 * dialog, because onCreate hands it this instance through setCloseInterface.
 */
public class GenericDetailsDialogFragment extends DialogFragment implements CloseGenericDialogInterface {
    public static final String TAG = "GenericDetailsDialogFragment";
    /**
     * Notified right after the close button dismisses the dialog; null means nobody is told.
     */
    private GenericDetailsDialogCloseInterface genericDetailsDialogCloseInterface;
    /**
     * The keys from here to the frequency description carry the loan simulation extras, read only
     * in the loan simulation branch of onCreate.
     */
    public static final String ACCOUNT_SELECTED_TAG = "accountSelected";
    public static final String LOAN_PRODUCT_SELECTED_TAG = "loanProductSelected";
    public static final String LOAN_CALCULATION_VALUES_TAG = "loanCalculationValues";
    public static final String LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG = "loanCalculationFrequencyDescription";
    public static final String LOAN_CALCULATION_RESULTS_DIALOG_TAG = "loanCalculationResultsDialog";
    /**
     * Key for the item shown; every factory sets it except the one without arguments.
     */
    private static final String STATEMENT_TAG = "statement";
    public static final String PERIODICITY_TAG = "periodicity";
    /**
     * Read in onCreate; its runtime type picks the title, the container factory and whether
     * closing also closes the previous dialog.
     */
    private Object statement;
    /**
     * Stays null when the item's type has no title branch; onCreateView then leaves the title the
     * layout already has.
     */
    private String detailsTitle;
    /**
     * Built in onCreate and attached in onResume; null when there are no arguments or no item.
     */
    private GenericDetailsContainerFragment fragment;
    /**
     * Used only when the shown item is a loan simulation result and the close button is pressed.
     */
    private CloseGenericDialogInterface previousDialogScreenCloseInterface;

    /**
     * Key for the optional contact detail list; only the Favourite factory sets it, so other paths
     * read null.
     */
    private static final String DETAILS_TAG = "details";
    /**
     * Static, so all instances share it. The OperationHelper and FavouriteDetailsHelper
     * factories set it to true, and onCreate sets it again for those statement types, including
     * after a recreation. The next onCreate that finds arguments reads it and sets it back
     * to false, so the flag applies to whichever dialog is created next.
     */
    private static boolean noColor;

    public GenericDetailsDialogFragment() {
    }

    /**
     * Sets noColor before the dialog exists, so the container gets built without colour; the
     * factories for the other types leave the flag untouched.
     */
    public static GenericDetailsDialogFragment newInstance(OperationHelper operationHelper) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        noColor = true;
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, operationHelper);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(FavouriteDetailsHelper favouriteDetailsHelper) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        noColor = true;
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, favouriteDetailsHelper);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(AccountTransaction accountTransaction) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, accountTransaction);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(CardTransaction accountTransaction) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, accountTransaction);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(CreditAccountStatement accountTransaction) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, accountTransaction);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(Operation operation) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, operation);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    /**
     * The cast requires the list's runtime class to be Serializable, such as ArrayList; otherwise
     * it throws ClassCastException here.
     */
    public static GenericDetailsDialogFragment newInstance(Favourite favourite, List<ContactDetailValue> itemList) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(DETAILS_TAG, (Serializable) itemList);
        args.putSerializable(STATEMENT_TAG, favourite);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(CardAccountStatement operation) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, operation);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(LoanPayment loanPlanItem) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, loanPlanItem);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    public static GenericDetailsDialogFragment newInstance(ChequeBook chequeBook) {
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, chequeBook);
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    /**
     * The frequency description is stored with putSerializable and read back with getString; that
     * works because a String value keeps its type in the Bundle.
     */
    public static GenericDetailsDialogFragment newInstance(ResponseLoanSimulation.ResponseLoanSimulationResult operation, CustomerProduct accountSelected, LoanProduct loanProductSelected, LoanSimulationValues loanCalculationValues, String loanCalculationFrequencyDescription) {
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, operation);
        args.putSerializable(ACCOUNT_SELECTED_TAG, accountSelected);
        args.putSerializable(LOAN_PRODUCT_SELECTED_TAG, loanProductSelected);
        args.putSerializable(LOAN_CALCULATION_VALUES_TAG, loanCalculationValues);
        args.putSerializable(LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG, loanCalculationFrequencyDescription);
        GenericDetailsDialogFragment genericDetailsDialogFragment = new GenericDetailsDialogFragment();
        genericDetailsDialogFragment.setArguments(args);
        return genericDetailsDialogFragment;
    }

    /**
     * With no arguments onCreate skips everything, so no title, no child fragment and no noColor
     * reset.
     */
    public static GenericDetailsDialogFragment newInstance() {
        return new GenericDetailsDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            statement = getArguments().getSerializable(STATEMENT_TAG);
            // Unchecked cast; the value stays null unless the Favourite factory was used.
            List<ContactDetailValue> details = (List<ContactDetailValue>) getArguments().getSerializable(DETAILS_TAG);
            if (statement instanceof OperationHelper || statement instanceof FavouriteDetailsHelper)
                noColor = true;
            if (statement != null) {
                // Each branch except the loan simulation one calls the same container factory, so
                // they differ only in title; for example a CardTransaction gets
                // generic_transactions_details_title.
                if (statement instanceof OperationHelper) {
                    detailsTitle = getResources().getString(R.string.generic_transactions_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                } else if (statement instanceof AccountTransaction) {
                    detailsTitle = getResources().getString(R.string.generic_transactions_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                } else if (statement instanceof CardTransaction) {
                    detailsTitle = getResources().getString(R.string.generic_transactions_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                } else if (statement instanceof LoanPayment) {
                    detailsTitle = getResources().getString(R.string.payments_plan_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                } else if (statement instanceof FavouriteDetailsHelper) {
                    detailsTitle = getResources().getString(R.string.general_details);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                } else if (statement instanceof ChequeBook) {
                    detailsTitle = getResources().getString(R.string.cheques_consult_details);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                } else if (statement instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
                    detailsTitle = getResources().getString(R.string.credit_simulation_results_title);
                    CustomerProduct accountSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT_SELECTED_TAG);
                    LoanProduct loanProductSelected = (LoanProduct) getArguments().getSerializable(LOAN_PRODUCT_SELECTED_TAG);
                    LoanSimulationValues loanCalculationValues = (LoanSimulationValues) getArguments().getSerializable(LOAN_CALCULATION_VALUES_TAG);
                    String loanCalculationFrequencyDescription = getArguments().getString(LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, accountSelected, loanProductSelected, loanCalculationValues, loanCalculationFrequencyDescription);
                    fragment.setCloseInterface(this);
                } else {
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor);
                }
            }
            // Runs even when the item is null, so the flag never carries over to a later dialog.
            noColor = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before any content is added, which is why this runs
        // before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.generic_transaction_details_layout, container);
        TextView detailsTitleTextView = rootView.findViewById(R.id.details_title_tv);
        ImageView closeBtn = rootView.findViewById(R.id.transaction_detail_close);
        // Order on close: dismiss, tell the listener, then close the previous dialog only for loan
        // simulation results.
        closeBtn.setOnClickListener(v -> {
            getDialog().dismiss();
            if (genericDetailsDialogCloseInterface != null) {
                genericDetailsDialogCloseInterface.onGenericDetailsDialogClose();
            }
            if (statement instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
                if (previousDialogScreenCloseInterface != null) {
                    previousDialogScreenCloseInterface.closeInterface();
                }
            }
        });

        RelativeLayout contentMainLayout = rootView.findViewById(R.id.transaction_details_rl);
        // In right-to-left layouts the background becomes the mirrored gradient; otherwise the
        // layout's own background stays.
        if (MobileApplicationClass.isRtl()) {
            contentMainLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }

        if (detailsTitle != null)
            detailsTitleTextView.setText(detailsTitle);
        return rootView;
    }

    /**
     * Stored only; read by the close button handler when the item is a loan simulation result.
     */
    public void setPreviousDialogScreenCloseInterface(CloseGenericDialogInterface loadingInterface) {
        previousDialogScreenCloseInterface = loadingInterface;
    }

    public void setGenericDetailsDialogCloseInterface(GenericDetailsDialogCloseInterface loadingInterface) {
        genericDetailsDialogCloseInterface = loadingInterface;
    }

    /**
     * Unlike the close button, this only dismisses and notifies neither listener.
     */
    @Override
    public void closeInterface() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; replace keeps a single child in the container, and nothing is
        // attached when no fragment was built.
        if (fragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.generic_detail_transaction_fragment, fragment).commit();
        }
    }


    @Override
    public void onDestroyView() {
        // For a retained instance this clears the dismiss message, so tearing down the view does
        // not report the dialog as dismissed.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Anonymous Dialog with the fragment's theme, so touches can be seen before dispatch.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Any touch keeps the session alive
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN resets the timer, once per gesture rather than on every
                    // move; the event is still dispatched normally afterwards.
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
    }


}
