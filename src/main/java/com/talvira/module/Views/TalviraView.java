/*
 * Layout that hosts a TalviraWebView. It inflates view_talvira, puts the web view in its
 * webview_container, resizes that container from the "widget-width" and "widget-height" dp
 * arguments, adds a Lottie loader when "enableNativeLoader" is true, and then loads the page. Only
 * the constructor that takes a web view runs this setup. The other constructors leave webview
 * null, so refresh and destroy must not be called on them.
 */
package com.talvira.module.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.talvira.module.R;
import com.talvira.module.Utils.PLoggerFactory;

import java.util.HashMap;

public class TalviraView extends LinearLayout {
    private LayoutInflater mInflater = null;
    private TalviraWebView webview = null;
    private View view = null;
    /**
     * 1 logs and shows a dialog, 2 only shows a dialog, and any other value, including this
     * starting 0, reports nothing.
     */
    private int errorMode = 0;
    private PLoggerFactory.Logger LOGGER = PLoggerFactory.getLogger(TalviraView.class);




    public TalviraView(Context context, TalviraWebView webView) {
        super(context);
        mInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so view.findViewById
        // searches the inflated children.
        view = mInflater.inflate(R.layout.view_talvira, this, true);
        webview = webView;
        init(webview);
    }


    public TalviraView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.view_talvira, this, true);
    }

    /**
     * Neither attribute constructor inflates the layout, so these instances have no children and
     * view stays null.
     */
    public TalviraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
    }

    public TalviraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Expects the web view's arguments map to be set, since enableNativeLoader is read from it
     * below.
     */
    private void init(TalviraWebView webView) {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        RelativeLayout webViewContainer = this.view.findViewById(R.id.webview_container);

        HashMap<String, Object> args = webView.getArguments();
        // Resizing happens only when at least one size key is present; a key that is absent or
        // null keeps the container's current size for that side.
        if(args != null && (args.containsKey("widget-width") || args.containsKey("widget-height"))) {
            try {
                ViewGroup.LayoutParams param = webViewContainer.getLayoutParams();
                if (args.get("widget-width") != null)
                    param.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(args.get("widget-width").toString()), getResources().getDisplayMetrics());
                if (args.get("widget-height") != null)
                    param.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(args.get("widget-height").toString()), getResources().getDisplayMetrics());
                webViewContainer.setLayoutParams(param);
            } catch (Exception e){}
        }

        // The web view fills the container, whose size was set above.
        webViewContainer.addView(webView, layoutParams);

        // The value must be a Boolean; a string such as "true" would throw ClassCastException
        // here.
        Boolean enableNativeLoader = (Boolean)args.get("enableNativeLoader");
        if(enableNativeLoader != null && enableNativeLoader) {
            LinearLayout layout = findViewById(R.id.layout_container);
            // Inflated without attaching and then added by hand, so loader_view is found only
            // after this addView.
            layout.addView(mInflater.inflate(R.layout.view_lottie, layout, false));
            LottieAnimationView lottieAnimationView = findViewById(R.id.loader_view);

            //Load lottie
            webView.changeProgress(lottieAnimationView);
        }


        // The page loads last, after the container and loader are ready; its onPageFinished starts
        // the widget.
        webView.refresh();


    }

    public void refresh() {
        webview.refresh();
        LOGGER.debug("refresh");
    }

    public void destroy() {
        // The cast assumes the web view still sits in the RelativeLayout container added in init.
        webview.destroy();
        RelativeLayout mainLayout = (RelativeLayout) webview.getParent();
        if (mainLayout != null)
            mainLayout.removeView(webview);
    }

    private void reportError(String message) {
        switch (errorMode) {
            case 1:
                LOGGER.info(message);
                alert(message);
                break;
            case 2:
                alert(message);
                break;
        }
    }

    private void alert(String message) {
        // Builds a dialog whose OK and CANCEL buttons each show a toast and then dismiss it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Error");
        alertDialog.setMessage(message);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);



        // This TextView gets no text, so it only adds padded blank space under the message.
        TextView alertTV = new TextView(getContext());
        alertTV.setPadding(10,10,10,10);
        alertTV.setGravity(Gravity.CENTER);
        alertTV.setTextSize(20);
        linearLayout.addView(alertTV);
        alertDialog.setView(linearLayout);

        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getContext(), "OK Button pressed!", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });


        alertDialog.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getContext(), "CANCEL button pressed!!", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }




}
