/*
 * Decides whether a menu action may be offered. The constructor takes one snapshot of the
 * session's configured transaction ids and keeps only those that MobileApplicationWorkFlow
 * authorizes. isMenuActionAvailable maps an action string to its transaction and allows it when
 * the transaction has no action, or when its id is in the snapshot and any per-id check passes.
 * Per-id checks are public no-argument methods named validation followed by the id, found by
 * reflection. Session changes made after construction are not seen by an existing instance.
 */
package com.obledor.com.bt.btprivate.drawer;

import android.text.TextUtils;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MenusValidationsHandler {

    private ArrayList<Integer> possibleIds;

    public MenusValidationsHandler() {
        possibleIds = accessibleMenuOptions();
    }

    public ArrayList<Integer> accessibleMenuOptions() {
        ArrayList<Integer> authorizedOptions = new ArrayList<>();
        // With no configured ids the snapshot is empty, so only transactions with an empty action
        // are reported available.
        if (SessionInformation.getSingleton().getConfigsIds() != null) {
            authorizedOptions.addAll(SessionInformation.getSingleton().getConfigsIds());
        }
        return filterDisabledOptions(authorizedOptions);
    }

    private ArrayList<Integer> filterDisabledOptions(List<Integer> authorizedOptions) {

        ArrayList<Integer> enabledOptions = new ArrayList<>();

        for (Integer authorizedOption : authorizedOptions) {
            // Order is preserved, and duplicates pass through as often as they appear.
            if (MobileApplicationWorkFlow.checkTransactionIdAuthorization(authorizedOption)) {
                enabledOptions.add(authorizedOption);
            }
        }

        return enabledOptions;
    }

    public boolean isMenuActionAvailable(String menuAction) {
        if (possibleIds == null) {
            return true;
        } else {
            TransactionsConstants.TransactionsValues trxValue = TransactionsConstants.TransactionsValues.getByAction(menuAction);
            // For example, id 2000015 in the snapshot leads to validation2000015, so that action
            // is available only when biometric authentication is possible.
            return TextUtils.isEmpty(trxValue.getAction())
                    || (possibleIds.contains(trxValue.getTrxId()) && passCustomValidations(trxValue.getTrxId()));
        }

    }

    // Looks up an optional public "validation<trxId>" method by reflection; a missing method means no extra checks.
    private boolean passCustomValidations(int trxId) {
        String methodName = "validation" + trxId;
        Method method;
        try {
            // getMethod sees only public methods, so a check declared non-public is treated as
            // absent and passes.
            method = this.getClass().getMethod(methodName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return true;
        }

        try {
            // The result is unboxed from the invoked method, so a validation method must return
            // boolean.
            return (boolean) method.invoke(this);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // A method that exists but fails to run makes the action unavailable.
        return false;
    }

    /**
     * The check for transaction 2000015 passes only when BiometricPromptUtil reports that the
     * application context can authenticate.
     */
    public boolean validation2000015() {
        return BiometricPromptUtil.canAuthenticate(MobileApplicationClass.getInstance().getApplicationContext());
    }
}
