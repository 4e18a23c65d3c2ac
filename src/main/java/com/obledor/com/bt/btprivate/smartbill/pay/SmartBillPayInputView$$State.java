/*
 * Records each view call the presenter makes so that Moxy can deliver it to attached views. Each
 * call wraps its arguments in a command and passes it to viewCommands.beforeApply, then returns if
 * no view is attached. Otherwise it calls the method on every attached view and passes the command
 * to afterApply. All commands use OneExecutionStateStrategy, under which Moxy keeps a command
 * until it has been applied once. A call made while no view is attached is therefore replayed to
 * the next view that attaches, then dropped.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SmartBillPayInputView$$State extends MvpViewState<SmartBillPayInputView> implements SmartBillPayInputView {

	/**
	 * Holds the InvoicePay so the call can be replayed later; apply forwards it unchanged.
	 */
	public class InitUiWithDependencyOnInvoiceCommand extends ViewCommand<SmartBillPayInputView> {
		public final InvoicePay pay;

		InitUiWithDependencyOnInvoiceCommand(InvoicePay pay) {
			super("initUiWithDependencyOnInvoice", OneExecutionStateStrategy.class);
			this.pay = pay;
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.initUiWithDependencyOnInvoice(pay);
		}
	}

	/**
	 * The command is registered before the attached-view check, so it is recorded even when no
	 * view receives it now.
	 */
	@Override
	public void initUiWithDependencyOnInvoice(InvoicePay pay) {
		InitUiWithDependencyOnInvoiceCommand initUiWithDependencyOnInvoiceCommand = new InitUiWithDependencyOnInvoiceCommand(pay);
		viewCommands.beforeApply(initUiWithDependencyOnInvoiceCommand);

		if (hasNotView()) return;

		// Attached views are called directly rather than through apply; afterApply then lets the
		// strategy drop the delivered command.
		for (SmartBillPayInputView mvpView : views) {
			mvpView.initUiWithDependencyOnInvoice(pay);
		}

		viewCommands.afterApply(initUiWithDependencyOnInvoiceCommand);
	}

	/**
	 * Carries the paying product pushed from the presenter's init, with the same
	 * record-then-deliver pattern.
	 */
	public class InitUiWithDependencyOnCustomerProductCommand extends ViewCommand<SmartBillPayInputView> {
		public final CustomerProduct product;

		InitUiWithDependencyOnCustomerProductCommand(CustomerProduct product) {
			super("initUiWithDependencyOnCustomerProduct", OneExecutionStateStrategy.class);
			this.product = product;
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.initUiWithDependencyOnCustomerProduct(product);
		}
	}

	@Override
	public void initUiWithDependencyOnCustomerProduct(CustomerProduct product) {
		InitUiWithDependencyOnCustomerProductCommand initUiWithDependencyOnCustomerProductCommand = new InitUiWithDependencyOnCustomerProductCommand(product);
		viewCommands.beforeApply(initUiWithDependencyOnCustomerProductCommand);

		if (hasNotView()) return;

		for (SmartBillPayInputView mvpView : views) {
			mvpView.initUiWithDependencyOnCustomerProduct(product);
		}

		viewCommands.afterApply(initUiWithDependencyOnCustomerProductCommand);
	}

	/**
	 * Carries the workflow object for the confirmation step. After delivery the command is
	 * dropped, so a view that reattaches does not navigate again.
	 */
	public class OnGotoToStep2Command extends ViewCommand<SmartBillPayInputView> {
		public final MobileTransactionWorkflowObject object;

		OnGotoToStep2Command(MobileTransactionWorkflowObject object) {
			super("onGotoToStep2", OneExecutionStateStrategy.class);
			this.object = object;
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.onGotoToStep2(object);
		}
	}

	@Override
	public void onGotoToStep2(MobileTransactionWorkflowObject workflowObject) {
		OnGotoToStep2Command onGotoToStep2Command = new OnGotoToStep2Command(workflowObject);
		viewCommands.beforeApply(onGotoToStep2Command);

		if (hasNotView()) return;

		for (SmartBillPayInputView mvpView : views) {
			mvpView.onGotoToStep2(workflowObject);
		}

		viewCommands.afterApply(onGotoToStep2Command);
	}

	/**
	 * Carries the workflow object returned from confirmation, already updated with the conclusion
	 * options.
	 */
	public class OnGotoConclusionCommand extends ViewCommand<SmartBillPayInputView> {
		public final MobileTransactionWorkflowObject object;

		OnGotoConclusionCommand(MobileTransactionWorkflowObject object) {
			super("onGotoConclusion", OneExecutionStateStrategy.class);
			this.object = object;
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.onGotoConclusion(object);
		}
	}

	@Override
	public void onGotoConclusion(MobileTransactionWorkflowObject workflowObject) {
		OnGotoConclusionCommand onGotoConclusionCommand = new OnGotoConclusionCommand(workflowObject);
		viewCommands.beforeApply(onGotoConclusionCommand);

		if (hasNotView()) return;

		for (SmartBillPayInputView mvpView : views) {
			mvpView.onGotoConclusion(workflowObject);
		}

		viewCommands.afterApply(onGotoConclusionCommand);
	}

	/**
	 * Has no arguments; the view receives only the fact that validation failed.
	 */
	public class OnInvalidInvoiceCommand extends ViewCommand<SmartBillPayInputView> {
		OnInvalidInvoiceCommand() {
			super("onInvalidInvoice", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.onInvalidInvoice();
		}
	}

	@Override
	public void onInvalidInvoice() {
		OnInvalidInvoiceCommand onInvalidInvoiceCommand = new OnInvalidInvoiceCommand();
		viewCommands.beforeApply(onInvalidInvoiceCommand);

		if (hasNotView()) return;

		for (SmartBillPayInputView mvpView : views) {
			mvpView.onInvalidInvoice();
		}

		viewCommands.afterApply(onInvalidInvoiceCommand);
	}

	/**
	 * showLoading and hideLoading are inherited through BaseView. Each is recorded as its own
	 * command, so a pending show and a pending hide are both kept.
	 */
	public class ShowLoadingCommand extends ViewCommand<SmartBillPayInputView> {
		ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) return;

		for (SmartBillPayInputView mvpView : views) {
			mvpView.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<SmartBillPayInputView> {
		HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(SmartBillPayInputView mvpView) {
			mvpView.hideLoading();
		}
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) return;

		for (SmartBillPayInputView mvpView : views) {
			mvpView.hideLoading();
		}

		viewCommands.afterApply(hideLoadingCommand);
	}
}
