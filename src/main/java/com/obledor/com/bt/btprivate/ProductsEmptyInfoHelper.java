/*
 * Stores and retrieves the placeholder contents shown when a user has no accounts, cards, loans or
 * deposits, plus one PSD2 account image. saveContentWithEmptyInfo builds the content ids for the
 * current user type. It keeps only the entries of a content group whose id matches one, and files
 * each in MobilePersistentData under its content id. The getters read the entry back through the
 * statically cached identifiers and set a localized title on it. The identifiers are only created
 * inside saveContentWithEmptyInfo, so until it has run in the process every getter returns null.
 */
package com.obledor.com.bt.btprivate;

import com.obledor.android.core.model.network.response.contents.ResponseContent.ResponseContentResult;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

public class ProductsEmptyInfoHelper {

    /**
     * Identifiers are cached statically. They are rebuilt when the user type suffix changes, so
     * a later change of user type gets new ids.
     */
    private static ContentIdentifier depositIdentifier;
    private static ContentIdentifier cardIdentifier;
    private static ContentIdentifier loanIdentifier;
    private static ContentIdentifier accoutIdentifier;
    private static ContentIdentifier PSD2AccountImageIdentifier;

    /**
     * Each prefix is joined with a user-type suffix to form a content id; for a corporate user the
     * card id is "NoCards_corporate".
     */
    private static final String prefixDeposits = "NoDeposits_";
    private static final String prefixCards = "NoCards_";
    private static final String prefixLoans = "NoLoans_";
    private static final String prefixAccounts = "NoAccounts_";
    private static final String psd2AccountImage = "PSD2_Account_Image";

    /**
     * Suffixes chosen by getSufixOUserType.
     */
    private static final String sufixRetail = "retail";
    private static final String sufixCorporate = "corporate";
    private static final String sufixImm = "imm";

    /**
     * contentGroup and its result must be non-null; an empty content list stores nothing.
     */
    public static void saveContentWithEmptyInfo(ResponseContentGroup contentGroup) {
        ArrayList<ResponseContentResult> contentList = contentGroup.getResult().getContent();
        List<String> contentIdList = getListOfContentIds();
        findContentToBeStored(contentList,contentIdList);
    }

    public static ResponseContentResult getAccountEmptyContent() {
        // Null until saveContentWithEmptyInfo has built the identifiers, or when nothing was
        // stored under the id. The title is set on the object read from persistent data on each
        // call, through the top activity's resources, so a top activity must exist.
        ResponseContentResult content = accoutIdentifier!=null? getEmptyContent(accoutIdentifier.toString()):null;
        if(content != null) {
            content.setTitle(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.product_list_new_account_button_title));
        }
        return content;
    }

    public static ResponseContentResult getCardEmptyContent() {
        ResponseContentResult content = cardIdentifier!=null? getEmptyContent(cardIdentifier.toString()):null;
        if(content != null) {
            content.setTitle(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.product_list_new_card_button_title));
        }
        return content;
    }

    public static ResponseContentResult getLoanEmptyContent() {
        ResponseContentResult content = loanIdentifier!=null? getEmptyContent(loanIdentifier.toString()):null;
        if(content != null) {
            // Corporate users get the companies loan title; retail and imm users both get the
            // retail one.
            if(MobilePersistentData.getSingleton().isCorporate())
                content.setTitle(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.product_list_new_loan_companies_button_title));
            else
                content.setTitle(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.product_list_new_loan_retail_button_title));
        }
        return content;
    }

    public static ResponseContentResult getDepositEmptyContent() {
        ResponseContentResult content = depositIdentifier!=null? getEmptyContent(depositIdentifier.toString()):null;
        if(content != null) {
            content.setTitle(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.product_list_new_deposit_button_title));
        }
        return content;
    }

    public static ResponseContentResult getPSD2AccountImage() {
        // Returned without a title, unlike the product getters.
        return PSD2AccountImageIdentifier!=null? getEmptyContent(PSD2AccountImageIdentifier.toString()):null;
    }

    private static ResponseContentResult getEmptyContent(String key) {
        return MobilePersistentData.getSingleton().getEmptyProductsInfo(key);
    }

    /**
     * Entries whose id is not in the list are skipped; List.contains matches by exact string
     * equality.
     */
    private static void findContentToBeStored(ArrayList<ResponseContentResult> contentList, List<String> contentIdList) {
        for (ResponseContentResult content: contentList) {
            if(contentIdList.contains(content.getContentId())) {
                getStoreContent(content);
            }
        }
    }

    /**
     * Null identifiers, or identifiers built with a different suffix, are (re)built for the
     * current user type.
     */
    private static void contentIdentifierInstance() {
        // A change of user type, say retail to corporate, turns NoAccounts_retail into
        // NoAccounts_corporate, so later saves and lookups use the new keys. Entries stored under
        // the old ids are not removed here.
        String sufix = getSufixOUserType();
        if(accoutIdentifier == null || !sufix.equals(accoutIdentifier.getSufix())) {
            accoutIdentifier = new ContentIdentifier(prefixAccounts,sufix);
        }
        if (cardIdentifier == null || !sufix.equals(cardIdentifier.getSufix())) {
            cardIdentifier = new ContentIdentifier(prefixCards,sufix);
        }
        if(loanIdentifier == null || !sufix.equals(loanIdentifier.getSufix())) {
            loanIdentifier = new ContentIdentifier(prefixLoans,sufix);
        }
        if (depositIdentifier == null || !sufix.equals(depositIdentifier.getSufix())) {
            depositIdentifier = new ContentIdentifier(prefixDeposits,sufix);
        }
        // Built once with no suffix, so the PSD2 image id is the same for every user type.
        if(PSD2AccountImageIdentifier == null) {
            PSD2AccountImageIdentifier = new ContentIdentifier(psd2AccountImage,"");
        }
    }

    /**
     * These five ids are the only contents saveContentWithEmptyInfo keeps.
     */
    private static List<String> getListOfContentIds() {
        contentIdentifierInstance();
        List<String> contentIds = new ArrayList<>();
        contentIds.add(accoutIdentifier.toString());
        contentIds.add(cardIdentifier.toString());
        contentIds.add(loanIdentifier.toString());
        contentIds.add(depositIdentifier.toString());
        contentIds.add(PSD2AccountImageIdentifier.toString());
        return contentIds;
    }

    /**
     * Corporate is checked first, so a user flagged both corporate and imm gets the corporate
     * suffix; with neither flag the suffix stays retail.
     */
    private static String getSufixOUserType() {
        String sufix = sufixRetail;
        if(MobilePersistentData.getSingleton().isCorporate())
            sufix = sufixCorporate;
        else if(MobilePersistentData.getSingleton().isImmType())
            sufix = sufixImm;

        return sufix;
    }

    /**
     * Keyed by the content's own id, which equals one of the identifier strings because
     * findContentToBeStored passes only matches.
     */
    private static void getStoreContent(ResponseContentResult content) {
        MobilePersistentData.getSingleton().addEmptyProductsInfo(content.getContentId(),content);
    }

    /**
     * Keeps prefix and suffix apart so contentIdentifierInstance can compare the suffix with the
     * current user type; toString gives the storage key.
     */
    private static class ContentIdentifier {
        String prefix;
        String sufix;

        ContentIdentifier(String prefix, String sufix) {
            this.prefix = prefix;
            this.sufix = sufix;
        }

        public String getPrefix() {
            return prefix;
        }
        public String getSufix() {
            return sufix;
        }

        @Override
        public String toString() {
            return prefix + sufix;
        }
    }

}
