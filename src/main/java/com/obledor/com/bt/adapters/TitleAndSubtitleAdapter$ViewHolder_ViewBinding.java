/*
 * Binds and unbinds the view references of a TitleAndSubtitleAdapter row holder; ButterKnife.bind
 * in that holder's constructor locates this class by name and runs its constructor, which fills
 * each annotated field from the row layout, and unbind later clears them.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.SwipeLayout;

public class TitleAndSubtitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TitleAndSubtitleAdapter.ViewHolder target;

  /**
   * Each lookup is "required": if the inflated row has no view with the given id, or it has the
   * wrong type, ButterKnife fails with an exception naming the field.
   */
  public TitleAndSubtitleAdapter$ViewHolder_ViewBinding(TitleAndSubtitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    target.subSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.subSubtitleTextView, "field 'subSubtitleTextView'", TextView.class);
    // This field is typed as a plain View, so no type check is made here; the holder only attaches
    // a click listener to it.
    target.deleteLinearLayout = Utils.findRequiredView(source, R.id.deleteLinearLayout, "field 'deleteLinearLayout'");
  }

  @Override
  public void unbind() {
    TitleAndSubtitleAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot. A second call finds target already null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call fails fast.
    this.target = null;

    target.swipeLayout = null;
    target.letterOrImage = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.subSubtitleTextView = null;
    target.deleteLinearLayout = null;
  }
}
