package com.obledor.com.bt.btprivate.drawer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.drawer.MenuAdapter;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

/**
 * The menu of one bottom-navigation tab ("Products", "Payment", "Contact_us" or "More"; any other
 * type shows "More"). Leaves run their go-to action and entries with children open their
 * sub-menu (NavigationDrawer2Step), both through the host activity, which must implement
 * MenuAdapter.ParentMenu. newInstance with an option opens that entry's sub-menu right away.
 */
public class MoreMenuFragment extends BaseFragment implements BaseFragmentNavigationInterface {

    public static final String MENU_PRODUCTS = "Products";
    public static final String MENU_PAYMENT = "Payment";
    public static final String MENU_CONTACT_US = "Contact_us";
    public static final String MENU_MORE = "More";

    private static final String MENU_TYPE = "menuType";
    private static final String SELECTED_OPTION = "selectedOption";

    private String menuTitle;

    public static MoreMenuFragment newInstance(String menuType) {
        return newInstance(menuType, null);
    }

    /**
     * selectedOption is the label of an entry whose sub-menu opens at once.
     */
    public static MoreMenuFragment newInstance(String menuType, String selectedOption) {
        MoreMenuFragment fragment = new MoreMenuFragment();
        Bundle args = new Bundle();
        args.putString(MENU_TYPE, menuType);
        args.putString(SELECTED_OPTION, selectedOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_menu, container, false);

        // The header row and inline title stay hidden; the title goes to the action bar.
        view.findViewById(R.id.linearLayout2).setVisibility(View.GONE);
        view.findViewById(R.id.titleTv).setVisibility(View.GONE);

        String type = getArguments() != null ? getArguments().getString(MENU_TYPE) : null;
        String selectedOption = getArguments() != null ? getArguments().getString(SELECTED_OPTION) : null;

        NavigationDrawerObject menu;
        switch (TextUtils.isEmpty(type) ? MENU_MORE : type) {
            case MENU_PRODUCTS:
                menuTitle = getResources().getString(R.string.menu_my_products_title);
                menu = NavigationDrawerObject.generateProductsMenuOptions();
                break;
            case MENU_PAYMENT:
                menuTitle = getResources().getString(R.string.payment_transfers_title);
                menu = NavigationDrawerObject.generatePaymentMenuOptions();
                break;
            case MENU_CONTACT_US:
                menuTitle = getResources().getString(R.string.navigation_Contact_Us);
                menu = NavigationDrawerObject.generateContactUsMenuOptions();
                break;
            case MENU_MORE:
            default:
                menuTitle = getResources().getString(R.string.menu_more_menu);
                menu = NavigationDrawerObject.generateMoreMenuOptions();
                break;
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MenuAdapter(true, null, menu, (MenuAdapter.ParentMenu) getActivity(), selectedOption));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(menuTitle);
    }

    @Override
    public void onFragmentBackToTop() {
        setActionBarTitle(menuTitle);
    }
}
