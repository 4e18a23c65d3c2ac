/*
 * Binds GenericConfirmationFragment's views. The constructor looks up the two TextViews and the
 * back button in the inflated layout, assigns them to the fragment's fields, and routes clicks to
 * onViewClicked. unbind reverses all of this once.
 */
package com.obledor.com.bt.btprivate.generic.confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class GenericConfirmationFragment_ViewBinding implements Unbinder {
  private GenericConfirmationFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view2131362174;

  public GenericConfirmationFragment_ViewBinding(final GenericConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookups throw if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
    view2131362174 = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so
    // onViewClicked is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GenericConfirmationFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat call hits this check instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;

    view2131362174.setOnClickListener(null);
    view2131362174 = null;
  }
}
