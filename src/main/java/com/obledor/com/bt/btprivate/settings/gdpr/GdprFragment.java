/*
 * Shows the marketing-consent form: onCreateView asks GDPRPresenter for the details, and the
 * GDPRView callbacks fill the texts, the user fields and one checkbox row per option. Options are
 * sorted by their order value and kept in options, while their rows go into inflatedCheckBoxes;
 * each row's checkbox is tagged with its option code, which is how every later loop pairs a row
 * with its option. Three listener kinds keep select-all, unselect-all and ordinary rows
 * consistent, detaching listeners while they change other boxes. Confirm checks that something is
 * ticked, then save sends every row's state back through the presenter.
 */
package com.obledor.com.bt.btprivate.settings.gdpr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.expandable.ExpandableCheckBox;
import com.obledor.com.bt.components.expandable.ExpandableTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.TextViewWithImages;
import com.obledor.com.bt.network.objects.request.GdprSaveDetailsRequest;
import com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse;
import com.obledor.com.bt.network.presenters.GDPRPresenter;
import com.obledor.com.bt.network.views.GDPRView;
import com.obledor.com.bt.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class GdprFragment extends BaseFragment implements GDPRView {

    /**
     * Identity-based hash of the class object, passed as the first argument to both presenter
     * requests so they carry the same value for this screen.
     */
    private static final Integer COMPONENT_TAG = GdprFragment.class.hashCode();
    @BindView(R.id.tooltip_anchor)
    View tooltipAnchor;
    @BindView(R.id.introductionTv)
    TextView introductionTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.introduction1Etv)
    ExpandableTextView introduction1Etv;
    @BindView(R.id.introduction1ExpandedTv)
    TextView introduction1ExpandedTv;
    @BindView(R.id.introduction2Etv)
    ExpandableTextView introduction2Etv;
    @BindView(R.id.introduction2ExpandedTv)
    TextView introduction2ExpandedTv;
    @BindView(R.id.optionsLl)
    LinearLayout optionsLl;
    @BindView(R.id.footerEtv)
    ExpandableTextView footerEtv;
    @BindView(R.id.footerExpandedTv)
    TextView footerExpandedTv;
    @BindView(R.id.second_name_ft)
    FloatLabelEditText secondNameFt;
    @BindView(R.id.name_ft)
    FloatLabelEditText nameFt;
    @BindView(R.id.phone_ft)
    FloatLabelEditText phoneFt;
    @BindView(R.id.email_ft)
    FloatLabelEditText emailFt;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @InjectPresenter
    GDPRPresenter gdprPresenter;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    /**
     * Sorted by each option's order value in onGetGDPRSuccess and null until the first successful
     * load.
     */
    private List<GdprGetDetailsResponse.Option> options;
    /**
     * One row checkbox per option, added in sorted order; recreated empty in each onCreateView.
     */
    private List<ExpandableCheckBox> inflatedCheckBoxes;
    /**
     * Row whose option is flagged select-all; if several are flagged, the last one in sorted order
     * is kept.
     */
    private ExpandableCheckBox selectAllCheckBox;
    /**
     * Row whose option is flagged unselect-all; if several are flagged, the last one in sorted
     * order is kept.
     */
    private ExpandableCheckBox unSelectAllCheckBox;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_gdpr, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Must exist before getDetails, because the success callback appends to it.
        inflatedCheckBoxes = new ArrayList<>();
        getDetails();
        // The button is wired before any data arrives; its validation reads inflatedCheckBoxes and
        // options only when clicked.
        initButton();


        String actionBarTitle = getResources().getString(R.string.menu_more_marketingAgreement);
        showToolbarBackArrow(this::onBackPressed);
        setActionBarTitle(actionBarTitle);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs before unbinder.unbind(), which sets tooltipAnchor to null; after that the
        // comparison could no longer match this fragment's anchor, and the shared tooltip state
        // would keep pointing at a destroyed view.
        if (TextViewWithImages.AnchorView == tooltipAnchor) {
            TextViewWithImages.TooltipEnabled = false;
            TextViewWithImages.AnchorView = null;
        }
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetGDPRSuccess(GdprGetDetailsResponse model) {
        options = model.getResult().getOptions();
        // Sorts in place, ascending; Integer.compare avoids the overflow a subtraction could hit.
        // Example: orders 3, 1, 2 become 1, 2, 3, and the rows below are added in that order.
        Collections.sort(options, (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));
        // Joins three pieces with single spaces: the cleaned text before the image, a fixed string
        // resource in the middle, then the cleaned text after it.
        introductionTv.setText(String.format("%s %s %s",
                StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(model.getResult().getIntrodution().getTextBeforImage()),
                getString(R.string.gdpr_label_with_popUp_image_part_android),
                StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(model.getResult().getIntrodution().getTextAfterImage())));
        // These are static fields on TextViewWithImages, shared by every instance. AnchorView
        // is cleared in onDestroyView if it still points at this fragment's view.
        TextViewWithImages.TooltipText = StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(model.getResult().getIntrodution().getTooltipText());
        TextViewWithImages.TooltipEnabled = true;
        TextViewWithImages.AnchorView = tooltipAnchor;


        // Each expandable block gets its label and rich text first and refreshTexts last; the
        // second block, the footer and every option row follow the same order.
        introduction1Etv.setLabel(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getTextInfo1().getContent()));
        introduction1Etv.setRichText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getTextInfo1().getWordOfCollapse()));
        introduction1ExpandedTv.setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getTextInfo1().getExtraContent()));
        introduction1Etv.refreshTexts();


        introduction2Etv.setLabel(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getTextInfo2().getContent()));
        introduction2Etv.setRichText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getTextInfo2().getWordOfCollapse()));
        introduction2ExpandedTv.setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getTextInfo2().getExtraContent()));
        introduction2Etv.refreshTexts();

        for (GdprGetDetailsResponse.Option option : options) {
            // Inflated with optionsLl as parent for layout params but not attached, so the addView
            // below is what puts the row on screen.
            LinearLayout optionItem = (LinearLayout) getLayoutInflater().inflate(R.layout.fragment_gdpr_include, optionsLl, false);
            // The row layout must have the ExpandableCheckBox as its first child and a TextView as
            // that box's second child, or these casts throw ClassCastException.
            ExpandableCheckBox expandableCheckBox = (ExpandableCheckBox) optionItem.getChildAt(0);
            // The saved state is set before any listener is attached, so loading the choices
            // triggers none of the cross-updating logic below.
            expandableCheckBox.getCheckbox().setChecked(option.isSelected());
            // The option code becomes the checkbox tag; isSameTag and the listeners find a row's
            // option by comparing this tag with option codes.
            expandableCheckBox.getCheckbox().setTag(option.getCode());
            expandableCheckBox.setLabel(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                    option.getTitle()));
            expandableCheckBox.setRichText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                    option.getWordOfCollapse()));
            expandableCheckBox.refreshTexts();
            ((TextView) expandableCheckBox.getChildAt(1)).setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                    option.getExtraContent()));
            // Select-all wins when an option carries both flags; an option with neither flag gets
            // the ordinary listener.
            if (option.isSelectedAll()) {
                expandableCheckBox.getCheckbox().setOnCheckedChangeListener(getCheckedChangeListenerSelectAll(String.valueOf(expandableCheckBox.getCheckbox().getTag())));
                selectAllCheckBox = expandableCheckBox;
            } else
                if (option.isUnSelectedAll()) {
                    expandableCheckBox.getCheckbox().setOnCheckedChangeListener(getCheckedChangeListenerUnselectAll(String.valueOf(expandableCheckBox.getCheckbox().getTag())));
                    unSelectAllCheckBox = expandableCheckBox;
                } else {
                    expandableCheckBox.getCheckbox().setOnCheckedChangeListener(getCheckedChangeListenerNormal(String.valueOf(expandableCheckBox.getCheckbox().getTag())));
                }
            optionsLl.addView(optionItem);

            inflatedCheckBoxes.add(expandableCheckBox);
        }

        footerEtv.setLabel(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getFooter().getContent()));
        footerEtv.setRichText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getFooter().getWordOfCollapse()));
        footerExpandedTv.setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(
                model.getResult().getFooter().getExtraContent()));
        footerEtv.refreshTexts();

        // Each user field gets the stored value as text and a server-supplied label as hint.
        titleTv.setText(model.getResult().getDetailsuser().getResourceTitle());
        secondNameFt.setText(model.getResult().getDetailsuser().getLastName());
        secondNameFt.setHint(model.getResult().getDetailsuser().getResourceLastName());
        nameFt.setText(model.getResult().getDetailsuser().getFirstName());
        nameFt.setHint(model.getResult().getDetailsuser().getResouceFirstName());
        phoneFt.setText(model.getResult().getDetailsuser().getPhoneNumber());
        phoneFt.setHint(model.getResult().getDetailsuser().getResourcePhoneNumber());
        emailFt.setText(model.getResult().getDetailsuser().getEmail());
        emailFt.setHint(model.getResult().getDetailsuser().getResourceEmail());


        // Loading ends only after every view has been filled.
        hideLoading();
    }

    @Override
    public void onGetGDPRFailed(String msg) {
        // Retry reruns getDetails, which shows loading again and repeats the request.
        showAlertOfRetry(msg, this::getDetails);
        hideLoading();
    }

    @Override
    public void onSaveGDPRSuccess(GdprSaveDetailsResponse model) {
        // A response that arrives but reports no success takes the failure path with a generic
        // message, so the user is offered a retry of save.
        if (model.getResult().getSuccess()) {
            hideLoading();
            // Navigates by the named workflow action; the hosting activity must be a BaseActivity
            // or the cast throws.
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "marketingAgreementPageSuccess", null);
        } else {
            onSaveGDPRFailed(getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onSaveGDPRFailed(String msg) {
        showAlertOfRetry(msg, this::save);
        hideLoading();
    }

    @Override
    public boolean onBackPressed() {
        showViewProfileDialogSecurityMenu();
        return true;
    }

    private void getDetails() {
        showLoading();
        gdprPresenter.getGDPRDetails(COMPONENT_TAG);
    }

    private void save() {

        showLoading();
        // One item per row whose tag matches an option code, in row order, select-all and
        // unselect-all rows included; each carries the option title, the row's current state and
        // the code. Example: row A checked and row B unchecked give (A title, true, A) then (B
        // title, false, B).
        List<GdprSaveDetailsRequest.GDPRSaveDetailsRequestItem> gdprSaveDetailsRequestItems = new ArrayList<>();
        for (ExpandableCheckBox expandableCheckBox : inflatedCheckBoxes) {
            for (GdprGetDetailsResponse.Option option : options)
                if (isSameTag(expandableCheckBox, option))
                    gdprSaveDetailsRequestItems.add(new GdprSaveDetailsRequest.GDPRSaveDetailsRequestItem(
                            option.getTitle(), expandableCheckBox.getCheckbox().isChecked(), option.getCode()));
        }
        GdprSaveDetailsRequest gdprSaveDetailsRequest = new GdprSaveDetailsRequest(gdprSaveDetailsRequestItems);
        gdprPresenter.saveGDPRDetails(COMPONENT_TAG, gdprSaveDetailsRequest);
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        save();
    }

    private void initButton() {
        // MyButton gets the root layout as its target group and a validation hook; when
        // beforeValidation returns false, an error message is shown at the top.
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Becomes true once any row with a matching option is checked, select-all and
                // unselect-all rows included. The break leaves only the inner option loop; the
                // outer loop goes on, but the flag cannot return to false. With no rows it stays
                // false and the error is shown.
                boolean atLeastOneIsChecked = false;
                for (ExpandableCheckBox expandableCheckBox : inflatedCheckBoxes) {
                    for (GdprGetDetailsResponse.Option option : options)
                        if (isSameTag(expandableCheckBox, option))
                            if (expandableCheckBox.getCheckbox().isChecked()) {
                                atLeastOneIsChecked = true;
                                break;
                            }

                }
                if (!atLeastOneIsChecked)
                    showDialogTopErrorMessage(getString(R.string.gdpr_error_select_at_least_one_option));
                return atLeastOneIsChecked;
            }

            @Override
            public void afterValidation() {
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener getCheckedChangeListenerSelectAll(String tag) {
        // Runs when the select-all box changes and visits every other row, since isSameTag skips
        // the row whose tag equals this box's tag. Each row's listener is detached while it is
        // set, so that row's own listener cannot fire back, then the listener of its kind is
        // restored. The unselect-all row is always cleared; every other row copies isChecked, so
        // unchecking select-all unchecks all ordinary rows too.
        return (compoundButton, isChecked) -> {
            for (ExpandableCheckBox expandableCheckBox : inflatedCheckBoxes)
                for (GdprGetDetailsResponse.Option option : options)
                    if (isSameTag(tag, expandableCheckBox, option)) {
                        if (option.isUnSelectedAll()) {
                            expandableCheckBox.getCheckbox().setOnCheckedChangeListener(null);
                            expandableCheckBox.getCheckbox().setChecked(false);
                            expandableCheckBox.getCheckbox().setOnCheckedChangeListener(
                                    getCheckedChangeListenerUnselectAll(
                                            String.valueOf(expandableCheckBox.getCheckbox().getTag())));
                        } else {
                            expandableCheckBox.getCheckbox().setOnCheckedChangeListener(null);
                            expandableCheckBox.getCheckbox().setChecked(isChecked);
                            expandableCheckBox.getCheckbox().setOnCheckedChangeListener(
                                    getCheckedChangeListenerNormal(
                                            String.valueOf(expandableCheckBox.getCheckbox().getTag())));
                        }
                        // Stops at the first option matching this row.
                        break;
                    }
        };
    }

    private CompoundButton.OnCheckedChangeListener getCheckedChangeListenerUnselectAll(String tag) {
        // Runs on either change of the unselect-all box, checking or unchecking. Every other row
        // not flagged unselect-all is unchecked with its listener detached, then gets back the
        // select-all or ordinary listener according to its option flags.
        return (compoundButton, isChecked) -> {
            for (ExpandableCheckBox expandableCheckBox : inflatedCheckBoxes)
                for (GdprGetDetailsResponse.Option option : options)
                    if (isSameTag(tag, expandableCheckBox, option)) {
                        if (!option.isUnSelectedAll()) {
                            expandableCheckBox.getCheckbox().setOnCheckedChangeListener(null);
                            expandableCheckBox.getCheckbox().setChecked(false);
                            expandableCheckBox.getCheckbox().setOnCheckedChangeListener(option.isSelectedAll()
                                    ? getCheckedChangeListenerSelectAll(
                                            String.valueOf(expandableCheckBox.getCheckbox().getTag()))
                                    : getCheckedChangeListenerNormal(
                                            String.valueOf(expandableCheckBox.getCheckbox().getTag())));
                        }
                        break;
                    }
        };
    }

    private CompoundButton.OnCheckedChangeListener getCheckedChangeListenerNormal(String tag) {
        return (compoundButton, isChecked) -> {
            // An ordinary row changed, so select-all and unselect-all are both cleared first,
            // silently.
            selectAllCheckBox.getCheckbox().setOnCheckedChangeListener(null);
            selectAllCheckBox.getCheckbox().setChecked(false);
            selectAllCheckBox.getCheckbox().setOnCheckedChangeListener(
                    getCheckedChangeListenerSelectAll(String.valueOf(selectAllCheckBox.getCheckbox().getTag())));
            unSelectAllCheckBox.getCheckbox().setOnCheckedChangeListener(null);
            unSelectAllCheckBox.getCheckbox().setChecked(false);
            unSelectAllCheckBox.getCheckbox().setOnCheckedChangeListener(
                    getCheckedChangeListenerUnselectAll(String.valueOf(unSelectAllCheckBox.getCheckbox().getTag())));
            // Starts as the new state; the change being an uncheck, or any other ordinary row
            // being unchecked, turns it false. Example: A and B checked and C just checked give
            // true; C just unchecked gives false.
            boolean isAllSelected = isChecked;
            for (ExpandableCheckBox expandableCheckBox : inflatedCheckBoxes)
                for (GdprGetDetailsResponse.Option option : options) {
                    if (isSameTag(tag, expandableCheckBox, option))
                        if (!option.isSelectedAll() && !option.isUnSelectedAll())
                            if (!isChecked || !expandableCheckBox.getCheckbox().isChecked())
                                isAllSelected = false;
                }
            // Select-all's listener stays attached for this call. Flipping the box to true runs
            // that listener, which re-checks every ordinary row and clears unselect-all; setting
            // false on the box just cleared changes nothing, so no listener fires.
            selectAllCheckBox.getCheckbox().setChecked(isAllSelected);


        };
    }

    /**
     * Pairs a row with an option by equals between the checkbox tag and the option code; a null
     * tag would throw NullPointerException here.
     */
    private boolean isSameTag(ExpandableCheckBox expandableCheckBox, GdprGetDetailsResponse.Option option) {
        return expandableCheckBox.getCheckbox().getTag().equals(option.getCode());
    }

    /**
     * Same pairing, but excluding the row whose tag equals previousSelected, the tag of the box
     * whose listener is running, so a listener never rewrites its own box.
     */
    private boolean isSameTag(String previousSelected, ExpandableCheckBox expandableCheckBox, GdprGetDetailsResponse.Option option) {
        return !expandableCheckBox.getCheckbox().getTag().equals(previousSelected) &&
                expandableCheckBox.getCheckbox().getTag().equals(option.getCode());
    }
}
