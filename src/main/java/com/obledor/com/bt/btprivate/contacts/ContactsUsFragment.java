/*
 * Shows a contact page built from labelled content entries fetched through ContactsPresenter.
 * onCreateView binds the layout and requests the data. A non-empty response is kept in
 * contentList, and loadUi walks it twice: first for phones, email and website, then for the social
 * icons. Empty or rejected responses show an empty view, and failures show a retry alert. The back
 * behaviour depends on whether the host is a public activity or a PrivateActivity.
 */
package com.obledor.com.bt.btprivate.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.PhoneNumbersAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

public class ContactsUsFragment extends NewGenericInputFragment implements ContactsView, PhoneNumbersAdapter.OnClickItem {

    /**
     * Tags this screen's requests to the presenter; ContactRmFragment passes the same value
     * because both compute ContactsUsFragment.class.hashCode().
     */
    private static final Integer COMPONENT_TAG = ContactsUsFragment.class.hashCode();

    /**
     * Each entry's description is lowercased with Locale.ROOT before matching, so casing from the
     * server does not matter but spelling must match exactly.
     */
    private static final String CONTENT_FACEBOOK = "facebook";
    private static final String CONTENT_TWITTER = "twitter";
    private static final String CONTENT_YOUTUBE = "youtube";
    private static final String CONTENT_PINTTEREST = "pinterest";
    private static final String CONTENT_LINKEDIN = "linkedin";
    private static final String CONTENT_GOOGLEPLUS = "googleplus";
    private static final String CONTENT_INSTAGRAM = "instagram";
    private static final String CONTENT_PHONE = "phone";
    private static final String CONTENT_EMAIL = "email";
    private static final String CONTENT_WEBSITE = "website";

    /**
     * The inflated root drives the loading overlay and visibility, and it is also the view
     * ButterKnife searches for bindings.
     */
    private SuperRelativeLayout rootView;

    @InjectPresenter
    ContactsPresenter contactsPresenter;

    @BindView(R.id.facebookIv)
    ImageView facebookIv;

    @BindView(R.id.twitterIv)
    ImageView twitterIv;

    @BindView(R.id.youtubeIv)
    ImageView youtubeIv;

    @BindView(R.id.pinterestIv)
    ImageView pinterestIv;

    @BindView(R.id.instagramIv)
    ImageView instagramIv;

    @BindView(R.id.linkedinIv)
    ImageView linkedinIv;

    @BindView(R.id.googlePlusIv)
    ImageView googlePlusIv;

    @BindView(R.id.phone_list)
    RecyclerView recyclerView;

    @BindView(R.id.emailTv)
    TextView emailTv;

