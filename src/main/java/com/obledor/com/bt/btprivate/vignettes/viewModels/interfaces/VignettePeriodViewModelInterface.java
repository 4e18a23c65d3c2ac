/*
 * Declares the contract for choosing a vignette period: availabilities and prices are requested by
 * request id, the period options are observed as LiveData, and retrievePeriodsByCategory works
 * from a chosen car category. It also holds the chassis number and the selected period, formats a
 * date for display with a given separator, and saves an issued vignette for a plate number.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces;

import androidx.lifecycle.LiveData;

import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

import java.util.Date;
import java.util.List;

public interface VignettePeriodViewModelInterface {

  LiveData<List<PeriodSelectorModel>> getPeriodSelector();

  String getVignetteDisplayPeriod(Date date, String separator);

  void requestAvailabilities(int requestId);

  void requestPrices(int requestId);

  String getChassisNumber();

  void setChassisNumber(String chassisNumber);

  void saveIssuedVignette(int requestId, String plateNumber);

  void retrievePeriodsByCategory(VignetteCarCategoriesResponse.Item selectedCarCategory);

  PeriodSelectorModel getSelectedPeriodModel();

  void setSelectedPeriodModel(PeriodSelectorModel selectedPeriodModel);
}
