/*
 * Hosts a new-message or reply screen inside a dialog, and the fragment tag given when it is shown
 * picks which. onCreate reads the arguments built by the matching newInstance into a child
 * MessagesNewMessageFragment. onCreateView builds the title and the Cancel/Send buttons, which
 * call into that child, and onResume places the child into the dialog's container. The child
 * closes the dialog through closeInterface, and a sent-message event is passed on to the listener
 * set from outside. A static field points at the live instance between onCreate and onDestroy.
 */
package com.obledor.com.bt.btprivate.messages;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;

public class MessagesDialogFragment extends DialogFragment implements CloseGenericDialogInterface, MessagesNewMessageFragment.OnMessageSentListener {

    private static final String MESSAGE_DATE_HOUR_TAG = "messageDateHour";
    private static final String MESSAGE_MESSAGE_TAG = "messageMessage";
    private static final String MESSAGE_SUBJECT_TAG = "messageSubject";
    private static final String MESSAGE_TYPE_TAG = "messageType";
    /**
     * Static reference to the current dialog, set in onCreate and cleared in onDestroy, so it is
     * null whenever no instance is alive.
     */
    public static MessagesDialogFragment mInstance;
    private MessagesNewMessageFragment fragment;
    private String newOrReply;
    private MessagesNewMessageFragment.OnMessageSentListener onMessageSentListener;

    /**
     * Arguments for a new message hold only the parallel type-description and type-id lists. The
     * caller must show the dialog with MESSAGE_NEW_TAG for onCreate to read them.
     */
    public static MessagesDialogFragment newInstance(ArrayList<String> messageTypeArray, ArrayList<Integer> messageTypeArrayId) {
        MessagesDialogFragment dialog = new MessagesDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_TAG, messageTypeArray);
        args.putIntegerArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_ID_TAG, messageTypeArrayId);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Arguments for a reply hold the original message's type, subject, body and date-hour plus the
     * type lists. onCreate reads them back only when the tag is MESSAGE_REPLY_TAG.
     */
    public static MessagesDialogFragment newInstance(int messageType, String messageSubject, String messageMessage, ArrayList<String> messageTypeArray, ArrayList<Integer> messageTypeArrayId, String messageDateHour) {
        Bundle args = new Bundle();
        args.putInt(MESSAGE_TYPE_TAG, messageType);
        args.putString(MESSAGE_SUBJECT_TAG, messageSubject);
        args.putString(MESSAGE_MESSAGE_TAG, messageMessage);
        args.putStringArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_TAG, messageTypeArray);
        args.putIntegerArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_ID_TAG, messageTypeArrayId);
        args.putString(MESSAGE_DATE_HOUR_TAG, messageDateHour);
        MessagesDialogFragment fragment = new MessagesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        // The tag passed to show() decides the mode; it is compared here, in onCreateView and in
        // the Send handler.
        newOrReply = getTag();
        // Retaining the instance keeps the child fragment and its arguments across configuration
        // changes instead of rebuilding them.
        setRetainInstance(true);
        if (getArguments() != null) {
            ArrayList<String> messageTypeArray = new ArrayList<>();
            if (newOrReply.equals(MessagesFragment.MESSAGE_NEW_TAG)) {
                messageTypeArray = getArguments().getStringArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_TAG);
                ArrayList<Integer> messageTypeArrayId = getArguments().getIntegerArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_ID_TAG);
                fragment = new MessagesNewMessageFragment();
                fragment = MessagesNewMessageFragment.newInstance(messageTypeArray, messageTypeArrayId);
                fragment.setCloseInterface(this);
                // Only the new-message child gets this dialog as its sent listener, so
                // onMessageSent is forwarded for new messages.
                fragment.setOnMessageSentListener(this);
            } else if (newOrReply.equals(MessagesFragment.MESSAGE_REPLY_TAG)) {
                int messageType = getArguments().getInt(MESSAGE_TYPE_TAG);
                String messageSubject = getArguments().getString(MESSAGE_SUBJECT_TAG);
                String messageMessage = getArguments().getString(MESSAGE_MESSAGE_TAG);
                messageTypeArray = getArguments().getStringArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_TAG);
                ArrayList<Integer> messageTypeArrayId = getArguments().getIntegerArrayList(MessagesFragment.MESSAGE_TYPE_ARRAY_ID_TAG);
                String messageDateHour = getArguments().getString(MESSAGE_DATE_HOUR_TAG);
                fragment = new MessagesNewMessageFragment();
                fragment = MessagesNewMessageFragment.newInstance(messageType, messageSubject, messageMessage, messageTypeArray, messageTypeArrayId, messageDateHour);
                fragment.setCloseInterface(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested on the window before the layout is inflated
        // into the dialog.
        getDialog().getWindow().requestFeature(getDialog().getWindow().FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.dialog_message_layout, container);
        TextView labelTitle = dialogView.findViewById(R.id.message_label_title);
        if (getTag().equals(MessagesFragment.MESSAGE_NEW_TAG)) {
            labelTitle.setText(getString(R.string.messages_new));
        } else if (getTag().equals(MessagesFragment.MESSAGE_REPLY_TAG)) {
            labelTitle.setText(getString(R.string.messages_reply_button));
        }
        TextView tvCancel = dialogView.findViewById(R.id.message_cancel);
        // Both buttons only delegate to the child fragment, which does the work; the dialog closes
        // when the child calls closeInterface.
        tvCancel.setOnClickListener(view -> {
            fragment.cancelNewClickButtonOnDialogTablet();
        });
        TextView tvSend = dialogView.findViewById(R.id.message_send);
        tvSend.setOnClickListener(view -> {
            if (newOrReply.equals(MessagesFragment.MESSAGE_NEW_TAG)) {
                fragment.sendNewClickButtonOnDialogTablet();
            } else if (newOrReply.equals(MessagesFragment.MESSAGE_REPLY_TAG)) {
                fragment.sendReplyClickButtonOnDialogTablet();
            }
        });

        return dialogView;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Using replace rather than add means repeated resumes leave a single copy of the child in
        // the container.
        ft.replace(R.id.generic_message_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        // While the instance is retained, clearing the dismiss message stops the view teardown
        // during a configuration change from dismissing the retained dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void closeInterface() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInstance = null;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any touch on the dialog restarts the session timeout
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Only ACTION_DOWN resets the countdown, so one gesture resets it once; the event
                // is then dispatched as usual.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
    }

    @Override
    public void onMessageSent() {
        // Relays the child's event outward; setOnMessageSentListener must have been called before
        // a message is sent.
        onMessageSentListener.onMessageSent();
    }

    public void setOnMessageSentListener(MessagesNewMessageFragment.OnMessageSentListener onMessageSentListener) {
        this.onMessageSentListener = onMessageSentListener;
    }


}
