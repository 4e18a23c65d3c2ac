/*
 * Connects the child views of LetterOrImage to its annotated fields and later clears them. The
 * constructor looks up each view by id in a source view and assigns it to the matching field.
 * unbind nulls those fields exactly once, and a second call throws.
 */
package com.obledor.com.bt.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LetterOrImage_ViewBinding implements Unbinder {
    private LetterOrImage target;

    @UiThread
    public LetterOrImage_ViewBinding(LetterOrImage target) {
        // Uses the badge view itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public LetterOrImage_ViewBinding(LetterOrImage target, View source) {
        this.target = target;

        // These lookups throw if the id is missing from the source or the view has the wrong type,
        // so the layout must contain all four ids.
        target.lettersDisplayTv = Utils.findRequiredViewAsType(source, R.id.letters_display_tv, "field 'lettersDisplayTv'", TextView.class);
        target.customImageIv = Utils.findRequiredViewAsType(source, R.id.custom_image_iv, "field 'customImageIv'", CircleImageView.class);
        target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
        target.selecterdView = Utils.findRequiredView(source, R.id.selecterd_view, "field 'selecterdView'");
    }

    @Override
    public void unbind() {
        LetterOrImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later unbind call fails with
        // IllegalStateException.
        this.target = null;

        target.lettersDisplayTv = null;
        target.customImageIv = null;
        target.selectedIv = null;
        target.selecterdView = null;
    }
}
