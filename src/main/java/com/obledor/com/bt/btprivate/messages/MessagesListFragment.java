/*
 * Shows one tab of messages (received, sent or deleted) as a paged list with pull-to-refresh and
 * load-more, and lets the user delete a message or open its details. setMessagesFragment must be
 * called before the view is created, since every request takes its date range from that fragment.
 * Requests go through MessagesListPresenter, and the matching success callback stores the total
 * count and calls buildListData. buildListData replaces or extends messagesList and the adapter
 * that shares it. The fields page, messagesList, messagesAdapter and totalCount carry the paging
 * state between onCreateView, onMoreAsked, onRefresh and the callbacks.
 */
package com.obledor.com.bt.btprivate.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageListOutput;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.messages.MessagesAdapter;
import com.obledor.com.bt.components.MessagesListItemDecoration;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.OnMoreListener;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessagesListFragment extends BaseFragment implements MessagesListView, MessageDeleteView, OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used both as the argument key for the tab id and as an extra sent to the details activity.
     */
    public static final String SELECTED_TAG = "SELECTED_TAG";
    /**
     * These keys and the two below name the extras that navigateToDetailsActivity puts on the
     * intent.
     */
    public static final String MESSAGE_TYPE_TAG = "Type";
    public static final String MESSAGE_ID_TAG = "MessageId";

    public static final String MESSAGE_DATE_TAG = "Date";
    public static final String MESSAGE_SUBJECT_TAG = "Subject";

    /**
     * Tab ids compared with selectedTabId; any other value sends no request and leaves the empty
     * text unset.
     */
    protected static final int RECEIVED = 0;
    protected static final int SENT = 1;
    protected static final int DELETED = 2;

    /**
     * Sent as setNumberOfPages on each request, while page is the 1-based page number sent as
     * setCurrentPage.
     */
    private static final int PAGE_SIZE = 20;
    private int page = 1;

    /**
     * Server-reported total, compared with messagesList.size() in onMoreAsked to decide whether
     * another page exists.
     */
    private int totalCount;

    private static final String TAG = MessagesListFragment.class.getSimpleName();
    /**
     * Hash code of the class object, passed as the first argument of every list and delete input.
     */
    private static final Integer COMPONENT_TAG = MessagesListFragment.class.hashCode();

    protected MessagesAdapter messagesAdapter;
    /**
     * The adapter is given this same list; on page 1 buildListData swaps in a new instance.
     */
    protected List<MessageItem> messagesList = new ArrayList<>();
    /**
     * Last non-null response, read only by haveMessages.
     */
    private  MessageListOutput responseMessages;
    private View rootView;
    private View emptyView;
    private SuperRelativeLayout mainContainerView;
    /**
     * Source of the request dates and of showEditButtonIfValid; while it is null, getMessagesList
     * only shows an error.
     */
    private MessagesFragment messagesFragment;

    private SuperRecyclerView messagesListView;

    @InjectPresenter
    MessagesListPresenter messagesListPresenter;

    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;

    private int selectedTabId;
    private static final int MESSAGE_DETAILS_REQUEST_CODE = 55;

    private onDetailResultInterface onDetailResult;

    private String selectedMessageId;

    /**
     * The tab id travels in the arguments bundle, and onCreate reads it back.
     */
    public static MessagesListFragment newInstance(int selectedTabId) {
        MessagesListFragment fragment = new MessagesListFragment();

        Bundle args = new Bundle();
        args.putInt(SELECTED_TAG, selectedTabId);
        fragment.setArguments(args);

        return fragment;
    }


    public MessagesListFragment() {
    }

    private StateMessagesList stateMessagesList;

    public interface StateMessagesList {
        void loadedMessages(int tabId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, such as messagesFragment, across configuration
        // changes, while onCreateView still resets the paging.
        setRetainInstance(true);
        // Without arguments selectedTabId stays 0, which is RECEIVED.
        if (getArguments() != null) {
            selectedTabId = getArguments().getInt(SELECTED_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.include_messages_list, container, false);
        initLayoutUi();
        // A new view needs a new adapter bound to the new recycler view, so the list restarts from
        // page 1.
        messagesAdapter = null;
        page = 1;
        getMessagesList();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is shown for any request code. The details request notifies the listener
        // with a refresh flag of true whatever the resultCode.
        KeyboardUtils.showKeyboard(getActivity().getCurrentFocus());
        if(requestCode == MESSAGE_DETAILS_REQUEST_CODE){
            onDetailResult.onDetailResult(selectedTabId, true);
        }
    }

    private void initLayoutUi() {
        mainContainerView = rootView.findViewById(R.id.super_rl_container);
        // Starts hidden; getMessagesList shows the loading view again while a request is pending.
        mainContainerView.hideLoadingView();
        messagesListView = rootView.findViewById(R.id.messages_listview);
        messagesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messagesListView.setOnMoreListener(this);
        messagesListView.setRefreshListener(this);
        messagesListView.addItemDecoration(new MessagesListItemDecoration());
        messagesListView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        emptyView = rootView.findViewById(R.id.empty_view);
    }

    private void getMessagesList() {
        if (messagesFragment != null) {
            mainContainerView.showLoadingView();
            // The dates come from messagesFragment, formatted for the server, and the three
            // trailing numeric arguments are 0.
            MessagesListInput input = new MessagesListInput(COMPONENT_TAG, null, FormatterClass.formatStartDateToServer(messagesFragment.getRequestStartDate()), FormatterClass.formatEndDateToServer(messagesFragment.getRequestEndDate()),
                    0, 0, 0);
            // May be null when the screen is not a MessagesPhoneFragment.
            input.setMessageType(getSelectedType());
            input.setCurrentPage(page);
            input.setNumberOfPages(PAGE_SIZE);

            // The tab picks the endpoint, and the reply arrives in the matching onGet...Success or
            // onGet...Failed callback.
            if (selectedTabId == RECEIVED) {
                messagesListPresenter.getInboxMessages(input);
            } else if (selectedTabId == SENT) {
                messagesListPresenter.getOutboxMessages(input);
            } else if (selectedTabId == DELETED) {
                messagesListPresenter.getDeletedMessages(input);
            }

        } else {
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
        }

    }

    protected Integer getSelectedType() {
        // The type filter is read only when content_frame holds a MessagesPhoneFragment.
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MessagesPhoneFragment) {
            MessagesPhoneFragment messagesPhoneFragment = (MessagesPhoneFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return messagesPhoneFragment.getSelectedSearchMessageTypeId();
        }
        return null;
    }

    private void navigateToDetailsActivity(MessageItem messageItem) {

        Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
        intent.putExtra(SELECTED_TAG, selectedTabId);
        intent.putExtra(MESSAGE_TYPE_TAG, messageItem.getMessageTypeID());
        intent.putExtra(MESSAGE_ID_TAG, messageItem.getMessageID());
        intent.putExtra(MESSAGE_DATE_TAG, messageItem.getCreationDate());
        intent.putExtra(MESSAGE_SUBJECT_TAG, messageItem.getSubject());
        // The request code lets onActivityResult recognise the return from this screen.
        startActivityForResult(intent, MESSAGE_DETAILS_REQUEST_CODE);
    }

    public void setMessagesFragment(MessagesFragment messagesFragment) {
        this.messagesFragment = messagesFragment;
    }

    private void buildListData(MessageListOutput messages) {

        // A null response leaves the list as it was, but the adapter and empty view below are
        // still updated.
        if (messages != null) {

            // Page 1 starts a fresh list and later pages append. For example, two pages of 20 give
            // 40 items.
            if (page == 1) {
                messagesList = new ArrayList<>();
            }

            messagesList.addAll(messages.getItems());
        }


        if (messagesAdapter == null) {

            // The adapter is built only once, or again after refreshMessagesList or a new view
            // sets it to null.
            // The last flag is true only for the received and sent tabs.
            messagesAdapter = new MessagesAdapter(getActivity(), this, R.layout.adapter_messages_list, messagesList, (selectedTabId == RECEIVED || selectedTabId == SENT));
            messagesListView.setAdapter(messagesAdapter);
            // The click reads the messagesList field at click time, so it follows the list after a
            // page-1 swap.
            messagesAdapter.setOnItemClickListener((parent, view, position, id) -> navigateToDetailsActivity(messagesList.get(position)));

        } else {
            // The adapter gets the current reference again, because a page-1 swap replaces the
            // list object it held.
            messagesAdapter.updateMessagesList(messagesList);
            messagesAdapter.notifyDataSetChanged();
        }

        // An empty list shows the tab-specific text and plays a 1000 ms Tada animation on the
        // empty icon.
        if (messagesList == null || messagesList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            TextView emptyViewText = emptyView.findViewById(R.id.empty_view_text);
            if (selectedTabId == RECEIVED)
                emptyViewText.setText(getString(R.string.messages_inbox_empty));
            else if (selectedTabId == SENT)
                emptyViewText.setText(getString(R.string.messages_outbox_empty));
            else if (selectedTabId == DELETED)
                emptyViewText.setText(getString(R.string.messages_deleted_empty));
            YoYo.with(Techniques.Tada)
                    .duration(1000)
                    .playOn(rootView.findViewById(R.id.empty_view_iv));
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void showConfirmDeleteMessageDialog(String messageID) {
        // Deletion runs only when the continue button is pressed. Its result comes back in
        // onDeleteMessageSuccess or onDeleteMessageFailed.
        AlertButtonClickInterface delete = () -> {
            MessageDeleteInput input = new MessageDeleteInput(COMPONENT_TAG, null, messageID);
            messageDeletePresenter.deleteMessage(input);
        };

        AlertButtonClickInterface cancel = () -> {
        };

        // Cancel is the first button and continue the second. The cancel action does nothing.
        showAlertWithTwoButtons(null, getResources().getString(R.string.messages_delete_message), new AlertButtonObject(getResources().getString(R.string.general_cancel), cancel),
                new AlertButtonObject(getResources().getString(R.string.general_continue), delete), 2, false);
    }


    protected boolean haveMessages() {
        // Checks the last response only, not the accumulated list.
        return responseMessages != null && responseMessages.getItems() != null && !responseMessages.getItems().isEmpty();
    }


    /**
     * Clears the shared list in place and the recycler view, drops the adapter so buildListData
     * makes a new one, then reloads page 1.
     */
    public void refreshMessagesList() {
        emptyView.setVisibility(View.GONE);
        messagesList.clear();
        messagesListView.clear();
        messagesAdapter = null;
        page = 1;
        getMessagesList();
    }

    protected void unSelectMessageMarker() {
        if (messagesAdapter != null) {
            messagesAdapter.unSelectMessageMarker();
        }
    }


    public StateMessagesList getStateMessagesList() {
        return stateMessagesList;
    }

    public void setStateMessagesList(StateMessagesList stateMessagesList) {
        this.stateMessagesList = stateMessagesList;
    }

    /**
     * Left empty because loading is shown through mainContainerView instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // With totalCount 45 and 40 items loaded, page goes from 2 to 3 and another request
        // starts. With 45 loaded, only the more-progress is hidden.
        if (messagesList.size() < totalCount) {
            page++;
            getMessagesList();
        } else {
            messagesListView.hideMoreProgress();
        }

    }

    @Override
    public void onRefresh() {
        refreshMessagesList();
    }

    public void setOnDetailResult(onDetailResultInterface onDetailResult) {
        this.onDetailResult = onDetailResult;
    }

    public interface onDetailResultInterface {
        void onDetailResult(int selectedTabId, boolean needToRefresh);

    }

    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput responseMessages) {
        mainContainerView.hideLoadingView();
        if (responseMessages != null) {
            this.responseMessages = responseMessages;

            if (responseMessages != null && responseMessages.getItems() != null && !responseMessages.getItems().isEmpty()) {
                // The inbox and deleted tabs take the total from the first item, while the outbox
                // below uses getTotalResults. An empty page leaves totalCount at its previous
                // value.
                totalCount = responseMessages.getItems().get(0).getTotalCount();
            }
        }
        buildListData(responseMessages);
        // Runs after the list is built, and needs messagesFragment to be set.
        messagesFragment.showEditButtonIfValid(selectedTabId);
    }

    @Override
    public void onGetInboxMessagesFailed(String message, ErrorObj error) {
        Logger.v("onGetInboxMessagesFailed!");
        onGetMessagesFailed();
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput responseMessages) {
        mainContainerView.hideLoadingView();
        if (responseMessages != null) {
            this.responseMessages = responseMessages;

            if (responseMessages != null && responseMessages.getItems() != null && !responseMessages.getItems().isEmpty()) {
                totalCount = responseMessages.getTotalResults();
            }
        }
        buildListData(responseMessages);
        messagesFragment.showEditButtonIfValid(selectedTabId);
    }

    @Override
    public void onGetOutboxMessagesFailed(String message, ErrorObj error) {
        Logger.v("onGetOutboxMessagesFailed!");
        onGetMessagesFailed();
    }

    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput responseMessages) {
        mainContainerView.hideLoadingView();
        if (responseMessages != null) {
            this.responseMessages = responseMessages;

            if (responseMessages != null && responseMessages.getItems() != null && !responseMessages.getItems().isEmpty()) {
                totalCount = responseMessages.getItems().get(0).getTotalCount();
            }
        }
        buildListData(responseMessages);
        messagesFragment.showEditButtonIfValid(selectedTabId);
    }

    @Override
    public void onGetDeletedMessagesFailed(String message, ErrorObj error) {
        Logger.v("onGetDeletedMessagesFailed!");
        onGetMessagesFailed();
    }

    /**
     * On failure the loading and more progress are hidden, and a failed later page is stepped
     * back. The list and totalCount keep their values.
     */
    private void onGetMessagesFailed() {
        mainContainerView.hideLoadingView();
        messagesListView.hideMoreProgress();
        // Page 1 is never stepped below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput responseOutputObject) {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
        // Refreshes this list, then the parent's fragment at index 2, with the parent cast to
        // MessagesPhoneFragment.
        refreshMessagesList();
        if (getParentFragment() != null) {
            MessagesPhoneFragment messagesPhoneFragment = (MessagesPhoneFragment) getParentFragment();
            messagesPhoneFragment.fragments.get(2).refreshMessagesList();
        }
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj error) {
        // Shows only an error; the list and paging stay as they were.
        showDialogTopErrorMessage(getResources().getString(R.string.messages_deleted_failed));
    }
}
