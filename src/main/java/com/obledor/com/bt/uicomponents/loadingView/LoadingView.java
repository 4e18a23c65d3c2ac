/*
 * Loading overlay that plays a frame animation and a dots line cycling through 0 to 3 dots every
 * 500 ms under a loading message. startLoading and stopLoading switch visibility and both
 * animations together. When accessibility is on, they also set an announcement text and send an
 * event. The dots come from a Runnable that reposts itself on a Handler. The animating flag lets
 * onAttachedToWindow restart that loop after onDetachedFromWindow removed it.
 */
package com.obledor.com.bt.uicomponents.loadingView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.AccessibilityUtils;

public class LoadingView extends RelativeLayout {

    public static final String TAG = "LoadingView";
    /**
     * Holds a color resource id, not a color value. It is resolved only as the fallback when the
     * styleable attribute is read.
     */
    public static int DEFAULT_LOADING_BACKGROUND_COLOR = R.color.main_background;
    /**
     * Handler() binds to the Looper of the thread that builds the view, so the dot ticks run on
     * that thread.
     */
    Handler handler = new Handler();
    /**
     * Set only when an AttributeSet was given. A view built in code leaves it null and keeps the
     * layout's background.
     */
    private Integer mBackgroundColor;
    private View rootView;
    private ImageView loadingImage;
    /**
     * Because this counter is static, every LoadingView advances the same dot count.
     */
    static int count = 0;
    private TextView LoadingDotsTv;
    private Context context;
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            // While accessibility is on, this focus and event sequence repeats on every 500 ms
            // tick, not just once.
            if(AccessibilityUtils.isAccessibilityEnable(context)) {
                rootView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                rootView.requestFocus();
            }

            // Trace: count 3 shows three dots and becomes 4. The next tick resets it to 0 and
            // shows none, so the text runs "", ".", "..", "...", and then starts over.
            if (count > 3) {
                count = 0;
            }
            LoadingDotsTv.setText(String.valueOf(getDots(count)));
            count ++;
            // Reposts itself; removeCallbacks in stopAnim or on detach from the window ends the loop.
            handler.postDelayed(this, 500);
        }
    };
    //Used to read custom attrs and store them locally
    private AttributeSet mAttrs;
    /**
     * Set by startAnim and cleared by stopAnim. onAttachedToWindow reads it to decide whether to
     * resume the dot loop.
     */
    private boolean animating;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public LoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttrs = attrs;
        initializeView();
    }

    public LoadingView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.mAttrs = attrs;

        initializeView();
    }



    /**
     * Get the view from the XML layout and initialize any views and icons
     */
    private void initializeView() {
        // With this view as root and attached, the layout's views become children of this
        // RelativeLayout, so findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.fragment_loading_view, this);

        rootView = findViewById(R.id.loading_view_layout);
        loadingImage = rootView.findViewById(R.id.loadingImage);
        if (mAttrs != null) {
            //Fetch all attr values from xml and store locally
            getAttributesFromXmlAndStoreLocally();
        }

        //The background is only changed if a color was read from the attributes
        if (mBackgroundColor != null) {
            rootView.setBackgroundColor(mBackgroundColor);
        }


        String message = getContext().getString(R.string.loading_text);
        TextView LoadingInfoTv = rootView.findViewById(R.id.LoadingInfoTv);
        LoadingDotsTv = rootView.findViewById(R.id.LoadingDotsTv);
        LoadingInfoTv.setText(message);
    }

    /**
     * Fetch all xml styleable attributes and store their implementations locally
     */
    private void getAttributesFromXmlAndStoreLocally() {
        // Index 0 is the first entry of the LoadingView styleable array. A missing attribute still
        // yields the default color, so any XML-built view gets a background. The TypedArray is
        // recycled only after the read, since it cannot be used once recycled.
        TypedArray typedAttrArray = context.obtainStyledAttributes(mAttrs, R.styleable.LoadingView);
        int index = 0;
        mBackgroundColor = typedAttrArray.getColor(index++, ResourcesCompat.getColor(getResources(), DEFAULT_LOADING_BACKGROUND_COLOR, null));
        typedAttrArray.recycle();
    }

    /**
     * Starts the loading view
     */
    public void startLoading() {
        startAnim();
        rootView.setVisibility(View.VISIBLE);
        if(AccessibilityUtils.isAccessibilityEnable(context)) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            setContentDescription(context.getString(R.string.loading_text_accessibility));
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /**
     * Stops the loading view
     */
    public void stopLoading() {
        // Hiding comes before stopAnim. The finish description is sent before importance is set to
        // NO, while the view still counts as important for accessibility.
        rootView.setVisibility(View.GONE);
        stopAnim();
        if(AccessibilityUtils.isAccessibilityEnable(context)) {
            setContentDescription(context.getString(R.string.loading_finish_text_accessibility));
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * loadingImage's background must be an AnimationDrawable or the cast throws
     * ClassCastException. handler.post runs the first tick as soon as the looper reaches it.
     */
    synchronized void startAnim() {
        ((AnimationDrawable) loadingImage.getBackground()).start();
        animating = true;
        handler.post(runnableCode);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means the resumed loop never runs beside a copy that is still queued.
        if (animating) {
            handler.removeCallbacks(runnableCode);
            handler.post(runnableCode);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing before super ends the reposting while the view is off the window. animating
        // stays true, so a later attach resumes the loop.
        handler.removeCallbacks(runnableCode);
        super.onDetachedFromWindow();
    }

    /**
     * Builds one dot per unit: 2 gives "..", and 0 gives no dots.
     */
    private String getDots(int number) {
        String dots = "";
        for (int k = 0; k < number; k++) {
            dots = dots + ".";
        }
        return dots;
    }

    /**
     * Dropping the pending tick ends the loop. The static count is not reset, so the next start
     * continues where the last tick left it.
     */
    void stopAnim() {
        ((AnimationDrawable) loadingImage.getBackground()).stop();
        animating = false;
        handler.removeCallbacks(runnableCode);
    }
}
