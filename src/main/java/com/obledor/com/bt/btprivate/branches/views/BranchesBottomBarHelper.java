/*
 * Builds the contact action buttons for a branch, for either the details bottom bar or the map,
 * and runs the matching system action when one is tapped. createBottomOptions decides which
 * buttons exist from the branch's contact and address data. createButton inflates each button and
 * binds its click, and the click handler picks email, call or directions from the icon resource
 * id. The isBottomBar flag selects the icon set and, for the bottom bar, white text.
 */
package com.obledor.com.bt.btprivate.branches.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import com.obledor.com.bt.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import com.obledor.com.bt.uicomponents.selectionTabsView.SelectionTabsUtils;

import java.util.List;

public class BranchesBottomBarHelper {

    public static void createBottomOptions(Branch branch, View view, Activity activity, BranchesPresenter branchesPresenter, boolean isBottomBar){
        // findViewById also matches the view it is called on, so callers may pass either a
        // container or the actions layout itself.
        LinearLayout linearLayout = view.findViewById(R.id.bottomMenuActionsLinearLayout);

        // A null branch adds no buttons. Email and call need a non-empty value, while directions
        // needs only a non-null address. Buttons are appended as email, call, directions, so a
        // branch with a phone and an address but no email gets two buttons.
        if(branch != null){
            if(branch.getContacts() != null){
                if(branch.getContacts().getEmail() != null && !branch.getContacts().getEmail().isEmpty()) {
                    String emailText = activity.getString(R.string.branches_email);
                    linearLayout.addView(createButton(branch, emailText, isBottomBar ? R.drawable.bb_email : R.drawable.map_email, activity, branchesPresenter, isBottomBar));
                }

                if(branch.getContacts().getPhone() != null && !branch.getContacts().getPhone().isEmpty()) {
                    String callText = activity.getString(R.string.branches_call);
                    linearLayout.addView(createButton(branch, callText, isBottomBar ? R.drawable.bb_call : R.drawable.map_call, activity, branchesPresenter, isBottomBar));
                }
            }

            if(branch.getAddress() != null) {
                String directionsText = activity.getString(R.string.branches_directions);
                linearLayout.addView(createButton(branch, directionsText, isBottomBar ? R.drawable.bb_directions : R.drawable.map_directions, activity, branchesPresenter, isBottomBar));
            }

        }
    }

    public static Button createButton(Branch branch, String buttonText, int iconDrawableId, Activity activity, BranchesPresenter branchesPresenter, boolean isBottomBar){
        // Inflated without a parent, so the template's layout params are not applied and are set
        // on the next line instead.
        Button button = (Button)activity.getLayoutInflater().inflate(R.layout.template_selection_tabs_bottom_button, null);
        // -1 is MATCH_PARENT for width and height, and weight 1 makes the buttons share the row
        // equally: with three buttons, each takes a third.
        button.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1f));

        SelectionTabsButtonClickInterface buttonClick = () -> {
            // The icon id doubles as the action selector, so each icon must stay unique to its
            // action. Any other id gives a button that does nothing when tapped.
            switch (iconDrawableId){
                case R.drawable.bb_email:
                case R.drawable.map_email:
                    sendEmail(branch, activity);
                    break;
                case R.drawable.bb_call:
                case R.drawable.map_call:
                    makeCall(branch, activity, branchesPresenter);
                    break;
                case R.drawable.bb_directions:
                case R.drawable.map_directions:
                    getDirections(branch, activity);
                    break;
            }
        };

        SelectionTabsIconButtonObject selectionTabsButtonObject = new SelectionTabsIconButtonObject(buttonText, buttonClick, iconDrawableId);

        SelectionTabsUtils.setButtonUISettings(selectionTabsButtonObject, button, activity);
        // The tap runs through the interface stored in the button object, which is the handler
        // built above.
        button.setOnClickListener(v -> selectionTabsButtonObject.getSelectionTabsButtonClickInterface().buttonClicked());

        if(isBottomBar) {
            button.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }

        return button;
    }

    private static void getDirections(Branch branch, Activity activity) {
        if(branch.getAddress() != null) {
            // Spaces become '+' in the query; street "Main Street 5" and city "Old Town" give
            // "Main+Street+5,Old+Town". The branch coordinates form the geo point and the address
            // text is the place query.
            String formatedAddress = String.format("%s,%s",
                    branch.getAddress().getStreet().replace(" ", "+"),
                    branch.getAddress().getCity().replace(" ", "+"));

            String uriLocations = String.format("geo:%s,%s?q=%s", branch.getCoordinates().getLatitude(), branch.getCoordinates().getLongitude(), formatedAddress);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(uriLocations));
            // A chooser lets the user pick which installed app handles the geo URI.
            Intent chooser = Intent.createChooser(intent, "Get directions");
            activity.startActivity(chooser);
        }
    }

    private static void sendEmail(Branch branch, Activity activity) {
        if(branch.getContacts()!=null){
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // set the type to 'email'
            emailIntent.setType("message/rfc822");
            // EXTRA_EMAIL takes an array of recipients; here it holds only the branch address,
            // with no subject or body set.
            String to[] = {branch.getContacts().getEmail()};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            activity.startActivity(Intent.createChooser(emailIntent,
                    "Send mail..."));
        }
    }

    private static void makeCall(final Branch selectedBranch, final Activity context, BranchesPresenter branchesPresenter) {
        // The call starts only from onPermissionsValid. Both denial callbacks are empty, so a
        // refused permission leaves the screen unchanged.
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why CALL_PHONE is checked first.
                callIntent.setData(Uri.parse("tel:" + selectedBranch.getContacts().getPhone()));
                context.startActivity(callIntent);
            }

            @Override
            public void userInvalidateMandatoryPermission(String permission, List<String> deniedPermissions) {

            }

            @Override
            public void onMandatoryPermissionDenied(String permission, List<String> validatePermissions) {

            }
        };

        // Uses the presenter's permission helper: it registers CALL_PHONE as mandatory, attaches
        // the listener, then runs the check.
        branchesPresenter.getValidatePermissions().addMandatoryPermissions(Manifest.permission.CALL_PHONE)
                .setListener(validatePermissionsListener)
                .checkPermissions();
    }
}