    @BindView(R.id.webTv)
    TextView webTv;

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.contacts_container_sv)
    ScrollView ContactsContainerSV;

    private Unbinder unbinder;
    /**
     * Null until the first successful non-empty response; loadUi and loadIconsSocialMedia read it
     * and must only run after it is set.
     */
    private ArrayList<ResponseContent.ResponseContentResult> contentList;

    public static ContactsUsFragment newInstance() {
        return new ContactsUsFragment();
    }

    public ContactsUsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps contentList and the presenter field across configuration
        // changes, while onCreateView still rebinds the views and fetches again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_contacts, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Every view creation sends a new request, including a return from the back stack.
        getData();
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        setActionBarTitle(getString(R.string.contact_us_title));
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
    }

    @Override
    public boolean onBackPressed() {
        // A public host pops the back stack, and a PrivateActivity host switches to the menu
        // fragment and drops the toolbar back action. Any other host does nothing, yet true is
        // still returned, so back is always consumed.
        if (verifyIfPublicActivity()) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }else if (getActivity() instanceof PrivateActivity ) {

            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Contact_us"));
            removeToolbarBackArrowAction();

        }
        return true;
    }

    private void getData() {
        contactsPresenter.getContacts(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void loadUi() {
        rootView.setVisibility(View.VISIBLE);
        // Phones are collected so that any number of them fill the list; for example, entries
        // Phone, PHONE and Email give two list rows and set the email text once.
        ArrayList<String> phoneList = new ArrayList<>();

        for (ResponseContent.ResponseContentResult rcr : contentList) {
            // Each entry must have a description, since it is lowercased before matching.
            switch (rcr.getDescription().toLowerCase(Locale.ROOT)) {

                case CONTENT_PHONE:
                    phoneList.add(rcr.getValueAsText());
                    break;
                case CONTENT_EMAIL:
                    // If several email entries arrive, the last one sets both the text and the
                    // click target.
                    emailTv.setText(rcr.getValueAsText());
                    emailTv.setOnClickListener((v) -> {IntentUtils.mailTo(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_WEBSITE:
                    webTv.setText(rcr.getValueAsText());
                    webTv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
            }
        }

        // A new adapter and layout manager are set on every load, replacing any earlier list.
        PhoneNumbersAdapter adapter = new PhoneNumbersAdapter(phoneList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        loadIconsSocialMedia();
    }

    /**
     * Only icons with a matching entry are made visible; nothing is hidden here, so other icons
     * stay as the layout or an earlier load left them.
     */
    private void loadIconsSocialMedia() {
        for (ResponseContent.ResponseContentResult rcr : contentList) {
            switch (rcr.getDescription().toLowerCase(Locale.ROOT)) {
                case CONTENT_FACEBOOK:
                    facebookIv.setVisibility(View.VISIBLE);
                    // Each listener captures its own entry, so the URL opened is that entry's
                    // value at load time.
                    facebookIv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_TWITTER:
                    twitterIv.setVisibility(View.VISIBLE);
                    twitterIv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_YOUTUBE:
                    youtubeIv.setVisibility(View.VISIBLE);
                    youtubeIv.setOnClickListener((v) ->{IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_PINTTEREST:
                    pinterestIv.setVisibility(View.VISIBLE);
                    pinterestIv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_LINKEDIN:
                    linkedinIv.setVisibility(View.VISIBLE);
                    linkedinIv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_GOOGLEPLUS:
                    googlePlusIv.setVisibility(View.VISIBLE);
                    googlePlusIv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
                case CONTENT_INSTAGRAM:
                    instagramIv.setVisibility(View.VISIBLE);
                    instagramIv.setOnClickListener((v) -> {IntentUtils.openUrl(getContext(),rcr.getValueAsText());});
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClickPhone(String phone) {
        // PhoneNumbersAdapter calls this with the tapped number, which is handed to the dialer.
        IntentUtils.dialerNumber(getContext(), phone);
    }

    @Override
    public void onGetContactsSuccess(ResponseContentGroup response) {
        // All four checks must pass: NetworkErrorManagement accepts the response, and it has a
        // result, content and at least one entry. Otherwise the empty view shows and contentList
        // keeps any earlier value.
        if (NetworkErrorManagement.getInstance().validateResponse(response) && response.getResult() != null && response.getResult().getContent() != null && !response.getResult().getContent().isEmpty()) {
            this.contentList = response.getResult().getContent();
            loadUi();
            dataVisibility(true);
        }else{
            dataVisibility(false);
        }

    }

    @Override
    public void onGetContactsFailed(String title, ErrorObj error) {
        // Turns the title and error object into the text shown to the user.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(title, error);
        // Both branches of the inner check make the same call, so only whether the back stack has
        // entries decides which alert appears.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            if (!(getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1) instanceof PublicMenuFragment)) {
                showAlertOfRetryCancelPublicGotoLoginPage(message, () -> {
                    getData();
                });
            } else {
                showAlertOfRetryCancelPublicGotoLoginPage(message, () -> {
                    getData();
                });
            }
        } else {
            showAlertOfRetry(message, () -> {
                getData();
            });
        }
    }
    /**
     * Switches between the content scroll view and the empty view; the root stays visible in both
     * cases so the empty message can show.
     */
    void dataVisibility(boolean dataVisibility){
        if(dataVisibility){
            rootView.setVisibility(View.VISIBLE);
            ContactsContainerSV.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            rootView.setVisibility(View.VISIBLE);
            ContactsContainerSV.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            TextView emptyTV = emptyView.findViewById(R.id.empty_view_text);
            // Needs an attached activity, and shows the generic server error text whatever caused
            // the empty state.
            String emptyTVText = getActivity().getString(R.string.error_generic_server_error_message);
            emptyTV.setText(emptyTVText);
            emptyTV.setVisibility(View.VISIBLE);
        }
    }
}
