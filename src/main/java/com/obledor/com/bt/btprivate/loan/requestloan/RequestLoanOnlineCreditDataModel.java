/*
 * Wraps a loan request result and looks up its label and content resources by key. Most getters
 * walk from result to resources to the labels or contents map, checking each step for null. They
 * return an empty string when anything on the path or the keyed entry is missing. Two helpers fill
 * placeholders in a label's text: one inserts another label's text at a link marker, the other
 * substitutes minimum and maximum values.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.objects.responses.requestloan.Contents;
import com.obledor.com.bt.network.objects.responses.requestloan.Labels;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public class RequestLoanOnlineCreditDataModel {
    /**
     * Null until setResult is called; until then every lookup takes its fallback branch.
     */
    private LoanRequestHolder.Result result;

    public LoanRequestHolder.Result getResult() {
        return result;
    }

    public void setResult(LoanRequestHolder.Result result) {
        this.result = result;
    }

    public String getLabelsByKey(String key) {
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getLabels() != null) {
            Labels obj = getResult().getResources().getLabels().get(key);
            if (obj != null) {
                return obj.getText();
            }
        }
        return "";
    }

    /**
     * Unlike the string getters, an empty new Contents is returned only when the result, its
     * resources or the contents map is absent. If the map exists but lacks the key, the map's own
     * answer for a missing key is returned, which is null for a standard Map.
     */
    public Contents getContentsByKey(String key) {
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getContents() != null) {
            return getResult().getResources().getContents().get(key);
        }
        return new Contents();
    }

    public String getContentsDescriptionByKey(String key) {
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getContents() != null) {
            Contents obj = getResult().getResources().getContents().get(key);
            if (obj != null) {
                return obj.getDescription();
            }
        }
        return "";
    }

    public String getContentsTitleByKey(String key) {
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getContents() != null) {
            Contents obj = getResult().getResources().getContents().get(key);
            if (obj != null) {
                return obj.getTitle();
            }
        }
        return "";
    }

    public String getContentsURLByKey(String key) {
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getContents() != null) {
            Contents obj = getResult().getResources().getContents().get(key);
            if (obj != null) {
                return obj.getContentUrl();
            }
        }
        return "";
    }

    public String getContentsHTMLByKey(String key) {
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getContents() != null) {
            Contents obj = getResult().getResources().getContents().get(key);
            if (obj != null) {
                return obj.getHtml();
            }
        }
        return "";
    }

    /**
     * Returns an empty string when there are no labels at all, but null when either key is
     * missing. Otherwise every "{{LINK}}" in the text label is replaced by the link label's text:
     * for example, "Read {{LINK}} now" with link text "terms" becomes "Read terms now".
     */
    public String getStringReplaceLink(String textKey,String linkKey){
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getLabels() != null) {
            Labels label = getResult().getResources().getLabels().get(textKey);
            if(label==null){
                return null;
            }else{
                Labels labelLink = getResult().getResources().getLabels().get(linkKey);
                if(labelLink==null){
                    return null;
                }else{
                    return label.getText().replace("{{LINK}}", labelLink.getText());
                }
            }
        }
        return "";
    }

    public String getStringReplaceMinMax(String textKey,String min,String max){
        if (getResult() != null && getResult().getResources() != null && getResult().getResources().getLabels() != null) {
            Labels label = getResult().getResources().getLabels().get(textKey);
            if(label==null){
                return "";
            }else{
                // Existing percent signs are doubled first so String.format prints them literally.
                // For example, "From {{MIN}} to {{MAX}}, 5% fee" becomes "From %s to %s, 5%% fee".
                String aux = label.getText().replace("%", "%%").replace("{{MIN}}", "%s");
                aux = aux.replace("{{MAX}}", "%s");
               // The min and max arguments fill the two %s slots in order: with "1" and "10", the
               // example above yields "From 1 to 10, 5% fee". If the text has no {{MAX}}, the
               // extra argument is ignored.
               return String.format(aux,min,max);
            }
        }
        return "";
    }
}
