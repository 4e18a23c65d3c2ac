/*
 * Shows one menu entry's children in a list, with the action bar title following the level shown.
 * The arguments carry the entry as a parcelable and the tab type it came from. The adapter is
 * built in non-root mode with this fragment as its DateMenu, so that deeper levels report their
 * titles through setTitleToolbar. Back first asks the adapter to step up one level. Once it
 * cannot, back replaces this fragment with the tab menu for the stored type.
 */
package com.obledor.com.bt.btprivate.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.drawer.MenuAdapter;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

/**
 * The sub-menu of one menu entry, titled with the entry's label. Deeper entries open in place;
 * leaves run their go-to action through the host activity, which must implement
 * MenuAdapter.ParentMenu. Back returns to the deeper level's parent, and from the first level to
 * the tab menu the entry came from.
 */
public class NavigationDrawer2Step extends BaseFragment implements MenuAdapter.DateMenu {

    private static final String MENU_TYPE = "menuType";
    private static final String MENU = "menu";

    private NavigationDrawerObject menu;
    private MenuAdapter adapter;
    private String menuType;

    public static NavigationDrawer2Step newInstance(NavigationDrawerObject menu, String menuType) {
        NavigationDrawer2Step fragment = new NavigationDrawer2Step();
        Bundle args = new Bundle();
        args.putParcelable(MENU, menu);
        args.putString(MENU_TYPE, menuType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_menu, container, false);
        view.findViewById(R.id.linearLayout2).setVisibility(View.GONE);
        view.findViewById(R.id.titleTv).setVisibility(View.GONE);
        menuType = getArguments() != null ? getArguments().getString(MENU_TYPE) : null;
        // Without a menu argument, the list gets no adapter and the title is left unset.
        menu = getArguments() != null ? getArguments().getParcelable(MENU) : null;

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (menu != null) {
            adapter = new MenuAdapter(false, this, menu, (MenuAdapter.ParentMenu) getActivity());
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (menu != null) {
            setActionBarTitle(menu.getLabel());
        }
        // The toolbar back arrow runs the same logic as the system back press.
        showToolbarBackArrow(this::onBackPressed);
    }

    @Override
    public void setTitleToolbar(String title) {
        setActionBarTitle(title);
    }

    @Override
    public boolean onBackPressed() {
        // goToRoot returning true means the adapter handled back by leaving a deeper level.
        if (adapter != null && adapter.goToRoot()) {
            return true;
        }
        // A null or empty menuType makes the tab menu fall back to the "More" menu. Returning true
        // marks back as consumed in both branches.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance(menuType));
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the back-arrow action set in onActivityCreated so that it does not outlive this
        // view.
        removeToolbarBackArrowAction();
    }
}
