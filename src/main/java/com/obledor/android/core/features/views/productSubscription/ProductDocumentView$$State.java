/*
 * Sends the product document screen's four view calls through Moxy's view state, so they reach
 * every attached view and survive times when no view is attached. Each method wraps its arguments
 * in a command and registers it with viewCommands. It then forwards the call to each attached view
 * and finally marks the command applied. All four commands use OneExecutionStateStrategy, so a
 * command issued while no view is attached stays queued and runs once when a view attaches, while
 * a delivered command is dropped after afterApply.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProductDocumentView$$State extends MvpViewState<ProductDocumentView> implements ProductDocumentView {

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // The command is registered before the view check so that it stays queued when no view is
    // attached; the early return then skips afterApply and leaves it pending.
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (ProductDocumentView mView : views) {
      mView.hideLoading();
    }

    // Reached only after delivery; under the one-execution strategy this removes the command, so a
    // view attached later does not receive the call again.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onProductDocumentFailed(String message, ErrorObj errorObj) {
    // The message and error object are captured in the command, so a view that attaches later gets
    // the same arguments.
    OnProductDocumentFailedCommand onProductDocumentFailedCommand = new OnProductDocumentFailedCommand(message, errorObj);
    viewCommands.beforeApply(onProductDocumentFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (ProductDocumentView mView : views) {
      mView.onProductDocumentFailed(message, errorObj);
    }

    viewCommands.afterApply(onProductDocumentFailedCommand);
  }

  @Override
  public void onProductDocumentSuccess(ProductDocumentOutput productDocumentOutput) {
    OnProductDocumentSuccessCommand onProductDocumentSuccessCommand = new OnProductDocumentSuccessCommand(productDocumentOutput);
    viewCommands.beforeApply(onProductDocumentSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (ProductDocumentView mView : views) {
      mView.onProductDocumentSuccess(productDocumentOutput);
    }

    viewCommands.afterApply(onProductDocumentSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (ProductDocumentView mView : views) {
      mView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * The tag string and strategy class passed to super decide how Moxy stores the command; each tag
   * here matches the view method it replays.
   */
  public class HideLoadingCommand extends ViewCommand<ProductDocumentView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProductDocumentView mView) {
      mView.hideLoading();
    }
  }


  public class OnProductDocumentFailedCommand extends ViewCommand<ProductDocumentView> {
    public final String errorMessage;
    public final ErrorObj errorObj;

    OnProductDocumentFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onProductDocumentFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(ProductDocumentView mView) {
      mView.onProductDocumentFailed(errorMessage, errorObj);
    }
  }


  public class OnProductDocumentSuccessCommand extends ViewCommand<ProductDocumentView> {
    public final ProductDocumentOutput output;

    OnProductDocumentSuccessCommand(ProductDocumentOutput output) {
      super("onProductDocumentSuccess", OneExecutionStateStrategy.class);
      this.output = output;
    }

    @Override
    public void apply(ProductDocumentView mView) {
      mView.onProductDocumentSuccess(output);
    }
  }


  public class ShowLoadingCommand extends ViewCommand<ProductDocumentView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProductDocumentView mView) {
      mView.showLoading();
    }
  }
}
