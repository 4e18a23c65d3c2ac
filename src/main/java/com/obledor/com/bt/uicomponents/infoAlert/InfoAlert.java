package com.obledor.com.bt.uicomponents.infoAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing icon and text rows under a title, with a tappable header and one confirm button.
 * The setters feed onCreateDialog, so list, title and button text must be set before the dialog is
 * shown. The list must not be null, because the adapter reads its size. A dialog the system makes
 * again gets back its title, button text and the rows' text from its saved state; the icons and the
 * header action are not kept.
 */
public class InfoAlert extends DialogFragment {

    private static final String TITLE = "title";
    private static final String BUTTON_TITLE = "buttonTitle";
    private static final String ITEM_TEXTS = "itemTexts";

    private List<Pair<Drawable,String>> listItems;
    private String buttonTitle = "";
    private String title = "";
    private Runnable headerAction;
    private LinearLayout header;
    private DialogFragment dialogInstance;

    /**
     * The communication channel where the Activity holding this Fragment is notified about
     * what have happened
     */
    InfoAlertListener mListener;

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface InfoAlertListener {
        void onDialogButtonClick(DialogFragment infoAlert);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the InfoAlertListener so we can send events to the host
            mListener = (InfoAlertListener) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, no listener is used
            mListener = null;
        }
    }

    /**
     * This runs after onCreateDialog, so getDialog() is the AlertDialog built there. The
     * transparent window background leaves the layout's own background as the only one visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null && listItems == null) {
            title = savedInstanceState.getString(TITLE, "");
            buttonTitle = savedInstanceState.getString(BUTTON_TITLE, "");
            listItems = new ArrayList<>();
            for (String text : savedInstanceState.getStringArrayList(ITEM_TEXTS)) {
                listItems.add(new Pair<>(null, text));
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialogInstance = this;
        View dialogView = inflater.inflate(R.layout.dialog_info_alert, null, false);
        RecyclerView recyclerView = dialogView.findViewById(R.id.info_alert_rv);
        if(recyclerView!= null){
            InfoAlertAdapter infoAlertAdapter = new InfoAlertAdapter(listItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(infoAlertAdapter);
        }
        TextView titleView = dialogView.findViewById(R.id.info_alert_title);
        Button confirmButton = dialogView.findViewById(R.id.info_confirm_btn);

        titleView.setText(title);
        // An empty button title, which is the default, falls back to the general OK string.
        confirmButton.setText(!buttonTitle.isEmpty() ? buttonTitle : getString(R.string.general_ok));
        header = dialogView.findViewById(R.id.info_alert_header);
        // The header only exists from here on, so a runnable passed to setHeaderAction earlier is
        // attached now.
        initHeaderAction();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogView);
        // With a listener, the host decides whether to close the dialog; without one, the button
        // just dismisses it. The finally keeps the Callback enter and exit calls paired even if
        // the click handler throws.
        confirmButton.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                if (dialogInstance != null && mListener != null) {
                    mListener.onDialogButtonClick(dialogInstance);
                } else {
                    dismiss();
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<String> texts = new ArrayList<>();
        for (Pair<Drawable,String> item : listItems) {
            texts.add(item.second);
        }
        outState.putString(TITLE, title);
        outState.putString(BUTTON_TITLE, buttonTitle);
        outState.putStringArrayList(ITEM_TEXTS, texts);
    }

    public void setListItems(List<Pair<Drawable,String>> listItems) {
        this.listItems = listItems;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Can be called before or after the view exists. The click reads headerAction when tapped, so
     * a later runnable replaces the earlier one.
     */
    public void setHeaderAction(Runnable headerAction) {
        this.headerAction = headerAction;
        initHeaderAction();
    }

    private void initHeaderAction(){
        if(header!=null) {
            header.setOnClickListener(view -> {
                Callback.onClick_enter(view);
                try {
                    if(headerAction!=null){
                        headerAction.run();
                    }
                } finally {
                    Callback.onClick_exit();
                }
            });
        }
    }
}
