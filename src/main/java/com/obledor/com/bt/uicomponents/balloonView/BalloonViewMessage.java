/*
 * Shows a one-off tip balloon below an anchor view, filled from a BalloonViewMapping's title,
 * message and button text. showBalloonView either builds the balloon at once or waits for the
 * anchor's first layout pass. buildBalloonView then creates the Balloon, fills its custom layout
 * and shows it. The latest balloon is kept in a field so dismissBalloonView can close it from
 * outside, and its own button also closes it and reports the dismissal to a PrivateActivity.
 */
package com.obledor.com.bt.uicomponents.balloonView;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.objects.BalloonViewMapping;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class BalloonViewMessage {

    public static final int BALLOON_EXTENDED_PROPERTY_ID = 123;
    public static final String BALLOON_VIEW_ID_DASHBOARD_MY_ACTIVITY = "dashboard_my_activity";
    public static final String BALLOON_NEW_ICON = "New";


    /**
     * Only the most recently built balloon; building again replaces it, so dismissBalloonView
     * closes just the latest one.
     */
    private Balloon balloon;

    public void showBalloonView(final View viewToUse, final Activity activity, final BalloonViewMapping balloonViewMapping) {
        // A height of 0 means the anchor has not been laid out yet, so the balloon could not be
        // placed; a null anchor goes straight through and buildBalloonView returns without showing
        // anything.
        if (viewToUse == null || viewToUse.getHeight() != 0) {
            buildBalloonView(viewToUse, activity, balloonViewMapping);
        } else {
            // Wait for the anchor to be laid out before showing the balloon
            ViewTreeObserver viewTreeObserver = viewToUse.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the balloon is built once; otherwise each later layout pass
                    // would build and show another one.
                    viewToUse.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    buildBalloonView(viewToUse, activity, balloonViewMapping);
                }
            });
        }
    }

    private Balloon buildBalloonView(View viewToUse, Activity activity, BalloonViewMapping balloonViewMapping) {
        if (balloonViewMapping == null || activity == null || viewToUse == null) {
            return null;
        }

        // The activity must implement LifecycleOwner or the cast throws. Touches outside do not
        // close the balloon, so it stays until its button or dismissBalloonView closes it.
        balloon = new Balloon.Builder(activity)
                .setLayout(R.layout.balloon_view_custom_layout)
                .setMarginTop(8)
                .setMarginLeft(8)
                .setMarginRight(8)
                .setArrowSize(12)
                .setArrowPosition(0.5f)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setWidthRatio(1.0f)
                .setHeight(Integer.MIN_VALUE)
                .setCornerRadius(10f)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setDismissWhenTouchOutside(false)
                .setLifecycleOwner(((LifecycleOwner) activity))
                .build();

        TextView title = balloon.getContentView().findViewById(R.id.balloon_view_title);
        title.setText(balloonViewMapping.getTitle());

        TextView text = balloon.getContentView().findViewById(R.id.balloon_view_text);
        text.setText(balloonViewMapping.getMessage());

        TextView btn = balloon.getContentView().findViewById(R.id.balloon_view_btn);
        btn.setText(balloonViewMapping.getBtnText());
        // Only a PrivateActivity is told of the dismissal: the first persisted mapping is flagged
        // dismissed and the activity receives this mapping's id. Other activities just see the
        // balloon close.
        btn.setOnClickListener(view -> {
            balloon.dismiss();
            if(activity instanceof PrivateActivity) {
                if(!CollectionUtils.isEmpty(MobilePersistentData.getSingleton().getBalloonViewMappingList())) {
                    ((BalloonViewMapping) MobilePersistentData.getSingleton().getBalloonViewMappingList().get(0)).setIsDismissed(true);
                }
                ((PrivateActivity)activity).dismissPopupAlert(balloonViewMapping.getId());
            }
        });

        // The balloon is shown below the anchor; showBalloonView ignores the returned Balloon.
        if (!balloon.isShowing()) {
            balloon.showAlignBottom(viewToUse);
        }
        return balloon;
    }

    public void dismissBalloonView() {
        if(balloon != null) {
            balloon.dismiss();
        }
    }
}
