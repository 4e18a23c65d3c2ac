/*
 * Declares the typed view references for the debit-instruments layout and the static entry points
 * that produce a concrete binding for it. There are 22 public final view fields: three groups of
 * seven, prefixed cec, bo and cmb, plus the root LinearLayout. Each group has a label, a button
 * row with a more and a minus image, two FloatLabelEditText inputs and a LinearLayout container. A
 * subclass constructor extracts each view from the inflated layout and passes it up, and the
 * fields are assigned once and never changed. The inflate and bind overloads all resolve this
 * layout's resource id through the data binding library, which chooses the concrete class.
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;

public abstract class CipDebitInstrumentsIncludeBinding extends ViewDataBinding {

    /**
     * The number and series inputs of each group are the custom FloatLabelEditText type, so
     * callers get that type directly without casting from View.
     */
    @NonNull
    public final FloatLabelEditText debitInstrumentsBoNumberInput0;
    @NonNull
    public final FloatLabelEditText debitInstrumentsBoSerieInput0;
    @NonNull
    public final TextView debitInstrumentsBoSerieNumber;
    /**
     * Each group's button row holds the more and minus images declared just below it.
     */
    @NonNull
    public final LinearLayout debitInstrumentsBoSerieNumberButtonsLl;
    @NonNull
    public final ImageView debitInstrumentsBoSerieNumberButtonsLlMinus;
    @NonNull
    public final ImageView debitInstrumentsBoSerieNumberButtonsLlMore;
    /**
     * A plain LinearLayout for each group, kept apart from the two fixed inputs of that group.
     */
    @NonNull
    public final LinearLayout debitInstrumentsBoSerieNumberInflatingLl;
    @NonNull
    public final FloatLabelEditText debitInstrumentsCecNumberInput0;
    @NonNull
    public final FloatLabelEditText debitInstrumentsCecSerieInput0;
    @NonNull
    public final TextView debitInstrumentsCecSerieNumber;
    @NonNull
    public final LinearLayout debitInstrumentsCecSerieNumberButtonsLl;
    @NonNull
    public final ImageView debitInstrumentsCecSerieNumberButtonsLlMinus;
    @NonNull
    public final ImageView debitInstrumentsCecSerieNumberButtonsLlMore;
    @NonNull
    public final LinearLayout debitInstrumentsCecSerieNumberInflatingLl;
    @NonNull
    public final FloatLabelEditText debitInstrumentsCmbNumberInput0;
    @NonNull
    public final FloatLabelEditText debitInstrumentsCmbSerieInput0;
    @NonNull
    public final TextView debitInstrumentsCmbSerieNumber;
    @NonNull
    public final LinearLayout debitInstrumentsCmbSerieNumberButtonsLl;
    @NonNull
    public final ImageView debitInstrumentsCmbSerieNumberButtonsLlMinus;
    @NonNull
    public final ImageView debitInstrumentsCmbSerieNumberButtonsLlMore;
    @NonNull
    public final LinearLayout debitInstrumentsCmbSerieNumberInflatingLl;
    /**
     * Root container of the layout. In the concrete binding it is the view in slot 0, the one
     * found by tag.
     */
    @NonNull
    public final LinearLayout debitInstrumentsLl;

    /**
     * Parameters arrive in alphabetical field order, not in layout order. A subclass must pass
     * views in exactly this sequence because several neighbouring parameters share a type, and a
     * swap would compile without complaint. _localFieldCount is the number of observable fields
     * the binding watches.
     */
    protected CipDebitInstrumentsIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatLabelEditText debitInstrumentsBoNumberInput0
            , FloatLabelEditText debitInstrumentsBoSerieInput0
            , TextView debitInstrumentsBoSerieNumber
            , LinearLayout debitInstrumentsBoSerieNumberButtonsLl
            , ImageView debitInstrumentsBoSerieNumberButtonsLlMinus
            , ImageView debitInstrumentsBoSerieNumberButtonsLlMore
            , LinearLayout debitInstrumentsBoSerieNumberInflatingLl
            , FloatLabelEditText debitInstrumentsCecNumberInput0
            , FloatLabelEditText debitInstrumentsCecSerieInput0
            , TextView debitInstrumentsCecSerieNumber
            , LinearLayout debitInstrumentsCecSerieNumberButtonsLl
            , ImageView debitInstrumentsCecSerieNumberButtonsLlMinus
            , ImageView debitInstrumentsCecSerieNumberButtonsLlMore
            , LinearLayout debitInstrumentsCecSerieNumberInflatingLl
            , FloatLabelEditText debitInstrumentsCmbNumberInput0
            , FloatLabelEditText debitInstrumentsCmbSerieInput0
            , TextView debitInstrumentsCmbSerieNumber
            , LinearLayout debitInstrumentsCmbSerieNumberButtonsLl
            , ImageView debitInstrumentsCmbSerieNumberButtonsLlMinus
            , ImageView debitInstrumentsCmbSerieNumberButtonsLlMore
            , LinearLayout debitInstrumentsCmbSerieNumberInflatingLl
            , LinearLayout debitInstrumentsLl
    ) {
        // Java requires the superclass call first, so the library state is set up before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.debitInstrumentsBoNumberInput0 = debitInstrumentsBoNumberInput0;
        this.debitInstrumentsBoSerieInput0 = debitInstrumentsBoSerieInput0;
        this.debitInstrumentsBoSerieNumber = debitInstrumentsBoSerieNumber;
        this.debitInstrumentsBoSerieNumberButtonsLl = debitInstrumentsBoSerieNumberButtonsLl;
        this.debitInstrumentsBoSerieNumberButtonsLlMinus = debitInstrumentsBoSerieNumberButtonsLlMinus;
        this.debitInstrumentsBoSerieNumberButtonsLlMore = debitInstrumentsBoSerieNumberButtonsLlMore;
        this.debitInstrumentsBoSerieNumberInflatingLl = debitInstrumentsBoSerieNumberInflatingLl;
        this.debitInstrumentsCecNumberInput0 = debitInstrumentsCecNumberInput0;
        this.debitInstrumentsCecSerieInput0 = debitInstrumentsCecSerieInput0;
        this.debitInstrumentsCecSerieNumber = debitInstrumentsCecSerieNumber;
        this.debitInstrumentsCecSerieNumberButtonsLl = debitInstrumentsCecSerieNumberButtonsLl;
        this.debitInstrumentsCecSerieNumberButtonsLlMinus = debitInstrumentsCecSerieNumberButtonsLlMinus;
        this.debitInstrumentsCecSerieNumberButtonsLlMore = debitInstrumentsCecSerieNumberButtonsLlMore;
        this.debitInstrumentsCecSerieNumberInflatingLl = debitInstrumentsCecSerieNumberInflatingLl;
        this.debitInstrumentsCmbNumberInput0 = debitInstrumentsCmbNumberInput0;
        this.debitInstrumentsCmbSerieInput0 = debitInstrumentsCmbSerieInput0;
        this.debitInstrumentsCmbSerieNumber = debitInstrumentsCmbSerieNumber;
        this.debitInstrumentsCmbSerieNumberButtonsLl = debitInstrumentsCmbSerieNumberButtonsLl;
        this.debitInstrumentsCmbSerieNumberButtonsLlMinus = debitInstrumentsCmbSerieNumberButtonsLlMinus;
        this.debitInstrumentsCmbSerieNumberButtonsLlMore = debitInstrumentsCmbSerieNumberButtonsLlMore;
        this.debitInstrumentsCmbSerieNumberInflatingLl = debitInstrumentsCmbSerieNumberInflatingLl;
        this.debitInstrumentsLl = debitInstrumentsLl;
    }

    /**
     * Uses the default binding component, then delegates to the four-argument overload.
     */
    @NonNull
    public static CipDebitInstrumentsIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. With
     * attachToRoot false, root only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static CipDebitInstrumentsIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CipDebitInstrumentsIncludeBinding>inflateInternal(inflater, R.layout.cip_debit_instruments_include, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and gets no parent layout parameters.
     */
    @NonNull
    public static CipDebitInstrumentsIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CipDebitInstrumentsIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes the parent to null and attachToRoot to false, which matches the single-argument
        // overload above.
        return androidx.databinding.ViewDataBinding.<CipDebitInstrumentsIncludeBinding>inflateInternal(inflater, R.layout.cip_debit_instruments_include, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    @NonNull
    public static CipDebitInstrumentsIncludeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CipDebitInstrumentsIncludeBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding for this layout id, and the result is cast to this
        // abstract type.
        return (CipDebitInstrumentsIncludeBinding) bind(component, view, R.layout.cip_debit_instruments_include);
    }
}
