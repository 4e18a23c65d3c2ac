/*
 * Wraps the document request answer: the base constructor gets the full response, and only the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Answer to the request for a document of a subscription process.
 */
public class ProductGetDocumentOutput extends BaseOutput {

    public ProductGetDocumentOutput(ResponseProductGetDocument response) {
        super(response);
        // A null response or result skips the copy and leaves the properties unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
