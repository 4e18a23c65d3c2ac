/*
 * Shows either the public "more" menu or the public contact-us menu, chosen by a type string in
 * the fragment arguments. onCreateView binds the views, hides the header row and title, and
 * resolves the type, falling back to MORE_PUBLIC. It then builds the matching
 * NavigationDrawerObject tree and title and lists the tree through MenuAdapter, whose taps go to
 * the parent fragment. The title is pushed to the action bar only in onActivityCreated, after
 * onCreateView has set it.
 */
package com.obledor.com.bt.btpublic.drawer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.drawer.MenuAdapter;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

public class MorePublicMenuFragment extends BaseFragment implements BaseFragmentNavigationInterface{

    public static final String MORE_PUBLIC = "More_public";
    public static final String CONTACT_US_PUBLIC = "Contact_us_public";
    /**
     * Bundle key under which newInstance(String) stores the menu type.
     */
    private final static String MENU_TYPE = "menuType";

    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;

    NavigationDrawerObject navigationDrawerObjects;
    String menuTitle;

    final static String TAG = MorePublicMenuFragment.class.getSimpleName();

    public MorePublicMenuFragment() {

    }

    /**
     * With no arguments, onCreateView falls back to the MORE_PUBLIC menu.
     */
    public static MorePublicMenuFragment newInstance() {
        return new MorePublicMenuFragment();
    }

    public static MorePublicMenuFragment newInstance(String type) {
        MorePublicMenuFragment fragment = new MorePublicMenuFragment();
        Bundle args = new Bundle();
        args.putString(MENU_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_menu, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The in-layout header and title stay hidden, and the title goes to the action bar
        // instead.
        linearLayout2.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);

        String type = "";
        if (getArguments() != null) {
            type = getArguments().getString(MENU_TYPE);
        }

        // TextUtils.isEmpty treats both a missing key (null) and "" as empty, so either one
        // selects the more menu.
        if (TextUtils.isEmpty(type)) {
            type = MORE_PUBLIC;
        }

        // Only MORE_PUBLIC and CONTACT_US_PUBLIC select a title and menu here.
        switch (type) {
            case MORE_PUBLIC:
                menuTitle = getResources().getString(R.string.menu_more_menu);
                navigationDrawerObjects = NavigationDrawerObject.generateMorePublicMenuOptions();
                break;
            case CONTACT_US_PUBLIC:
                menuTitle = getResources().getString(R.string.navigation_Contact_Us);
                navigationDrawerObjects = NavigationDrawerObject.generateContactUsPublicMenuOptions();
                break;
        }

        // The cast throws ClassCastException unless the parent fragment implements
        // MenuAdapter.ParentMenu.
        MenuAdapter adapter = new MenuAdapter(true, null, navigationDrawerObjects, (MenuAdapter.ParentMenu) getParentFragment());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called after onCreateView, so menuTitle already holds the resolved title.
        setActionBarTitle(menuTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed; a second call on the same
        // binding would throw.
        unbinder.unbind();
    }

    @Override
    public void onFragmentBackToTop() {
        setToolbarVisivel(false);
    }
}
