/*
 * Connects the four views that RoundUpMultipleSuperClassFragment reads to its package-private
 * fields, and disconnects them again. The constructor finds each view by id inside source and
 * checks its type; unbind clears the same fields and may be called only once.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class RoundUpMultipleSuperClassFragment_ViewBinding implements Unbinder {

    private RoundUpMultipleSuperClassFragment target;

    public RoundUpMultipleSuperClassFragment_ViewBinding(RoundUpMultipleSuperClassFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing from
        // source or the view has another type, so the layout must contain all four views.
        target.roundingMultipleLabel = Utils.findRequiredViewAsType(source, R.id.rounding_multiple_label, "field 'roundingMultipleLabel'", BTTextView.class);
        target.roundingMultipleRg = Utils.findRequiredViewAsType(source, R.id.rounding_multiple_rg, "field 'roundingMultipleRg'", RadioGroupWithObjects.class);
        target.infoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", TextView.class);
        target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);

    }

    @Override
    public void unbind() {
        RoundUpMultipleSuperClassFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null and must not be used once its view is
        // gone.
        target.roundingMultipleLabel = null;
        target.roundingMultipleRg = null;
        target.infoMessage = null;
        target.termsConditionsCb = null;

    }
}
