/*
 * Serializable holder bundling a favourite, its operation detail result and a flag for
 * dashboard-icon display; all three are set in the constructor and can be replaced through
 * setters.
 */
package com.obledor.com.bt.utils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs the Favourite and the detail result held here to be
 * serializable at runtime.
 */
public class FavouriteDetailsHelper implements Serializable {

  private Favourite favourite;
  private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;

  /**
   * Kept as given by the caller; nothing in this class reads or derives it.
   */
  private boolean isDashboardIcon;

  public FavouriteDetailsHelper(Favourite favourite, boolean isDashboardIcon, ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
    this.favourite = favourite;
    this.isDashboardIcon = isDashboardIcon;
    this.operationDetail = operationDetail;
  }

  public Favourite getFavourite() {
    return favourite;
  }

  public void setFavourite(Favourite favourite) {
    this.favourite = favourite;
  }

  public boolean isDashboardIcon() {
    return isDashboardIcon;
  }

  public void setIsDashboardIcon(boolean dashboardIcon) {
    isDashboardIcon = dashboardIcon;
  }

  public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
    return operationDetail;
  }

  public void setOperationDetail(ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
    this.operationDetail = operationDetail;

  }
}
