/*
 * Helpers for reading content responses: finding an item by content id, validating a content
 * group, picking an image URL that depends on the theme, and looking up a description by key. The
 * overloads taking Contents or UmbracoResponse copy their large and landscape URLs into a
 * ContentUrl wrapped in a ContentImage, then delegate to the ContentImage overload. The dark-theme
 * choice from UiUtils.isDarkThemeOn therefore lives in one place.
 */
package com.obledor.com.bt.utils;

import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.obledor.android.core.model.network.objects.generic.ContentUrl;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.UmbracoResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.Contents;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;

public class UmbracoUtils {

    public static ResponseContent.ResponseContentResult retrieveUmbracoContent
            (ResponseContentGroup.ResponseContentGroupResult content, String contentId) {

        // A linear scan returns the first item whose id equals contentId, or null when none
        // matches. content must be non-null, and each scanned item must have a non-null id.
        for (ResponseContent.ResponseContentResult item : content.getContent()) {
            if (item.getContentId().equals(contentId)) {
                return item;
            }
        }
        return null;
    }

    public static String getUmbracoImage(ContentImage umbracoImages) {
        ContentUrl umbracoUrls = umbracoImages.getUrl();
        String bestQualityPhoto = umbracoUrls.getLarge();

        // Dark theme swaps the large URL for the landscape one with no fallback, so a missing
        // landscape URL yields null even when a large one exists.
        if (UiUtils.isDarkThemeOn()) {
            bestQualityPhoto = umbracoUrls.getLandscape();
        }

        return bestQualityPhoto;
    }

    public static boolean isResponseContentGroupValid(ResponseContentGroup contentGroup) {
        // The order matters: && skips the result check when validateResponse rejects the group, so
        // getResult is not called then.
        return NetworkErrorManagement.getInstance().validateResponse(contentGroup) &&
                isResponseContentGroupResultValid(contentGroup.getResult());
    }

    public static boolean isResponseContentGroupResultValid(ResponseContentGroup.ResponseContentGroupResult responseContentGroupResult) {
        // A null result, a null list or an empty list each count as invalid.
        return responseContentGroupResult != null && responseContentGroupResult.getContent() != null &&
                !(responseContentGroupResult.getContent().isEmpty());
    }

    public static String getUmbracoImage(Contents umbracoImages) {
        if (umbracoImages != null) {
            // The third URL slot stays null because the delegate reads only the large and
            // landscape URLs.
            ContentUrl contentUrl = new ContentUrl(umbracoImages.getImageLarge(), umbracoImages.getImageLandscape(), null);

            ContentImage contentImage = new ContentImage(null, null, contentUrl);

            return UmbracoUtils.getUmbracoImage(contentImage);
        }

        return null;
    }

    public static String getUmbracoImage(UmbracoResponse umbracoResponse) {
        if (umbracoResponse != null) {
            ContentUrl contentUrl = new ContentUrl(umbracoResponse.getImagelarge(), umbracoResponse.getImagelandscape(), null);

            ContentImage umbracoImages = new ContentImage(null, null, contentUrl);

            return UmbracoUtils.getUmbracoImage(umbracoImages);
        }

        return null;
    }

    public static String getContentsDescriptionByKey(Resources resources, String key) {
        if (resources != null && resources.getContents() != null) {
            // The map value is cast to Contents, so a value of another type throws
            // ClassCastException. A missing resources object, map or key returns an empty string.
            Contents contents = (Contents) resources.getContents().get(key);
            if (contents != null) {
                return contents.getDescription();
            }
        }
        return "";
    }


}
