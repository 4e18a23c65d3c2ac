/*
 * Shows one news item in full. onCreate takes the NewsfeedItem from the PageData map under
 * LIST_NEWS. onCreateView then inflates the layout, binds the views and fills them through loadUi
 * with the title, the HTML body and a formatted date. The item must therefore be in place before
 * the view is created, and the open-in-browser click reads the same item later.
 */
package com.obledor.com.bt.btprivate.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.NewsfeedItem;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class NewsDetailsFragment extends BaseFragment {

    public static final String LIST_NEWS = "listNews";
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.dateTv)
    TextView dateTv;
    public static final String FORMAT_DATE = "dd MMM yyyy";
    private Unbinder unbinder;
    private NewsfeedItem listContent;

    /**
     * The arguments bundle is left empty; the item arrives through setPageData, as
     * NewsFragment.onClickNews does, not through arguments.
     */
    public static NewsDetailsFragment newInstance() {
        Bundle args = new Bundle();
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // listContent stays null when there is no page data, no map or no LIST_NEWS entry. The
        // cast throws ClassCastException if the entry is some other type.
        PageData pageData = getPageData();
        if (pageData != null) {
            HashMap<String, Object> otherData = pageData.getOtherData();
            if (otherData != null) {
                listContent = (NewsfeedItem) otherData.get(LIST_NEWS);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = (ScrollView) inflater.inflate(R.layout.fragment_news_detail, container, false);
        // Binding must come before loadUi, which writes to the bound views; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setActionBarTitle(getResources().getString(R.string.news_title));

        loadUi();

        return view;
    }

    /**
     * Precondition: listContent is set, because Title, Description and the date are read from it
     * with no null check.
     */
    private void loadUi() {
        titleTv.setText(listContent.Title);
        // Description is rendered as HTML text with no base URL, in UTF-8, so the body shown comes
        // from the item itself.
        webView.loadDataWithBaseURL(null, listContent.Description, "text/html", "UTF-8", null);
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year, with
        // the month name in the device's default locale.
        SimpleDateFormat dtc = new SimpleDateFormat(FORMAT_DATE);
        // Any exception while getting or formatting the date hides the date row instead of
        // breaking the screen; an empty formatted string hides it as well.
        try {
            String date = dtc.format(listContent.getValidDate());
            if (date != null && !date.isEmpty()) {
                dateTv.setText(date);
                dateTv.setVisibility(View.VISIBLE);
            } else {
                dateTv.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            dateTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard lets onDestroyView run even if onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.openInBrowerTv)
    public void onViewClicked() {
        // The item's Guid is passed on as the address to open.
        IntentUtils.openUrl(getContext(), listContent.Guid);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
