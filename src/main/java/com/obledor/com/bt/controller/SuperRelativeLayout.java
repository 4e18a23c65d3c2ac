/*
 * Provides a RelativeLayout with a built-in loading overlay: each constructor inflates
 * super_relative_layout into the view itself, looks up the loading view and stops it.
 * showLoadingView and hideLoadingView toggle that overlay and whether it captures touches. addView
 * places any child added without an explicit index just ahead of the current last child.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.loadingView.LoadingView;
import com.obledor.com.bt.utils.KeyboardUtils;

public class SuperRelativeLayout extends RelativeLayout
{
    private LoadingView loadingView;

    public SuperRelativeLayout(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initializeViews(context, attrs);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);

        // With this layout as root and no attach flag, the inflated views become direct children
        // of this layout.
        inflater.inflate(R.layout.super_relative_layout, this);

        loadingView = findViewById(R.id.loading_view);

        loadingView.stopLoading();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // like <merge>
        if (index == -1)
            super.addView(child, getChildCount() -1, params);
        else
            super.addView(child, index, params);
    }

    public void showLoadingView()
    {
        loadingView.startLoading();
        //to disable touch from edit text and buttons
        loadingView.setClickable(true);
        loadingView.setFocusable(true);

        // Passes the top activity's currently focused view, which Activity.getCurrentFocus returns
        // as null when nothing has focus.
        KeyboardUtils.showKeyboard(MobileApplicationClass.getInstance().getTopActivity().getCurrentFocus());
    }

    public void hideLoadingView()
    {
        loadingView.stopLoading();
        //to enable touch on edit text and buttons again
        loadingView.setClickable(false);
        loadingView.setFocusable(false);
    }
}
