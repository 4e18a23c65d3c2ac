// Stand-in for the Dynatrace agent (not served by any registry): no-ops.
package com.dynatrace.android.agent;

public final class Dynatrace {

    /** Receives the current user action to rename; the stand-in has none, so it is never called. */
    public interface UserActionModifier {
        void modify(ModifiableUserAction action);
    }

    private Dynatrace() {
    }

    public static void reportError(String errorName, int errorCode) {
    }

    public static void modifyUserAction(UserActionModifier modifier) {
    }
}
