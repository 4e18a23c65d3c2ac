/*
 * Wraps Android runtime-permission checks and requests for fragments and activities, and tells the
 * user which permissions were refused. The request helpers check first and ask only for
 * permissions not yet granted. They return true when nothing needs asking; false means a request
 * is in flight, and its answer arrives later in the caller's onRequestPermissionsResult with the
 * given request code. checkPermissionsResult takes the arrays that callback delivers and shows one
 * alert listing descriptions of the refused permissions. requestPermissionIfNeededRationale only
 * reports state and never asks.
 */
package com.obledor.com.bt.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    /**
     * Request codes that callers use to tell results apart in the callback; they are distinct from
     * each other and from PERMISSION_REQUEST_CODE below.
     */
    public final static int REQUEST_READ_PHONE_STATE = 1;
    public final static int REQUEST_ACCESS_FINE_LOCATION = 0;
    public final static int REQUEST_CAMERA = 2;
    public final static int REQUEST_READ_CONTACTS = 3;
    public final static int REQUEST_READ_EXTERNAL_STORAGE = 4;
    public final static int REQUEST_WRITE_EXTERNAL_STORAGE = 5;
    public final static int REQUEST_AUDIO_RECORDER = 6;

    /**
     * Return values of requestPermissionIfNeededRationale, not Android constants, though
     * PERMISSION_GRANTED shares the value 0 with PackageManager.PERMISSION_GRANTED.
     */
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_RATIONALE = 1;
    public static final int PERMISSION_DENIED = 2;
    /** General Permission Request Code, can be used with one or multiple permissions. */
    public static final int PERMISSION_REQUEST_CODE = 55;

    public static boolean requestPermissionIfNeeded(Fragment fragment, String permission, int requestCode) {
        // The check runs against the fragment's activity, so the fragment must be attached.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                fragment.requestPermissions(new String[]{permission}, requestCode);
            } else {
                fragment.requestPermissions(new String[]{permission}, requestCode);
            }
            // False means a request was made, and the answer goes to the fragment's
            // onRequestPermissionsResult rather than the activity's.
            return false;
        }
        return true;
    }

    public static boolean requestPermissionIfNeeded(AppCompatActivity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // ActivityCompat delivers the answer to the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    public static int requestPermissionIfNeededRationale(AppCompatActivity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so PERMISSION_DENIED covers both cases.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return PERMISSION_RATIONALE;
            } else {
                return PERMISSION_DENIED;
            }
        }
        return PERMISSION_GRANTED;
    }

    public static boolean requestMultiplePermissionsIfNeeded(Fragment fragment, String[] permissions,
                                                             int requestCode) {
        // Holds indices rather than names, so the request keeps the caller's order; for [CAMERA,
        // ACCESS_FINE_LOCATION] with only CAMERA granted, deniedIds is [1] and only
        // ACCESS_FINE_LOCATION is requested.
        List<Integer> deniedIds = new ArrayList<>();

        for (int i = 0; i < permissions.length; ++i) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                    permissions[i]) != PackageManager.PERMISSION_GRANTED) deniedIds.add(i);
        }

        // An empty permissions array also returns true here, with no request.
        if (deniedIds.isEmpty()) return true;

        String[] permissionsToRequest = new String[deniedIds.size()];

        for (int i = 0; i < permissionsToRequest.length; ++i) {
            permissionsToRequest[i] = permissions[deniedIds.get(i)];
        }

        fragment.requestPermissions(permissionsToRequest, requestCode);

        return false;
    }

    /**
     * Same filtering as the fragment version; only the delivery target of the answer differs.
     */
    public static boolean requestMultiplePermissionsIfNeeded(AppCompatActivity activity, String[] permissions,
                                                             int requestCode) {
        List<Integer> deniedIds = new ArrayList<>();

        for (int i = 0; i < permissions.length; ++i) {
            if (ContextCompat.checkSelfPermission(activity,
                    permissions[i]) != PackageManager.PERMISSION_GRANTED) deniedIds.add(i);
        }

        if (deniedIds.isEmpty()) return true;

        String[] permissionsToRequest = new String[deniedIds.size()];

        for (int i = 0; i < permissionsToRequest.length; ++i) {
            permissionsToRequest[i] = permissions[deniedIds.get(i)];
        }

        ActivityCompat.requestPermissions(activity, permissionsToRequest, requestCode);

        return false;
    }

    /**
     * Check if all permissions asked hve the result permission
     *
     * @param context             needed to get strings
     * @param permissions         array of permissions
     * @param grantResults        array of results of the permissions
     * @param supportFragmentManager required {fragment manager} to show Top Alert
     * @return true if all the permissions have granted results, false otherwise.
     */
    public static boolean checkPermissionsResult(Context context, String[] permissions,
                                                 int[] grantResults, FragmentManager supportFragmentManager) {
        // grantResults is read at the same indices as permissions, so it must be at least as long;
        // empty arrays give true and show no alert.
        boolean allGranted = true;
        String errorMsg = context.getString(R.string.error_permissions_missing);
        for (int i = 0; i < permissions.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // One line per refused permission; permissions without a description add an empty
                // line, because getPermissionDescription returns "" for them.
                errorMsg += "\n" + getPermissionDescription(context, permissions[i]);
                allGranted = false;
            }
        }
        if (!allGranted) {
            TopAlertView topAlertView = TopAlertView.createTopAlert(1, new TopAlertTextObject(errorMsg));
            // The title is set on the alert after creation and before show, so it appears in the
            // displayed alert.
            topAlertView.mTitleInfo = new TopAlertTextObject(context.getResources().getString(R.string.error_generic_title));
            topAlertView.show(supportFragmentManager, TopAlertView.TAG);
        }

        return allGranted;
    }

    public static String getPermissionDescription(Context context, String permission) {
        // Both location permissions share one text; any permission not listed here gives an empty
        // string.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return context.getString(R.string.error_permissions_location);
            case Manifest.permission.CAMERA:
                return context.getString(R.string.error_permissions_camera);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return context.getString(R.string.error_permissions_write_external_storage);
            default:
                return "";
        }
    }

}
