/*
 * Shows received, sent and deleted message lists as three child list fragments stacked in frame
 * layouts, with only one visible at a time, and filters them by date range and message type.
 * onCreateView requests the message types through the presenter, builds the three lists, works out
 * the default date range and fills the filter label. Subclasses call commitMessagesListFragment
 * once the view exists and drive tab switching. The lists report back through loadedMessages and
 * onDetailResult, and the chosen dates and type id are exposed through getters. Filter results
 * update those fields and refresh every list.
 */
package com.obledor.com.bt.btprivate.messages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public abstract class MessagesFragment extends BaseFragment implements MessagesTypesView, MessagesListFragment.StateMessagesList, GenericFilterDialog.GenericFilterDialogInterface, MessagesListFragment.onDetailResultInterface {


    public static final String MESSAGE_NEW_TAG = "messageNew";
    public static final String MESSAGE_REPLY_TAG = "messageReply";
    public static final String MESSAGE_TYPE_ARRAY_TAG = "messageTypeArray";
    public static final String MESSAGE_TYPE_ARRAY_ID_TAG = "messageTypeIdArray";
    /**
     * The tab constants double as indexes into fragments and as the child fragment tags, so they
     * must stay 0, 1, 2 in list order.
     */
    protected static final int RECEIVED_TAB = 0;
    protected static final int SENT_TAB = 1;
    protected static final int DELETED_TAB = 2;
    /**
     * Compared in loadedMessages, so a finished load only changes the view when it is for this
     * tab.
     */
    protected int tab = RECEIVED_TAB;
    private static final int NUMBER_OF_TABS = 3;
    /**
     * Tab to return to after the lists reload; openFilter and onDetailResult set it, and
     * updateCurrectTab shows it on its third call.
     */
    protected int tabNow = RECEIVED_TAB;
    /**
     * Id of the chosen message-type filter; it is 0 when "all" or no matching type is chosen.
     */
    private int selectedSearchMessageTypeId = 0;
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.MESSAGES_TRANSACTIONS;
    private int transactionId = 0;
    /*Date Ranges*/
    private String MinDate = null;
    private String MaxDate = null;
    private String defaultDateFrom = null;
    private String defaultDateTo = null;
    private TextView filterText;
    private FrameLayout messagesReceivedListFl;
    private FrameLayout messagesSentListFl;
    private FrameLayout messagesDeletedListFl;
    private View rootView;
    @InjectPresenter
    MessagesTypesPresenter messagesTypesPresenter;
    private static final String TAG = "MessagesFragment";
    /**
     * Identifies this component in the request built by getMessagesTypes.
     */
    private static final Integer COMPONENT_TAG = MessagesFragment.class.hashCode();
    private MessagesTypesOutput messageTypes;
    private String requestStartDate;
    private String requestEndDate;
    /**
     * Parallel with messageTypesArrayId: index i holds the description and the id of the same
     * type.
     */
    protected ArrayList<String> messagesTypesList;
    protected ArrayList<Integer> messageTypesArrayId;
    protected ArrayList<MessagesListFragment> fragments;
    private int selectedTabId;
    private boolean areDatesDefault;
    DateRangesResponse.DateRangesResult transactionDateRange;
    /**
     * Counter for updateCurrectTab, reset to 0 after every third call.
     */
    int count = 0;

    /**
     * The class is abstract, so the factory returns the phone subclass.
     */
    public static MessagesFragment newInstance() {
            return MessagesPhoneFragment.newInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        setActionBarTitle(getString(R.string.messages_title));
        transactionId = trx.getTrxId();
        initLayoutUi();
        getMessagesTypes();
        initMessagesListFragments();
        // setDateRangesAux loads the stored range that resetDates reads, and resetDates must set
        // the request dates before formatSearchText prints them.
        setDateRangesAux();
        resetDates();
        formatSearchText();
        setToolbarVisivel(true);
        MobilePersistentData.getSingleton().setForceCountMessage(true);
        return rootView;
    }


    private void initLayoutUi() {
        messagesReceivedListFl = rootView.findViewById(R.id.messages_received_list_fl);
        messagesSentListFl = rootView.findViewById(R.id.messages_sent_list_fl);
        messagesDeletedListFl = rootView.findViewById(R.id.messages_deleted_list_fl);
        filterText = rootView.findViewById(R.id.filter_text);
    }

    private void initMessagesListFragments() {
        fragments = new ArrayList<MessagesListFragment>();

        MessagesListFragment fragmentOne = MessagesListFragment.newInstance(RECEIVED_TAB);
        fragmentOne.setMessagesFragment(this);
        fragmentOne.setStateMessagesList(this);
        fragmentOne.setOnDetailResult(this);
        fragments.add(fragmentOne);

        MessagesListFragment fragmentTwo = MessagesListFragment.newInstance(SENT_TAB);
        fragmentTwo.setMessagesFragment(this);
        fragmentTwo.setStateMessagesList(this);
        fragmentTwo.setOnDetailResult(this);
        fragments.add(fragmentTwo);

        MessagesListFragment fragmentThree = MessagesListFragment.newInstance(DELETED_TAB);
        fragmentThree.setMessagesFragment(this);
        fragmentThree.setStateMessagesList(this);
        fragmentThree.setOnDetailResult(this);
        fragments.add(fragmentThree);
    }

    /**
     * Re-reads the containers from getView(), so this must run after onCreateView has returned.
     * Each list goes into its own container, tagged with its tab index as a string ("0", "1",
     * "2"), and fragments.get(i) relies on the list order from initMessagesListFragments.
     */
    protected void commitMessagesListFragment() {

        messagesReceivedListFl = getView().findViewById(R.id.messages_received_list_fl);
        messagesSentListFl = getView().findViewById(R.id.messages_sent_list_fl);
        messagesDeletedListFl = getView().findViewById(R.id.messages_deleted_list_fl);


        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.messages_received_list_fl, fragments.get(0), String.valueOf(RECEIVED_TAB));
            fragmentTransaction.replace(R.id.messages_sent_list_fl, fragments.get(1), String.valueOf(SENT_TAB));
            fragmentTransaction.replace(R.id.messages_deleted_list_fl, fragments.get(2), String.valueOf(DELETED_TAB));

            fragmentTransaction.commit();
        }
    }

    private void formatSearchText() {
        String icBetween = getResources().getString(R.string.messages_search_between);
        String formattedString = icBetween + " " + getRequestStartDate() + "  -  " + getRequestEndDate();

        filterText.setText(formattedString, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) filterText.getText();
        // The bold span starts right after the label, so the space and both dates are bold; with a
        // 7-character label the span runs from index 7 to the end.
        int start = icBetween.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, formattedString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }


    private void getMessagesTypes() {
        // No payload is sent; the result arrives in onGetMessagesTypesSuccess or
        // onGetMessagesTypesFailed.
        BaseInput processInput = new BaseInput(COMPONENT_TAG, null);
        messagesTypesPresenter.getMessageTypes(processInput);
    }

    protected void showTabList(int tabId) {
        // Stored so that currentTabHaveMessages, unSelectMessageMarker and the Edit action work on
        // the visible list.
        selectedTabId = tabId;

        switch (tabId) {

            case RECEIVED_TAB:
                messagesReceivedListFl.setVisibility(View.VISIBLE);
                messagesSentListFl.setVisibility(View.GONE);
                messagesDeletedListFl.setVisibility(View.GONE);
                break;
            case SENT_TAB:
                messagesReceivedListFl.setVisibility(View.GONE);
                messagesSentListFl.setVisibility(View.VISIBLE);
                messagesDeletedListFl.setVisibility(View.GONE);
                break;
            case DELETED_TAB:
                messagesReceivedListFl.setVisibility(View.GONE);
                messagesSentListFl.setVisibility(View.GONE);
                formatToolbarIcons();
                messagesDeletedListFl.setVisibility(View.VISIBLE);
                break;
            // An unknown id falls back to showing the received list.
            default:
                messagesReceivedListFl.setVisibility(View.VISIBLE);
                messagesSentListFl.setVisibility(View.GONE);
                messagesDeletedListFl.setVisibility(View.GONE);
        }

        // Puts an Edit action in the toolbar when the visible list has messages and is not the
        // deleted tab; otherwise it restores the plain icons.
        showEditButtonIfValid(tabId);
    }

    /**
     * Reads the list at selectedTabId, and returns false before the lists are built.
     */
    protected boolean currentTabHaveMessages() {
        if (fragments != null && !fragments.isEmpty()) {
            return fragments.get(selectedTabId).haveMessages();
        }
        return false;
    }

    protected void unSelectMessageMarker() {
        if (fragments != null && !fragments.isEmpty()) {
            fragments.get(selectedTabId).unSelectMessageMarker();
        }
    }

    /**
     * Icons and titles share the tab order received, sent, deleted.
     */
    protected ArrayList<Integer> getTabIcons() {
        ArrayList<Integer> tabsArray = new ArrayList<Integer>();
        tabsArray.add(R.drawable.message_received);
        tabsArray.add(R.drawable.message_sent);
        tabsArray.add(R.drawable.message_deleted);
        return tabsArray;
    }

    protected ArrayList<Integer> getTabTitles() {
        ArrayList<Integer> tabsArray = new ArrayList<Integer>();
        tabsArray.add(R.string.messages_received);
        tabsArray.add(R.string.messages_sent);
        tabsArray.add(R.string.messages_archived);
        return tabsArray;
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetMessagesTypesSuccess(MessagesTypesOutput messagesTypesOutput) {
        Logger.e("onGetMessagesTypesSuccess");
        setMessagesType(messagesTypesOutput);

    }

    @Override
    public void onGetMessagesTypesFailed(String message, ErrorObj error) {
        Logger.v("onGetMessagesTypesFailed");
    }

    /**
     * Builds both lists from the response in one pass. A null response or item list still stores
     * the output but leaves the earlier lists as they were.
     */
    public void setMessagesType(MessagesTypesOutput messageTypes) {
        this.messageTypes = messageTypes;

        if (messageTypes != null && messageTypes.getItemsMessagesTypes() != null) {
            messagesTypesList = new ArrayList<String>();
            messageTypesArrayId = new ArrayList<Integer>();
            for (ItemMessagesTypes itemMessagesTypes : messageTypes.getItemsMessagesTypes()) {
                messagesTypesList.add(itemMessagesTypes.getDescription());
                messageTypesArrayId.add(itemMessagesTypes.getId());
            }
        }
    }


    public void changeNewMessageToEmptyView() {

    }

    protected void resetDates() {
        // A stored range for this transaction supplies the default from/to dates; without one the
        // range runs from one month back up to now.
        DateTime now = new DateTime();
        if (transactionDateRange != null) {
            setRequestEndDate(defaultDateTo);
            setRequestStartDate(defaultDateFrom);
        } else {
            setRequestEndDate(FormatterClass.formatDateToDisplay(now.toString()));
            setRequestStartDate(FormatterClass.formatDateToDisplay(now.minusMonths(1).toString()));
        }
        // The setters above clear this flag, so it has to be set after them.
        areDatesDefault = true;
    }

    public void refreshAllMessagesList() {
        // Reloads each list; initMessagesListFragments must have run, as it does in onCreateView.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).refreshMessagesList();
        }
    }

    protected void refresh(int tab) {
        fragments.get(tab).refreshMessagesList();
    }

    protected void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> objectList = new ArrayList<>();
        if (transactionDateRange != null) {
            // With a stored range the date filter also gets MinDate and MaxDate as its bounds.
            GenericFilterDialog.GenericFilterObject filterObject = new GenericFilterDialog.GenericFilterObject(654986, "", getResources().getString(R.string.general_from).toUpperCase(), getResources().getString(R.string.general_to).toUpperCase(), MinDate, MaxDate, requestStartDate, requestEndDate);
            objectList.add(filterObject);
        } else {
            GenericFilterDialog.GenericFilterObject filterObject = new GenericFilterDialog.GenericFilterObject(654986, "", getResources().getString(R.string.general_from).toUpperCase(), getResources().getString(R.string.general_to).toUpperCase(), getRequestStartDate(), getRequestEndDate());
            objectList.add(filterObject);
        }

        // "All" comes first, so each type choice sits one position after its index in
        // messagesTypesList.
        ArrayList<String> type = new ArrayList<>();
        type.add(getActivity().getResources().getString(R.string.general_all));
        if (messagesTypesList != null) {
            type.addAll(messagesTypesList);
        }

        /*
         * FILTER TYPE
         */
        GenericFilterDialog.GenericFilterObject messageTypeFilter = new GenericFilterDialog.GenericFilterObject(659874, getResources().getString(R.string.messages_new_message_type), type, type, selectedSearchMessageTypeId);
        objectList.add(messageTypeFilter);

        GenericFilterDialog filterPopup = GenericFilterDialog.showGenericFilter(getActivity(), this, objectList);
        filterPopup.show(getChildFragmentManager(), GenericFilterDialog.TAG);
        // Records the visible tab so the view returns to it after the refresh.
        tabNow = selectedTabId;
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> filters) {

        // Results are read by position: index 0 holds the start and end date strings, index 1 the
        // chosen type description. A null result leaves that part unchanged.
        if (filters.get(0).getResult() != null) {
            ArrayList<String> dates = (ArrayList<String>) filters.get(0).getResult();

            setRequestStartDate(dates.get(0)); // fromdate
            setRequestEndDate(dates.get(1)); // enddate
            formatSearchText();
        }
        String type = null;
        if (filters.get(1).getResult() != null) {
            type = (String) filters.get(1).getResult();
        }
        // Matching is by description, ignoring case. The first match stores its id, refreshes and
        // returns, and each non-matching item before it sets the id to 0, so "All", a null type or
        // an unknown description ends with 0. Example: types A (id 3) and B (id 5) with the choice
        // "b": A sets 0, then B sets 5 and returns.
        if (messageTypes != null && messageTypes.getItemsMessagesTypes() != null) {
            for (ItemMessagesTypes itemMessagesTypes : messageTypes.getItemsMessagesTypes()) {
                if (itemMessagesTypes.getDescription().equalsIgnoreCase(type)) {
                    selectedSearchMessageTypeId = itemMessagesTypes.getId();
                    refreshAllMessagesList();
                    return;
                } else {
                    selectedSearchMessageTypeId = 0;
                }
            }
        }
        refreshAllMessagesList();
    }


    /**
     * Each call counts one tab. Only on the third call (NUMBER_OF_TABS) does it show tabNow and
     * reset, so the view switches once per three calls.
     */
    protected synchronized void updateCurrectTab() {
        count++;

        if (count == NUMBER_OF_TABS) {
            showTabList(tabNow);
            loadedMessages(tabNow);
            count = 0;
        }
    }

    public int getSelectedSearchMessageTypeId() {
        return selectedSearchMessageTypeId;
    }

    public MessagesTypesOutput getMessageTypes() {
        return messageTypes;
    }

    public int getSelectedTabId() {
        return selectedTabId;
    }


    public boolean areDatesDefault() {
        return areDatesDefault;
    }


    public String getRequestStartDate() {
        return requestStartDate;
    }

    /**
     * Any direct date change marks the dates as not default; only resetDates sets the flag back to
     * true.
     */
    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
        areDatesDefault = false;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
        areDatesDefault = false;
    }


    public void updateDetails(MessageItem messageItem, int position) {

    }

    @Override
    public void loadedMessages(int tab) {
        // Loads for other tabs are ignored, so a background list finishing does not switch the
        // view.
        if (this.tab == tab) {
            showTabList(tab);
        }

    }

    @Override
    public void onDetailResult(int tab, boolean shouldRefresh) {
        // Refreshes the other two lists first and then the tab the detail came from, so all three
        // reload; tabNow keeps that tab for updateCurrectTab.
        tabNow = tab;
        switch (tab) {
            case MessagesFragment.RECEIVED_TAB:
                fragments.get(MessagesFragment.SENT_TAB).refreshMessagesList();
                fragments.get(MessagesFragment.DELETED_TAB).refreshMessagesList();
                break;
            case MessagesFragment.SENT_TAB:
                fragments.get(MessagesFragment.RECEIVED_TAB).refreshMessagesList();
                fragments.get(MessagesFragment.DELETED_TAB).refreshMessagesList();
                break;
            case MessagesFragment.DELETED_TAB:
                fragments.get(MessagesFragment.SENT_TAB).refreshMessagesList();
                fragments.get(MessagesFragment.RECEIVED_TAB).refreshMessagesList();
                break;
        }
        fragments.get(tab).refreshMessagesList();
    }

    void showDeleteFragment(int tab) {
        // Gives the delete screen the chosen list's messages and the type lists. It then replaces
        // the content frame through the parent fragment manager with a back stack entry, so Back
        // returns here.
        DeleteMessagesFragment deleteMessagesFragment = DeleteMessagesFragment.newInstance();
        deleteMessagesFragment.setMessageTypesForNewMessage(messagesTypesList, messageTypesArrayId);
        deleteMessagesFragment.setMessageItems(fragments.get(tab).messagesList);
        // The return tag names the list page to go back to; unknown tabs use the inbox one.
        switch (tab) {
            case MessagesFragment.RECEIVED_TAB:
                deleteMessagesFragment.setReturnTag("messagesInboxPage");
                break;
            case MessagesFragment.SENT_TAB:
                deleteMessagesFragment.setReturnTag("messagesSendPage");
                break;
            case MessagesFragment.DELETED_TAB:
                deleteMessagesFragment.setReturnTag("messagesDeletedPage");
                break;
            default:
                deleteMessagesFragment.setReturnTag("messagesInboxPage");
                break;
        }
        getFragmentManager().beginTransaction().replace(R.id.content_frame, deleteMessagesFragment).addToBackStack(null).commit();
    }

    protected void showEditButtonIfValid(int tab) {
        // Acts only for the selected tab, so a call for a hidden tab leaves the toolbar alone.
        if (selectedTabId == tab) {
            if (fragments.get(tab).messagesList.size() > 0 && tab != DELETED_TAB) {
                // The click reads selectedTabId at tap time, which equals tab when the action is
                // set.
                formatToolbarTextAction(getResources().getString(R.string.messages_edit), view -> {
                    showDeleteFragment(selectedTabId);
                });
            } else {
                formatToolbarIcons();
            }
        }
    }

    private void setDateRangesAux() {
        // A transaction id of 0 or no stored range leaves the bounds and defaults null, and
        // resetDates then uses its one-month fallback. Each stored Date is formatted as yyyy-MM-dd
        // and then converted to display form.
        if (transactionId != 0) {
            transactionDateRange = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId);
            if (transactionDateRange != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                MinDate = FormatterClass.formatDateToDisplay(formatter.format(transactionDateRange.getMinimumDate()));
                MaxDate = FormatterClass.formatDateToDisplay(formatter.format(transactionDateRange.getMaximumDate()));
                defaultDateFrom = FormatterClass.formatDateToDisplay(formatter.format(transactionDateRange.getDefaultDateFrom()));
                defaultDateTo = FormatterClass.formatDateToDisplay(formatter.format(transactionDateRange.getDefaultDateTo()));
            }
        }
    }


}
