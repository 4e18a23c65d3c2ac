// Stand-in for the Dynatrace agent's user action (not served by any registry): no-op.
package com.dynatrace.android.agent;

public interface ModifiableUserAction {
    void setActionName(String actionName);
}
