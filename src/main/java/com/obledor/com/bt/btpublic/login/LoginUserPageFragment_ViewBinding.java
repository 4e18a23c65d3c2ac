/*
 * Binds the login page fragment's views from a source view and wires four clickable views to the
 * fragment's handlers, then undoes all of it on unbind. The constructor looks up each required
 * view by resource id and casts it into the fragment's field. For clickable views it also keeps
 * the view in a private field so unbind can detach the listener later. unbind works once; a second
 * call throws.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class LoginUserPageFragment_ViewBinding implements Unbinder {

    private LoginUserPageFragment target;

    /**
     * Each of these four holds a view that received a click listener, kept only so unbind can
     * remove that listener.
     */
    private View nextBtView;
    private View forgotBt24TvView;
    private View forgotTvView;
    private View switchToDefaultTvView;

    public LoginUserPageFragment_ViewBinding(final LoginUserPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source; the description string
        // goes into that error message, naming the field and the handler.
        view = Utils.findRequiredView(source, R.id.nextBt, "field 'nextBt' and method 'onLoginButtonClicked'");
        target.nextBt = Utils.castView(view, R.id.nextBt, "field 'nextBt'", MyButton.class);
        nextBtView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap reaches onLoginButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginButtonClicked();
            }
        });
        // Views with no click handler are looked up and cast in one call, and no private reference
        // is kept because there is no listener to detach.
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userIdTv, "field 'userIdTv'", FloatLabelEditText.class);
        target.newActivationTv = Utils.findRequiredViewAsType(source, R.id.newActivationTv, "field 'newActivationTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.forgotBT24Tv, "field 'forgotBt24Tv' and method 'onResetBT24PasswordButtonClicked'");
        target.forgotBt24Tv = Utils.castView(view, R.id.forgotBT24Tv, "field 'forgotBt24Tv'", TextView.class);
        forgotBt24TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetBT24PasswordButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgotTv, "field 'forgotTv' and method 'onResetIbPasswordButtonClicked'");
        target.forgotTv = Utils.castView(view, R.id.forgotTv, "field 'forgotTv'", TextView.class);
        forgotTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetIbPasswordButtonClicked();
            }
        });
        // The handler for this view is onViewClicked, not a method named after the view.
        view = Utils.findRequiredView(source, R.id.switchToDefaultTv, "field 'switchToDefaultTv' and method 'onViewClicked'");
        target.switchToDefaultTv = Utils.castView(view, R.id.switchToDefaultTv, "field 'switchToDefaultTv'", TextView.class);
        switchToDefaultTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.passwordOrTokenTv = Utils.findRequiredViewAsType(source, R.id.passwordOrTokenTv, "field 'passwordOrTokenTv'", FloatLabelEditText.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a repeated unbind
        // finds null and throws instead of clearing twice.
        LoginUserPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextBt = null;
        target.userIdTv = null;
        target.newActivationTv = null;
        target.forgotBt24Tv = null;
        target.forgotTv = null;
        target.switchToDefaultTv = null;
        target.passwordOrTokenTv = null;
        target.rootLayout = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping the fragment reachable after unbind.
        nextBtView.setOnClickListener(null);
        nextBtView = null;
        forgotBt24TvView.setOnClickListener(null);
        forgotBt24TvView = null;
        forgotTvView.setOnClickListener(null);
        forgotTvView = null;
        switchToDefaultTvView.setOnClickListener(null);
        switchToDefaultTvView = null;
    }
}
