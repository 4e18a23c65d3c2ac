/*
 * Shows exchange rates against RON in a refreshable list and opens a currency calculator for a
 * tapped entry. Once the view exists, it binds views, sets up the list and asks the injected
 * presenter for rates. The presenter reports back through the loading, success and failure
 * callbacks. These switch the screen between the list, an empty message and a retry alert.
 * Swipe-to-refresh and alert retries send the same request again. Back handling depends on whether
 * the host is the login activity.
 */
package com.obledor.com.bt.btprivate.exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.exchange.ExchangeRatesAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.CurrencyExchangesRatesRequest;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;
import com.obledor.com.bt.network.presenters.ExchangeRatesPresenter;
import com.obledor.com.bt.network.views.ExchangeRatesView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ExchangeRatesFragment extends BaseFragment implements ExchangeRatesView, SwipeRefreshLayout.OnRefreshListener, ExchangeRatesAdapter.OnItemClickListener {
    private static final String TAG = "ExchangeRatesFragment";
    /**
     * Derived from the class, not the instance, so every instance passes the same value as the
     * first argument of the presenter call.
     */
    private static final Integer COMPONENT_TAG = ExchangeRatesFragment.class.hashCode();

    @BindView(R.id.recyclerView)
    SuperRecyclerView superRecyclerView;

    @BindView(R.id.empty_view)
    View emptyViewContainer;

    @BindView(R.id.empty_view_ll)
    LinearLayout emptyViewLl;

    @BindView(R.id.dateTv)
    TextView dateTv;

    @BindView(R.id.cardHeader)
    CardView cardHeader;

    /**
     * The quotation currency: it is the last request argument and is also handed to the calculator
     * as QUOTATION_CURRENCY.
     */
    public static final String CURRENCY = "RON";

    private Unbinder unbinder;
    private SuperRelativeLayout rootView;
    /**
     * Null until the first non-empty success, then replaced as a whole by each later one.
     */
    private List<CurrencyExchangesRatesResponse.Result.ExchangeBt> exchangesList;

    public static ExchangeRatesFragment newInstance() {
        return new ExchangeRatesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout or this cast throws. The reference drives
        // the loading overlay and hides or shows the whole screen.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_exchange_rates, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first because every following line reads bound fields; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));

        // Starts the first load right away; the results arrive through the view callbacks below.
        getExchanges();

        String label = getResources().getString(R.string.general_date) + " ";
        // Formats the Date.toString() text of the current moment, so the label shows when the view
        // was created and refreshes do not change it.
        String date = FormatterClass.formatDateToDisplay(Calendar.getInstance().getTime().toString());
        dateTv.setText(label + date);
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getResources().getString(R.string.menu_productsAndServices_Currency_Exchange_ExchangeRates));
        // The toolbar back arrow runs the same handling as a system back press.
        showToolbarBackArrow(this::onBackPressed);
    }

    /**
     * Filled in by Moxy through ExchangeRatesFragment$$PresentersBinder; getExchanges uses it
     * without a null check.
     */
    @InjectPresenter
    ExchangeRatesPresenter exchangeRatesPresenter;

    private void getExchanges() {
        // Only the currency is supplied; the three other request fields stay null.
        CurrencyExchangesRatesRequest request = new CurrencyExchangesRatesRequest(null, null, null, CURRENCY);
        exchangeRatesPresenter.getCurrencyExchange(COMPONENT_TAG, request);
    }

    private void formatExchangeListView() {
        // A new adapter is built on each successful load, so refreshed data replaces the old list
        // rather than merging with it.
        ExchangeRatesAdapter menuItemsListAdapter = new ExchangeRatesAdapter(getContext(), R.layout.item_exchange_rates, exchangesList);
        menuItemsListAdapter.setItemClickListener(this);
        menuItemsListAdapter.notifyDataSetChanged();
        superRecyclerView.setAdapter(menuItemsListAdapter);
    }

    /**
     * Swipe-to-refresh sends the same RON request; the list is rebuilt only if the response has
     * items.
     */
    @Override
    public void onRefresh() {
        getExchanges();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetCurrencyExchangesRatesSuccess(CurrencyExchangesRatesResponse currencyExchangesRatesResponse) {
        // Reverses the hiding done by the failure callback, so a successful retry brings the
        // screen back.
        rootView.setVisibility(View.VISIBLE);
        // A null response, null result, null items or an empty list all lead to the empty-state
        // branch.
        if (currencyExchangesRatesResponse != null && currencyExchangesRatesResponse.getResult() != null && currencyExchangesRatesResponse.getResult().getItems() != null
                && !currencyExchangesRatesResponse.getResult().getItems().isEmpty()) {
            cardHeader.setVisibility(View.VISIBLE);
            superRecyclerView.setVisibility(View.VISIBLE);
            emptyViewContainer.setVisibility(View.GONE);
            exchangesList = currencyExchangesRatesResponse.getResult().getItems();
            formatExchangeListView();
        } else {
            // Only the list and the empty view are switched here; the header card keeps whatever
            // visibility it already had.
            superRecyclerView.setVisibility(View.GONE);
            emptyViewContainer.setVisibility(View.VISIBLE);
            TextView errorTextView = emptyViewLl.findViewById(R.id.empty_view_text_title);
            errorTextView.setText(getString(R.string.exchange_rates_error_empty_exchanges));
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetCurrencyExchangesRatesFailed(String error) {
        // The whole screen stays hidden while the alert is shown, until a later success shows it
        // again.
        rootView.setVisibility(View.GONE);
        // When the fragment manager has back-stack entries, the alert offers retry and a way to
        // the login page; otherwise it offers only retry. A retry calls getExchanges again.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {

            if (getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1) instanceof PublicMenuFragment) {
                showAlertOfRetryCancelPublicGotoLoginPage(error, this::getExchanges);
            } else {
                showAlertOfRetryCancelPublicGotoLoginPage(error, this::getExchanges);
            }
        } else {
            showAlertOfRetry(error, this::getExchanges);
        }
    }

    private boolean verifyIfPublic() {
        // True only when the host is the login activity; onBackPressed uses this to decide whether
        // to handle back itself.
        return getActivity() instanceof Login3Activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the binding throws if unbind is called twice for the same
        // view.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, String mEntity) {
        // Example: a tapped entry passing "EUR" opens the calculator with BASE_CURRENCY "EUR" and
        // QUOTATION_CURRENCY "RON".
        HashMap<String, Object> pageDataExtras = new HashMap<>();
        PageData pageData = new PageData(null, null, null, pageDataExtras);

        pageDataExtras.put("BASE_CURRENCY", mEntity);
        pageDataExtras.put("QUOTATION_CURRENCY", CURRENCY);

        // Under the public host, the calculator is wrapped in a PublicMenuFragment and pushed with
        // a back-stack entry. Elsewhere the same page data goes through the
        // "currencyConverterPage" workflow action.
        if (getActivity() instanceof PublicActivity){
            ExchangeCalculatorFragment exchangeCalculatorFragment = new ExchangeCalculatorFragment();
            exchangeCalculatorFragment.setPageData(pageData);
            PublicMenuFragment publicMenuFragment = PublicMenuFragment.newInstance(exchangeCalculatorFragment, getString(R.string.menu_productsAndServices_Currency_Exchange), false);
            ((Login3Activity) getActivity()).replaceFragmentWithBackStack(publicMenuFragment);
        } else {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "currencyConverterPage", pageData);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Outside the login activity, back always switches to the More menu for currency exchange
        // and reports the press as handled; inside it, the base class decides.
        if (!verifyIfPublic()) {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More", getResources().getString(R.string.menu_productsAndServices_Currency_Exchange)));
            return true;
        }
        return super.onBackPressed();
    }
}
