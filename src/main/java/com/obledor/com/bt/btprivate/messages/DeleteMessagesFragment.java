/*
 * Shows a list of messages whose rows can be selected, either all at once or just the rows on
 * screen, and deletes the chosen messages through MessageDeletePresenter. A caller must pass the
 * list with setMessageItems before onCreateView runs; otherwise only the new-message button gets
 * wired. The visible range is kept in fstPos and lstPos, read from the layout manager, and both
 * the select-visible click and the label updates use it. Each delete request answers through
 * onDeleteMessageSuccess or onDeleteMessageFailed, and once every reply is counted the screen
 * navigates to returnTag. The new-message button starts an activity whose OK result leads on to
 * messagesSendPage.
 */
package com.obledor.com.bt.btprivate.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.messages.DeleteMessagesAdapter;
import com.obledor.com.bt.components.MessagesListItemDecoration;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DeleteMessagesFragment extends BaseFragment implements DeleteMessagesAdapter.MessagesSelectedInterface, MessageDeleteView {
    private static final String TAG = "DeleteMessagesFragment";

    /**
     * The class hash code, so it is the same for every instance; it goes as the first argument of
     * each MessageDeleteInput.
     */
    private static final Integer COMPONENT_TAG = DeleteMessagesFragment.class.hashCode();

    /**
     * Filled by the presenters binder, which assigns this field directly, so it must not be
     * private.
     */
    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;

    @BindView(R.id.select_all_tv)
    TextView selectAllTv;

    @BindView(R.id.select_visible_tv)
    TextView selectVisibleTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.delete_ll)
    LinearLayout deleteLl;

    @BindView(R.id.button_new_message)
    CardView buttonNewMessage;

    private LinearLayoutManager linearLayoutManager;

    private DeleteMessagesAdapter adapter;
    /**
     * Adapter positions of the first and last visible rows, inclusive. updateVisiblePositions
     * refreshes them, and so does the one-shot layout listener. The select-visible click acts on
     * the values last stored.
     */
    private int fstPos;
    private int lstPos;

    /**
     * Passed unchanged as extras to the new-message activity; they stay null unless
     * setMessageTypesForNewMessage was called.
     */
    private ArrayList<String> messagesTypesListNewMessage;
    private ArrayList<Integer> messageTypesArrayIdNewMessage;

    /**
     * Page opened on cancel and after all deletes have been answered. The value
     * "messagesDeletedPage" keeps the delete bar hidden in updateButtons.
     */
    private String returnTag = "messagesInboxPage";
    /**
     * Guards the three counters below, which the two delete callbacks both read and update.
     */
    private final Object lock = new Object();

    /**
     * Reset by deleteMessages. When successDeleted plus failedDelete reaches
     * totalMessagesToDelete, the fragment navigates away.
     */
    private int totalMessagesToDelete;
    private int successDeleted;
    private int failedDelete;

    private boolean isSelectAll = false;

    /**
     * Recreated on each onCreateView; showLoading and hideLoading share this one instance.
     */
    private ProgressDialogFragment progressDialogFragment;


    public DeleteMessagesFragment() {
    }

    public static DeleteMessagesFragment newInstance() {
        return new DeleteMessagesFragment();
    }

    Unbinder unbinder;
    private List<MessageItem> messageItems;

    /**
     * Result from the new-message activity started with NEW_MESSAGE_REQUEST_CODE. Only RESULT_OK
     * for that code moves on to messagesSendPage, passing the result code under the key
     * NEW_MESSAGE_FROM_DELETE_CODE, which MessagesPhoneFragment reads back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HashMap<String, Object> actionParameters = new HashMap<>();
        if (resultCode == Activity.RESULT_OK) {
            actionParameters.put(MessagesPhoneFragment.NEW_MESSAGE_FROM_DELETE_CODE, Activity.RESULT_OK);
            PageData pageData = new PageData(null, null, null, actionParameters);
            if (requestCode == MessagesPhoneFragment.NEW_MESSAGE_REQUEST_CODE) {
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "messagesSendPage", pageData);
            }
        } else {
            actionParameters.put(MessagesPhoneFragment.NEW_MESSAGE_FROM_DELETE_CODE, Activity.RESULT_CANCELED);
            new PageData(null, null, null, actionParameters);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressDialogFragment = ProgressDialogFragment.newInstance();
        View view = inflater.inflate(R.layout.fragment_delete_messages, container, false);
        // The unbinder is kept so onDestroyView can null out the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // The toolbar cancel action returns to returnTag and passes no page data.
        formatToolbarTextAction(getResources().getString(R.string.general_cancel), v -> {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), returnTag, null);
        });

        // With no items set, the select labels and the delete bar keep their layout defaults and
        // no listeners are added to them.
        if (messageItems != null) {
            // The select-all label shows the total item count; for example, 12 messages give 12.
            selectAllTv.setText(getResources().getString(R.string.messages_edit_select_all_android, messageItems.size()));

            linearLayoutManager = new LinearLayoutManager(getActivity());
            adapter = new DeleteMessagesAdapter(messageItems, this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new MessagesListItemDecoration());
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The visible-rows label is refreshed only once scrolling stops, not on every
                    // scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateAllVisibleText();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


            // Reads the visible range once the first layout has placed the rows. With rows 0 to 7
            // on screen, the count is (7 + 1) - 0 = 8.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            fstPos = linearLayoutManager.findFirstVisibleItemPosition();
                            lstPos = linearLayoutManager.findLastVisibleItemPosition();
                            final int visibleItemCount = (linearLayoutManager.findLastVisibleItemPosition() + 1) -
                                    linearLayoutManager.findFirstVisibleItemPosition();
                            selectVisibleTv.setText(getResources().getString(R.string.messages_edit_select_visible_android, visibleItemCount));

                            // Removing the listener here makes it run only once, not on every
                            // later layout pass.
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

            recyclerView.setAdapter(adapter);

            // Toggles the visible range: if every position from fstPos to lstPos is selected, they
            // are deselected; otherwise all of them are selected. For example, with 3..9 visible
            // and 5 unselected, all of 3..9 become selected. The labels, title and buttons are
            // then redrawn from the new selection size.
            selectVisibleTv.setOnClickListener(v -> {
                if (areAllVisibleSelected(fstPos, lstPos)) {
                    adapter.deselect(fstPos, lstPos);
                } else {
                    adapter.select(fstPos, lstPos);
                }
                int size = adapter.getSelected().size();
                updateAllVisibleText();
                updateSelAllText();
                updateTitleText(size);
                updateButtons(size);
            });

            selectAllTv.setOnClickListener(v -> {
                // The range is refreshed first so the label update below works from the current
                // rows.
                updateVisiblePositions();
                // If every item is selected, the click clears the selection; any smaller count
                // selects everything.
                if (adapter.getSelected().size() == adapter.getItemCount()) {
                    adapter.deSelectAll();
                } else {
                    adapter.selectAll();
                }
                updateAllVisibleText();
                updateSelAllText();
                int size = adapter.getSelected().size();
                updateTitleText(size);
                updateButtons(size);
            });

            deleteLl.setOnClickListener(v -> {
                deleteMessages();
            });

            // The delete bar stays hidden until updateButtons sees a selection.
            deleteLl.setVisibility(View.GONE);

            recyclerView.smoothScrollToPosition(0);


        }
        buttonNewMessage.setOnClickListener(v -> {
            showNewMessage();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife unbinder throws IllegalStateException if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        progressDialogFragment.show(getFragmentManager(), TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

    /**
     * Counted as a success when getSucceded is true and as a failure otherwise, in the same sum
     * that onDeleteMessageFailed adds to.
     */
    @Override
    public void onDeleteMessageSuccess(MessageActionOutput response) {
        synchronized (lock) {
            if (response.getSucceded()) {
                successDeleted = successDeleted + 1;
            } else {
                failedDelete = failedDelete + 1;
            }
            // For example, with 3 requests sent, 2 successes and 1 failure sum to 3, which
            // triggers navigation.
            if (successDeleted + failedDelete == totalMessagesToDelete) {
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), returnTag, null);
            }
        }
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj errorObj) {
        synchronized (lock) {
            // Failed replies count toward the total too, so the screen still leaves once every
            // request has answered, even if some failed.
            failedDelete = failedDelete + 1;
            if (successDeleted + failedDelete == totalMessagesToDelete) {
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), returnTag, null);
            }
        }
    }

    @Override
    public void selectedCount(int count) {
        updateTitleText(count);
        updateButtons(count);
        updateSelAllText(count);
        updateAllVisibleText();
    }

    /**
     * Takes the selected messages and resets the counters before asking for confirmation. Only
     * Continue sends the requests, one per message. With nothing selected, no dialog appears.
     */
    public void deleteMessages() {
        List<MessageItem> messagesSelected = adapter.getSelectedMessages();
        totalMessagesToDelete = messagesSelected.size();
        successDeleted = 0;
        failedDelete = 0;

        if (messagesSelected.size() > 0) {
            showAlertWithTwoButtons(null,
                    getResources().getString(R.string.messages_delete_selected_messages),
                    new AlertButtonObject(getResources().getString(R.string.general_cancel), () -> {
                    }),
                    new AlertButtonObject(getResources().getString(R.string.general_continue), () -> {
                        // Each message gets its own request, so the callbacks see one reply per
                        // item; that is why totalMessagesToDelete equals the list size.
                        for (MessageItem item : messagesSelected) {
                            messageDeletePresenter.deleteMessage(new MessageDeleteInput(COMPONENT_TAG, null, item.getMessageID()));
                        }
                    }),
                    2,
                    false);
        }

    }

    /**
     * Checks each position from start to end, inclusive, against the adapter's selected positions
     * and stops at the first one that is missing. An empty range, where start is greater than end,
     * returns true.
     */
    public boolean areAllVisibleSelected(int start, int end) {
        boolean isSelectedAll = true;
        ArrayList<Integer> selected = adapter.getSelected();
        for (int i = start; i <= end; i++) {
            if (!selected.contains(i)) {
                isSelectedAll = false;
                break;
            }
        }
        return isSelectedAll;
    }

    public void updateAllVisibleText() {
        updateVisiblePositions();
        final int firstPosition = fstPos;
        final int lastPosition = lstPos;
        // For example, first 4 and last 10 give 10 + 1 - 4 = 7 visible rows in the label.
        final int visibleItemCount = lastPosition + 1 - firstPosition;
        if (areAllVisibleSelected(fstPos, lstPos)) {
            selectVisibleTv.setText(getResources().getString(R.string.messages_edit_deselect_visible_android, visibleItemCount));
        } else {
            selectVisibleTv.setText(getResources().getString(R.string.messages_edit_select_visible_android, visibleItemCount));
        }
    }

    public void updateVisiblePositions() {
        fstPos = linearLayoutManager.findFirstVisibleItemPosition();
        lstPos = linearLayoutManager.findLastVisibleItemPosition();
    }

    public void updateSelAllText() {
        int size = adapter.getSelected().size();
        // Overload that reads the current selection size from the adapter.
        updateSelAllText(size);
    }

    public void updateSelAllText(int selectedSize) {
        // When every item is selected, the label switches to its deselect form. Both forms show
        // the total item count, and an empty list with nothing selected takes the deselect form.
        if (selectedSize == adapter.getItemCount()) {
            selectAllTv.setText(getString(R.string.messages_edit_deselect_all_android, adapter.getItemCount()));
        } else {
            selectAllTv.setText(getResources().getString(R.string.messages_edit_select_all_android, adapter.getItemCount()));
        }
    }

    public void updateTitleText(int size) {
        // A size of exactly 1 uses the single-message title; every other size, 0 included, is
        // formatted into the plural title.
        setActionBarTitle(size == 1 ?
                getResources().getString(R.string.messages_title_on_edit_single_message) :
                String.format(getResources().getString(R.string.messages_title_on_edit_multiple_messages), size));
    }

    public void updateButtons(int size) {
        // The delete bar and the new-message button are never shown together. When returning to
        // messagesDeletedPage, the delete bar stays hidden whatever the count.
        if (size > 0 && !returnTag.equals("messagesDeletedPage")) {
            deleteLl.setVisibility(View.VISIBLE);
            buttonNewMessage.setVisibility(View.GONE);
        } else {
            deleteLl.setVisibility(View.GONE);
            buttonNewMessage.setVisibility(View.VISIBLE);
        }
    }

    public List<MessageItem> getMessageItems() {
        return messageItems;
    }

    public void setMessageItems(List<MessageItem> messageItems) {
        this.messageItems = messageItems;
    }

    /**
     * Stored only so showNewMessage can pass them on as intent extras.
     */
    public void setMessageTypesForNewMessage(ArrayList<String> messagesTypesListNewMessage, ArrayList<Integer> messageTypesArrayIdNewMessage) {
        this.messagesTypesListNewMessage = messagesTypesListNewMessage;
        this.messageTypesArrayIdNewMessage = messageTypesArrayIdNewMessage;
    }

    public String getReturnTag() {
        return returnTag;
    }

    public void setReturnTag(String returnTag) {
        this.returnTag = returnTag;
    }

    private void showNewMessage() {
        Intent intent = new Intent(getActivity(), MessagesNewMessagePhoneActivity.class);
        // The extras go under the keys "messageTypeArray" and "messageTypeIdArray".
        intent.putStringArrayListExtra("messageTypeArray", messagesTypesListNewMessage);
        intent.putIntegerArrayListExtra("messageTypeIdArray", messageTypesArrayIdNewMessage);
        // The request code is the one onActivityResult checks for.
        startActivityForResult(intent, MessagesPhoneFragment.NEW_MESSAGE_REQUEST_CODE);
        // Swaps the default activity transition for a fade; getActivity() must be non-null at this
        // point.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
