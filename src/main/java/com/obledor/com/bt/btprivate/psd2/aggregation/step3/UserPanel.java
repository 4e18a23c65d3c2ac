/*
 * Shows the username input group, binds its field and forwards every text change to the listener.
 * The listener can then call checkForValidFormInputs to ask whether the name passes its
 * validations and is non-empty.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.utils.TextWatcherUtils;

/**
 * Builds the panel for the username field.
 *
 */
public class UserPanel {
    
    private final Unbinder unbind;
    
    @BindView(R.id.add_account_other_bank_step3_username_master_cl)
    public ConstraintLayout usernameMasterCL;
    
    @BindView(R.id.add_account_other_bank_step3_username_et)
    public FloatLabelEditText usernameET;
    
    private View view;
    private final UserNotifications notifications;
    
    
    public UserPanel(View view, UserNotifications notifications) {
        // Views are bound before initUI, which makes the group visible and attaches the watcher.
        this.unbind = ButterKnife.bind(this, view);
        this.view = view;
        this.notifications = notifications;
        
        initUI();
    }
    
    public void destroy() {
        this.view = null;
        this.unbind.unbind();
    }
    
    private void initUI() {
        usernameMasterCL.setVisibility(View.VISIBLE);
        usernameET.getEditText().addTextChangedListener(TextWatcherUtils.generateAfterTextChanged((editable) -> {
            notifications.notifyUserNameChanged();
        }));
    }
    
    public boolean checkForValidFormInputs() {
        // Validations run first, and the && skips the empty check when they fail. An empty name is
        // rejected even if every validation passes.
        return usernameET.executeValidations() && !TextUtils.isEmpty(usernameET.getText());
    }
}
