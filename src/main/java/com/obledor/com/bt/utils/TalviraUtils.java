/*
 * Reads a Talvira mapping cached as JSON in MobilePersistentData and uses it, together with a
 * resource list of bottom-menu tags, for navigation. The JSON helpers parse with Gson on every
 * call, pass any exception's message to L.e and fall back to -1 or null. The tag lookup instead
 * uses the already parsed mapping from getTalviraMappings. navigateToBottomMenuOption takes a tag
 * containing "Menu_", and on the UI thread it uses the text after it to open a MoreMenuFragment
 * and move the bottom navigation selection.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.network.objects.responses.talvira.TalviraMappingResponse;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.gson.Gson;

public class TalviraUtils {

    protected static final String TAG = TalviraUtils.class.getSimpleName();
    public static final String MENU_SPLIT = "Menu_";

    public static int getTalviraMappingVersion() {
        try {
            String jsonMapping = MobilePersistentData.getSingleton().getTalviraMappingObj();
            if (!TextUtils.isEmpty(jsonMapping)) {
                Gson gson = new Gson();
                TalviraMappingResponse dataMapping = gson.fromJson(jsonMapping, TalviraMappingResponse.class);
                // A mapping with no items counts as absent, so -1 is returned even when the JSON
                // holds a version.
                if (dataMapping.getItems() != null && !dataMapping.getItems().isEmpty()) {
                    return dataMapping.getVersion();
                }
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON, ends in -1 below.
            L.e(TAG, e.getMessage());
        }

        return -1;
    }

    public static TalviraMappingResponse getTalviraMappingsFromCache() {
        try {
            String jsonMapping = MobilePersistentData.getSingleton().getTalviraMappingObj();
            if (!TextUtils.isEmpty(jsonMapping)) {
                Gson gson = new Gson();
                // Unlike getTalviraMappingVersion, an empty item list still returns the parsed
                // object.
                return gson.fromJson(jsonMapping, TalviraMappingResponse.class);
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }

        return null;
    }

    public static String getPersoneticCorrespondentLocalTag(String tag) {
        TalviraMappingResponse mapping = MobilePersistentData.getSingleton().getTalviraMappings();
        if (mapping != null && mapping.getItems() != null && !mapping.getItems().isEmpty()) {
            for (TalviraMappingResponse.Item item : mapping.getItems()) {
                // An empty tag matches nothing, and items with an empty Android transaction id are
                // skipped; the first item whose navigate id equals the tag wins, so tag "X" with
                // an item (navigateId "X", androidTransactionId "Y") gives "Y".
                if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(item.getAndroidTransactionId())) {
                    if (tag.equals(item.getNavigateId())) {
                        return item.getAndroidTransactionId();
                    }
                }
            }
        }
        return "";
    }

    public static boolean isBottomMenuOption(Context context, String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // Exact, case-sensitive comparison with each entry of the talvira_bottom_menu_actions
            // array.
            String[] bottomMenuOptions = context.getResources()
                    .getStringArray(R.array.talvira_bottom_menu_actions);
            for (String item : bottomMenuOptions) {
                if (tag.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void navigateToBottomMenuOption(BaseFragment fragment, String tag) {
        // Does nothing when the fragment is null, detached or has no activity.
        if (null != fragment && !fragment.isDetached() &&
                null != fragment.getActivity()) {
            // Takes the piece after "Menu_", so "Menu_Payment" gives "Payment"; a tag without
            // "Menu_" throws ArrayIndexOutOfBoundsException here, before anything is posted to the
            // UI thread.
            String menuOptionTag = tag.split(MENU_SPLIT)[1];
            fragment.getActivity().runOnUiThread(() -> {
                // The casts require the activity to be both a BaseActivity and a PrivateActivity,
                // or a ClassCastException is thrown on the UI thread.
                MobileApplicationWorkFlow.switchFragment((BaseActivity) fragment.getActivity(), MoreMenuFragment.newInstance(menuOptionTag));
                setSelectedBottomNavigationOption((PrivateActivity) fragment.getActivity(), menuOptionTag);
                fragment.removeToolbarBackArrowAction();
            });
        }
    }

    /**
     * Maps the option name to a bottom navigation item id; names other than these four leave the
     * selection unchanged.
     */
    private static void setSelectedBottomNavigationOption(PrivateActivity activity, String tag) {
        if ("Payment".equals(tag)) {
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(activity, R.id.action_payments);
        } else if ("Products".equals(tag)) {
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(activity, R.id.action_accounts);
        } else if ("More".equals(tag)) {
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(activity, R.id.action_hamburger);
        } else if ("Contact_us".equals(tag)) {
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(activity, R.id.action_cards);
        }
    }

}
