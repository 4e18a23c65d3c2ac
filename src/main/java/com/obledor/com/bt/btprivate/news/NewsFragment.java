/*
 * Lists news items fetched through NewsfeedPresenter and lets the user filter them and open one.
 * onCreateView binds the views, requests the data and wires the search box. The presenter then
 * calls back onGetNewsSuccess, which builds the adapter, or onGetNewsFailed, which offers a retry.
 * The adapter reports clicks to onClickNews and filter counts to onFilterResult, which switch
 * between the list and the empty view. Inside PrivateActivity, the toolbar back arrow runs
 * privateBack, which either closes an open detail or leaves for the More menu.
 */
package com.obledor.com.bt.btprivate.news;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.news.NewsAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.NewsfeedItem;
import com.obledor.com.bt.network.objects.responses.NewsfeedResponse;
import com.obledor.com.bt.network.presenters.NewsfeedPresenter;
import com.obledor.com.bt.network.views.NewsfeedView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.KeyboardUtils;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class NewsFragment extends NewGenericInputFragment implements NewsAdapter.OnNewsClickListener, NewsfeedView, NewsAdapter.OnFilterResultsListener {


    private static final String CONTENT_MODULE = "NEWS";
    private static final String CONTENT_CHANNEL = "ANDROIDPHONE";
    /**
     * Filled by Moxy through NewsFragment$$PresentersBinder before getData uses it.
     */
    @InjectPresenter
    NewsfeedPresenter presenter;
    @BindView(R.id.listNewsRv)
    RecyclerView listNewsRv;
    @BindView(R.id.emptyView)
    RelativeLayout emptyViewLl;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.superRelativeLayout)
    SuperRelativeLayout superRelativeLayout;

    private NewsAdapter adapter;

    private Unbinder unbinder;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_news, container, false);
        // Binding must come before any use of the annotated fields below.
        unbinder = ButterKnife.bind(this, view);

        TextView emptyViewTv = emptyViewLl.findViewById(R.id.empty_view_text_title);
        emptyViewTv.setText(getString(R.string.news_no_news_to_read));
        emptyViewTv.setVisibility(View.VISIBLE);

        setActionBarTitle(getResources().getString(R.string.news_title));

        // Runs on every view creation, so coming back to this screen fetches the news again.
        getData();

        searchTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // adapter stays null until a response with items arrives, so text typed before
                // that is not applied as a filter.
                if (adapter != null) {
                    adapter.setTextFilter(s.toString());
                }
            }
        });
        // DONE, SEARCH and NEXT are consumed by returning true, which stops the default editor
        // action; any other action returns false and is left to the default handling.
        searchTv.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_NEXT: {
                    KeyboardUtils.showKeyboard(getActivity().getCurrentFocus());
                    return true;
                }
                default:
                    return false;
            }
        });
        searchIv.setOnClickListener(v -> KeyboardUtils.showSoftKeyboard(searchTv));
        // The back arrow is wired only inside PrivateActivity; other hosts keep whatever arrow
        // handling they already have.
        if (getActivity() instanceof PrivateActivity) {
            showToolbarBackArrow(privateBack);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice for one binding; onCreateView creates a new binding each
        // time, so one unbind per view is expected.
        unbinder.unbind();
    }


    @Override
    public void showLoading() {
        superRelativeLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        superRelativeLayout.hideLoadingView();
    }


    /**
     * Called for each successful non-empty load. It replaces the layout manager and the adapter,
     * so an earlier filter on the old adapter is not carried over.
     */
    protected void setAdapter(List<NewsfeedItem> listNews) {
        listNewsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        listNewsRv.getLayoutManager().setAutoMeasureEnabled(true);
        listNewsRv.setHasFixedSize(true);

        adapter = new NewsAdapter(listNews, this);
        // The fragment is passed to both the constructor and setListener, since it implements both
        // adapter callback interfaces.
        adapter.setListener(this);
        listNewsRv.setAdapter(adapter);

        // The count check keeps these three decorations from being added again on each reload,
        // which would stack their offsets.
        if (listNewsRv.getItemDecorationCount() == 0) {
            listNewsRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.FIST, 0, 10, 0, 0));
            listNewsRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.LAST, 0, 0, 0, 20));
            listNewsRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 10, 20, 0));
        }
    }

    public void getData() {
        // The argument is the hash of the NewsFragment class, which is the same for every instance
        // in one run.
        presenter.getNews(NewsFragment.class.hashCode());
    }

    @Override
    public void onClickNews(NewsfeedItem listContent) {
        // The item travels to the detail screen inside the PageData map under LIST_NEWS, which
        // NewsDetailsFragment.onCreate reads back.
        HashMap<String, Object> others = new HashMap<>();
        others.put(NewsDetailsFragment.LIST_NEWS, listContent);

        PageData pageData = new PageData(null, null, null, others);
        // There are three routes: a public screen wraps the detail in a PublicMenuFragment and
        // replaces the current one with back-stack support; otherwise a container fragment, if
        // present, adds it; failing that, it is pushed on top of the top activity.
        if (verifyIfPublicActivity()) {
            NewsDetailsFragment fragmentDetails = NewsDetailsFragment.newInstance();
            fragmentDetails.setPageData(pageData);
            PublicMenuFragment publicMenuFragment = PublicMenuFragment.newInstance(fragmentDetails, getString(R.string.news_title), false);
            publicMenuFragment.setWithBackStack(true);
            ((Login3Activity) getActivity()).replaceFragmentWithBackStack(publicMenuFragment);
        } else {
            if (getContainerFragment() != null) {
                NewsDetailsFragment fragmentDetails = NewsDetailsFragment.newInstance();
                fragmentDetails.setPageData(pageData);
                getContainerFragment().addContentToScreen(fragmentDetails);
            } else {
                // In this branch the page data goes to addFragmentOnTop as its own argument, not
                // through setPageData.
                MobileApplicationWorkFlow.addFragmentOnTop(MobileApplicationClass.getInstance().getTopActivity(), NewsDetailsFragment.newInstance(), pageData);
            }
        }
    }

    @Override
    public void onGetNewsSuccess(NewsfeedResponse newsfeedResponse) {
        // A null response, null Items or an empty list all show the empty view and leave any
        // earlier adapter in place.
        if (newsfeedResponse == null || newsfeedResponse.Items == null || newsfeedResponse.Items.isEmpty()) {
            listNewsRv.setVisibility(View.GONE);
            emptyViewLl.setVisibility(View.VISIBLE);
        } else {
            listNewsRv.setVisibility(View.VISIBLE);
            emptyViewLl.setVisibility(View.GONE);
            setAdapter(newsfeedResponse.Items);
        }
    }

    @Override
    public void onGetNewsFailed() {
        // The retry action runs getData again, which asks the presenter for the news once more.
        showAlertOfRetryCancelPublicGotoLoginPage(getContext().getString(R.string.error_generic_server_error_message), () -> {
            NewsFragment.this.getData();
        });
    }

    @Override
    public void onFilterResult(int resultCount) {
        // For example, a search text that matches no item gives a count of 0 and shows the empty
        // view in place of the list.
        if (resultCount == 0) {
            listNewsRv.setVisibility(View.GONE);
            emptyViewLl.setVisibility(View.VISIBLE);
        } else {
            listNewsRv.setVisibility(View.VISIBLE);
            emptyViewLl.setVisibility(View.GONE);
        }
    }

    /**
     * Set as the back-arrow action when hosted in PrivateActivity; it does nothing once the
     * fragment is detached.
     */
    Runnable privateBack = () -> {
        if (getActivity() != null) {
            Boolean hasChild = false;
            List<Fragment> fragments = getFragmentManager().getFragments();
            // Looks at every fragment in the manager, so any NewsDetailsFragment found there
            // counts as an open detail.
            for (Fragment f : fragments) {
                if (f instanceof NewsDetailsFragment) {
                    hasChild = true;
                }
            }
            if (!hasChild) {
                // With no open detail, the arrow action is removed and the screen switches to the
                // More menu.
                removeToolbarBackArrowAction();
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More"));
            } else {
                // The detail is closed through onBackPressed, and the arrow is set again so the
                // next press runs this same check.
                onBackPressed();
                showToolbarBackArrow(NewsFragment.this.privateBack);
            }
        }
    };
}
