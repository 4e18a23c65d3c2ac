/*
 * Single callback signalling that configurations were set, without any result value.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.features.views.BaseView;

public interface ConfigurationsView extends BaseView {

    void setConfigurationsResult();
}
