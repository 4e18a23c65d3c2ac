/*
 * Shows one of two widget pickers inside a dialog, chosen by the type string given to newInstance.
 * onCreate reads the arguments and builds either the favourite picker or the product picker,
 * passing this dialog as the callback. onCreateView sets the title to match that type, and
 * onResume puts the child that was built into the dialog's container. The child then calls back
 * through updateWidgetList, closeWidget or closeInterface, which send a local refresh broadcast,
 * dismiss the dialog, or both. typeTag carries the chosen type through all of these steps.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DialogContainer;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.interfaces.ManageWidgetInterface;

import java.util.ArrayList;

public class ManageAddWidgetDialogFragment extends DialogContainer implements CloseGenericDialogInterface, ManageWidgetInterface {

    /**
     * Argument key for the type string, which should be FAVOURITE_TAG or PRODUCT_TAG; any other
     * value leaves both child fields null, so onResume adds no child.
     */
    private static final String TYPE_OF_WIDGET_TAG = "typeOfWidget";
    public static final String FAVOURITE_TAG = "favouriteWidget";
    public static final String PRODUCT_TAG = "productWidget";


    public static final String ADD_WIDGET_DIALOG_TAG = "addWidgetDialog";

    private String typeTag;
    private ManageFavouriteAddWidgetFragment favouriteAddWidgetFragment;
    private ManageProductWidgetFragment productAddWidgetFragment;

    private static String TAG = "ManageAddWidgetDialogFragment";

    /**
     * The list is stored as a Serializable, and the code here reads it back only for the product
     * type; for the favourite type it stays in the bundle untouched.
     */
    public static ManageAddWidgetDialogFragment newInstance(String typeOfWidget, ArrayList<PreLoginWidgets> listProdWidget) {
        ManageAddWidgetDialogFragment signUpDialogFragment = new ManageAddWidgetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE_OF_WIDGET_TAG, typeOfWidget);
        bundle.putSerializable("listProdWidget", listProdWidget);
        signUpDialogFragment.setArguments(bundle);
        return signUpDialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or a known type, neither child field is set and the dialog shows only
        // its own frame.
        if (getArguments() != null) {
            typeTag = getArguments().getString(TYPE_OF_WIDGET_TAG);
            if (typeTag != null) {
                if (typeTag.equals(FAVOURITE_TAG)) {
                    favouriteAddWidgetFragment = ManageFavouriteAddWidgetFragment.newInstance(this);
                } else if (typeTag.equals(PRODUCT_TAG)) {
                    // The bundle value is cast back to the list type without a check, and the
                    // first argument is passed as null.
                    productAddWidgetFragment = ManageProductWidgetFragment.newInstance(null,
                            (ArrayList<PreLoginWidgets>) getArguments().getSerializable("listProdWidget"), this);
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog window gets its content, which for
        // a DialogFragment happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View result = inflater.inflate(R.layout.generic_add_widget_layout, container);

        TextView typeOfWidgetTitle = result.findViewById(R.id.add_widget_label_title);

        if (typeTag.equals(FAVOURITE_TAG)) {
            typeOfWidgetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            typeOfWidgetTitle.setText(getString(R.string.settings_private_widget_add_favourite));
        } else if (typeTag.equals(PRODUCT_TAG)) {
            typeOfWidgetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            typeOfWidgetTitle.setText(getString(R.string.settings_private_widget_add_product));
        }

        RelativeLayout rl = result.findViewById(R.id.add_widget_rl);

        // Right-to-left layouts get the mirrored gradient; left-to-right keeps the background the
        // layout file sets.
        if (MobileApplicationClass.isRtl()) {
            rl.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }

        ImageView close = result.findViewById(R.id.add_widget_close);

        close.setOnClickListener(view -> dismiss());

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The child is committed on every resume, so each resume replaces the container's content
        // again with the same instance built in onCreate.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (favouriteAddWidgetFragment != null) {
            transaction.replace(R.id.generic_add_widget_fragment, favouriteAddWidgetFragment).commit();
        } else if (productAddWidgetFragment != null) {
            transaction.replace(R.id.generic_add_widget_fragment, productAddWidgetFragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        // With a retained instance the dialog outlives its view, and clearing the dismiss message
        // stops tearing down the view from posting a dismiss back to this fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void closeInterface() {
        dismiss();
    }

    @Override
    public void updateWidgetList() {
        // Favourites broadcast but leave the dialog open so the user can add more, and the picker
        // asks to close through closeWidget when none are left; products broadcast and then
        // dismiss at once.
        if (typeTag.equals(FAVOURITE_TAG)) {
            LogUtils.v(TAG, "updateFavouritesWidgetsList || updateFavouritesWidgetListIntentFilter");
            // The action string has to match the filter the listening receiver registers, or the
            // list shown elsewhere is not refreshed.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateFavouritesWidgetListIntentFilter"));
        } else if (typeTag.equals(PRODUCT_TAG)) {
            LogUtils.v(TAG, "updateProductsWidgetList || updateProductsWidgetListIntentFilter");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateProductsWidgetListIntentFilter"));
            dismiss();
        }
    }

    @Override
    public void closeWidget() {
        dismiss();
    }
}
