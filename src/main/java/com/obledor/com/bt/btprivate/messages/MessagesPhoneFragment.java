/*
 * Shows the phone messages screen: a tab controller over received, sent and deleted lists, a
 * filter opener and a button that starts the new-message activity. onViewCreated reads three
 * things from the page data: the starting tab, an optional result code to report and an optional
 * back action. It then commits the tab controller and the list fragments and shows the chosen tab;
 * tab taps reach the same showTabList through onTabSelectedListener. A successful new-message
 * result refreshes the sent list and sets a flag that onResume turns into one success dialog.
 * onBackPressed follows the stored back action if one was passed, else opens the more menu with
 * "Contact_us".
 */
package com.obledor.com.bt.btprivate.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.TabFragmentControllerPhone;
import com.obledor.com.bt.interfaces.tabfragment.OnTabSelectedListener;

import java.util.ArrayList;

public class MessagesPhoneFragment extends MessagesFragment
{

    private static final String TAG = MessagesPhoneFragment.class.getSimpleName();
    /**
     * Page-data key for the tab index to open; whenever page data carries other data, this key
     * must map to an Integer, because its value is unboxed without a presence check.
     */
    public static final String TAB_SELECTED = "tabSelected";
    /**
     * Page-data key whose Integer value is a result code to report when the screen opens:
     * RESULT_OK shows the sent-successfully text, any other value shows the generic server error
     * text.
     */
    public static final String NEW_MESSAGE_FROM_DELETE_CODE = "45";
    /**
     * Tab indexes in display order; SENT_TAB also indexes the fragments list in onActivityResult.
     */
    public static final int RECEIVED_TAB = 0;
    public static final int SENT_TAB = 1;
    public static final int DELETED_TAB = 2;
    public static final int NEW_MESSAGE_REQUEST_CODE = 45;
    /**
     * Tab taps go to showTabList, the same method onViewCreated calls for the starting tab.
     */
    private OnTabSelectedListener onTabSelectedListener = this::showTabList;
    /**
     * Set by onActivityResult and consumed once by onResume, which clears it before showing the
     * dialog.
     */
    private boolean showSuccessSentMessage;
    /**
     * Goto action string from page data under NAVIGATION_BACK; when null, back opens the more menu
     * instead.
     */
    private String backOption;

    public static MessagesPhoneFragment newInstance()
    {
        return new MessagesPhoneFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        if (getPageData() != null && getPageData().getOtherData() != null) {

            tab = (int) getPageData().getOtherData().get(TAB_SELECTED);
            if( getPageData().getOtherData().containsKey(NEW_MESSAGE_FROM_DELETE_CODE) ){
                int resultCode = (int) getPageData().getOtherData().get(NEW_MESSAGE_FROM_DELETE_CODE);
                if( resultCode == Activity.RESULT_OK ){
                    showDialogTopSuccessMessage(getResources().getString(R.string.messages_sent_successfully));
                }else{
                    showDialogTopSuccessMessage(getResources().getString(R.string.error_generic_server_error_message));
                }
            }
            if(getPageData().getOtherData().containsKey("NAVIGATION_BACK")){
                backOption = (String)getPageData().getOtherData().get("NAVIGATION_BACK");
            }
        }

        // The toolbar back arrow is wired only when the host is a PrivateActivity.
        if (getActivity() != null && getActivity() instanceof PrivateActivity) {
            showToolbarBackArrow(this::onBackPressed);
        }

        setNewMessageButtonListener(view.findViewById(R.id.button_new_message));

        FragmentTransaction fm = getChildFragmentManager().beginTransaction();

        view.findViewById(R.id.filter_text_container).setOnClickListener(v -> {
            openFilter();
        });

        // The controller gets the starting tab so its selection matches the list that showTabList
        // shows below.
        TabFragmentControllerPhone tabFragmentController = TabFragmentControllerPhone.newInstance(
                getTabIcons(), getTabTitles(), onTabSelectedListener,false, tab);
        fm.replace(R.id.tab_controller, tabFragmentController, tabFragmentController.getTag());
        fm.commit();
        commitMessagesListFragment();
        showTabList(tab);
    }


    /**
     * Always reports the back press as handled, even when navigation throws, since exceptions are
     * only printed. Without an activity it pops the fragment manager's back stack instead.
     */
    public boolean onBackPressed()
    {
        try {
            if (getActivity() != null) {
                if (backOption != null) {
                    MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), backOption, null);
                } else {
                    MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), MoreMenuFragment.newInstance("Contact_us"));
                    removeToolbarBackArrowAction();
                }
            } else {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        if(showSuccessSentMessage) {
            showSuccessSentMessage = false;
            showDialogTopSuccessMessage(getResources().getString(R.string.messages_sent_successfully));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any OK result arms the success dialog, but only NEW_MESSAGE_REQUEST_CODE reloads the
        // sent tab's list; other result codes do nothing.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == NEW_MESSAGE_REQUEST_CODE) {
                fragments.get(SENT_TAB).refreshMessagesList();
            }
            showSuccessSentMessage = true;
        }

    }


    private void setNewMessageButtonListener(View button)
    {
        // Copies the message type names and their ids into new lists for the intent; when
        // messagesTypesList is null, both extras are empty lists. The request code routes the
        // result back to onActivityResult.
        button.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), MessagesNewMessagePhoneActivity.class);
                    ArrayList<String> arraySpinner = new ArrayList<>();
                    ArrayList<Integer> arraySpinnerId = new ArrayList<>();
                    if (messagesTypesList != null) {
                        arraySpinner.addAll(messagesTypesList);
                        arraySpinnerId.addAll(messageTypesArrayId);
                    }
                    intent.putStringArrayListExtra("messageTypeArray",arraySpinner);
                    intent.putIntegerArrayListExtra("messageTypeIdArray",arraySpinnerId);
                    startActivityForResult(intent, NEW_MESSAGE_REQUEST_CODE);
                    // Replaces the default activity transition with a fade.
                    getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                }
        );

    }

}
