/*
 * Turns an incoming deep-link URI into an action object and keeps it in static state until the app
 * consumes or clears it. createDeepLinkAction classifies the path with DeepLinkActions, builds the
 * matching action from query parameters, and stores both the action type and the action.
 * getPageTagForDeepLinkActionType then reads the stored action to choose a destination page tag.
 * Each new link replaces the previous action.
 */
package com.obledor.com.bt.deeplink;

import com.obledor.com.bt.deeplink.bt24activation.BT24ActivationDeepLinkAction;

public class DeepLinkManager {

    private static BaseDeepLinkAction pendingDeepLinkAction;
    private static DeepLinkActions actionType;

    //Metodo para verificar e remover DeepLink do BT24
    public static void removePendingDeepLinkActionBT24Activation(){
        // actionType comes from the last URI passed to createDeepLinkAction and is not reset when
        // the pending action is cleared, so it still reflects that URI after the action has been
        // consumed.
        if (actionType != null){
            if (actionType.getValue().equals(DeepLinkActions.BT24ACTIVATION.getValue())){
                setPendingDeepLinkAction(null);
            }
        }
    }

    public static BaseDeepLinkAction getPendingDeepLinkAction() {
        return pendingDeepLinkAction;
    }

    public static void setPendingDeepLinkAction(BaseDeepLinkAction pendingDeepLinkAction) {
        DeepLinkManager.pendingDeepLinkAction = pendingDeepLinkAction;
    }

    public static BaseDeepLinkAction createDeepLinkAction(android.net.Uri uri) {
        BaseDeepLinkAction baseDeepLinkAction = null;

        if (uri == null || uri.getEncodedPath() == null) {
            // Returns before any state changes, so an earlier pending action survives a null URI
            // or path.
            return null;
        }

        // Every slash is removed, not just the ends: the path "/auth/realms/psd2/addmoney/neo"
        // becomes "authrealmspsd2addmoneyneo" and selects PAYMENTS_ADD_MONEY.
        DeepLinkManager.actionType = DeepLinkActions.getEnumByValue(uri.getEncodedPath().replace("/", ""));

        logAction(actionType);
        switch (DeepLinkManager.actionType) {
            case BT24ACTIVATION:
                baseDeepLinkAction = createBT24ActivationDeepLinkAction(uri);
                break;
            case PAYMENTS:
                baseDeepLinkAction = createPaymentsDeepLinkAction(uri);
                break;
            case PAYMENTS_ADD_MONEY:
                baseDeepLinkAction = createAddMoneyDeepLinkAction(uri);
                break;
            default:
                break;
        }

        // For DEFAULT the action stays null, so an unrecognised link also clears any action that
        // was pending.
        setPendingDeepLinkAction(baseDeepLinkAction);

        return baseDeepLinkAction;
    }

    public static String getPageTagForDeepLinkActionType() {
        if (pendingDeepLinkAction == null) {
            return null;
        }

        // A BT24 activation action or a plain base action has no tag here, so it yields null.
        if (pendingDeepLinkAction instanceof PaymentsDeepLinkAction) {
            return "GOTO_MANAGE_OPEN_BANKING_ENTRY";
        }else if (pendingDeepLinkAction instanceof AddMoneyDeepLinkAction) {
            return "GOTO_ADD_MONEY_WEB_VIEW";
        }

        return null;
    }

    private static BaseDeepLinkAction createBaseDeepLinkAction(android.net.Uri uri) {
        String language = uri.getQueryParameter(BaseDeepLinkAction.KEY_PARAMETER_LANGUAGE);
        return new BaseDeepLinkAction(language);
    }

    private static BaseDeepLinkAction createBT24ActivationDeepLinkAction(android.net.Uri uri) {
        String language = uri.getQueryParameter(BaseDeepLinkAction.KEY_PARAMETER_LANGUAGE);
        String token = uri.getQueryParameter("token");

        return new BT24ActivationDeepLinkAction(token, language);
    }

    private static BaseDeepLinkAction createPaymentsDeepLinkAction(android.net.Uri uri) {

        return new PaymentsDeepLinkAction(

                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_RESPONSE_TYPE),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_CLIENT_ID),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_REDIRECT_URI),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_SCOPE),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_STATE),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_NONCE),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_CODE_CHALLENGE),
                uri.getQueryParameter(PaymentsDeepLinkAction.KEY_PARAMETER_CODE_CHALLENGE_METHOD)

        );
    }

    private static BaseDeepLinkAction createAddMoneyDeepLinkAction(android.net.Uri uri) {
        // The whole URI string, query included, becomes the redirect URL, and the language is set
        // to "".
        return new AddMoneyDeepLinkAction("",uri.toString());
    }

    private static void logAction(DeepLinkActions action) {
    }
}
