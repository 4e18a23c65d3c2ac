/*
 * Maps each screen of the online loan flow to a fragment tag and a title string, keyed by three
 * numbers: step, flow position and sub-step. The static lookups scan values() for the first
 * constant whose triple matches and fall back to UNDEFINED when none does. Callers therefore
 * always get a tag but may get a title of -1.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.R;

public enum RequestLoanOnlineStepsEnum {

    /**
     * Argument order is tag, step, flow position, sub-step, title; a title of -1 marks screens
     * with no title string. Every triple is distinct, so a lookup never has two candidates.
     */
    REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY("GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP_ENTRY", 0, 1, 1, -1),
    UNDEFINED("GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP", 0, 1, 0, -1),
    REQUEST_LOAN_ONLINE_CREDIT_STEP2_CONFIRM_DATA("GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP2_CONFIRM_DATA", 1, 2, 1, -1),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_01_CONFIGURATION("GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_01_CONFIGURATION", 2, 2, 1, R.string.menu_request_loan_step_configuration_title),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_INSURANCE("GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_INSURANCE", 3, 2, 1, R.string.menu_request_loan_step_insurance_title),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_SUB_STEP01_CUSTOMER_DATA("GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP01_CUSTOMER_DATA", 4, 2, 1, R.string.request_loan_online_wizard_step03_screen_title),
    /**
     * The three customer-data sub-screens share step 4 and flow 2 and differ only by sub-step,
     * from 1 to 3.
     */
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_SUB_STEP02_CUSTOMER_DATA(  "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP02_CUSTOMER_DATA", 4, 2, 2, R.string.request_loan_online_wizard_education_profession_screen_title),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_SUB_STEP03_CUSTOMER_DATA(  "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP03_CUSTOMER_DATA", 4, 2, 3, R.string.request_loan_online_wizard_income_payment_obligations_screen_title),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_04_DECLARATIONS("GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_DECLARATIONS", 5 , 2, 1, R.string.menu_request_loan_step_declarations_title),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_05_CONFIRMATION("GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_CONFIRMATION", 6, 2, 1, R.string.menu_request_loan_step_confirm_request_title),
    REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_06_SIGNATURE( "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_SIGN", 7, 2, 1, R.string.menu_request_loan_step_sign_request_title );

    private final String fragmentTag;
    private final int currentStep;
    private final int stepTitle;
    private final int flowStep;
    private final int subStep;

    /**
     * The constructor takes flow position before sub-step and the title last, while the fields are
     * declared in a different order.
     */
    RequestLoanOnlineStepsEnum(String fragmentTag, int currentStep, int currentFlowPos, int subStep, int stepTitle) {
        this.fragmentTag = fragmentTag;
        this.currentStep = currentStep;
        this.stepTitle = stepTitle;
        this.flowStep = currentFlowPos;
        this.subStep = subStep;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getStepTitle() {
        return stepTitle;
    }

    public int getFlowStep() {
        return flowStep;
    }

    /**
     * For (4, 2, 2) this returns the tag of SUB_STEP02_CUSTOMER_DATA; for (9, 2, 1) nothing
     * matches and UNDEFINED's tag comes back.
     */
    public static String getFragmentTagByMwID(int currentStep, int flowStep, int subStep) {
        for (RequestLoanOnlineStepsEnum rlose : RequestLoanOnlineStepsEnum.values()) {
            if (rlose.currentStep == currentStep && rlose.flowStep == flowStep && rlose.subStep == subStep)
                return rlose.fragmentTag;
        }
        return RequestLoanOnlineStepsEnum.UNDEFINED.fragmentTag;
    }

    /**
     * Uses the same matching as getFragmentTagByMwID. The first three screens and any unmatched
     * triple all give -1, so check the result before using it as a resource id.
     */
    public static int getStepTitleFragmentTagByMwID(int currentStep, int flowStep, int subStep) {
        for (RequestLoanOnlineStepsEnum rlose : RequestLoanOnlineStepsEnum.values()) {
            if (rlose.currentStep == currentStep && rlose.flowStep == flowStep && rlose.subStep == subStep)
                return rlose.stepTitle;
        }
        return RequestLoanOnlineStepsEnum.UNDEFINED.stepTitle;
    }

    public int getSubStep() {
        return subStep;
    }
}
