/*
 * Action button that saves the current operation as a favourite under a name the user types. A
 * click opens a GenericInputDialog marked with code 1001. When that dialog closes with
 * confirmation, the typed name, operationId and destin go into an InsertFavouriteInput sent
 * through the Moxy-injected presenter. The presenter's loading callbacks show and hide a progress
 * dialog on the top activity. Its success and failure results go to an optional InsertFavoriteView
 * set by the caller. operationId and destin are read only when the dialog closes, so they must be
 * set before the user confirms.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;
import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.components.ProgressDialogFragment;

import moxy.presenter.InjectPresenter;

@ActionButtonResources(textRes = R.string.bottom_menu_fav,imgRes = R.drawable.ic_fav)
public class ActionButtonAddFavourite extends BaseActionButton implements InsertFavoriteView, GenericInputDialog.GenericInputDialogInterface {

    /**
     * Created once per button and reused by showLoading and hideLoading on each request.
     */
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();

    /**
     * Filled by ActionButtonAddFavourite$$PresentersBinder, which writes this field directly, so
     * its name and package-private access must stay as they are.
     */
    @InjectPresenter
    InsertFavoritePresenter insertFavoritePresenter;

    String operationId;
    boolean isOwnAccount;
    boolean isNumberAccount;
    String destin;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public boolean isNumberAccount() {
        return isNumberAccount;
    }

    public void setNumberAccount(boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public boolean isOwnAccount() {
        return isOwnAccount;
    }

    public void setOwnAccount(boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public String getDestin() {
        return destin;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public InsertFavoriteView getInsertFavoriteView() {
        return insertFavoriteView;
    }

    public void setInsertFavoriteView(InsertFavoriteView insertFavoriteView) {
        this.insertFavoriteView = insertFavoriteView;
    }

    /**
     * Optional receiver of the insert result; while it is null, success and failure are dropped.
     */
    InsertFavoriteView insertFavoriteView;



    public ActionButtonAddFavourite(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The enter/exit calls bracket the click, and finally makes sure the exit runs even if
        // building or showing the dialog throws.
        Callback.onClick_enter(v);
        try {
            GenericInputDialog dialog = GenericInputDialog.showDialog(
                    getResources().getString(R.string.general_favorite),
                    getResources().getString(R.string.edit_favorite_add_name),
                    getResources().getString(R.string.error_invalid_option),
                    false);
            // The code identifies this dialog, so the close handler can ignore results carrying
            // any other code.
            dialog.setDialogCode(1001);
            dialog.setMenuTypeOperationsPdfTag(0);
            dialog.setConfirmText(R.string.dialog_add_to_favorites);
            dialog.setOnDialogCloseListener(this);
            // Shown on the top activity's fragment manager, so a top activity must exist when the
            // button is clicked.
            dialog.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), GenericInputDialog.TAG);
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onGenericInputDialogClose(boolean action, int code, String value, int tag) {
        // Only a confirmed close of the dialog opened above starts a request; cancelling does
        // nothing.
        if (code == 1001) {
            if (action) {
                // The request id is this class's hash code, the same for every instance. Both
                // boolean flags are passed as false, and the typed name is the value argument.
                InsertFavouriteInput input = new InsertFavouriteInput(ActionButtonAddFavourite.class.hashCode(),
                        null,
                        operationId,
                        false,
                        false,
                        value,
                        this.getDestin());
                insertFavoritePresenter.insertCustomerFavorite(input);
            }
        }
    }

    @Override
    public void onInsertFavoriteSuccess(ResponseGeneric result) {
        // Passes the presenter's result on to the caller-set view, if one is set.
        if (insertFavoriteView != null)
            insertFavoriteView.onInsertFavoriteSuccess(result);
    }

    @Override
    public void onInsertFavoriteFailed(String errorMessage, ErrorObj error) {
        if (insertFavoriteView != null)
            insertFavoriteView.onInsertFavoriteFailed(errorMessage, error);
    }

    @Override
    public void showLoading() {
        // Shows the fragment held in progressDialogFragment, which hideLoading dismisses again.
        progressDialogFragment.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

}
