/*
 * Base view for the action buttons. It inflates a card layout with an icon and a label, binds them
 * with ButterKnife, and fills both from the subclass's ActionButtonResources annotation. It also
 * owns a Moxy MvpDelegate so subclasses can hold injected presenters. The owner must call init
 * with its own delegate, which creates the child delegate keyed by this view's id and runs
 * onCreate and onAttach.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

import moxy.MvpDelegate;

public class BaseActionButton extends FrameLayout implements View.OnClickListener {

    CardView cardView;
    @BindView(R.id.action_iv)
    ImageView actionIv;
    @BindView(R.id.action_tv)
    TextView actionTv;

    private MvpDelegate mParentDelegate;
    private MvpDelegate<BaseActionButton> mMvpDelegate;

    public BaseActionButton(Context context) {
        super(context);

        iniUi(context);
    }

    private void iniUi(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true the layout is added under this FrameLayout and the
        // returned view is this button, so the click listener below is set on the button itself.
        View view = mInflater.inflate(R.layout.fragment_action_button, this, true);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);

        // getClass() is the runtime subclass, so each subclass's own annotation picks the icon and
        // text; without an annotation the layout's defaults stay.
        if (getClass().isAnnotationPresent(ActionButtonResources.class)) {
            ActionButtonResources actionButtonResources = getClass().getAnnotation(ActionButtonResources.class);
            if (actionButtonResources != null) {
                actionIv.setImageResource(actionButtonResources.imgRes());
                actionTv.setText(getResources().getString(actionButtonResources.textRes()));
            }
        }
    }

    public BaseActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        iniUi(context);
    }

    public BaseActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        iniUi(context);
    }

    public void setText(String text) {
        // Null or empty text keeps the current label.
        if (!TextUtils.isEmpty(text))
            actionTv.setText(text);
    }

    public void setImage(int image) {
        // Zero or negative resource ids are ignored and keep the current icon.
        if (image > 0)
            actionIv.setImageResource(image);
    }

    public void init(MvpDelegate mvpDelegate) {
        this.mParentDelegate = mvpDelegate;
        // The id used as the delegate's key is read when the delegate is first created, so the
        // view needs its id before init. Calling init again repeats onCreate and onAttach on the
        // same cached delegate.
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    public MvpDelegate<BaseActionButton> getMvpDelegate() {
        if (mMvpDelegate != null) {
            return mMvpDelegate;
        }

        mMvpDelegate = new MvpDelegate<>(this);
        // If getMvpDelegate runs before init, mParentDelegate is still null and the cached
        // delegate keeps that null parent.
        mMvpDelegate.setParentDelegate(mParentDelegate, String.valueOf(getId()));

        return mMvpDelegate;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        Callback.onClick_exit();
    }
}
