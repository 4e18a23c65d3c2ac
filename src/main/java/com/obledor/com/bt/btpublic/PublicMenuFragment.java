/*
 * Fragment that shows one page of the public menu, either as a list of entries under a
 * NavigationDrawerObject or as a holder for a single child fragment in its own container.
 * Instances are set up through the static newInstance overloads and setters before they are
 * attached. Choosing an entry drills into a child menu, or it resolves the entry's goto tag
 * against the workflow to open a page, a link or an intent. Child menus and pages are wrapped in a
 * new PublicMenuFragment that replaces the activity's content_frame on the back stack, and the
 * back arrow, hidden on the first menu, pops them again.
 */
package com.obledor.com.bt.btpublic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btpublic.adapters.PublicMenuAdapter;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.ApplicationAction;
import com.obledor.com.bt.objects.ApplicationIntent;
import com.obledor.com.bt.objects.ApplicationLink;
import com.obledor.com.bt.objects.ApplicationPage;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

public class PublicMenuFragment extends BaseFragment implements PublicMenuAdapter.ParentPublicMenu {

    @BindView(R.id.back_arrow_iv)
    ImageView backArrowIv;
    View rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_container_toolbar_title_tv)
    AutoResizeTextView dialogContainerToolbarTitleTv;
    @BindView(R.id.dialog_container_toolbar_search_ll)
    LinearLayout dialogContainerToolbarSearchLl;
    @BindView(R.id.dialog_container_toolbar_close_ll)
    LinearLayout dialogContainerToolbarCloseLl;
    @BindView(R.id.toolbar_container)
    LinearLayout toolbarContainer;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    Unbinder unbinder;
    /**
     * The menu node whose entries the list shows, set only by the newInstance overloads that take
     * a NavigationDrawerObject.
     */
    NavigationDrawerObject navigationDrawerObjects;
    /**
     * When non-null, the view hosts this fragment in fragment_container instead of building the
     * menu list.
     */
    private BaseFragment fragmentToShow = null;
    private String menuType;
    /**
     * Defaults to true, which hides the back arrow, while gotoAction and gotoChildAction create
     * nested instances with false.
     */
    private boolean isFirstMenu = true;
    /**
     * When set, the back arrow calls this listener instead of popping the activity's back stack.
     */
    public PublicMenuFragmentBackViewPressListener backViewPressListener;
    private boolean withBackStack = false;

    public PublicMenuFragment() {
    }

    public void setNavigationDrawerObjects(NavigationDrawerObject navigationDrawerObjects) {
        this.navigationDrawerObjects = navigationDrawerObjects;
    }

    public void setFragmentToShow(BaseFragment fragmentToShow) {
        this.fragmentToShow = fragmentToShow;
    }

    public void setBackViewPressListener(PublicMenuFragmentBackViewPressListener backViewPressListener) {
        this.backViewPressListener = backViewPressListener;
    }


    public boolean getFirstMenu() {
        return isFirstMenu;
    }

    public void setFirstMenu(boolean firstMenu) {
        isFirstMenu = firstMenu;
    }

    public boolean isWithBackStack() {
        return withBackStack;
    }

    public void setWithBackStack(boolean withBackStack) {
        this.withBackStack = withBackStack;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public ImageView getBackArrowIv() {
        return backArrowIv;
    }

    /**
     * The setup is stored in plain fields rather than an arguments Bundle, and this overload keeps
     * isFirstMenu at its default of true.
     */
    public static PublicMenuFragment newInstance(NavigationDrawerObject navigationDrawerObj, String menuType) {
        PublicMenuFragment menuFragment = new PublicMenuFragment();
        menuFragment.setNavigationDrawerObjects(navigationDrawerObj);
        menuFragment.setMenuType(menuType);

        return menuFragment;
    }

    public static PublicMenuFragment newInstance(NavigationDrawerObject navigationDrawerObj, String menuType, boolean isFirstMenu) {
        PublicMenuFragment menuFragment = new PublicMenuFragment();
        menuFragment.setNavigationDrawerObjects(navigationDrawerObj);
        menuFragment.setMenuType(menuType);
        menuFragment.setFirstMenu(isFirstMenu);
        return menuFragment;
    }

    /**
     * Wraps an existing fragment, so navigationDrawerObjects stays null and no menu list is built.
     */
    public static PublicMenuFragment newInstance(BaseFragment fragmentToStart, String menuType, boolean isFirstMenu) {
        PublicMenuFragment menuFragment = new PublicMenuFragment();
        menuFragment.setFragmentToShow(fragmentToStart);
        menuFragment.setMenuType(menuType);
        menuFragment.setFirstMenu(isFirstMenu);
        return menuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_public_menu, container, false);
        // Binds the @BindView fields against rootView, and the returned unbinder is released in
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, rootView);
        if (isFirstMenu) {
            backArrowIv.setVisibility(View.GONE);
        } else {
            backArrowIv.setVisibility(View.VISIBLE);
        }

        // Two known menu types map to string resources, and any other value is shown as is, so a
        // child menu opened from an entry labelled "Cards" is titled "Cards".
        if ("Contact_us_public".equals(menuType)) {
            dialogContainerToolbarTitleTv.setText(getResources().getString(R.string.navigation_Contact_Us));
        } else if ("More_public".equals(menuType)) {
            dialogContainerToolbarTitleTv.setText(getResources().getString(R.string.menu_more_menu));
        } else {
            dialogContainerToolbarTitleTv.setText(menuType);
        }


        if (fragmentToShow == null) {
            // List mode, where this fragment is passed as the adapter's callback target for
            // gotoAction and gotoChildAction.
            PublicMenuAdapter menuAdapter = new PublicMenuAdapter(true, navigationDrawerObjects, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(menuAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);

            // Swaps the child into this fragment's own fragment_container through the fragment's
            // manager, and commitAllowingStateLoss lets the commit run even after state is saved.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_of_left)
                    .replace(R.id.fragment_container, fragmentToShow)
                    .commitAllowingStateLoss();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references once the view is torn down.
        unbinder.unbind();
    }

    @OnClick(R.id.back_arrow_iv)
    public void onViewClicked() {
        // With no listener set, this pops the activity's support back stack, which undoes the
        // latest replaceParentFragment transaction.
        if (backViewPressListener != null) {
            backViewPressListener.onBackViewPressed();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void gotoAction(NavigationDrawerObject navigationDrawerObj) {
        // Searches every workflow action in order, and the first one whose goto tag matches
        // decides what happens.
        String goToAction = navigationDrawerObj.getGotoAction();
        Iterable<ApplicationAction> actions = MobileApplicationWorkFlow.getAllApplicationPagesWorkFlow();
        BaseFragment fragmentObj = null;
        for (ApplicationAction action : actions) {
            if (action.getGotoTag().equals(goToAction)) {
                // Only a page produces a fragment, while links and intents are opened in place
                // with no navigation, and an unmatched tag does nothing.
                if (action instanceof ApplicationPage) {
                    fragmentObj = MobileApplicationWorkFlow.getBaseFragmentInstantiationForClass(((ApplicationPage) action).getClassObj());
                    break;
                } else if (action instanceof ApplicationLink) {
                    ((ApplicationLink) action).openUrl();
                    break;
                } else if (action instanceof ApplicationIntent) {
                    ((ApplicationIntent) action).openAppOrLink();
                    break;
                }
            }
        }

        if (fragmentObj != null) {
            // The page is wrapped in a new menu fragment that shows the entry's label as its title
            // and a visible back arrow.
            replaceParentFragment(newInstance(fragmentObj, navigationDrawerObj.getLabel(), false));
        }

    }

    @Override
    public void gotoChildAction(NavigationDrawerObject navigationDrawerObject) {
        // Drills down by showing the selected node's own entries in a new menu page, using its
        // label as the title.
        replaceParentFragment(newInstance(navigationDrawerObject, navigationDrawerObject.getLabel(), false));

    }

    void replaceParentFragment(BaseFragment fragment) {
        // Replaces the activity's content_frame rather than this fragment's inner container, and
        // adds the change to the back stack so Back returns here. No pop animations are given, so
        // returning has none.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_of_left)
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Lets a host replace the back arrow's default behaviour of popping the back stack.
     */
    public interface PublicMenuFragmentBackViewPressListener {
        void onBackViewPressed();
    }
}
