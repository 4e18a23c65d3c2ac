/*
 * A first-login variant of the terms check box whose label carries two clickable phrases, terms
 * and conditions and privacy policy, each bold, colored and opening a URL through IntentUtils.
 * Because customizeSpannable is overridden, the parent's custom texts, URL check and interface
 * callback play no part here. Link targets come from the persisted terms register, matched by
 * fixed ids. When the lookup yields null, the link falls back to the class constants.
 */
package com.obledor.com.bt.components.checkboxes;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.util.AttributeSet;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.termsAndCond.TermsAndCondClickableSpan;
import com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;

public class AgreeTermsAndConditionsFirstLoginCheckBox extends AgreeTermsAndConditionsCheckBox {

    public static final String TAG = "AgreeTermsAndConditionsFirstLoginCheckBox";
    private final static String TERMS_AND_CONDITIONS_URL = "https://www.bank.example/termeni-si-conditii" ;
    /**
     * This value is read from the persistent singleton once, when the class is initialized, not on
     * each rebuild.
     */
    private final static String PRIVACY_POLICY_URL = MobilePersistentData.getSingleton().getDataProtectionLink();
    /**
     * These ids must match both the register item's id and the id of a detail inside that item.
     */
    private final static Integer LOGIN_FIRST_LOGIN_TERMSUSER = 2;
    private final static Integer LOGIN_FIRST_LOGIN_DATA_PROTECTION_POLICY = 3;

    public AgreeTermsAndConditionsFirstLoginCheckBox(Context context) {
        super(context);
    }

    public AgreeTermsAndConditionsFirstLoginCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgreeTermsAndConditionsFirstLoginCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AgreeTermsAndConditionsFirstLoginCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void customizeSpannable(int color) {
        Context context = getContext();
        Spannable spannableAgreeTC = TextAppearanceUtils.getSpannableString(context.getString(R.string.agree_terms_and_cond_first_login_android));
        String customTermsAndCondText = context.getString(R.string.terms_and_cond);
        String privacyPolicy = context.getString(R.string.privacy_policy);
        // Every state except red maps to main blue. For example, the dark gray passed by the
        // three-argument constructor and by the reset hook shows here as main blue.
        int colorCustom = color == R.color.red ? R.color.red : R.color.main_blue;
        // The URL is resolved when the label is built and captured by the lambda, so a later
        // register change shows only after the label is rebuilt.
        String termsAndConditionsURL = getTermsAndConditionsURL();
        spannableAgreeTC = TextAppearanceUtils.getBoldSpannable(spannableAgreeTC, customTermsAndCondText);
        // A null lookup result falls back to the fixed terms constant when the phrase is tapped.
        spannableAgreeTC = TextAppearanceUtils.getClickableSpannable(spannableAgreeTC, customTermsAndCondText, new TermsAndCondClickableSpan(() -> IntentUtils.openUrl(getContext(), termsAndConditionsURL == null ? TERMS_AND_CONDITIONS_URL : termsAndConditionsURL)));
        spannableAgreeTC = TextAppearanceUtils.getForegroundSpannable(spannableAgreeTC, customTermsAndCondText, getResources().getColor(colorCustom));
        String dataProtectionPoliciesURL = getDataProtectionPoliciesURL();
        spannableAgreeTC = TextAppearanceUtils.getBoldSpannable(spannableAgreeTC, privacyPolicy);
        spannableAgreeTC = TextAppearanceUtils.getClickableSpannable
                (
                        spannableAgreeTC,
                        privacyPolicy,
                        new TermsAndCondClickableSpan(() -> IntentUtils.openUrl(getContext(), dataProtectionPoliciesURL == null ? PRIVACY_POLICY_URL : dataProtectionPoliciesURL))
                );
        // The privacy phrase gets the same bold, click and color steps as the terms phrase.
        spannableAgreeTC = TextAppearanceUtils.getForegroundSpannable(spannableAgreeTC, privacyPolicy, getResources().getColor(colorCustom));
        setText(spannableAgreeTC);
    }

    private String getTermsAndConditionsURL() {
        try {
            // The first item with id 2 whose details contain a detail with terms id 2 wins, and
            // that detail's link is returned as stored.
            if (!CollectionUtils.isEmpty(MobilePersistentData.getSingleton().getTermsAndConditionsRegister())) {
                for (TermsAndConditionsResponse.Item item : MobilePersistentData.getSingleton().getTermsAndConditionsRegister()) {
                    if (LOGIN_FIRST_LOGIN_TERMSUSER.equals(item.getId())) {
                        if (item.getTermsDetails() != null) {
                            for (TermsAndConditionsResponse.TermsDetail termsDetails : item.getTermsDetails()) {
                                if (LOGIN_FIRST_LOGIN_TERMSUSER.equals(termsDetails.getTermsID())) {
                                    return termsDetails.getLink();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup is logged and null is returned, which sends the
            // caller to its fallback.
            L.e(TAG, e.getMessage());
        }
        return null;
    }

    private String getDataProtectionPoliciesURL() {
        try {
            if (MobilePersistentData.getSingleton().getTermsAndConditionsRegister() != null && !MobilePersistentData.getSingleton().getTermsAndConditionsRegister().isEmpty()) {
                for (TermsAndConditionsResponse.Item item : MobilePersistentData.getSingleton().getTermsAndConditionsRegister()) {
                    if (LOGIN_FIRST_LOGIN_DATA_PROTECTION_POLICY.equals(item.getId())) {
                        if (item.getTermsDetails() != null) {
                            for (TermsAndConditionsResponse.TermsDetail termsDetails : item.getTermsDetails()) {
                                // The detail's own id is the receiver here, so a detail with a
                                // null id throws, lands in the catch, and yields null.
                                if (termsDetails.getTermsID().equals(LOGIN_FIRST_LOGIN_DATA_PROTECTION_POLICY)) {
                                    Uri uri = Uri.parse(MobilePersistentData.getSingleton().getDataProtectionLink());
                                    // The detail link is treated as a path: it is appended to the
                                    // scheme and authority of the stored data protection link, so
                                    // that link supplies the host.
                                    return String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), termsDetails.getLink());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }
        return null;
    }
}
