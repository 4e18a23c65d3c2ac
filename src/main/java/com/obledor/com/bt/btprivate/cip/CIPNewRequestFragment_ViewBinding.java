/*
 * Binds CIPNewRequestFragment's view fields and click handlers to views found by resource id
 * inside a source view, using ButterKnife's Utils helpers, and undoes that binding on request. The
 * constructor runs once per source view. It finds each required view, casts it to the declared
 * widget type and stores it in a field of the target fragment. For 22 clickable views it attaches
 * a debouncing listener that forwards the click to one of five handler methods on the fragment.
 * Those 22 views are also kept in this object's own fields so that unbind can later detach their
 * listeners; unbind may run at most once and clears both the fragment's fields and the listeners.
 */
package com.obledor.com.bt.btprivate.cip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

/**
 * Implementing Unbinder lets the fragment hold this object as a single handle whose unbind call
 * releases every view reference set up in the constructor.
 */
public class CIPNewRequestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It also serves as the already-unbound flag: unbind sets it to null
   * and refuses to run when it is null.
   */
  private CIPNewRequestFragment target;

  /**
   * Each View field below holds a clickable view whose listener must be removed in unbind. For the
   * minus and more buttons these are the only references, because the fragment has no field for
   * them.
   */
  private View inquiryTypeRbCuiCnpView;

  private View inquiryTypeRbDebitInstrumentsView;

  private View cuiCnpRequestTypeRb1View;

  private View cuiCnpRequestTypeRbInfo1View;

  private View cuiCnpRequestTypeRb2View;

  private View cuiCnpRequestTypeRbInfo2View;

  private View cuiCnpRequestTypeRb3View;

  private View cuiCnpRequestTypeRbInfo3View;

  private View cuiResidentButtonsMinusView;

  private View cuiResidentButtonsMoreView;

  private View cuiNonResidentButtonsMinusView;

  private View cuiNonResidentButtonsMoreView;

  private View cnpResidentButtonsMinusView;

  private View cnpResidentButtonsMoreView;

  private View cnpNonResidentButtonsMinusView;

  private View cnpNonResidentButtonsMoreView;

  private View debitCecSerieNumberButtonsMinusView;

  private View debitCecSerieNumberButtonsMoreView;

  private View debitBoSerieNumberButtonsMinusView;

  private View debitBoSerieNumberButtonsMoreView;

  private View debitCmbSerieNumberButtonsMinusView;

  private View debitCmbSerieNumberButtonsMoreView;

  /**
   * Lookup failures are not tolerated. Each findRequiredView or findRequiredViewAsType call throws
   * IllegalStateException when the id is absent from source, and castView throws when the view has
   * another class. A layout missing any of these ids therefore stops construction part way, with
   * the fragment's earlier fields already assigned. target is final because every anonymous
   * listener below captures it.
   */
  public CIPNewRequestFragment_ViewBinding(final CIPNewRequestFragment target, View source) {
    this.target = target;

    // One reusable local. Each clickable view is looked up into it, cast and stored on the
    // fragment where needed, saved in a binding field, and given its listener before the next
    // lookup overwrites it.
    View view;
    // The description string is used only in the exception message, where it names the field and
    // handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.inquiry_type_rb_cui_cnp, "field 'inquiryTypeRbCuiCnp' and method 'onClickRadioButtonsMain'");
    // castView checks the view already found against RadioButton instead of looking it up again,
    // so the same instance lands in the fragment field and in the binding field.
    target.inquiryTypeRbCuiCnp = Utils.castView(view, R.id.inquiry_type_rb_cui_cnp, "field 'inquiryTypeRbCuiCnp'", RadioButton.class);
    inquiryTypeRbCuiCnpView = view;
    // DebouncingOnClickListener drops a click that arrives while a re-enable it has posted to the
    // main thread is still pending. That flag is shared by all such listeners, so two quick taps
    // on any of these views run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is how one handler can tell apart the views
        // that share it.
        target.onClickRadioButtonsMain(p0);
      }
    });
    // Both inquiry-type radio buttons route to the same onClickRadioButtonsMain, so that handler
    // must branch on p0 to know which one was chosen.
    view = Utils.findRequiredView(source, R.id.inquiry_type_rb_debit_instruments, "field 'inquiryTypeRbDebitInstruments' and method 'onClickRadioButtonsMain'");
    target.inquiryTypeRbDebitInstruments = Utils.castView(view, R.id.inquiry_type_rb_debit_instruments, "field 'inquiryTypeRbDebitInstruments'", RadioButton.class);
    inquiryTypeRbDebitInstrumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsMain(p0);
      }
    });
    // The three request-type radio buttons, numbered 1 to 3, all share onClickRadioButtonsCuiCnp.
    // Each is followed by an info icon and that icon's tooltip views.
    view = Utils.findRequiredView(source, R.id.cui_cnp_request_type_rb_1, "field 'cuiCnpRequestTypeRb1' and method 'onClickRadioButtonsCuiCnp'");
    target.cuiCnpRequestTypeRb1 = Utils.castView(view, R.id.cui_cnp_request_type_rb_1, "field 'cuiCnpRequestTypeRb1'", RadioButton.class);
    cuiCnpRequestTypeRb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsCuiCnp(p0);
      }
    });
    // Info icons are cast to ImageView, not RadioButton. All three share onClickRadioButtonsInfo,
    // which receives the tapped icon as p0.
    view = Utils.findRequiredView(source, R.id.cui_cnp_request_type_rb_info_1, "field 'cuiCnpRequestTypeRbInfo1' and method 'onClickRadioButtonsInfo'");
    target.cuiCnpRequestTypeRbInfo1 = Utils.castView(view, R.id.cui_cnp_request_type_rb_info_1, "field 'cuiCnpRequestTypeRbInfo1'", ImageView.class);
    cuiCnpRequestTypeRbInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsInfo(p0);
      }
    });
    // The tooltip's arrow and text get no listener, so findRequiredViewAsType does the lookup and
    // cast in one step and no binding field keeps them.
    target.cuiCnpRequestTypeRbInfo1ArrowTooltip = Utils.findRequiredViewAsType(source, R.id.cui_cnp_request_type_rb_info_1_arrow_tooltip, "field 'cuiCnpRequestTypeRbInfo1ArrowTooltip'", ImageView.class);
    target.cuiCnpRequestTypeRbInfo1Tooltip = Utils.findRequiredViewAsType(source, R.id.cui_cnp_request_type_rb_info_1_tooltip, "field 'cuiCnpRequestTypeRbInfo1Tooltip'", BTTextView.class);
    view = Utils.findRequiredView(source, R.id.cui_cnp_request_type_rb_2, "field 'cuiCnpRequestTypeRb2' and method 'onClickRadioButtonsCuiCnp'");
    target.cuiCnpRequestTypeRb2 = Utils.castView(view, R.id.cui_cnp_request_type_rb_2, "field 'cuiCnpRequestTypeRb2'", RadioButton.class);
    cuiCnpRequestTypeRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsCuiCnp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cui_cnp_request_type_rb_info_2, "field 'cuiCnpRequestTypeRbInfo2' and method 'onClickRadioButtonsInfo'");
    target.cuiCnpRequestTypeRbInfo2 = Utils.castView(view, R.id.cui_cnp_request_type_rb_info_2, "field 'cuiCnpRequestTypeRbInfo2'", ImageView.class);
    cuiCnpRequestTypeRbInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsInfo(p0);
      }
    });
    // Tooltip views for info icon 2 are bound in the same order as for icon 1: the arrow ImageView
    // first, then the BTTextView text.
    target.cuiCnpRequestTypeRbInfo2ArrowTooltip = Utils.findRequiredViewAsType(source, R.id.cui_cnp_request_type_rb_info_2_arrow_tooltip, "field 'cuiCnpRequestTypeRbInfo2ArrowTooltip'", ImageView.class);
    target.cuiCnpRequestTypeRbInfo2Tooltip = Utils.findRequiredViewAsType(source, R.id.cui_cnp_request_type_rb_info_2_tooltip, "field 'cuiCnpRequestTypeRbInfo2Tooltip'", BTTextView.class);
    view = Utils.findRequiredView(source, R.id.cui_cnp_request_type_rb_3, "field 'cuiCnpRequestTypeRb3' and method 'onClickRadioButtonsCuiCnp'");
    target.cuiCnpRequestTypeRb3 = Utils.castView(view, R.id.cui_cnp_request_type_rb_3, "field 'cuiCnpRequestTypeRb3'", RadioButton.class);
    cuiCnpRequestTypeRb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsCuiCnp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cui_cnp_request_type_rb_info_3, "field 'cuiCnpRequestTypeRbInfo3' and method 'onClickRadioButtonsInfo'");
    target.cuiCnpRequestTypeRbInfo3 = Utils.castView(view, R.id.cui_cnp_request_type_rb_info_3, "field 'cuiCnpRequestTypeRbInfo3'", ImageView.class);
    cuiCnpRequestTypeRbInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButtonsInfo(p0);
      }
    });
    target.cuiCnpRequestTypeRbInfo3ArrowTooltip = Utils.findRequiredViewAsType(source, R.id.cui_cnp_request_type_rb_info_3_arrow_tooltip, "field 'cuiCnpRequestTypeRbInfo3ArrowTooltip'", ImageView.class);
    target.cuiCnpRequestTypeRbInfo3Tooltip = Utils.findRequiredViewAsType(source, R.id.cui_cnp_request_type_rb_info_3_tooltip, "field 'cuiCnpRequestTypeRbInfo3Tooltip'", BTTextView.class);
    // From here on views are only stored on the fragment. None of them has a click handler bound
    // here, so unbind only nulls these fields.
    target.cuiCnpLl = Utils.findRequiredViewAsType(source, R.id.cui_cnp_ll, "field 'cuiCnpLl'", LinearLayout.class);
    target.debitInstrumentsLl = Utils.findRequiredViewAsType(source, R.id.debit_instruments_ll, "field 'debitInstrumentsLl'", LinearLayout.class);
    // Each of the four groups (cui resident, cui non-resident, cnp resident, cnp non-resident)
    // binds the same trio: a ConstraintLayout container, a LinearLayout named inflating, and a
    // first input with suffix 0. Each group's minus and more buttons are wired further down.
    target.cuiResidentCl = Utils.findRequiredViewAsType(source, R.id.cui_resident_cl, "field 'cuiResidentCl'", ConstraintLayout.class);
    // The snake_case field name is used as it stands. The description string repeats it, so a
    // missing id names this exact field in the exception.
    target.cui_cnp_cui_resident_inflating_ll = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cui_resident_inflating_ll, "field 'cui_cnp_cui_resident_inflating_ll'", LinearLayout.class);
    // The input is cast to FloatLabelEditText. A layout that declares another widget class at this
    // id makes castView throw IllegalStateException here.
    target.cuiCnpCuiResidentInput0 = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cui_resident_input0, "field 'cuiCnpCuiResidentInput0'", FloatLabelEditText.class);
    target.cuiNonResidentCl = Utils.findRequiredViewAsType(source, R.id.cui_non_resident_cl, "field 'cuiNonResidentCl'", ConstraintLayout.class);
    target.cui_cnp_cui_non_resident_inflating_ll = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cui_non_resident_inflating_ll, "field 'cui_cnp_cui_non_resident_inflating_ll'", LinearLayout.class);
    target.cuiCnpCuiNonResidentInput0 = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cui_non_resident_input0, "field 'cuiCnpCuiNonResidentInput0'", FloatLabelEditText.class);
    target.cnpResidentCl = Utils.findRequiredViewAsType(source, R.id.cnp_resident_cl, "field 'cnpResidentCl'", ConstraintLayout.class);
    target.cui_cnp_cnp_resident_inflating_ll = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cnp_resident_inflating_ll, "field 'cui_cnp_cnp_resident_inflating_ll'", LinearLayout.class);
    target.cuiCnpCnpResidentInput0 = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cnp_resident_input0, "field 'cuiCnpCnpResidentInput0'", FloatLabelEditText.class);
    target.cnpNonResidentCl = Utils.findRequiredViewAsType(source, R.id.cnp_non_resident_cl, "field 'cnpNonResidentCl'", ConstraintLayout.class);
    target.cui_cnp_cnp_non_resident_inflating_ll = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cnp_non_resident_inflating_ll, "field 'cui_cnp_cnp_non_resident_inflating_ll'", LinearLayout.class);
    target.cuiCnpCnpNonResidentInput0 = Utils.findRequiredViewAsType(source, R.id.cui_cnp_cnp_non_resident_input0, "field 'cuiCnpCnpNonResidentInput0'", FloatLabelEditText.class);
    // The two country-list links are plain TextViews with no click binding in this class.
    target.cipNewRequestCuiNonResidentCountryListLink = Utils.findRequiredViewAsType(source, R.id.cip_new_request_cui_non_resident_country_list_link, "field 'cipNewRequestCuiNonResidentCountryListLink'", TextView.class);
    target.cipNewRequestCnpNonResidentCountryListLink = Utils.findRequiredViewAsType(source, R.id.cip_new_request_cnp_non_resident_country_list_link, "field 'cipNewRequestCnpNonResidentCountryListLink'", TextView.class);
    // The three debit groups cec, bo and cmb each bind a serie input 0, an inflating LinearLayout
    // and a number input 0, in that order. This matches the minus and more button pairs wired at
    // the end.
    target.debitInstrumentsDebitInstrumentsCecSerieInput0 = Utils.findRequiredViewAsType(source, R.id.debit_instruments_cec_serie_input0, "field 'debitInstrumentsDebitInstrumentsCecSerieInput0'", FloatLabelEditText.class);
    target.debitInstrumentsCecSerieNumberInflatingLl = Utils.findRequiredViewAsType(source, R.id.debit_instruments_cec_serie_number_inflating_ll, "field 'debitInstrumentsCecSerieNumberInflatingLl'", LinearLayout.class);
    target.debitInstrumentsDebitInstrumentsCecNumberInput0 = Utils.findRequiredViewAsType(source, R.id.debit_instruments_cec_number_input0, "field 'debitInstrumentsDebitInstrumentsCecNumberInput0'", FloatLabelEditText.class);
    target.debitInstrumentsDebitInstrumentsBoSerieInput0 = Utils.findRequiredViewAsType(source, R.id.debit_instruments_bo_serie_input0, "field 'debitInstrumentsDebitInstrumentsBoSerieInput0'", FloatLabelEditText.class);
    target.debitInstrumentsBoSerieNumberInflatingLl = Utils.findRequiredViewAsType(source, R.id.debit_instruments_bo_serie_number_inflating_ll, "field 'debitInstrumentsBoSerieNumberInflatingLl'", LinearLayout.class);
    target.debitInstrumentsDebitInstrumentsBoNumberInput0 = Utils.findRequiredViewAsType(source, R.id.debit_instruments_bo_number_input0, "field 'debitInstrumentsDebitInstrumentsBoNumberInput0'", FloatLabelEditText.class);
    target.debitInstrumentsDebitInstrumentsCmbSerieInput0 = Utils.findRequiredViewAsType(source, R.id.debit_instruments_cmb_serie_input0, "field 'debitInstrumentsDebitInstrumentsCmbSerieInput0'", FloatLabelEditText.class);
    target.debitInstrumentsCmbSerieNumberInflatingLl = Utils.findRequiredViewAsType(source, R.id.debit_instruments_cmb_serie_number_inflating_ll, "field 'debitInstrumentsCmbSerieNumberInflatingLl'", LinearLayout.class);
    target.debitInstrumentsDebitInstrumentsCmbNumberInput0 = Utils.findRequiredViewAsType(source, R.id.debit_instruments_cmb_number_input0, "field 'debitInstrumentsDebitInstrumentsCmbNumberInput0'", FloatLabelEditText.class);
    // The two date fields use FloatLabelDatePiker and the email uses FloatLabelEditText. A
    // different widget class at any of these ids makes castView throw at this point.
    target.cipNewRequestStartDate = Utils.findRequiredViewAsType(source, R.id.cip_new_request_start_date, "field 'cipNewRequestStartDate'", FloatLabelDatePiker.class);
    target.cipNewRequestEndDate = Utils.findRequiredViewAsType(source, R.id.cip_new_request_end_date, "field 'cipNewRequestEndDate'", FloatLabelDatePiker.class);
    target.cipNewRequestEmail = Utils.findRequiredViewAsType(source, R.id.cip_new_request_email, "field 'cipNewRequestEmail'", FloatLabelEditText.class);
    target.cipNewRequestInfoTv = Utils.findRequiredViewAsType(source, R.id.cip_new_request_info_tv, "field 'cipNewRequestInfoTv'", TextView.class);
    // continueButton is only stored; no click handler for it is bound in this class.
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueButton'", MyButton.class);
    target.cipNewRequestInfoHyperlinkTv = Utils.findRequiredViewAsType(source, R.id.cip_new_request_info_hyperlink, "field 'cipNewRequestInfoHyperlinkTv'", TextView.class);
    // Buttons from here on have no fragment field. Only the binding field keeps them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.cui_resident_buttons_ll_minus, "method 'onClickAddRemoveCUICNP'");
    // Saving the view here is required; without it unbind would have no way to reach this button
    // to remove its listener.
    cuiResidentButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    // Minus and more of the same group share onClickAddRemoveCUICNP, and so do all eight buttons
    // of the four groups. The handler must therefore use p0 to decide both the direction and the
    // group.
    view = Utils.findRequiredView(source, R.id.cui_resident_buttons_ll_more, "method 'onClickAddRemoveCUICNP'");
    cuiResidentButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cui_non_resident_buttons_ll_minus, "method 'onClickAddRemoveCUICNP'");
    cuiNonResidentButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cui_non_resident_buttons_ll_more, "method 'onClickAddRemoveCUICNP'");
    cuiNonResidentButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cnp_resident_buttons_ll_minus, "method 'onClickAddRemoveCUICNP'");
    cnpResidentButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cnp_resident_buttons_ll_more, "method 'onClickAddRemoveCUICNP'");
    cnpResidentButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cnp_non_resident_buttons_ll_minus, "method 'onClickAddRemoveCUICNP'");
    cnpNonResidentButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cnp_non_resident_buttons_ll_more, "method 'onClickAddRemoveCUICNP'");
    cnpNonResidentButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveCUICNP(p0);
      }
    });
    // The six debit minus and more buttons go to onClickAddRemoveDebitInstruments instead, which
    // likewise has to branch on p0 to know the group and the direction.
    view = Utils.findRequiredView(source, R.id.debit_instruments_cec_serie_number_buttons_ll_minus, "method 'onClickAddRemoveDebitInstruments'");
    debitCecSerieNumberButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveDebitInstruments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_instruments_cec_serie_number_buttons_ll_more, "method 'onClickAddRemoveDebitInstruments'");
    debitCecSerieNumberButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveDebitInstruments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_instruments_bo_serie_number_buttons_ll_minus, "method 'onClickAddRemoveDebitInstruments'");
    debitBoSerieNumberButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveDebitInstruments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_instruments_bo_serie_number_buttons_ll_more, "method 'onClickAddRemoveDebitInstruments'");
    debitBoSerieNumberButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveDebitInstruments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_instruments_cmb_serie_number_buttons_ll_minus, "method 'onClickAddRemoveDebitInstruments'");
    debitCmbSerieNumberButtonsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveDebitInstruments(p0);
      }
    });
    // Last of the 22 listeners. The count must stay equal to the setOnClickListener(null) calls in
    // unbind, or a view would keep its listener and, through it, the fragment.
    view = Utils.findRequiredView(source, R.id.debit_instruments_cmb_serie_number_buttons_ll_more, "method 'onClickAddRemoveDebitInstruments'");
    debitCmbSerieNumberButtonsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemoveDebitInstruments(p0);
      }
    });
  }

  /**
   * A second call to unbind throws IllegalStateException. After the first call returns, all of the
   * fragment's bound fields are null, so fragment code that still reads them gets null.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled through
    // it.
    CIPNewRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step threw, a repeat call would fail at the check
    // above instead of running the rest again.
    this.target = null;

    // Nulling the fragment's 45 view fields lets the view tree be collected even if the fragment
    // object outlives it.
    target.inquiryTypeRbCuiCnp = null;
    target.inquiryTypeRbDebitInstruments = null;
    target.cuiCnpRequestTypeRb1 = null;
    target.cuiCnpRequestTypeRbInfo1 = null;
    target.cuiCnpRequestTypeRbInfo1ArrowTooltip = null;
    target.cuiCnpRequestTypeRbInfo1Tooltip = null;
    target.cuiCnpRequestTypeRb2 = null;
    target.cuiCnpRequestTypeRbInfo2 = null;
    target.cuiCnpRequestTypeRbInfo2ArrowTooltip = null;
    target.cuiCnpRequestTypeRbInfo2Tooltip = null;
    target.cuiCnpRequestTypeRb3 = null;
    target.cuiCnpRequestTypeRbInfo3 = null;
    target.cuiCnpRequestTypeRbInfo3ArrowTooltip = null;
    target.cuiCnpRequestTypeRbInfo3Tooltip = null;
    target.cuiCnpLl = null;
    target.debitInstrumentsLl = null;
    target.cuiResidentCl = null;
    target.cui_cnp_cui_resident_inflating_ll = null;
    target.cuiCnpCuiResidentInput0 = null;
    target.cuiNonResidentCl = null;
    target.cui_cnp_cui_non_resident_inflating_ll = null;
    target.cuiCnpCuiNonResidentInput0 = null;
    target.cnpResidentCl = null;
    target.cui_cnp_cnp_resident_inflating_ll = null;
    target.cuiCnpCnpResidentInput0 = null;
    target.cnpNonResidentCl = null;
    target.cui_cnp_cnp_non_resident_inflating_ll = null;
    target.cuiCnpCnpNonResidentInput0 = null;
    target.cipNewRequestCuiNonResidentCountryListLink = null;
    target.cipNewRequestCnpNonResidentCountryListLink = null;
    target.debitInstrumentsDebitInstrumentsCecSerieInput0 = null;
    target.debitInstrumentsCecSerieNumberInflatingLl = null;
    target.debitInstrumentsDebitInstrumentsCecNumberInput0 = null;
    target.debitInstrumentsDebitInstrumentsBoSerieInput0 = null;
    target.debitInstrumentsBoSerieNumberInflatingLl = null;
    target.debitInstrumentsDebitInstrumentsBoNumberInput0 = null;
    target.debitInstrumentsDebitInstrumentsCmbSerieInput0 = null;
    target.debitInstrumentsCmbSerieNumberInflatingLl = null;
    target.debitInstrumentsDebitInstrumentsCmbNumberInput0 = null;
    target.cipNewRequestStartDate = null;
    target.cipNewRequestEndDate = null;
    target.cipNewRequestEmail = null;
    target.cipNewRequestInfoTv = null;
    target.continueButton = null;
    target.cipNewRequestInfoHyperlinkTv = null;

    // Removing each listener breaks the chain from view to listener to the captured fragment.
    // Every stored view is non-null here because the constructor assigns all 22 before it can
    // return normally.
    inquiryTypeRbCuiCnpView.setOnClickListener(null);
    // Dropping the binding's own reference as well leaves this object holding no views once unbind
    // finishes.
    inquiryTypeRbCuiCnpView = null;
    inquiryTypeRbDebitInstrumentsView.setOnClickListener(null);
    inquiryTypeRbDebitInstrumentsView = null;
    cuiCnpRequestTypeRb1View.setOnClickListener(null);
    cuiCnpRequestTypeRb1View = null;
    cuiCnpRequestTypeRbInfo1View.setOnClickListener(null);
    cuiCnpRequestTypeRbInfo1View = null;
    cuiCnpRequestTypeRb2View.setOnClickListener(null);
    cuiCnpRequestTypeRb2View = null;
    cuiCnpRequestTypeRbInfo2View.setOnClickListener(null);
    cuiCnpRequestTypeRbInfo2View = null;
    cuiCnpRequestTypeRb3View.setOnClickListener(null);
    cuiCnpRequestTypeRb3View = null;
    cuiCnpRequestTypeRbInfo3View.setOnClickListener(null);
    cuiCnpRequestTypeRbInfo3View = null;
    cuiResidentButtonsMinusView.setOnClickListener(null);
    cuiResidentButtonsMinusView = null;
    cuiResidentButtonsMoreView.setOnClickListener(null);
    cuiResidentButtonsMoreView = null;
    cuiNonResidentButtonsMinusView.setOnClickListener(null);
    cuiNonResidentButtonsMinusView = null;
    cuiNonResidentButtonsMoreView.setOnClickListener(null);
    cuiNonResidentButtonsMoreView = null;
    cnpResidentButtonsMinusView.setOnClickListener(null);
    cnpResidentButtonsMinusView = null;
    cnpResidentButtonsMoreView.setOnClickListener(null);
    cnpResidentButtonsMoreView = null;
    cnpNonResidentButtonsMinusView.setOnClickListener(null);
    cnpNonResidentButtonsMinusView = null;
    cnpNonResidentButtonsMoreView.setOnClickListener(null);
    cnpNonResidentButtonsMoreView = null;
    // The six debit buttons are released the same way as the eight CUICNP buttons above them, in
    // the same order in which the constructor wired them.
    debitCecSerieNumberButtonsMinusView.setOnClickListener(null);
    debitCecSerieNumberButtonsMinusView = null;
    debitCecSerieNumberButtonsMoreView.setOnClickListener(null);
    debitCecSerieNumberButtonsMoreView = null;
    debitBoSerieNumberButtonsMinusView.setOnClickListener(null);
    debitBoSerieNumberButtonsMinusView = null;
    debitBoSerieNumberButtonsMoreView.setOnClickListener(null);
    debitBoSerieNumberButtonsMoreView = null;
    debitCmbSerieNumberButtonsMinusView.setOnClickListener(null);
    debitCmbSerieNumberButtonsMinusView = null;
    debitCmbSerieNumberButtonsMoreView.setOnClickListener(null);
    debitCmbSerieNumberButtonsMoreView = null;
  }
}
