/*
 * Shows a searchable list of saved beneficiaries, optionally filtered by a currency code passed as
 * an argument, and hands a tapped item to the hosting context if it implements
 * OnBeneficiarySelectedListener. setupViewModel creates the BeneficiariesViewModel, which the rest
 * of the fragment reaches through getBeneficiariesViewModel. The list is requested again on every
 * resume. Deleting an item first asks for confirmation, then sends the delete request to the view
 * model. Loading events from the event bus toggle the loading view, and messages from the view
 * model are shown as success, warning or error banners.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BeneficiariesAdapter;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.DeleteItemAction;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.BeneficiariesViewModel;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.SearchableViewModel;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;
import com.obledor.com.bt.objects.MessageObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.BaseSwipeAdapter;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class BeneficiariesFragment
        extends SearchableListFragment<BeneficiariesResponse.Item>
        implements DeleteItemAction {

    /**
     * Tag sent with every list and delete request so the view model can tell this fragment's calls
     * apart; since it is the class hash, every instance shares the same value within a run.
     */
    private static final int COMPONENT_TAG = BeneficiariesFragment.class.hashCode();

    private OnBeneficiarySelectedListener onBeneficiarySelectedListener;

    public static BeneficiariesFragment newInstance(String selectedCurrencyCode) {
        Bundle args = new Bundle();
        args.putString("selected_currency", selectedCurrencyCode);
        BeneficiariesFragment fragment = new BeneficiariesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Two overloads share this name, and EventBus tells them apart by parameter type:
     * ShowLoadingEvent shows the loading view and HideLoadingEvent hides it.
     */
    @Override
    @Subscribe
    public void handleShowLoadingEvent(BaseModelClient.ShowLoadingEvent showLoadingEvent) {
        showLoadingView();
    }

    @Override
    @Subscribe
    public void handleShowLoadingEvent(BaseModelClient.HideLoadingEvent hideLoadingEvent) {
        hideLoadingView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host context implements the interface; otherwise item
        // taps do nothing.
        if (context instanceof OnBeneficiarySelectedListener) {
            this.onBeneficiarySelectedListener = (OnBeneficiarySelectedListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // messages never reach a dead view.
        getBeneficiariesViewModel().getMessageData().observe(getViewLifecycleOwner(), this::handleShowMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking on every resume, not once at creation, reloads the list when the user returns to
        // this screen, for example after a deletion.
        getBeneficiariesViewModel().requestBeneficiariesList(COMPONENT_TAG);
    }

    @Override
    protected String getSearchViewHint() {
        return getString(R.string.payment_transfers_select_favorite_beneficiary_hint);
    }

    @Override
    public void onItemClicked(int position) {
        BeneficiariesResponse.Item selectedItem = getItemAtPosition(position);
        // A missing listener or an item that cannot be resolved makes the tap a no-op.
        if (onBeneficiarySelectedListener != null && selectedItem != null) {
            onBeneficiarySelectedListener.onBeneficiarySelected(selectedItem);
        }
    }

    @Override
    public void deleteItem(final int position) {
        AlertButtonClickInterface cancelAction = () -> { };
        AlertButtonClickInterface confirmAction = () -> {
            // The item is looked up only when the user confirms, using the position captured when
            // the swipe action fired.
            BeneficiariesResponse.Item toDeleteBeneficiary = getItemAtPosition(position);
            getBeneficiariesViewModel().deleteBeneficiary(COMPONENT_TAG, toDeleteBeneficiary);
        };

        showAlertWithTwoButtons(getResources().getString(R.string.manage_beneficiary_delete_pop_up_title),
                getResources().getString(R.string.manage_beneficiary_delete_pop_up_informative_message),
                new AlertButtonObject(getResources().getString(R.string.manage_beneficiary_delete_pop_up_cancel), cancelAction),
                new AlertButtonObject(getResources().getString(R.string.manage_beneficiary_delete_pop_up_confirm), confirmAction),
                2,
                false);
    }

    @Override
    protected BaseSwipeAdapter setupAdapter(List<BeneficiariesResponse.Item> items) {
        MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();
        // The adapter's delete capability is switched on only when the menu action for deleting
        // beneficiaries is available.
        boolean isEnabled = menusValidationsHandler.isMenuActionAvailable("gotoDeleteBeneficiariesPage");
        return new BeneficiariesAdapter(items, this, isEnabled);
    }

    @Override
    protected SearchableViewModel<BeneficiariesResponse.Item> setupViewModel(Bundle savedInstanceState) {
        // With no saved state, the creation arguments are used instead, so the currency from
        // newInstance is applied on first launch.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                savedInstanceState = args;
            }
        }
        // Scoping the view model to this fragment keeps one instance across configuration changes.
        BeneficiariesViewModel beneficiariesViewModel = new ViewModelProvider(this).get(BeneficiariesViewModel.class);

        if (savedInstanceState != null) {
            String currencyCode = savedInstanceState.getString("selected_currency");
            // The currency is set only when the key is present, so an absent code leaves the view
            // model's own default.
            if (currencyCode != null) {
                beneficiariesViewModel.setCurrency(currencyCode);
            }
        }
        return beneficiariesViewModel;
    }

    private BeneficiariesViewModel getBeneficiariesViewModel() {
        return (BeneficiariesViewModel) getVmInterface();
    }

    public void handleShowMessage(MessageObject messageObject) {
        if (messageObject == null) {
            return;
        }
        int type;
        String message;
        if (messageObject.isToDisplayInternalMessage()) {
            type = messageObject.getTypeMessage();
            // Throws NullPointerException if the fragment is detached when the message arrives.
            message = Objects.requireNonNull(getContext()).getResources().getString(messageObject.getInternalMessage());
            displayMessage(type, message);
        } else {
            type = messageObject.getTypeMessage();
            message = messageObject.getServiceMessage();
            displayMessage(type, message);
        }
    }

    // 0 = success, 1 = warning, 2 = error
    private void displayMessage(int type, String message) {
        // Any type other than 0, 1 or 2 shows nothing.
        switch (type) {
            case 0:
                showDialogTopSuccessMessage(message);
                break;
            case 1:
                showDialogTopWarningMessage(message);
                break;
            case 2:
                showDialogTopErrorMessage(message);
        }
    }
}
