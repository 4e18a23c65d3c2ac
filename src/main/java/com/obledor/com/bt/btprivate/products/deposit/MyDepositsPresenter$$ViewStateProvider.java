/*
 * Supplies the deposits presenter's Moxy view state by returning a new MyDepositsView$$State on
 * each call.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MyDepositsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MyDepositsView$$State();
  }
}
