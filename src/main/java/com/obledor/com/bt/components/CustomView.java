/*
 * FrameLayout base for views whose subclass carries a ContentView annotation. Every constructor
 * inflates that layout through data binding, adds its root as a child and exposes the binding to
 * subclasses and callers. Disabling the view also removes its background, and enabling it again
 * restores the saved one.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class CustomView<VDB extends ViewDataBinding> extends FrameLayout {

    private Drawable currentBackground;
    /**
     * Set only when the class is annotated; without the annotation it stays null.
     */
    protected VDB binding;

    public CustomView(Context context) {
        super(context);
        inflateView(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // The annotation is looked up on the runtime subclass, so an unannotated subclass inflates
        // nothing and getBinding returns null.
        if (getClass().isAnnotationPresent(ContentView.class)) {
            ContentView contentView = getClass().getAnnotation(ContentView.class);
            // attachToParent is false so the root is added explicitly below; only value() is used
            // as the layout id, and resName is not read.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), contentView.value(), this, false);
            addView(binding.getRoot());
            onViewCreated();
        }
    }

    public void onViewCreated() {
        // Reapplies the current enabled state so the background rule in setEnabled takes effect
        // right after inflation.
        setEnabled(isEnabled());
    }

    /**
     * Returns the window root, as View.getRootView does; the inflated layout's root is
     * getBinding().getRoot().
     */
    public View getRootView() {
        return super.getRootView();
    }

    public VDB getBinding() {
        return binding;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Only a non-null background is saved, so disabling twice keeps the first saved
            // background rather than overwriting it with null.
            if (getBackground() != null) {
                currentBackground = getBackground();
            }
            setBackground(null);
        } else if (currentBackground != null) {
            setBackground(currentBackground);
        }
    }
}
