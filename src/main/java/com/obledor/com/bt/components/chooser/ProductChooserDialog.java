/*
 * Shows a full-window dialog that lists customer products and sends a tapped item back to the
 * chooser fragment that opened it. The list is a CustomerProductsListFragment added as a child
 * fragment. Each static factory uses one of three constructors, which store the products, a start
 * index, a title, at most one of two layout flags and the opener's container id.
 * onSaveInstanceState and onCreate carry these values across recreation. onCreateView builds the
 * toolbar and the list; onCreateDialog, onActivityCreated and onStart shape the window. Both item
 * callbacks close the dialog and pass the tap to the chooser found by chooserId.
 */
package com.obledor.com.bt.components.chooser;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

public class ProductChooserDialog extends DialogFragment implements ProductListItemPositionInterface {
    /**
     * Keys for the saved-state Bundle. onSaveInstanceState writes each value under its key and
     * onCreate reads it back under the same key.
     */
    private static final String PRODUCTS = "products";
    private static final String PRODUCT_INDEX = "productIndex";
    private static final String USE_PHONE_LAYOUT = "usePhoneLayout";
    private static final String WITH_CLOSE_BAR = "withCloseBar";
    private static final String TITLE = "title";
    private static final String CHOOSER_ID = "chooserId";

    /**
     * Must be non-null once the view is built, because onCreateView copies it and calls isEmpty on
     * it.
     */
    private List<CustomerProduct> listProductChooser;
    private ArrayList<Integer> productType;
    /**
     * Passed unchanged to CustomerProductsListFragment.newInstance whenever the view is built.
     */
    private int productIndex;
    /**
     * The id of the chooser that opened the list, which is the id of its container. A tap looks the
     * chooser up by it, so a list the system makes again reaches the chooser now in that place.
     */
    private int chooserId;
    /**
     * Replaced by a new list fragment in each onCreateView, with this dialog set as its item
     * listener.
     */
    CustomerProductsListFragment fragment;
    /**
     * Each factory sets at most one of the two flags. A null passed for either flag throws on
     * unboxing in onCreateView or onSaveInstanceState.
     */
    private Boolean usePhoneLayout = false;
    private Boolean withCloseBar = false;
    private String title;

    /**
     * The fragment framework needs a public no-argument constructor. It leaves every field at its
     * default; onCreate then takes them back from the saved state.
     */
    public ProductChooserDialog() {
    }

    /**
     * Used by showListProductAtLeft. The listener is cast to Fragment to read its container id, so
     * a listener that is not a Fragment throws ClassCastException here.
     */
    private ProductChooserDialog(List<CustomerProduct> listProductChooser, ArrayList<Integer> productType, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, Boolean usePhoneLayout, String title) {
        this.listProductChooser = listProductChooser;
        this.productType = productType;
        this.chooserId = ((Fragment) productListItemPositionInterface).getId();
        this.productIndex = productIndex;
        this.usePhoneLayout = usePhoneLayout;
        this.title = title;
    }

    /**
     * Used by showListProduct. Both flags stay false, which gives the back-bar layout and the
     * slide-from-right animation.
     */
    private ProductChooserDialog(List<CustomerProduct> listProductChooser, ArrayList<Integer> productType, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title) {
        this.listProductChooser = listProductChooser;
        this.productType = productType;
        this.chooserId = ((Fragment) productListItemPositionInterface).getId();
        this.productIndex = productIndex;
        this.title = title;
    }

    /**
     * Used by showListProductWithCloseBar. Only withCloseBar is set here.
     */
    private ProductChooserDialog(List<CustomerProduct> listProductChooser, ArrayList<Integer> productType, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title,Boolean withCloseBar) {
        this.listProductChooser = listProductChooser;
        this.productType = productType;
        this.chooserId = ((Fragment) productListItemPositionInterface).getId();
        this.productIndex = productIndex;
        this.title = title;
        this.withCloseBar = withCloseBar;
    }

    /**
     * Gives a dialog with the back-bar layout, a visible toolbar and the DialogSlideFromRight
     * animation. The caller must still show it.
     */
    public static ProductChooserDialog showListProduct(List<CustomerProduct> listProductChooser, ArrayList<Integer> productType, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title) {
        return new ProductChooserDialog(listProductChooser, productType, productIndex, productListItemPositionInterface, title);
    }

    /**
     * withBackBar is stored as withCloseBar. When it is true, the dialog uses the close-bar layout
     * and keeps the theme's animation.
     */
    public static ProductChooserDialog showListProductWithCloseBar(List<CustomerProduct> listProductChooser, ArrayList<Integer> productType, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title, Boolean withBackBar) {
        return new ProductChooserDialog(listProductChooser, productType, productIndex, productListItemPositionInterface, title, withBackBar);
    }

