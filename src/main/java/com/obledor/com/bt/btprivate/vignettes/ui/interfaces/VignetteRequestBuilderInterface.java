/*
 * Lets a component write its own values into a vignette purchase request builder and hand the
 * builder back.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;

public interface VignetteRequestBuilderInterface {

    VignettePurchaseRequest.Builder fillVignettePurchaseRequestBuilder(VignettePurchaseRequest.Builder builder);

}
