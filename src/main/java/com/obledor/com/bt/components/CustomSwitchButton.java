/*
 * Builds a two-state switch from an inflated layout. Every constructor stores the context and
 * attributes and runs initializeView, which resets the state, reads android:checked from XML,
 * shows the matching track, works out the circle's two x positions and their animators, and wires
 * the tap. The checked field drives the views: setLayout redraws the track and circle from it, or
 * toggle does when animating. Both a tap and setChecked go through toggle, so the listener hears
 * of each change from either path.
 */
package com.obledor.com.bt.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obledor.com.bt.R;

/**
 * An on/off switch drawn as an oval track and a circle that slides between the two ends. A tap
 * toggles it with an animation; setChecked changes it directly. Both tell the listener, like a
 * CompoundButton.
 */
public class CustomSwitchButton extends FrameLayout {

    protected Context mContext;
    protected AttributeSet mAttrs;
    protected View rootView;
    protected View backgroundOff;
    protected View backgroundOn;
    protected View toggleCircle;
    protected int dimen;
    protected int startDimen;
    protected int endDimen;
    protected ObjectAnimator oaLeft;
    protected ObjectAnimator oaRight;

    private boolean checked = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomSwitchButton buttonView, boolean isChecked);
    }

    public CustomSwitchButton(Context context) {
        super(context);
        this.mContext = context;
        initializeView();
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mAttrs = attrs;
        initializeView();
    }

    public CustomSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mAttrs = attrs;
        initializeView();
    }

    /**
     * Views are found before setSwitch and setAnimators use them.
     */
    protected void initializeView() {
        // With no context nothing is inflated and every view field stays null.
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so rootView is the switch and
        // the click listener set later covers its whole area.
        rootView = inflater.inflate(R.layout.switch_custom_button, this, true);
        backgroundOff = findViewById(R.id.switch_custom_background_oval_off);
        backgroundOn = findViewById(R.id.switch_custom_background_oval_on);
        toggleCircle = findViewById(R.id.switch_custom_toggle_circle);

        // The reset comes before the XML read, so android:checked, when given, wins over the
        // default.
        setSwitch();

        getAttributesFromXmlAndStoreLocally();

        // setLayout runs before setAnimators, so oaLeft is still null here and only the track is
        // set; the circle is placed at the end of setAnimators.
        setLayout();

        setAnimators();

        setRootViewClick();
    }

    /**
     * Starts unchecked.
     */
    protected void setSwitch() {
        checked = false;
    }

    /**
     * The initial state comes from android:checked.
     */
    protected void getAttributesFromXmlAndStoreLocally() {
        if (mAttrs == null) {
            return;
        }
        // The array holds one attribute, so index 0 is android:checked; it reads false when the
        // attribute is absent.
        TypedArray ta = mContext.obtainStyledAttributes(mAttrs, new int[]{android.R.attr.checked});
        checked = ta.getBoolean(0, false);
        ta.recycle();
    }

    /**
     * Shows the track and circle position of the current state.
     */
    protected void setLayout() {
        backgroundOn.setVisibility(checked ? VISIBLE : INVISIBLE);
        backgroundOff.setVisibility(checked ? INVISIBLE : VISIBLE);
        // oaLeft is non-null only after setAnimators has computed startDimen and endDimen, so the
        // circle is not moved while both are still 0.
        if (oaLeft != null) {
            toggleCircle.setX(checked ? endDimen : startDimen);
        }
    }

    protected void setAnimators() {
        dimen = getResources().getDimensionPixelSize(R.dimen.settings_toggle_width_animation);
        startDimen = getResources().getDimensionPixelSize(R.dimen.settings_toggle_margin);
        // The end position is half the animation width plus a margin, using integer division: a
        // width of 41 px and a margin of 6 px give 20 + 6 = 26 px.
        endDimen = dimen / 2 + getResources().getDimensionPixelSize(R.dimen.settings_toggle_margin_plus);
        // Each animator runs between the two fixed ends for 250 ms, so a toggle always slides the
        // circle the full distance.
        oaLeft = ObjectAnimator.ofFloat(toggleCircle, "x", endDimen, startDimen).setDuration(250);
        oaRight = ObjectAnimator.ofFloat(toggleCircle, "x", startDimen, endDimen).setDuration(250);
        toggleCircle.setX(checked ? endDimen : startDimen);
    }

    protected void setRootViewClick() {
        rootView.setOnClickListener(v -> {
            // A disabled switch ignores taps, while setChecked still changes it.
            if (isEnabled()) {
                toggle(true);
            }
        });
    }

    private void toggle(boolean animate) {
        checked = !checked;
        // The animator for the new state starts from the opposite end, while the track swaps at
        // once rather than fading.
        if (animate) {
            (checked ? oaRight : oaLeft).start();
            backgroundOn.setVisibility(checked ? VISIBLE : INVISIBLE);
            backgroundOff.setVisibility(checked ? INVISIBLE : VISIBLE);
        } else {
            setLayout();
        }
        // The listener is told after the state and the views have changed, on both the animated
        // and the direct path.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes the state without animation; the listener is told only when the state changes.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            toggle(false);
        }
    }

    public void setChecked(Boolean checked) {
        // A null Boolean counts as unchecked.
        setChecked(checked != null && checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
