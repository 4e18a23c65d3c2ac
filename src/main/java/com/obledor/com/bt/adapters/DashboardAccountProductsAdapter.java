/*
 * Extends the dashboard product list so that binding the first row also reports a screen position
 * to a listener. The parent does all the normal binding first. For position 0 this class then
 * measures, once layout has run, the point just below that row's extra-info text and passes its x
 * and y to the callback.
 */
package com.obledor.com.bt.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.obledor.com.bt.objects.DashboardProduct;

import java.util.List;

public class DashboardAccountProductsAdapter extends DashboardProductsAdapter {

    private int ibanPositionOnScreen = 0;
    /**
     * Receives the measured position. It may be null, and it is checked only when the posted
     * measurement runs.
     */
    private PositionFistIban positionFistIban;
    /**
     * Replaced each time position 0 is bound. The posted runnable reads this field rather than the
     * holder, so it measures the view most recently bound at position 0.
     */
    private View firstIbanView;

    public interface PositionFistIban {
        void onPositionFistIbanUpdated(int xPosition, int yPosition);
    }

    public DashboardAccountProductsAdapter(List<DashboardProduct> dashboardProductList, ButtonsInterface productOptionsListener, PositionFistIban positionFistIban){
        super(dashboardProductList, productOptionsListener);
        this.positionFistIban = positionFistIban;
    }

    @Override
    public void onBindViewHolder(@NonNull final DashboardProductsAdapter.ViewHolder holder, int position) {
        // Runs first so the extra-info text and its visibility are already set for the row before
        // the measurement is queued.
        super.onBindViewHolder(holder, position);

        if (position == 0) {
            firstIbanView = holder.extraInfoTv;

            // Report the bottom-left screen position of the first IBAN once it has been laid out
            firstIbanView.post(() -> {
                // getLocationOnScreen writes the x of the view's top-left corner to index 0 and
                // its y to index 1.
                int[] location = new int[2];
                firstIbanView.getLocationOnScreen(location);
                if (positionFistIban != null) {
                    // y is the view's top plus its laid-out height; e.g. top 400 and height
                    // 60 report 460.
                    positionFistIban.onPositionFistIbanUpdated(location[0], location[1] + firstIbanView.getHeight());
                }
            });

        }
    }
}
