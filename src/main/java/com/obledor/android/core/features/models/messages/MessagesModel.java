/*
 * Sends message requests to the network service and reports each outcome to a listener given at
 * construction: fetching message types, deleting a message, fetching its details, sending one, and
 * listing inbox, outbox or deleted messages. Every public method follows the same path. It builds
 * a callback that forwards failure or success to a listener and stores that callback in a field.
 * It then packs the input into a request object and creates the service with merged headers and
 * the cache flag. Last, it passes the call, callback, the input's component tag and the response
 * class to BaseModel's executeTask. Each constructor sets one listener and leaves the other four
 * null, so an instance serves only the methods tied to that listener.
 */
package com.obledor.android.core.features.models.messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.request.messages.RequestMessageSend;
import com.obledor.android.core.model.network.request.messages.RequestMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesModel extends BaseModel {

    /**
     * Of these five listener fields, only the one whose constructor was used is non-null. A method
     * whose listener is null must not be called on that instance.
     */
    private MessagesTypesListener messagesTypesListener;
    private DeleteMessageListener deleteListener;
    private MessageDetailsListener detailsListener;
    private SendMessageListener sendListener;
    private MessagesListListener messagesListListener;

    /**
     * Each field holds the callback built by the latest call of its method, and a repeat call
     * replaces it. Within this class the fields are used only to hand the callback to executeTask.
     */
    private BaseModelInterface<ResponseMessagesTypes> messagesTypesRequest;
    private BaseModelInterface<ResponseMessageDelete> deleteRequest;
    private BaseModelInterface<ResponseMessage> detailsRequest;
    private BaseModelInterface<ResponseMessageSend> sendRequest;
    /**
     * Inbox, outbox and deleted keep separate callback fields although they share a response type
     * and a listener, so each list reports to its own pair of listener methods.
     */
    private BaseModelInterface<ResponseMessages> inboxRequest;
    private BaseModelInterface<ResponseMessages> outboxRequest;
    private BaseModelInterface<ResponseMessages> deletedRequest;

    /**
     * The five constructors differ only in parameter type, and Java picks one by the argument's
     * static type. An object implementing two of these interfaces must be cast to choose which
     * listener is stored.
     */
    public MessagesModel(MessagesTypesListener messagesTypesListener) {
        this.messagesTypesListener = messagesTypesListener;
    }

    public MessagesModel(DeleteMessageListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public MessagesModel(MessageDetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    public MessagesModel(SendMessageListener sendListener) {
        this.sendListener = sendListener;
    }

    public MessagesModel(MessagesListListener messagesListListener) {
        this.messagesListListener = messagesListListener;
    }

    public interface MessagesTypesListener {
        void onGetMessagesTypesSuccess(Response<ResponseMessagesTypes> response);

        void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface DeleteMessageListener {
        void onDeleteMessageSuccess(Response<ResponseMessageDelete> response);

        void onDeleteMessageFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface MessageDetailsListener {
        void onMessageDetailsSuccess(Response<ResponseMessage> response);

        void onMessageDetailsFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface SendMessageListener {
        void onSendMessageSuccess(Response<ResponseMessageSend> response);

        void onSendMessageFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * One listener receives all three message lists. Each list has its own success and failure
     * pair, so the listener can tell which request answered.
     */
    public interface MessagesListListener {
        void onGetInboxMessagesSuccess(Response<ResponseMessages> response);

        void onGetInboxMessagesFailed(String errorMessage, ErrorObj errorObj);

        void onGetOutboxMessagesSuccess(Response<ResponseMessages> response);

        void onGetOutboxMessagesFailed(String errorMessage, ErrorObj errorObj);

        void onGetDeletedMessagesSuccess(Response<ResponseMessages> response);

        void onGetDeletedMessagesFailed(String errorMessage, ErrorObj errorObj);
    }

    public void getMessagesTypes(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput baseInput) {
        // Failures pass the message and ErrorObj through unchanged, and success passes the whole
        // Response, so the listener reads the body itself.
        messagesTypesRequest = new BaseModelInterface<ResponseMessagesTypes>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                messagesTypesListener.onGetMessagesTypesFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessagesTypes> call, Response<ResponseMessagesTypes> response) {
                messagesTypesListener.onGetMessagesTypesSuccess(response);
            }
        };

        // Message types take no parameters beyond the extended properties, so the request body is
        // a RequestEmpty built from the base input alone.
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());

        // mergeMaps combines the argument headers with the input's headers. The result and
        // useCache configure the service before getMessageTypes builds the call.
        Call<ResponseMessagesTypes> responseMessagesTypesCall = NetworkService.create(mergeMaps(customExtraHeaders, baseInput.getCustomExtraHeaders()), useCache).getMessageTypes(requestEmpty);

        executeTask(baseInput.getComponentTag(), responseMessagesTypesCall, messagesTypesRequest, ResponseMessagesTypes.class);
    }

    public void deleteMessage(boolean useCache, HashMap<String, String> customExtraHeaders, MessageDeleteInput messageDeleteInput) {
        // Same forwarding as the other callbacks, here to deleteListener, which is null unless the
        // DeleteMessageListener constructor was used.
        deleteRequest = new BaseModelInterface<ResponseMessageDelete>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                deleteListener.onDeleteMessageFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessageDelete> call, Response<ResponseMessageDelete> response) {
                deleteListener.onDeleteMessageSuccess(response);
            }
        };

        // Deletion and details both send a RequestMessage made of the extended properties and the
        // message id. Only the endpoint and the response type differ between them.
        RequestMessage requestMessage = new RequestMessage(messageDeleteInput.getExtendedProperties(), messageDeleteInput.getMessageId());

        // The call goes to the service's deleteMessage endpoint with the same merged headers and
        // cache flag as every other method here.
        Call<ResponseMessageDelete> responseMessageDeleteCall = NetworkService.create(mergeMaps(customExtraHeaders, messageDeleteInput.getCustomExtraHeaders()), useCache).deleteMessage(requestMessage);

        executeTask(messageDeleteInput.getComponentTag(), responseMessageDeleteCall, deleteRequest, ResponseMessageDelete.class);
    }

    public void getMessageDetails(boolean useCache, HashMap<String, String> customExtraHeaders, MessageDetailsInput messageDetailsInput) {
        // Forwards to detailsListener, which is set only by the MessageDetailsListener
        // constructor.
        detailsRequest = new BaseModelInterface<ResponseMessage>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                detailsListener.onMessageDetailsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessage> call, Response<ResponseMessage> response) {
                detailsListener.onMessageDetailsSuccess(response);
            }
        };

        RequestMessage requestMessage = new RequestMessage(messageDetailsInput.getExtendedProperties(), messageDetailsInput.getMessageId());

        // The details endpoint is getMessageDetail, singular, and its body is ResponseMessage
        // rather than a list type.
        Call<ResponseMessage> responseMessageCall = NetworkService.create(mergeMaps(customExtraHeaders, messageDetailsInput.getCustomExtraHeaders()), useCache).getMessageDetail(requestMessage);

        executeTask(messageDetailsInput.getComponentTag(), responseMessageCall, detailsRequest, ResponseMessage.class);
    }

    public void sendMessage(boolean useCache, HashMap<String, String> customExtraHeaders, MessageSendInput messageSendInput) {
        // Forwards to sendListener, which is set only by the SendMessageListener constructor.
        sendRequest = new BaseModelInterface<ResponseMessageSend>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                sendListener.onSendMessageFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessageSend> call, Response<ResponseMessageSend> response) {
                sendListener.onSendMessageSuccess(response);
            }
        };

        // Subject, body text, message type and related message id are copied from the input in
        // this order after the extended properties. The order must match RequestMessageSend's
        // constructor.
        RequestMessageSend requestMessageSend = new RequestMessageSend(
                messageSendInput.getExtendedProperties(),
                messageSendInput.getSubject(),
                messageSendInput.getMessage(),
                messageSendInput.getMessageType(),
                messageSendInput.getRelatedMessageId()
        );

        // Sending uses the sendMessage endpoint and expects ResponseMessageSend back.
        Call<ResponseMessageSend> responseMessageSendCall = NetworkService.create(mergeMaps(customExtraHeaders, messageSendInput.getCustomExtraHeaders()), useCache).sendMessage(requestMessageSend);

        executeTask(messageSendInput.getComponentTag(), responseMessageSendCall, sendRequest, ResponseMessageSend.class);
    }

    public void getDeletedMessages(boolean useCache, HashMap<String, String> customExtraHeaders, MessagesListInput messagesListInput) {
        // Deleted-list results reach only the onGetDeletedMessages pair of the shared list
        // listener.
        deletedRequest = new BaseModelInterface<ResponseMessages>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                messagesListListener.onGetDeletedMessagesFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
                messagesListListener.onGetDeletedMessagesSuccess(response);
            }
        };

        // All three list methods build the same RequestMessages from the same six getters:
        // extended properties, message type, start and end dates, current page and number of
        // pages. Those values pass through here unchecked.
        RequestMessages requestMessages = new RequestMessages(
                messagesListInput.getExtendedProperties(),
                messagesListInput.getMessageType(),
                messagesListInput.getRequestStartDate(),
                messagesListInput.getRequestEndDate(),
                messagesListInput.getCurrentPage(),
                messagesListInput.getNumberOfPages()
        );

        // Choosing the getDeletedMessages endpoint is the only step that sets this method apart
        // from the inbox and outbox methods.
        Call<ResponseMessages> responseMessagesCall = NetworkService.create(mergeMaps(customExtraHeaders, messagesListInput.getCustomExtraHeaders()), useCache).getDeletedMessages(requestMessages);

        executeTask(messagesListInput.getComponentTag(), responseMessagesCall, deletedRequest, ResponseMessages.class);
    }

    public void getInboxMessages(boolean useCache, HashMap<String, String> customExtraHeaders, MessagesListInput messagesListInput) {
        // Inbox results reach only the onGetInboxMessages pair of the shared list listener.
        inboxRequest = new BaseModelInterface<ResponseMessages>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                messagesListListener.onGetInboxMessagesFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
                messagesListListener.onGetInboxMessagesSuccess(response);
            }
        };

        RequestMessages requestMessages = new RequestMessages(
                messagesListInput.getExtendedProperties(),
                messagesListInput.getMessageType(),
                messagesListInput.getRequestStartDate(),
                messagesListInput.getRequestEndDate(),
                messagesListInput.getCurrentPage(),
                messagesListInput.getNumberOfPages()
        );

        // Uses the getInboxMessages endpoint with a request built exactly as in the deleted and
        // outbox methods.
        Call<ResponseMessages> responseMessagesCall = NetworkService.create(mergeMaps(customExtraHeaders, messagesListInput.getCustomExtraHeaders()), useCache).getInboxMessages(requestMessages);

        executeTask(messagesListInput.getComponentTag(), responseMessagesCall, inboxRequest, ResponseMessages.class);
    }

    public void getOutboxMessages(boolean useCache, HashMap<String, String> customExtraHeaders, MessagesListInput messagesListInput) {
        // Outbox results reach only the onGetOutboxMessages pair of the shared list listener.
        outboxRequest = new BaseModelInterface<ResponseMessages>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                messagesListListener.onGetOutboxMessagesFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
                messagesListListener.onGetOutboxMessagesSuccess(response);
            }
        };

        RequestMessages requestMessages = new RequestMessages(
                messagesListInput.getExtendedProperties(),
                messagesListInput.getMessageType(),
                messagesListInput.getRequestStartDate(),
                messagesListInput.getRequestEndDate(),
                messagesListInput.getCurrentPage(),
                messagesListInput.getNumberOfPages()
        );

        // Uses the getOutboxMessages endpoint. Because the three list calls use separate callback
        // fields, an outbox request does not replace a pending inbox or deleted callback.
        Call<ResponseMessages> responseMessagesCall = NetworkService.create(mergeMaps(customExtraHeaders, messagesListInput.getCustomExtraHeaders()), useCache).getOutboxMessages(requestMessages);

        executeTask(messagesListInput.getComponentTag(), responseMessagesCall, outboxRequest, ResponseMessages.class);
    }
}
