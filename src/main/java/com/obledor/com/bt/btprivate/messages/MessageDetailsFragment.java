/*
 * Shows one message fetched by id, and lets the user reply to it, delete it, email it as an
 * attachment or open it as a PDF. newInstance writes the arguments and onCreate reads them back.
 * onCreateView wires the views and sends the details request at once. The presenters answer
 * through the view callbacks, and onMessageDetailsSuccess stores the loaded message in
 * messageDetails, which the reply, email and PDF paths later read. selectedTabId decides which
 * bottom-bar actions show and which document title is used. Deleting and a successful reply both
 * finish the hosting activity with a result code.
 */
package com.obledor.com.bt.btprivate.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.Visibility;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.EmailInputActivity;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.MessageDetailElements;
import com.obledor.com.bt.network.objects.request.MessagesEmailAttachmentRequest;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;
import com.obledor.com.bt.network.presenters.MessagesPdfEmailPresenter;
import com.obledor.com.bt.network.views.MessagesPdfEmailView;
import com.obledor.com.bt.uicomponents.WebView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessageDetailsFragment extends MessagesPdfEmailUtils implements MessageDetailsView, MessageDeleteView,
        MessageSendView, Serializable, MessagesPdfEmailView {

    private static final String TAG = "MessageDetailsFragment";
    /**
     * Passed as the first argument of every request built here, so it marks requests as coming
     * from this fragment class. Its value comes from the class object's hashCode, not from a
     * constant in source.
     */
    private static final Integer COMPONENT_TAG = MessageDetailsFragment.class.hashCode();
    /**
     * Request code for EmailInputActivity, and onActivityResult reacts only to this code.
     */
    private static final Integer EMAIL_CODEREQUEST = 99;
    /**
     * These package-visible fields are filled by the generated PresentersBinder and are never
     * assigned in this class.
     */
    @InjectPresenter
    MessageDetailsPresenter messageDetailsPresenter;
    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;
    @InjectPresenter
    MessageSendPresenter messageSendPresenter;
    @InjectPresenter
    MessagesPdfEmailPresenter emailPdfPresenter;
    private RelativeLayout bottomBarLayoutRl;
    //Reply option
    private View bottomBarReplyOptionLl;
    private LinearLayout replyLayoutLl;
    private EditText replyMessageEt, messageSubjectReply;
    private TextView messageTypeContactReply, messageDateHourReply, messageDateReply, messageHourReply, messageErrorMsg;
    //Email option
    private View bottomBarEmailOptionLl;

    //Delete option
    private View bottomBarDeleteOptionLl;
    private LinearLayout mainLayoutContainerLl;
    private SuperRelativeLayout rootView;
    private TextView messageSubject;
    private TextView messageTypeContact;
    private TextView messageDate;
    private TextView messageDateHour;
    private TextView messageHour;
    private WebView messageBodyWv;
    /**
     * Delay in milliseconds between the sent-success message and closing the activity.
     */
    private int TIME_TO_WAIT_BEFORE_REDIRECT = 1000;
    /**
     * Tab index from the arguments. Tab 1 hides Reply and tab 2 hides Reply and Delete. Tabs 0 and
     * 1 also choose the document title in getTitle.
     */
    private int selectedTabId;
    private int selectedMessageType;
    private String selectedMessageId;
    /**
     * Null until onMessageDetailsSuccess delivers a response, so the getters below return null
     * before then.
     */
    private MessageDetailsOutput messageDetails;
    /**
     * Comes either from setMessagesTypes or from MessageDetailsActivity during formatting, and
     * maps selectedMessageType to a description.
     */
    private MessagesTypesOutput messagesTypes;

    /**
     * Packs the row's data into fragment arguments so they survive re-creation, and onCreate reads
     * them back under the same keys.
     */
    public static MessageDetailsFragment newInstance(int selectedTabId, int selectedMessageType, String selectedMessageSubject, String selectedMessageId, String selectedMessageDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("SELECTED_TAG", selectedTabId);
        bundle.putInt("Type", selectedMessageType);
        bundle.putString("Subject", selectedMessageSubject);
        bundle.putString("MessageId", selectedMessageId);
        bundle.putString("Date", selectedMessageDate);
        MessageDetailsFragment fragment = new MessageDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written by newInstance. With no arguments the fields keep
        // their defaults of 0 and null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedTabId = bundle.getInt("SELECTED_TAG");
            selectedMessageType = bundle.getInt("Type");
            String selectedMessageSubject = bundle.getString("Subject");
            String selectedMessageDate = bundle.getString("Date");
            selectedMessageId = bundle.getString("MessageId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root must be a SuperRelativeLayout, because it supplies the loading overlay
        // used by showLoading and hideLoading.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_messages_details, container, false);
        rootView.hideLoadingView();
        // Views are looked up before the request goes out, so the success callback finds them set.
        // initLayoutUi also depends on selectedTabId, which onCreate has already read.
        initLayoutUi();
        getMessageDetails();
        return rootView;
    }

    private void initLayoutUi() {
        messageSubject = rootView.findViewById(R.id.message_subject);
        messageSubjectReply = rootView.findViewById(R.id.message_subject_reply);
        messageTypeContact = rootView.findViewById(R.id.message_type_contact);
        messageTypeContactReply = rootView.findViewById(R.id.message_type_contact_reply);
        messageDateHour = rootView.findViewById(R.id.message_date_hour);
        messageDateHourReply = rootView.findViewById(R.id.message_date_hour_reply);
        messageBodyWv = rootView.findViewById(R.id.message_body);
        bottomBarLayoutRl = rootView.findViewById(R.id.bottom_bar_layout_rl);
        ScrollView mainLayoutSv = rootView.findViewById(R.id.main_layout_sv);
        replyLayoutLl = rootView.findViewById(R.id.reply_layout_ll);
        final View replyOptionLayoutMain = bottomBarReplyOptionLl = rootView.findViewById(R.id.bottom_bar_reply_option_ll);
        if (selectedTabId == 1) {//If Outbox selected , hide Reply option
            replyOptionLayoutMain.setVisibility(View.GONE);
        }
        TextView tvNumCharacters = rootView.findViewById(R.id.tvNumCharacters);
        // The counter starts at 0 and is rewritten after every edit with the field's current
        // length.
        tvNumCharacters.setText(getString(R.string.messages_num_characters, 0));
        replyMessageEt = rootView.findViewById(R.id.reply_message_et);
        replyMessageEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                tvNumCharacters.setText(getString(R.string.messages_num_characters, replyMessageEt.getText().length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        messageErrorMsg = rootView.findViewById(R.id.message_error_msg);
        // Shows the send button in the activity toolbar, switches the title and reveals the reply
        // form; the send button's own listener is set further down. Callback enter and exit wrap
        // each click for Dynatrace action tracking, and exit sits in finally so it runs even when
        // the handler throws.
        bottomBarReplyOptionLl.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                getActivity().findViewById(R.id.toolbar_container_send_message).setVisibility(View.VISIBLE);
                setActionBarTitle(getString(R.string.messages_reply_title));
                showReplyMessageLayout();
            } finally {
                Callback.onClick_exit();
            }
        });
        bottomBarDeleteOptionLl = rootView.findViewById(R.id.bottom_bar_delete_option_ll);
        bottomBarDeleteOptionLl.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                showConfirmDeleteMessageDialog();
            } finally {
                Callback.onClick_exit();
            }
        });
        bottomBarEmailOptionLl = rootView.findViewById(R.id.bottom_bar_email_option_ll);
        final View bottomBarEmailOptionLayoutMain = rootView.findViewById(R.id.bottom_bar_pdf_option_ll);
        // Asks for an address in EmailInputActivity. The address comes back through
        // onActivityResult, which then sends the email.
        bottomBarEmailOptionLl.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                Intent intent = new Intent(getActivity(), EmailInputActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EmailInputActivity_TITLE", getString(R.string.messages_title));
                intent.putExtras(bundle);
                startActivityForResult(intent, EMAIL_CODEREQUEST);
            } finally {
                Callback.onClick_exit();
            }
        });

        bottomBarEmailOptionLayoutMain.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                // Ignores a tap made before the details have loaded, since generateMessageDetails
                // reads messageDetails.
                if (messageDetails != null) {
                    getpdf(generateMessageDetails(), getTitle(), messageDetails.getMessage());
                }
            } finally {
                Callback.onClick_exit();
            }
        });

        // The send button lives in the hosting activity's toolbar, so the activity layout must
        // contain this id. A failed validation shows the error text, and a passing one hides it
        // before sending.
        getActivity().findViewById(R.id.toolbar_container_send_message).setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                if (validateMessages()) {
                    messageErrorMsg.setVisibility(View.GONE);
                    replyMessage();
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        mainLayoutContainerLl = rootView.findViewById(R.id.main_layout_container_ll);
    }

    /**
     * Fades the bottom bar out but sets it GONE at once. After 500 ms it animates the reply form
     * in, with fade and bounds changes on the container. Focus is requested after the same 500 ms
     * delay.
     */
    protected void showReplyMessageLayout() {
        YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .playOn(bottomBarLayoutRl);
        bottomBarLayoutRl.setVisibility(View.GONE);
        bottomBarLayoutRl.postDelayed(() -> {
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(600).addTransition(new Fade(Visibility.MODE_IN)).addTransition(new ChangeBounds());
            TransitionManager.beginDelayedTransition(mainLayoutContainerLl, autoTransition);
            replyLayoutLl.setVisibility(View.VISIBLE);
        }, 500);
        //Focus the reply field
        replyMessageEt.postDelayed(() -> replyMessageEt.requestFocus(), 500);
    }

    public void showConfirmDeleteMessageDialog() {
        // Cancel only closes the dialog.
        AlertButtonClickInterface buttonNegative = () -> {
            //Do nothing
        };
        // Continue deletes the message by id, and the result arrives in onDeleteMessageSuccess or
        // onDeleteMessageFailed.
        AlertButtonClickInterface buttonPositive = () -> messageDeletePresenter.deleteMessage(new MessageDeleteInput(COMPONENT_TAG, null, selectedMessageId));
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.messages_delete_message),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), buttonNegative),
                new AlertButtonObject(getResources().getString(R.string.general_continue), buttonPositive), 2, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        // Restores the toolbar when the user returns. If the reply form is open, the send button
        // and reply title come back; otherwise the details title is set.
        if (replyLayoutLl.getVisibility() == View.VISIBLE) {
            getActivity().findViewById(R.id.toolbar_container_send_message).setVisibility(View.VISIBLE);
            setActionBarTitle(getString(R.string.messages_reply_title));
        } else {
            setActionBarTitle(getString(R.string.messages_details_title));
        }
        if (selectedTabId == 2) {//Tab 2: hide Reply and Delete option
            bottomBarReplyOptionLl.setVisibility(View.GONE);
            bottomBarDeleteOptionLl.setVisibility(View.GONE);
        } else {
            // Tab 1 hides Reply, as initLayoutUi already does. Any other tab shows both Reply and
            // Delete.
            bottomBarReplyOptionLl.setVisibility(selectedTabId == 1 ? View.GONE : View.VISIBLE);
            bottomBarDeleteOptionLl.setVisibility(View.VISIBLE);
        }
        // Email stays visible on every tab.
        bottomBarEmailOptionLl.setVisibility(View.VISIBLE);
    }

    private void getMessageDetails() {
        messageDetailsPresenter.getMessageDetails(new MessageDetailsInput(COMPONENT_TAG, null, selectedMessageId));
    }

    public int getMessageTypeId() {
        return selectedMessageType;
    }

    public String getMessageSubject() {
        if (messageDetails != null) {
            return messageDetails.getSubject();
        }
        return null;
    }

    public String getMessage() {
        if (messageDetails != null) {
            return messageDetails.getMessage();
        }
        return null;
    }

    /**
     * Joins the display date and hour as "date | hour", and returns null until the details have
     * loaded.
     */
    public String getMessageDateHour() {
        String ret = null;
        if (messageDetails != null) {
            String date = DateUtils.convertServerDateToDisplay(messageDetails.getCreationDate());
            String hour = DateUtils.convertServerHourToDisplay(messageDetails.getCreationDate());
            ret = date + " | " + hour;
        }
        return ret;
    }

    private void formatLayoutMessageDetail(MessageDetailsOutput messageDetails) {
        this.messageDetails = messageDetails;
        messageSubject.setText(messageDetails.getSubject());
        // The reply subject is the prefix string, a space, then the original subject.
        messageSubjectReply.setText(String.format("%s %s", getContext().getString(R.string.messages_reply_subject_prefix), this.messageDetails.getSubject()));
        String messageDateTime = FormatterClass.formatDateToDisplay(messageDetails.getCreationDate(), "dd-MMM-yyyy HH:mm");
        messageDateHour.setText(messageDateTime);
        messageDateHourReply.setText(messageDateTime);
        messageBodyWv.setBackgroundColor(getResources().getColor(R.color.windowBackground));
        // The body is HTML, loaded as UTF-8 with a null base URL.
        messageBodyWv.loadDataWithBaseURL(null, this.messageDetails.getMessage(), "text/html", "UTF-8", null);

        // Only MessageDetailsActivity supplies the types. Under any other host the cast fails, and
        // messagesTypes keeps whatever setMessagesTypes stored.
        try {
            messagesTypes = ((MessageDetailsActivity)getActivity()).getResponseMessagesTypes();
        } catch (ClassCastException e) {
        }
        if (messagesTypes != null) {
            boolean itemSelected = false;
            // The first type whose id equals selectedMessageType supplies the description, and
            // null items or ids are skipped. With no match or no types, both labels are left
            // blank.
            for (ItemMessagesTypes typesContact : messagesTypes.getItemsMessagesTypes()) {
                if (typesContact != null && typesContact.getId() != null && typesContact.getId().equals(selectedMessageType)) {
                    messageTypeContact.setText(typesContact.getDescription());
                    messageTypeContactReply.setText(typesContact.getDescription());
                    itemSelected = true;
                    break;
                }
            }
            if (!itemSelected) {
                messageTypeContact.setText("");
                messageTypeContactReply.setText("");
            }
        } else {
            messageTypeContact.setText("");
            messageTypeContactReply.setText("");
        }
    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput response) {
        // A null response leaves the view unchanged.
        if (response != null) {
            formatLayoutMessageDetail(response);
        }
    }

    @Override
    public void onMessageDetailsFailed(String message, ErrorObj error) {

    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    public void setMessagesTypes(MessagesTypesOutput response) {
        messagesTypes = response;
    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput messageActionOutput) {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
        final Activity activity = getActivity();
        // Finishes with result code 55, while a successful reply finishes with RESULT_OK. The
        // activity closes straight after the success message is requested.
        activity.setResult(55);
        activity.finish();
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(getResources().getString(R.string.messages_deleted_failed));
    }

    private void replyMessage() {
        // The reply body is the typed text, an <hr>, then the original HTML body, so
        // messageDetails must already be loaded. For example, "Thanks" over the body "<p>Hi</p>"
        // becomes "Thanks<hr><p>Hi</p>".
        String replyMessageEtAppend = replyMessageEt.getText().toString() + "<hr>" + messageDetails.getMessage();
        // Sent with the edited reply subject and the original message's type id. The two null
        // arguments are left unset by this request.
        MessageSendInput messageSendInput = new MessageSendInput(COMPONENT_TAG, null, messageSubjectReply.getText().toString(), replyMessageEtAppend, messageDetails.getMessageTypeID(), null);
        messageSendPresenter.sendNewMessage(messageSendInput);
    }

    private boolean validateMessages() {
        // Only empty text is rejected, so a reply made only of spaces passes.
        if (replyMessageEt.getText() == null || replyMessageEt.getText().toString().isEmpty()) {
            messageErrorMsg.setText(R.string.messages_error_empty_field);
            messageErrorMsg.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    protected boolean validateFieldsFilled() {
        // Same check as validateMessages, but it shows no error.
        return !(replyMessageEt.getText() == null || replyMessageEt.getText().toString().isEmpty());
    }

    protected void showDiscardMessageDialog() {
        getActivity().finish();
    }

    protected void cleanReplyMessageFields() {
        replyMessageEt.setText(null);
    }

    //Send new message
    @Override
    public void onSendMessageSuccess(MessageActionOutput messageActionOutput) {
        // A response can arrive here with its success flag false, and that case is shown as a send
        // error.
        if (messageActionOutput.getSucceded()) {
            dialogTopSuccessMessage();
        } else {
            dialogTopErrorMessage();
        }
    }

    @Override
    public void onSendMessageFailed(String message, ErrorObj error) {
        Logger.v("onSendMessageFailed!");
        dialogTopErrorMessage();
    }

    private void dialogTopSuccessMessage() {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_sent_successfully));
        // After 1000 ms it sets RESULT_OK and closes. The null check skips this if the fragment
        // has been detached in the meantime.
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }, TIME_TO_WAIT_BEFORE_REDIRECT);
    }

    private void dialogTopErrorMessage() {
        showDialogTopErrorMessage(getResources().getString(R.string.messages_sent_failed));
    }

    public void setOnMessageSentListener(MessagesNewMessageFragment.OnMessageSentListener listener) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the email request, and only on RESULT_OK. The address falls back to an
        // empty string when the key is missing.
        if (requestCode == EMAIL_CODEREQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                sendEmail(extras.getString("EmailInputActivity_EMAIL_KEY", ""));
            }
        }
    }

    /**
     * Builds the four label/value rows for the document: reference id, sent date, subject and
     * body. The local list shadows the field, hence this.messageDetails, which must not be null.
     */
    private ArrayList<MessageDetailElements> generateMessageDetails() {
        ArrayList<MessageDetailElements> messageDetails = new ArrayList<>();
        messageDetails.add(new MessageDetailElements(getString(R.string.messages_document_reference), this.messageDetails.getMessageID().toString()));
        messageDetails.add(new MessageDetailElements(getString(R.string.messages_document_sent_on), this.messageDetails.getCreationDate()));
        messageDetails.add(new MessageDetailElements(getString(R.string.messages_document_subject), this.messageDetails.getSubject()));
        messageDetails.add(new MessageDetailElements("Body", this.messageDetails.getMessage()));
        return messageDetails;
    }

    private void sendEmail(String email) {
        sendEmailWithAttachment(generateMessageDetails(), email, getTitle(), messageDetails.getMessage());
    }

    private void showSendEmailError(String message) {
        // Null or empty text falls back to the generic failure string.
        if (TextUtils.isEmpty(message)) {
            showDialogTopErrorMessage(getResources().getString(R.string.dialog_send_email_failed_message));
        } else {
            showDialogTopErrorMessage(message);
        }
    }


    public void sendEmailWithAttachment(List<MessageDetailElements> element, String email, String title, String body) {
        // The customer name comes from the session singleton and is placed in the document
        // request.
        String customerName = SessionInformation.getSingleton().getCustomerName();
        MessagesEmailAttachmentRequest request = new MessagesEmailAttachmentRequest(
                COMPONENT_TAG,
                null,
                element,
                email,
                title,
                customerName,
                body,
                getString(R.string.messages_document_name)
        );
        // The result arrives in onSendEmailSuccess or onSendEmailFailed.
        emailPdfPresenter.sendMessageEmail(COMPONENT_TAG, request);
    }


    /**
     * Builds the same request as sendEmailWithAttachment but with an empty address, and asks for
     * the PDF itself. The answer comes to onGetPDFSuccess or onGetPDFFailed.
     */
    public void getpdf(List<MessageDetailElements> element, String title, String body) {

        String customerName = SessionInformation.getSingleton().getCustomerName();
        MessagesEmailAttachmentRequest request = new MessagesEmailAttachmentRequest(
                COMPONENT_TAG,
                null,
                element,
                "",
                title,
                customerName,
                body,
                getString(R.string.messages_document_name)
        );


        emailPdfPresenter.getMessagePdf(COMPONENT_TAG, request);
    }

    public String getTitle() {
        // Tab 0 gives the inbox name, tab 1 the outbox name, and any other tab an empty title.
        switch (selectedTabId) {
            case 0: {
                return getString(R.string.messages_document_name_inbox);
            }//INBOX
            case 1:
                return getString(R.string.messages_document_name_outbox);//OUTBOX
            default:
                return "";
        }
    }

    @Override
    public void onSendEmailSuccess(MessagesGenericResponse response) {
        // Both a null response and a false Success flag show the generic failure message.
        if (response != null && response.getResult().Success) {
            showDialogTopSuccessMessage(getResources().getString(R.string.dialog_send_email_success_message));
        } else {
            showSendEmailError(null);
        }
    }

    @Override
    public void onSendEmailFailed(String message, ErrorObj error) {
        showSendEmailError(message);
    }

    @Override
    public void onGetPDFSuccess(MessagesResponseBase64 response) {
        // The response is handed to openPdf, inherited from MessagesPdfEmailUtils, under the
        // document name string.
        openPdf(response, getString(R.string.messages_document_name));
    }

    @Override
    public void onGetPDFFailed(String message) {
        showPdfError();
    }

    public interface OnMessageSentListener {

        void onMessageSent();
    }
}
