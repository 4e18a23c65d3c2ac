/*
 * Serializable bean for one currency group of the integrated position, made of plain getters and
 * setters. It computes nothing, so whatever fills it must keep the totals and percentages
 * consistent with the asset and liability lists.
 */
package com.obledor.android.core.features.presenters.integratedPosition.objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The position in one currency: the asset and liability products with their totals and their
 * shares of the group (assets plus the absolute value of the liabilities).
 */
public class IntegratedPositionGroupObject implements Serializable {

    private String currency;
    /**
     * Null until set; unlike the group list in IntegratedPositionObject, it has no empty default.
     */
    private List<IntegratedPositionProductObject> assets;
    private List<IntegratedPositionProductObject> liabilities;
    /**
     * BigDecimal keeps amounts exact; setters accept null, and nothing here recomputes this total
     * when the assets list changes.
     */
    private BigDecimal totalAssetsValue;
    private BigDecimal totalLiabilitiesValue;
    /**
     * Stored as given; nothing checks that it equals the asset and liability totals combined.
     */
    private BigDecimal totalValue;
    /**
     * Kept at whatever scale the caller uses; this class neither scales nor rounds it.
     */
    private BigDecimal totalAssetsPercentage;
    private BigDecimal totalLiabilitiesPercentage;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this group.
     */
    public List<IntegratedPositionProductObject> getAssets() {
        return assets;
    }

    /**
     * Keeps the caller's list without copying, so later edits through either reference are shared.
     */
    public void setAssets(List<IntegratedPositionProductObject> assets) {
        this.assets = assets;
    }

    public List<IntegratedPositionProductObject> getLiabilities() {
        return liabilities;
    }

    public void setLiabilities(List<IntegratedPositionProductObject> liabilities) {
        this.liabilities = liabilities;
    }

    public BigDecimal getTotalAssetsValue() {
        return totalAssetsValue;
    }

    public void setTotalAssetsValue(BigDecimal totalAssetsValue) {
        this.totalAssetsValue = totalAssetsValue;
    }

    public BigDecimal getTotalLiabilitiesValue() {
        return totalLiabilitiesValue;
    }

    public void setTotalLiabilitiesValue(BigDecimal totalLiabilitiesValue) {
        this.totalLiabilitiesValue = totalLiabilitiesValue;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public BigDecimal getTotalAssetsPercentage() {
        return totalAssetsPercentage;
    }

    public void setTotalAssetsPercentage(BigDecimal totalAssetsPercentage) {
        this.totalAssetsPercentage = totalAssetsPercentage;
    }

    public BigDecimal getTotalLiabilitiesPercentage() {
        return totalLiabilitiesPercentage;
    }

    public void setTotalLiabilitiesPercentage(BigDecimal totalLiabilitiesPercentage) {
        this.totalLiabilitiesPercentage = totalLiabilitiesPercentage;
    }
}
