/*
 * Lists the user's linked other-bank consents and lets the user unlink one. Once the activity is
 * created, two requests start together: one for consents and one for a content group that holds
 * bank images. processServices merges them only after both have answered. Each failure callback
 * stores a placeholder, so the merge still runs. The merged rows are BankObject entries, sorted by
 * name, in a list the adapter shares. Choosing a row asks for confirmation and then calls the
 * delete presenter. On success the row is removed through the adapter; on failure the list is
 * redrawn. LoadingManager waits are keyed by two service strings.
 */
package com.obledor.com.bt.btprivate.psd2.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.psd2.OtherBanksBankManagerAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyStep2Fragment;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentItem;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;
import com.obledor.com.bt.network.objects.responses.psd2.manage.unlink.DeleteConsentsResult;
import com.obledor.com.bt.network.presenters.OtherBanksConsentPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksDeleteConsentPresenter;
import com.obledor.com.bt.network.views.OtherBanksConsentView;
import com.obledor.com.bt.network.views.OtherBanksDeleteConsentView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageOtherBanksAccountFragment extends BaseFragment implements
        BaseFragmentNavigationInterface, 
        OtherBanksConsentView, OtherBanksDeleteConsentView, ContentGroupView, ProductChooserInterface {
    /**
     * Key for the wait that getBanks starts; only processServices stops it, once both results are
     * present.
     */
    private static final String SERVICE_GET_BANKS = "SERVICE_GET_BANKS";
    /**
     * Key for the wait around an unlink; both delete callbacks stop it.
     */
    private static final String SERVICE_DELETE = "deteleConsentsService";
    private LoadingManager loadingManager;

	/**
	 * Tag passed to the consent and delete presenters. It is the Class object's hashCode, so every
	 * instance of this fragment in one run gets the same value.
	 */
	private final static Integer COMPONENT_TAG = ManageOtherBanksAccountFragment.class.hashCode();

    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_layout_ll)
    ConstraintLayout searchLayoutLl;

    @InjectPresenter
    OtherBanksConsentPresenter otherBanksConsentPresenter;

    @InjectPresenter
    OtherBanksDeleteConsentPresenter deleteConsentPresenter;
    private OtherBanksBankManagerAdapter adapter;
	/**
	 * This and UMBRACO_MODEL are passed as the fourth and fifth arguments of the ContentGroupInput
	 * built in getUmbracoContent.
	 */
	private final static String UMBRACO_AGGREGATION_NODE_MODEL = "ANDROIDPHONE";
	private static final String UMBRACO_MODEL = "AccountAggregation_Banks";

	/**
	 * Passed to the adapter when it is first created. processServices refills this same list and
	 * later only notifies the adapter.
	 */
	private List<BankItem> aggregatedBanksList = new ArrayList<>();
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // The cast requires the layout root to be a SuperRelativeLayout; otherwise it throws
        // ClassCastException.
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_account_other_bank_bank_list, container, false);
        // Fills recyclerView and searchLayoutLl; this must run before the lines below use them.
        unbinder = ButterKnife.bind(this, view);
        // Built on the new view. onActivityCreated runs after onCreateView, so getBanks finds it
        // set.
        loadingManager = new LoadingManager(view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setNestedScrollingEnabled(false);
        // The layout's search bar is not used on this screen.
        searchLayoutLl.setVisibility(View.GONE);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume, as it is in onFragmentBackToTop.
        loadToolBar();
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_hamburger);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, with its adapter and stored results, when the activity is
        // recreated. Only the view is rebuilt, which is why formatListViewGetBanks checks whether
        // the RecyclerView already holds the adapter.
        setRetainInstance(true);
        getBanks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back does not pop the stack; it replaces this screen with the More menu. Returning true
        // marks the press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More"));
        return true;
    }

    @Override
    public void onFragmentBackToTop() {
        loadToolBar();
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(R.string.add_account_other_bank_manage_title));

        formatToolbarIcons();

        showToolbarBackArrow(() -> {
            // onBackPressed casts getActivity() to BaseActivity, so it runs only while the
            // fragment is attached.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * The first call creates the adapter. Each view gets the adapter and the item decoration once;
     * later calls on the same view only notify, so the decoration is never added twice.
     */
    private void formatListViewGetBanks() {
        if (adapter == null) {
            adapter = new OtherBanksBankManagerAdapter(aggregatedBanksList,this);
            adapter.setHasStableIds(true);
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.LAST, 20, 10, 20, 10));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProductSelected(Object model) {
        showAlertWithTwoButtons(getString(R.string.add_account_other_bank_manage_unlink_popup_title),
                getString(R.string.add_account_other_bank_manage_unlink_popup_text), 
                new AlertButtonObject(getResources().getString(R.string.general_no),
                () -> 
                    adapter.notifyDataSetChanged()),
    
        new AlertButtonObject( getResources().getString(R.string.general_yes),() -> {
            // The wait starts before the request, and both delete callbacks stop it.
            loadingManager.waitFor(SERVICE_DELETE);

            // The cast throws ClassCastException for any model that is not a BankItem.
            deleteConsentPresenter.deleteConsents(COMPONENT_TAG, (BankItem) model);
        }),2,true);
    }

    private void getBanks() {
        // One wait covers both requests below; they may answer in either order.
        loadingManager.waitFor(SERVICE_GET_BANKS);
        otherBanksConsentPresenter.getConsents(COMPONENT_TAG);
        getUmbracoContent();
    }

	private void getUmbracoContent() {
		contentGroupPresenter.getContentGroup(new ContentGroupInput(WesternUnionReceiveMoneyStep2Fragment.class.hashCode(), null, UMBRACO_AGGREGATION_NODE_MODEL, UMBRACO_MODEL, null, null, null));
	}
	@InjectPresenter
	ContentGroupPresenter contentGroupPresenter;
	@Override
	public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
		// Each result callback stores its value and then tries the merge; only the second of the
		// two to arrive builds the list.
		this.responseContentGroup = responseContentGroup;
		processServices();
	}

	@Override
	public void onGetContentGroupFailed(String errorMessage, ErrorObj errorCode) {
		// A placeholder, so that responseContentGroup is non-null and the merge is not blocked by
		// a failed image lookup.
		responseContentGroup = new ResponseContentGroup(null,null,false,null,null,null);
		processServices();
	}

	ResponseContentGroup responseContentGroup;
	/**
	 * Progress is tracked through loadingManager keys, so this and showLoading do nothing.
	 */
	@Override
	public void hideLoading() {
	}

	@Override
	public void showLoading() {
	}

	/**
	 * Null until the consent request answers; processServices checks it for null.
	 */
	private ConsentsResult consentItemsResponse;
	@Override
	public void onGetConsentSuccess(ConsentsResult result) {
		consentItemsResponse = result;
		processServices();
	}

	@Override
	public void onGetConsentFail(String message, ErrorObj errorCode) {
		showDialogTopErrorMessage(getResources().getString(R.string.add_account_other_bank_manage_unlink_error));
		// An empty result lets processServices still run and stop the SERVICE_GET_BANKS wait.
		consentItemsResponse = new ConsentsResult();
		processServices();

	}

	/**
	 * Called from each of the two callbacks, whichever arrives last. It builds the list only once
	 * both results are non-null, and it refills the list already held.
	 */
	synchronized private void processServices() {
		// For example: consents arrive first, so the content group is still null and nothing
		// happens. When the content arrives, both are set and the list is built.
		if(responseContentGroup != null && consentItemsResponse != null) {
			// Cleared first, so repeated merges do not duplicate rows.
			aggregatedBanksList.clear();
			for(ConsentItem consentItem : consentItemsResponse.getConsentItems()) {
				aggregatedBanksList.add(
						new BankObject(consentItem, findImageInContentBySkill(responseContentGroup,consentItem.getConsent().getOriginator().getSkill()))
				);
			}
			// Uses BankObject.compareTo, so rows are ordered by servicer name.
			Collections.sort(aggregatedBanksList);
			formatListViewGetBanks();
			// Stopped only here, so the wait lasts until both requests have answered.
			loadingManager.stopWaitingFor(SERVICE_GET_BANKS);
		}
	}

	/**
	 * A linear scan that returns the image of the first content entry whose contentId equals
	 * skill. It returns an empty string when the group has no result or no entry matches.
	 */
	private String findImageInContentBySkill( ResponseContentGroup responseContentGroup,String skill) {
		String image = "";
		if(responseContentGroup.getResult() == null) return image;
		for(ResponseContent.ResponseContentResult responseContentResult : responseContentGroup.getResult().getContent()) {
			if(responseContentResult.getContentId().equals(skill)) return UmbracoUtils.getUmbracoImage(responseContentResult.getContentImage());
		}
		return image;
	}

	/**
	 * A row built from one consent: name is the originator's servicer, and the skill is kept in
	 * the field named umbraco.
	 */
	static class BankObject implements BankItem {
    	String name;
    	String umbraco;
    	String image;

		public BankObject(ConsentItem consentItem, String image) {
			this.name = consentItem.getConsent().getOriginator().getServicer();
			this.umbraco = consentItem.getConsent().getOriginator().getSkill();
			this.image = image;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getImage() {
			return image;
		}

		@Override
		public String getSkill() {
			return umbraco;
		}

		@Override
		public int compareTo(Object o) {
			// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha" because uppercase
			// letters have lower code points. The cast throws ClassCastException if o is a
			// BankItem of another class.
			return this.getName().compareTo(((BankObject)o).getName());
		}
	}

	@Override
	public void onDeleteConsentSuccess(DeleteConsentsResult result, BankItem o) {
		// The bank's name is inserted into the confirmation text.
		showDialogTopSuccessMessage(String.format(getString(R.string.add_account_other_bank_manage_unlink_confirmation_message_android),o.getName()));
		// The adapter removes the row that was unlinked.
		adapter.removeItemClicked(o);
		loadingManager.stopWaitingFor(SERVICE_DELETE);
	}

	@Override
	public void onDeleteConsentFail(String message, ErrorObj errorCode) {
		showDialogTopErrorMessage(getResources().getString(R.string.add_account_other_bank_manage_unlink_error));
		// Redraws the rows so the row that was chosen is shown as it was.
		adapter.notifyDataSetChanged();
		loadingManager.stopWaitingFor(SERVICE_DELETE);
	}
}
