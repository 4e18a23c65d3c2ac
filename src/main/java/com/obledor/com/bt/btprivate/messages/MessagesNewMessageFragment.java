/*
 * A screen that composes a new message or a reply and sends it through MessageSendPresenter. The
 * newInstance overloads put the mode and the two parallel type lists (names and ids) into the
 * arguments, and onCreate reads them back by mode. onCreateView builds the type picker, wires the
 * toolbar send button and fills the reply header. It also asks GenericEMSResourcePresenter for an
 * info text. A send first runs field validation, then builds a MessageSendInput; the presenter
 * callbacks either finish the activity with RESULT_OK or show a top error message.
 */
package com.obledor.com.bt.btprivate.messages;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.messages.MessageTypeAdapter;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.google.android.gms.common.util.CollectionUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessagesNewMessageFragment extends BaseFragment implements MessageSendView, GenericEMSResourceView {

    private final static String TAG = MessagesNewMessageFragment.class.getSimpleName();
    /**
     * Sent as the component tag of every MessageSendInput this screen builds.
     */
    private static final Integer COMPONENT_TAG = MessagesNewMessageFragment.class.hashCode();

    private static final String MESSAGE_TYPE_TAG = "messageType";
    private static final String MESSAGE_SUBJECT_TAG = "messageSubject";
    private static final String MESSAGE_MESSAGE_TAG = "messageMessage";
    /**
     * Holds "messageNew" or "messageReply"; onCreate and onCreateView both branch on this value.
     */
    private static final String MESSAGE_NEW_REPLY_TAG = "messageNewOrReply";
    private static final String MESSAGE_DATE_HOUR_TAG = "messageDateHour";


    private static final String EMS_RESOURCE_MODULE = "NewMessage";
    private static final String EMS_RESOURCE_INFO_MESSAGE = "InfoMessage";

    private String messageDateHour;
    private CustomizablePiker messageTypePicker;
    private ArrayList<String> messagesTypesList = new ArrayList<>();
    /**
     * Parallel to messagesTypesList: the id at index i belongs to the name at index i.
     */
    private ArrayList<Integer> messagesTypesIdList;
    /**
     * Set only by the picker's selection callback, so in new mode it holds the id of the last
     * chosen type name.
     */
    private int messageTypeId;
    private String messageType;
    private String messageSubject;
    private String messageMessage;
    private String newOrReply;
    private EditText messageSubjectEditText;
    private EditText messageEditText;
    /**
     * The 1-based type position used in reply mode for both the shown label and the id that is
     * sent.
     */
    private int messageTypeReply;
    private CloseGenericDialogInterface closeInterface;
    private TextView errorMessageType;
    private View messageTypesSpContainer;
    private View mesageTypeSpinnerContainerLl;
    private BTTextView infoMessageTv;



    /**
     * Assigned by MessagesNewMessageFragment$$PresentersBinder, which is why the field is not
     * private.
     */
    @InjectPresenter
    MessageSendPresenter messageSendPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    private SuperRelativeLayout rootView;


    /**
     * New-message mode. The type names and their ids are stored in picker order; the type id sent
     * later is the id at the chosen name's position.
     */
    public static MessagesNewMessageFragment newInstance(ArrayList<String> messagesTypesList, ArrayList<Integer> messagesTypesIdList) {
        Bundle args = new Bundle();
        args.putStringArrayList("messageTypeArray", messagesTypesList);
        args.putIntegerArrayList("messageTypeIdArray", messagesTypesIdList);
        args.putString(MESSAGE_NEW_REPLY_TAG, "messageNew");
        MessagesNewMessageFragment fragment = new MessagesNewMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reply mode. message_type is a 1-based index into messagesTypesList and messagesTypesIdList.
     * For example, 2 shows messagesTypesList.get(1) as the type label and sends
     * messagesTypesIdList.get(1) as the type id.
     */
    public static MessagesNewMessageFragment newInstance(int message_type, String message_subject, String message_MESSAGE_TAG, ArrayList<String> messagesTypesList, ArrayList<Integer> messagesTypesIdList, String messageDateHour) {
        Bundle args = new Bundle();
        args.putInt(MESSAGE_TYPE_TAG, message_type);
        args.putString(MESSAGE_SUBJECT_TAG, message_subject);
        args.putString(MESSAGE_MESSAGE_TAG, message_MESSAGE_TAG);
        args.putStringArrayList("messageTypeArray", messagesTypesList);
        args.putIntegerArrayList("messageTypeIdArray", messagesTypesIdList);
        args.putString(MESSAGE_NEW_REPLY_TAG, "messageReply");
        args.putString(MESSAGE_DATE_HOUR_TAG, messageDateHour);
        MessagesNewMessageFragment fragment = new MessagesNewMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            newOrReply = args.getString(MESSAGE_NEW_REPLY_TAG);
            if (newOrReply.equals("messageNew")) {
                messagesTypesList = args.getStringArrayList("messageTypeArray");
                messagesTypesIdList = args.getIntegerArrayList("messageTypeIdArray");
            } else if (newOrReply.equals("messageReply")) {
                messageTypeReply = args.getInt(MESSAGE_TYPE_TAG);
                messageSubject = args.getString(MESSAGE_SUBJECT_TAG);
                messageMessage = args.getString(MESSAGE_MESSAGE_TAG);
                messagesTypesList = args.getStringArrayList("messageTypeArray");
                messagesTypesIdList = args.getIntegerArrayList("messageTypeIdArray");
                messageDateHour = args.getString(MESSAGE_DATE_HOUR_TAG);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are kept in fields because validation, sending and the tablet entry points
        // read them after this method returns.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.dialog_new_message, container, false);
        View replyLayout = rootView.findViewById(R.id.reply_layout_ll);
        messageSubjectEditText = rootView.findViewById(R.id.message_subject);
        TextView messageSubjectError = rootView.findViewById(R.id.message_subject_error_msg);
        messageEditText = rootView.findViewById(R.id.message_body);
        TextView messageError = rootView.findViewById(R.id.message_error_msg);
        TextView messageSubjectTv = rootView.findViewById(R.id.message_subject_reply);
        TextView messageTypeReplyTv = rootView.findViewById(R.id.message_type_contact_reply);
        TextView messageDateTv = rootView.findViewById(R.id.message_date_hour_reply);
        infoMessageTv = rootView.findViewById(R.id.info_message_tv);

        // Only the item is lower-cased, not the typed text, so "Invoice" matches "inv" but not
        // "Inv".
        ListFilterInterface interfaceList = (ListFilterInterface<String>) (s, text) -> s.toLowerCase().contains(text);

        messageTypePicker = rootView.findViewById(R.id.message_type);
        messageTypePicker.setAdapter(new MessageTypeAdapter());
        messageTypePicker.setViewHolder(new MessageTypeHolder(-1));
        messageTypePicker.setFilterCondition(interfaceList);
        messageTypePicker.setPageTitle(getContext().getString(R.string.messages_new_message_type));
        messageTypePicker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                // indexOf returns the first match, so with names ["A","B"] and ids [10,20],
                // choosing "B" sets messageTypeId to 20 and clears the type error styling.
                if (messagesTypesList.contains(item)) {
                    messageTypeId = messagesTypesIdList.get(messagesTypesList.indexOf(item));
                    // The error label and container used here are looked up further down; the
                    // callback reads them only when a selection arrives.
                    mesageTypeSpinnerContainerLl.setBackgroundResource(R.drawable.edittext_background_shape);
                    errorMessageType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        // The picker gets its items before its error label and container are looked up inside it.
        formatMessageTypeSpinner();
        errorMessageType = messageTypePicker.findViewById(R.id.filter_dialog_custom_dropdown_error_tv);
        errorMessageType.setText(getString(R.string.messages_error_empty_field));
        mesageTypeSpinnerContainerLl = messageTypePicker.findViewById(R.id.filter_dialog_custom_dropdown_container_ll);
        // The send button sits in the activity's toolbar, not in this fragment's layout; a failed
        // check shows a single top warning instead of sending.
        getActivity().findViewById(R.id.toolbar_container_send_message).setOnClickListener(view -> {
            if (validateFields()) {
                clearAllErrors();
                sendMessage();
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.messages_warning_incorrect_fields));
            }
        });

        // In reply mode the subject input is hidden but still filled, because sendMessageReply
        // reads the subject from that field.
        if (newOrReply.equals("messageReply")) {
            messageSubjectEditText.setText(messageSubject);
            messageSubjectEditText.setEnabled(false);
            messageSubjectEditText.setVisibility(View.GONE);
            replyLayout.setVisibility(View.VISIBLE);
            messageSubjectTv.setText(messageSubject);
            // This uses the same 1-based position as the id in sendMessageReply, so the shown
            // label and the sent id always match.
            messageTypeReplyTv.setText(messagesTypesList.get(messageTypeReply - 1));
            messageDateTv.setText(messageDateHour);
        }

        // The result arrives in onGetGenericEMSResourceSuccess, which fills infoMessageTv.
        initEMSResource();

        return rootView;
    }

    private void initEMSResource() {
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> resources = new ArrayList<>();

        // onGetGenericEMSResourceSuccess matches on this same module and name pair.
        resources.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_INFO_MESSAGE));

        return resources;
    }

    /**
     * Runs the same checks and send as the toolbar click listener set in onCreateView.
     */
    public void sendNewClickButtonOnDialogTablet() {
        if (validateFields()) {
            clearAllErrors();
            sendMessage();
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.messages_warning_incorrect_fields));
        }
    }

    public void cancelNewClickButtonOnDialogTablet() {
        // messageEditText is set in onCreateView, so before that no dialog is shown.
        if (messageEditText != null) {
            AlertButtonClickInterface cancelButton = () -> {
            };
            // Continue closes the whole activity without sending; cancel runs an empty action.
            AlertButtonClickInterface continueButton = () -> getActivity().finish();
            showAlertWithTwoButtons(null, getResources().getString(R.string.messages_discard_message), new AlertButtonObject(getResources().getString(R.string.general_cancel), cancelButton), new AlertButtonObject(getResources().getString(R.string.general_continue), continueButton), 2, false);
        }
    }

    /**
     * Reply mode checks only the body and, unlike the new-message path, shows no warning when the
     * check fails.
     */
    public void sendReplyClickButtonOnDialogTablet() {
        if (validateFieldsReplyMessage()) {
            clearAllErrors();
            sendMessageReply();
        }
    }

    public void setOnMessageSentListener(MessagesNewMessageFragment.OnMessageSentListener onMessageSentListener) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar icons and title are set on every resume, not once at creation.
        formatToolbarIconsMessages();
        setActionBarTitle(getString(R.string.messages_new));
    }

    // region Send Messages
    private void sendMessage() {
        // The subject and body come straight from the fields, and the type is the chosen type's id.
        MessageSendInput messageSendInput = new MessageSendInput(MessagesNewMessageFragment.COMPONENT_TAG, null, messageSubjectEditText.getText().toString(), messageEditText.getText().toString(), messageTypeId, "");
        messageSendPresenter.sendNewMessage(messageSendInput);
    }

    private void sendMessageReply() {
        // The new text comes first, then an "<hr>" separator, then the original body: "Thanks" and
        // "Hello" give "Thanks<hr>Hello".
        String body = messageEditText.getText().toString() + "<hr>" + messageMessage;
        // The prefix has no space: "Invoice" becomes "Re:Invoice".
        // The type sent is the id at the reply's 1-based type position.
        MessageSendInput messageSendInput = new MessageSendInput(MessagesNewMessageFragment.COMPONENT_TAG, null, "Re:" + messageSubjectEditText.getText().toString(), body, messagesTypesIdList.get(messageTypeReply - 1), null);
        messageSendPresenter.sendNewMessage(messageSendInput);
    }

    @Override
    public void onSendMessageSuccess(MessageActionOutput response) {

        // A response that arrives but reports failure gets the generic failure text, because null
        // is passed.
        if (response.getSucceded()) {
            // dialogTopSuccessMessage finishes the activity first, and closeInterface is notified
            // after that.
            dialogTopSuccessMessage();
            if (closeInterface != null)
                closeInterface.closeInterface();
        } else {
            dialogTopErrorMessage(null);
        }
    }

    @Override
    public void onSendMessageFailed(String message, ErrorObj error) {
        Logger.v("onSendMessageFailed!");
        // An empty or null message falls back to the generic failure text in
        // dialogTopErrorMessage.
        dialogTopErrorMessage(message);
    }
    // endregion

    // EMS Resource
    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> response) {
        String infoMessage;
        // Only an item whose module and name both match sets the text; if several match, the last
        // one wins, and an empty or null list leaves the text unchanged.
        if (!CollectionUtils.isEmpty(response)) {
            for (GenericEMSResourceItem item : response) {
                if (EMS_RESOURCE_MODULE.equals(item.getModule()) && EMS_RESOURCE_INFO_MESSAGE.equals(item.getName())) {
                    infoMessage = item.getValue();
                    infoMessageTv.setText(infoMessage);
                }
            }
        }

    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj error) {
        // Not used
    }

    public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
        this.closeInterface = closeInterface;
    }

    private void formatMessageTypeSpinner() {
        ArrayList<String> items = new ArrayList<>();
        // A null type list gives the picker an empty item list.
        if (messagesTypesList != null) {
            items = messagesTypesList;
        }
        messageTypePicker.setItems(items, -1, getFragmentManager());
    }

    // region FIELD Validations
    private boolean validateFields() {
        // Each check is called before "&& valid", so all three always run, and validateType shows
        // its error styling even when the subject or body has already failed.
        boolean valid = true;

        valid = validateSubject() && valid;
        valid = validateMessages() && valid;
        valid = validateType() && valid;

        return valid;
    }

    private boolean validateFieldsReplyMessage() {
        boolean valid = true;
        valid = validateMessages() && valid;

        return valid;
    }

    private boolean validateSubject() {
        boolean valid = true;

        // TextUtils.isEmpty catches only zero length, so a subject of spaces passes.
        if (TextUtils.isEmpty(messageSubjectEditText.getText())) {
            valid = false;
        }
        return valid;
    }

    private boolean validateType() {
        boolean valid = true;

        // The type is the only field with inline error styling; an empty subject or body is
        // reported only through the top warning.
        if (messageTypePicker == null || messageTypePicker.getSelectedObject() == null) {
            errorMessageType.setVisibility(View.VISIBLE);
            mesageTypeSpinnerContainerLl.setBackgroundResource(R.drawable.edittext_background_error_shape);
            valid = false;
        }

        return valid;
    }

    private boolean validateMessages() {
        boolean valid = true;

        if (TextUtils.isEmpty(messageEditText.getText())) {
            valid = false;
        }

        return valid;
    }
    // endregion

    public void clearAllErrors() {
        // Resets only the type error, because that is the only inline error validation sets.
        errorMessageType.setVisibility(View.GONE);
        mesageTypeSpinnerContainerLl.setBackgroundResource(R.drawable.edittext_background_shape);
    }


    protected boolean validateFieldsFilled() {
        // True as soon as any field has content, for example when only a type is chosen and
        // subject and body are empty.
        return validateFieldSubjectFilled() || validateFieldMessageFilled() || validateFieldTypeFilled();
    }

    protected void cleanNewMessageFields() {
        messageSubjectEditText.setText("");
        messageEditText.setText("");
    }

    private boolean validateFieldMessageFilled() {
        // Unlike validateMessages, this returns a plain presence check and touches no error
        // styling.
        return messageEditText.getText() != null && !messageEditText.getText().toString().isEmpty();
    }

    private boolean validateFieldSubjectFilled() {
        return messageSubjectEditText.getText() != null && !messageSubjectEditText.getText().toString().isEmpty();
    }

    private boolean validateFieldTypeFilled() {
        return messageTypePicker.getSelectedObject() != null;
    }

    private void dialogTopSuccessMessage() {
        // RESULT_OK tells the launching activity that the send succeeded before this activity
        // closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void dialogTopErrorMessage(String message) {

        // Both null and "" fall back to the messages_sent_failed string.
        if (TextUtils.isEmpty(message)) {
            showDialogTopErrorMessage(getResources().getString(R.string.messages_sent_failed));
        } else {
            showDialogTopErrorMessage(message);
        }


    }

    @Override
    public void showLoading() {
        // The loading overlay is drawn by the root layout inflated in onCreateView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    public interface OnMessageSentListener {
        void onMessageSent();
    }

    protected void showDiscardMessageDialog() {
        // Gives the same discard prompt as cancelNewClickButtonOnDialogTablet, but without that
        // method's check for a created view.
        AlertButtonClickInterface cancelButton = () -> {
        };
        AlertButtonClickInterface continueButton = () -> {
            getActivity().finish();
        };

        showAlertWithTwoButtons(null, getResources().getString(R.string.messages_discard_message), new AlertButtonObject(getResources().getString(R.string.general_cancel), cancelButton), new AlertButtonObject(getResources().getString(R.string.general_continue), continueButton), 2, false);
    }

    /**
     * Renders each type name in the picker's dropdown label.
     */
    public static class MessageTypeHolder extends CustomizablePikerViewHolder<String> {
        boolean isEmpty;

        public MessageTypeHolder(int itemId) {
            super(R.layout.message_dropdown_layout);
        }

        @Override
        protected void bindUI(String data) {
            // thisHolder is the view inflated from message_dropdown_layout in the constructor.
            TextView label = thisHolder.findViewById(R.id.selected_dialog_custom_dropdown_label);
            label.setText(data);
        }

        @Override
        protected void emptyView() {

        }
    }
}
