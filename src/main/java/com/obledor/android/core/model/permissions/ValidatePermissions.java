/*
 * Checks runtime permissions and either reports success to a listener or starts
 * ValidatePermissionsActivity to request what is missing. A Builder collects mandatory and
 * optional permission names and a listener, and checkPermissions runs the check inside the
 * ValidatePermissions constructor. The listener lives in a static field that
 * ValidatePermissionsActivity reads to deliver later results, so each new check replaces the
 * listener of any earlier one. The activity can only be launched when the application context is
 * an Activity. Otherwise the listener is told the permissions are valid without any check.
 */
package com.obledor.android.core.model.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obledor.android.core.CoreApplicationClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class ValidatePermissions {
    /**
     * Static so ValidatePermissionsActivity can reach it after the launch; each construction
     * overwrites it, with null too if no listener was set.
     */
    protected static ValidatePermissionsListener listener;

    private ArrayList<String> mandatoryPermissions = new ArrayList<>();

    private ValidatePermissions(Builder builder) {
        mandatoryPermissions.addAll(builder.mandatoryPermissions);
        listener = builder.listener;

        // A null context means the Builder found no Activity; the check is then skipped and the
        // listener, if any, is told everything is valid.
        if (builder.context != null) {
            boolean hasPermissions = true;

            // One missing permission, mandatory or optional, is enough to hand the whole set to
            // the activity, which then sorts out what to request.
            for (String permission : builder.allPermissions) {
                if (!permissionsAreAllowed(permission)) {
                    hasPermissions = false;
                    break;
                }
            }

            if (!hasPermissions) {
                builder.context.get().startActivity(ValidatePermissionsActivity.buildLaunchIntent(mandatoryPermissions, builder.allPermissions));
            } else if (listener != null) {
                listener.onPermissionsValid();
            }
        } else if (listener != null) {
            listener.onPermissionsValid();
        }
    }

    /**
     * Returns true for an empty argument list. Otherwise it checks each name against the
     * application context from CoreApplicationClass and stops at the first denied one.
     */
    public static boolean permissionsAreAllowed(String... permissions) {
        for (String permission : permissions) {
            int res = CoreApplicationClass.getInstance().getContext().checkCallingOrSelfPermission(permission);
            if (res == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    static public class Builder {
        private WeakReference<Activity> context;
        private ValidatePermissionsListener listener;
        private String[] allPermissions = new String[0];
        private List<String> mandatoryPermissions = new ArrayList<>();

        /**
         * When the application context is not an Activity, the given names are dropped: context
         * stays null, the mandatory list stays empty and allPermissions stays an empty array.
         */
        public Builder(String... mandatoryPermissions) {
            Context tempContext = CoreApplicationClass.getInstance().getContext();

            if (tempContext instanceof Activity) {
                this.context = new WeakReference<>((Activity) tempContext);
                this.mandatoryPermissions = new ArrayList<>(Arrays.asList(mandatoryPermissions));
                this.allPermissions = mandatoryPermissions;
            }
        }

        public Builder setListener(ValidatePermissionsListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Rebuilds allPermissions as the optional names followed by the current mandatory ones,
         * without removing duplicates. Mandatory names added earlier survive because they are read
         * from mandatoryPermissions, but a second call drops the first optional set.
         */
        public Builder setOptionalPermissions(String... optionalPermissions) {
            List<String> permissions = new ArrayList<>();
            permissions.addAll(Arrays.asList(optionalPermissions));
            permissions.addAll(mandatoryPermissions);

            this.allPermissions = permissions.toArray(new String[0]);
            return this;
        }

        /**
         * Adds a name to mandatoryPermissions only if it is absent, but always appends it to
         * allPermissions. For example, adding CAMERA when CAMERA is already mandatory leaves one
         * entry in mandatoryPermissions and two in allPermissions.
         */
        public Builder addMandatoryPermissions(String... mandatoryPermissions) {
            List<String> permissions = Arrays.asList(mandatoryPermissions);

            for (String permission : permissions) {
                if (!this.mandatoryPermissions.contains(permission)) {
                    this.mandatoryPermissions.add(permission);
                }
            }

            List<String> combinedPermissions = new ArrayList<>();
            combinedPermissions.addAll(Arrays.asList(allPermissions));
            combinedPermissions.addAll(permissions);

            this.allPermissions = combinedPermissions.toArray(new String[0]);

            return this;
        }

        /**
         * Checks only the mandatory names, without launching anything or calling the listener; it
         * returns true when that list is empty.
         */
        public boolean validateMandatoryPermissions() {
            return permissionsAreAllowed(mandatoryPermissions.toArray(new String[0]));
        }

        /**
         * Constructing ValidatePermissions performs the check and may start the activity, so
         * calling this has that side effect.
         */
        public ValidatePermissions checkPermissions() {
            return new ValidatePermissions(this);
        }
    }

    /**
     * userInvalidateMandatoryPermission receives mandatory permissions judged permanently denied.
     * onMandatoryPermissionDenied receives mandatory ones the user just refused.
     * onPermissionsValid fires when nothing is left to ask or an optional request round ends.
     */
    public interface ValidatePermissionsListener {

        void userInvalidateMandatoryPermission(String message, List<String> permissionList);

        void onMandatoryPermissionDenied(String message, List<String> permissionList);

        void onPermissionsValid();
    }
}
