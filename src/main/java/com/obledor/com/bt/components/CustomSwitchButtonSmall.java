/*
 * Smaller variant of CustomSwitchButton that inflates a compact layout and recomputes how far the
 * toggle circle slides. initializeView binds the off and on backgrounds and the circle from the
 * small layout, then runs the inherited setup steps in a fixed order. setAnimators builds the left
 * and right slide animations of the circle's x position between a start and an end offset.
 */
package com.obledor.com.bt.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.obledor.com.bt.R;

public class CustomSwitchButtonSmall extends CustomSwitchButton {

    public CustomSwitchButtonSmall(Context context) {
        super(context);
    }

    public CustomSwitchButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchButtonSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initializeView() {
        // With no stored context it returns before inflating, leaving rootView, the backgrounds
        // and toggleCircle unset.
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.switch_custom_button_small, this, true);
        backgroundOff = findViewById(R.id.switch_custom_background_oval_off);
        backgroundOn = findViewById(R.id.switch_custom_background_oval_on);
        toggleCircle = findViewById(R.id.switch_custom_toggle_circle);

        // The views are bound first because the steps below use them; setAnimators, for one,
        // animates toggleCircle.
        setSwitch();

        getAttributesFromXmlAndStoreLocally();

        setLayout();

        setAnimators();

        setRootViewClick();
    }

    @Override
    protected void setAnimators() {
        dimen = getResources().getDimensionPixelSize(R.dimen.settings_toggle_width_animation_small);
        startDimen = getResources().getDimensionPixelSize(R.dimen.settings_toggle_margin);
        // The end offset is half the animation width plus an extra margin; for example, a 40 px
        // width and a 4 px extra margin give 24 px.
        endDimen = dimen / 2 + getResources().getDimensionPixelSize(R.dimen.settings_toggle_margin_plus);
        // oaLeft slides from the end offset back to the start and oaRight does the reverse, both
        // over 250 ms.
        oaLeft = ObjectAnimator.ofFloat(toggleCircle, "x", endDimen, startDimen).setDuration(250);
        oaRight = ObjectAnimator.ofFloat(toggleCircle, "x", startDimen, endDimen).setDuration(250);
    }
}
