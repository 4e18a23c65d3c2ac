/*
 * Acts as a helper activity that asks the system for the permissions ValidatePermissions found
 * missing and forwards the outcome to the static ValidatePermissions.listener. onCreate reads the
 * mandatory and full permission lists from the launch intent. requestMissingPermissions then
 * splits the missing names into mandatory and optional sets and requests the mandatory ones with
 * code 0, or else the optional ones with code 1. onRequestPermissionsResult marks each answered
 * permission in the PermissionRequested shared preferences, reports to the listener and finishes
 * the activity. That stored flag is what later lets isPermissionPermanentlyDenied tell a lasting
 * refusal from a first one.
 */
package com.obledor.android.core.model.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.util.ArrayList;
import java.util.List;

public class ValidatePermissionsActivity extends Activity {
    private List<String> mandatoryPermissions;
    private String[] allPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Let touches pass through this window
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // requestMissingPermissions works on the fields that readArguments fills, so this order
        // must hold.
        readArguments();
        requestMissingPermissions();
    }

    /**
     * The extras keys must match the ones readArguments reads back.
     */
    public static Intent buildLaunchIntent(ArrayList<String> mandatoryPermissions, String[] allPermissions) {
        Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), ValidatePermissionsActivity.class);

        Bundle extras = new Bundle();
        extras.putStringArrayList("mandatoryPermissionsArg", mandatoryPermissions);
        extras.putStringArray("allPermissionsArg", allPermissions);
        intent.putExtras(extras);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Uses the third dot-separated part of each name, so android.permission.CAMERA contributes
     * CAMERA. A list holding only that name gives "Permissions: CAMERA  are mandatory", with a
     * double space before "are". A name with fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private String buildMandatoryMessage(List<String> permissions) {
        String message = "Permissions:";

        for (String permission : permissions) {
            String[] permissionVals = permission.split("\\.");
            message = message.concat(String.format(" %s ", permissionVals[2]));
        }

        message = message.concat(" are mandatory");

        return message;
    }

    private void requestMissingPermissions() {
        List<String> mandatoryPermissionsToRequest = new ArrayList<>();
        List<String> infeasiblePermissions = new ArrayList<>();
        List<String> optionalPermissionsToRequest = new ArrayList<>();

        // Only permissions not yet granted are sorted. A mandatory one is queued for request even
        // when judged permanently denied, and is also recorded as infeasible.
        for (String permission : allPermissions) {
            if (!ValidatePermissions.permissionsAreAllowed(permission)) {
                if (mandatoryPermissions.contains(permission)) {
                    if (isPermissionPermanentlyDenied(permission, false)) {
                        infeasiblePermissions.add(permission);
                    }
                    mandatoryPermissionsToRequest.add(permission);
                } else {
                    optionalPermissionsToRequest.add(permission);
                }
            }
        }

        // Permanent refusals take precedence: the listener hears about them and no system dialog
        // is shown, even if other permissions are missing too. Without a listener both checks are
        // skipped and the request goes ahead.
        if (ValidatePermissions.listener != null) {
            if (infeasiblePermissions.size() != 0) {
                ValidatePermissions.listener.userInvalidateMandatoryPermission(buildMandatoryMessage(infeasiblePermissions), infeasiblePermissions);
                return;
            } else if (mandatoryPermissionsToRequest.size() == 0 && optionalPermissionsToRequest.size() == 0) {
                ValidatePermissions.listener.onPermissionsValid();
                return;
            }
        }

        // Mandatory and optional sets are never requested together. Optional ones are asked only
        // when no mandatory one is missing, and their request code 1 ends in onPermissionsValid
        // whatever the user chose.
        if (mandatoryPermissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(this, mandatoryPermissionsToRequest.toArray(new String[0]), 0);
        }

        else if (optionalPermissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(this, optionalPermissionsToRequest.toArray(new String[0]), 1);
        }
    }

    /**
     * True only after markPermissionRequested has stored the name from an earlier result callback.
     */
    private boolean isPermissionRequested(String permission) {
        return getSharedPreferences("PermissionRequested", Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    // A permission counts as permanently denied once it was requested before and no rationale should be shown
    private boolean isPermissionPermanentlyDenied(String permission, boolean shouldChechedOnce) {
        boolean isPermissionRequested = isPermissionRequested(permission);
        boolean shouldShowRequestPermissionRationaleValue = shouldShowRequestPermissionRationale(permission);
        // Passing true for shouldChechedOnce forces false, though every call here passes false.
        // shouldShowRequestPermissionRationale is false both before any request and after a
        // refusal with "don't ask again". The stored requested flag is what separates those two
        // cases.
        return (isPermissionRequested) && !shouldChechedOnce && !shouldShowRequestPermissionRationaleValue;
    }

    /**
     * Leaves both fields null when the intent has no extras.
     */
    private void readArguments() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mandatoryPermissions = bundle.getStringArrayList("mandatoryPermissionsArg");
                allPermissions = bundle.getStringArray("allPermissionsArg");
            }
        }
    }

    /**
     * apply writes asynchronously, and the flag persists across launches, so a later check can see
     * the permission was asked before.
     */
    private void markPermissionRequested(String permission) {
        SharedPreferences sharedPref = getSharedPreferences("PermissionRequested", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(permission, true);
        editor.apply();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> permissionsToRequest;
        List<String> permissionsRequested = new ArrayList<>();

        if (ValidatePermissions.listener != null) {
            // Code 0 is the mandatory request from requestMissingPermissions and code 1 the
            // optional one.
            switch (requestCode) {
                case 0:
                    // The system can deliver an empty grantResults array, for example when the
                    // request is interrupted; then no callback runs before finish.
                    if (grantResults.length > 0) {
                        List<String> infeasiblePermissions = new ArrayList<>();
                        permissionsToRequest = new ArrayList<>();

                        for (int i = 0; i < grantResults.length; i++) {
                            // permissionsRequested skips a name that appears more than once in the
                            // same result.
                            if (!permissionsRequested.contains(permissions[i])) {
                                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                    // Checked before markPermissionRequested below, so a
                                    // permission refused for the first time is not yet flagged as
                                    // requested. It therefore goes to onMandatoryPermissionDenied
                                    // rather than userInvalidateMandatoryPermission.
                                    if (isPermissionPermanentlyDenied(permissions[i], false)) {
                                        infeasiblePermissions.add(permissions[i]);
                                    }
                                    permissionsToRequest.add(permissions[i]);
                                }

                                permissionsRequested.add(permissions[i]);
                                markPermissionRequested(permissions[i]);
                            }
                        }

                        if (infeasiblePermissions.size() != 0) {
                            ValidatePermissions.listener.userInvalidateMandatoryPermission(buildMandatoryMessage(infeasiblePermissions), infeasiblePermissions);
                        } else if (permissionsToRequest.size() == 0) {
                            ValidatePermissions.listener.onPermissionsValid();
                        } else {
                            String mandatoryMessage = buildMandatoryMessage(permissionsToRequest);
                            ValidatePermissions.listener.onMandatoryPermissionDenied(mandatoryMessage, permissionsToRequest);
                        }
                    }
                    break;
                case 1:
                    // The optional grant results are not inspected; any answer counts as valid.
                    ValidatePermissions.listener.onPermissionsValid();
                    break;
            }
        }
        // Runs whether or not a listener exists, after any callback has returned.
        finish();
    }
}