    /**
     * usePhoneLayout true hides the toolbar and selects the DialogSlideFromRightTablet animation.
     */
    @SuppressWarnings("unused")
    public static ProductChooserDialog showListProductAtLeft(List<CustomerProduct> listProductChooser, ArrayList<Integer> productType, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, Boolean usePhoneLayout, String title) {
        return new ProductChooserDialog(listProductChooser, productType, productIndex, productListItemPositionInterface, usePhoneLayout, title);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null and the constructor's values stand. After
        // recreation the no-argument constructor has left defaults, so each saved value is read
        // back here.
        if (savedInstanceState != null) {
            // The unchecked cast holds because onSaveInstanceState always stores an ArrayList
            // under this key.
            listProductChooser = (List<CustomerProduct>) savedInstanceState.getSerializable(PRODUCTS);
            productIndex = savedInstanceState.getInt(PRODUCT_INDEX);
            usePhoneLayout = savedInstanceState.getBoolean(USE_PHONE_LAYOUT);
            withCloseBar = savedInstanceState.getBoolean(WITH_CLOSE_BAR);
            title = savedInstanceState.getString(TITLE);
            chooserId = savedInstanceState.getInt(CHOOSER_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapped in an ArrayList so the List can be stored as Serializable. Writing the bundle
        // also needs each CustomerProduct to be serializable.
        outState.putSerializable(PRODUCTS, new ArrayList<>(listProductChooser));
        outState.putInt(PRODUCT_INDEX, productIndex);
        outState.putBoolean(USE_PHONE_LAYOUT, usePhoneLayout);
        outState.putBoolean(WITH_CLOSE_BAR, withCloseBar);
        outState.putString(TITLE, title);
        outState.putInt(CHOOSER_ID, chooserId);
    }

    @SuppressWarnings("unused")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        ImageView backArrow;

        // Whichever layout is chosen must contain the toolbar, title, close and list container
        // ids, because the lookups below are used without null checks.
        if (withCloseBar) {
            rootView = inflater.inflate(R.layout.checking_account_transaction_slide_up_dialog_close_bar, container, false);
        } else {
            rootView = inflater.inflate(R.layout.checking_account_transaction_slide_up_dialog_back_bar, container, false);
            backArrow = rootView.findViewById(R.id.back_arrow_iv);
        }

        View toolbar = rootView.findViewById(R.id.dialog_container_toolbar_include);

        TextView mainTitle = rootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        mainTitle.setText(title);

        LinearLayout closeButton = rootView.findViewById(R.id.dialog_container_toolbar_close_ll);
        closeButton.setOnClickListener(v -> dismiss());

        // The list fragment gets its own ArrayList, so later edits to listProductChooser do not
        // reach it.
        ArrayList<CustomerProduct> products = new ArrayList<>(listProductChooser);
        fragment = CustomerProductsListFragment.newInstance(false, true, productIndex, products, true);
        fragment.setProductListItemPositionInterface(this);
        // Only the first product is checked. If it is a round-up account, quick actions are hidden
        // for the whole list. An empty list skips the check.
        if (!listProductChooser.isEmpty() && AccountsHelper.isRoundUpAccount(listProductChooser.get(0))) {
            fragment.setQuickActionsVisible(false);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // INVISIBLE hides the toolbar but keeps its space in the layout.
        if (usePhoneLayout) {
            toolbar.setVisibility(View.INVISIBLE);
        }
        // replace removes any fragment already in the container, such as one the child manager
        // restored after recreation, so only one list shows.
        fragmentTransaction.replace(R.id.transaction_details_details_fl, fragment);
        fragmentTransaction.commit();

        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each ACTION_DOWN anywhere in the dialog resets the shared session timer before the touch
        // is dispatched as usual, so taps in the dialog count as user activity.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        // requestFeature only works before content is added. The fragment attaches its view to the
        // dialog after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * getDialog is set by this point. usePhoneLayout takes precedence over withCloseBar. When the
     * dialog has a close bar and no phone layout, the theme's own animation is left in place.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (usePhoneLayout) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideFromRightTablet;
        } else if (!withCloseBar) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideFromRight;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Lets the back key close the dialog.
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // Full-window, transparent and without dimming, so only the inflated layout's own
            // background covers the activity behind it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0);
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.y = 0x00000001;
            window.setAttributes(winParams);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // The dialog is dismissed before the callback runs. The chooser must still be in its
        // place, or this throws after dismissal.
        ProductListItemPositionInterface productListItemPositionInterface = chooser();
        dismiss();
        productListItemPositionInterface.onItemClicked(position);
    }

    @Override
    public void onItemClickedAccountNumber(String accountNumber, String accountName, boolean isExpenseAccount) {
        // Same order as onItemClicked: look up the chooser, dismiss, then pass on the account
        // number and name.
        ProductListItemPositionInterface productListItemPositionInterface = chooser();
        dismiss();
        productListItemPositionInterface.onItemClickedAccountNumber(accountNumber, accountName, false);
    }

    /** The chooser that opened the list, looked up by its id in the manager that holds both. */
    private ProductListItemPositionInterface chooser() {
        // The cast throws ClassCastException if the fragment now in that container does not
        // implement ProductListItemPositionInterface.
        return (ProductListItemPositionInterface) getParentFragmentManager().findFragmentById(chooserId);
    }
}
