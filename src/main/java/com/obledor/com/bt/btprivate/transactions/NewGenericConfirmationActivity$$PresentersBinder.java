/*
 * Tells the Moxy MVP library which presenters NewGenericConfirmationActivity holds, how to create
 * each one, and which activity field receives it. getPresenterFields builds a list of forty
 * PresenterField objects, one for each presenter field of the activity, then appends the fields
 * reported by SessionActivity's binder. Each nested field class passes a tag, a null second
 * argument and the presenter class to its superclass. Its providePresenter creates a new presenter
 * through the no-argument constructor, and its bind casts the presenter it is handed and assigns
 * it straight to the matching activity field. Those direct assignments compile only while the
 * activity fields stay visible from this package.
 */
package com.obledor.com.bt.btprivate.transactions;

import com.obledor.android.core.features.presenters.changeAccessCode.ChangeAccessCodePresenter;
import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.com.bt.SessionActivity$$PresentersBinder;
import com.obledor.com.bt.network.presenters.AddMoneyPresenter;
import com.obledor.com.bt.network.presenters.ApplyForInvestmentFundsPresenter;
import com.obledor.com.bt.network.presenters.BuyRedeemInvestmentFundsPresenter;
import com.obledor.com.bt.network.presenters.CIPOnlineNewRequestCreationPresenter;
import com.obledor.com.bt.network.presenters.CardSmsAlertPresenter;
import com.obledor.com.bt.network.presenters.CardlessWithdrawalPresenter;
import com.obledor.com.bt.network.presenters.ChangeCardLimitsPresenter;
import com.obledor.com.bt.network.presenters.ChangeCardPinPresenter;
import com.obledor.com.bt.network.presenters.ChangeCardStatusPresenter;
import com.obledor.com.bt.network.presenters.ChangeContactPresenter;
import com.obledor.com.bt.network.presenters.CreateAccountPresenter;
import com.obledor.com.bt.network.presenters.CreateClassicDepositPresenter;
import com.obledor.com.bt.network.presenters.CreateKidDepositAccountPresenter;
import com.obledor.com.bt.network.presenters.CreateNegotiatedDepositPresenter;
import com.obledor.com.bt.network.presenters.CreateSavingDepositAccountPresenter;
import com.obledor.com.bt.network.presenters.DeleteScheduledPaymentBt24Presenter;
import com.obledor.com.bt.network.presenters.ForeignExchangeCrossCurrencyPresenter;
import com.obledor.com.bt.network.presenters.ForeignExchangePresenter;
import com.obledor.com.bt.network.presenters.InternalTransferPresenter;
import com.obledor.com.bt.network.presenters.LoanRepaymentPresenter;
import com.obledor.com.bt.network.presenters.MobileTopUpPresenter;
import com.obledor.com.bt.network.presenters.RequestCardExecutionCorporateIMMPresenter;
import com.obledor.com.bt.network.presenters.RequestCardPresenter;
import com.obledor.com.bt.network.presenters.RequestChequesPresenter;
import com.obledor.com.bt.network.presenters.SchedulePaymentListPresenter;
import com.obledor.com.bt.network.presenters.SimplePaymentPresenter;
import com.obledor.com.bt.network.presenters.TransferStarPointsPresenter;
import com.obledor.com.bt.network.presenters.UtilityPaymentsPresenter;
import com.obledor.com.bt.network.presenters.VignettePresenter;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyCreationPresenter;
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyCreationPresenter;
import com.obledor.com.bt.network.presenters.WithdrawSavingsPresenter;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulPayTaxPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpCloseAccountPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpCreateAccountPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpModifyPresenter;
import com.obledor.com.bt.network.presenters.smartbill.SmartBillPayPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Holds no state of its own; all the binding knowledge sits in the nested PresenterField classes
 * and in the list that getPresenterFields assembles from them.
 */
public class NewGenericConfirmationActivity$$PresentersBinder extends PresenterBinder<com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity> {
  /**
   * Has nothing to initialise, because every field object is built fresh inside getPresenterFields
   * rather than kept in this binder.
   */
  public NewGenericConfirmationActivity$$PresentersBinder()
  {
  }

  /**
   * Returns the activity's own forty presenter fields first and the session activity's fields
   * after them. Each call builds new field objects and a new list, so callers never share one
   * list. Adding a presenter field to the activity means writing a nested class below and adding
   * one line here, or that presenter is never created or bound.
   */
  public List<PresenterField<? super com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity>> getPresenterFields()
  {
    // The initial capacity of 40 equals the number of own fields added on the next forty lines.
    // The addAll at the end can push the list past that size, and ArrayList then grows on its own.
    ArrayList list = new ArrayList(40);
    // The order of these adds differs from the order of the nested class declarations below. Each
    // nested class is added exactly once, so no tag appears twice among the activity's own fields.
    list.add(new CardlessWithdrawalPresenterBinder());
    list.add(new ChangeCardPinPresenterBinder());
    list.add(new ChangeCardStatusPresenterBinder());
    // This field binds TransactionWorkflowPresenter, which comes from the core presenters package
    // rather than the network presenters package that most of the others import from.
    list.add(new TransactionWorkflowPresenterBinder());
    list.add(new CardSmsAlertPresenterBinder());
    list.add(new InternalTransferPresenterBinder());
    list.add(new ForeignExchangePresenterBinder());
    list.add(new ForeignExchangeCrossCurrencyPresenterBinder());
    list.add(new ChangeContactPresenterBinder());
    // TransferStarPointsBinder is the one nested class whose tag and field name lack the
    // "Presenter" suffix. Its tag is "transferStarPoints".
    list.add(new TransferStarPointsBinder());
    list.add(new UtilityPaymentsPresenterBinder());
    // TopUpPresenterBinder binds the field topUpPresenter, but the class it creates is
    // MobileTopUpPresenter.
    list.add(new TopUpPresenterBinder());
    list.add(new WithdrawSavingsPresenterBinder());
    // CardLimitsPresenterBinder creates ChangeCardLimitsPresenter and stores it in
    // cardLimitsPresenter, so its name follows the field rather than the class.
    list.add(new CardLimitsPresenterBinder());
    list.add(new CreateAccountPresenterBinder());
    list.add(new RequestChequesPresenterBinder());
    list.add(new LoanRepaymentPresenterBinder());
    list.add(new RequestCardPresenterBinder());
    list.add(new RequestCardExecutionCorporateIMMPresenterBinder());
    list.add(new BuyRedeemInvestmentFundsPresenterBinder());
    list.add(new CreateClassicDepositPresenterBinder());
    list.add(new CreateNegotiatedDepositPresenterBinder());
    list.add(new ApplyForInvestmentFundsPresenterBinder());
    list.add(new VignettePresenterBinder());
    list.add(new SimplePaymentPresenterBinder());
    // The pending-operations and access-code presenters on this line and the next come from the
    // core package, as the transaction workflow presenter does.
    list.add(new PendingOperationsPresenterBinder());
    list.add(new ChangeAccessCodePresenterBinder());
    list.add(new SchedulePaymentListPresenterBinder());
    list.add(new CreateSavingDepositAccountPresenterBinder());
    list.add(new CreateKidDepositAccountPresenterBinder());
    list.add(new DeleteScheduledPaymentBt24PresenterBinder());
    list.add(new WesternUnionSendMoneyCreationPresenterBinder());
    list.add(new WesternUnionReceiveMoneyCreationPresenterBinder());
    list.add(new CipOnlineNewRequestCreationPresenterBinder());
    list.add(new SmartBillPayPresenterBinder());
    list.add(new GhiseulPayTaxPresenterBinder());
    list.add(new RoundUpCreateAccountPresenterBinder());
    list.add(new RoundUpCloseAccountPresenterBinder());
    list.add(new RoundUpModifyPresenterBinder());
    list.add(new AddMoneyPresenterBinder());
    // A new SessionActivity binder is built on each call, and its fields are appended after the
    // activity's own fields. The session activity's presenters are therefore described by that
    // binder rather than duplicated here.
    list.addAll(new SessionActivity$$PresentersBinder().getPresenterFields());
    // The list is built raw and returned under the generic type, so the compiler does not check
    // the element types of the appended session fields.
    return list;
  }

  /**
   * Binds AddMoneyPresenter under the tag "addMoneyPresenter". It is declared first here but added
   * last among the own fields, just before the session fields.
   */
  public class AddMoneyPresenterBinder extends PresenterField<NewGenericConfirmationActivity> {
    public AddMoneyPresenterBinder()
    {
      // Like every nested class here, it passes the field name as the tag, null as the second
      // argument and the presenter class as the third.
      super("addMoneyPresenter", null, AddMoneyPresenter.class);
    }

    /**
     * The cast succeeds only if the library hands back an AddMoneyPresenter. Any other presenter
     * type under this tag would throw a ClassCastException here.
     */
    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.addMoneyPresenter = (AddMoneyPresenter)presenter;
    }

    /**
     * Ignores the activity argument. The presenter is built with no constructor arguments, so it
     * gets nothing from the activity at creation time.
     */
    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new AddMoneyPresenter();
    }
  }

  /**
   * Binds cardLimitsPresenter, whose declared type in the bind cast is ChangeCardLimitsPresenter.
   */
  public class CardLimitsPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CardLimitsPresenterBinder()
    {
      super("cardLimitsPresenter", null, ChangeCardLimitsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      // The field name and the presenter class differ, so a rename of either one has to be made in
      // this cast and in the constructor call separately.
      activity.cardLimitsPresenter = (ChangeCardLimitsPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ChangeCardLimitsPresenter();
    }
  }

  /**
   * Binds CardSmsAlertPresenter into cardSmsAlertPresenter under a tag equal to that field name.
   */
  public class CardSmsAlertPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CardSmsAlertPresenterBinder()
    {
      super("cardSmsAlertPresenter", null, CardSmsAlertPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.cardSmsAlertPresenter = (CardSmsAlertPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CardSmsAlertPresenter();
    }
  }

  /**
   * Binds CardlessWithdrawalPresenter. It is the first entry that getPresenterFields adds.
   */
  public class CardlessWithdrawalPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CardlessWithdrawalPresenterBinder()
    {
      super("cardlessWithdrawalPresenter", null, CardlessWithdrawalPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      // The assignment writes the activity field directly, so the field must not be private.
      activity.cardlessWithdrawalPresenter = (CardlessWithdrawalPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CardlessWithdrawalPresenter();
    }
  }

  /**
   * Binds ChangeAccessCodePresenter, imported from the core presenters package, into
   * changeAccessCodePresenter.
   */
  public class ChangeAccessCodePresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ChangeAccessCodePresenterBinder()
    {
      super("changeAccessCodePresenter", null, ChangeAccessCodePresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.changeAccessCodePresenter = (ChangeAccessCodePresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ChangeAccessCodePresenter();
    }
  }

  /**
   * Binds ChangeCardPinPresenter under the tag "changeCardPinPresenter".
   */
  public class ChangeCardPinPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ChangeCardPinPresenterBinder()
    {
      super("changeCardPinPresenter", null, ChangeCardPinPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.changeCardPinPresenter = (ChangeCardPinPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ChangeCardPinPresenter();
    }
  }

  /**
   * Binds ChangeCardStatusPresenter under the tag "changeCardStatusPresenter".
   */
  public class ChangeCardStatusPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ChangeCardStatusPresenterBinder()
    {
      super("changeCardStatusPresenter", null, ChangeCardStatusPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.changeCardStatusPresenter = (ChangeCardStatusPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ChangeCardStatusPresenter();
    }
  }

  /**
   * Binds ChangeContactPresenter into changeContactPresenter.
   */
  public class ChangeContactPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ChangeContactPresenterBinder()
    {
      super("changeContactPresenter", null, ChangeContactPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.changeContactPresenter = (ChangeContactPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ChangeContactPresenter();
    }
  }

  /**
   * The nested class and the tag spell "Cip" in mixed case, while the presenter class spells "CIP"
   * in capitals. The tag follows the activity field name, not the class name.
   */
  public class CipOnlineNewRequestCreationPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CipOnlineNewRequestCreationPresenterBinder()
    {
      super("cipOnlineNewRequestCreationPresenter", null, CIPOnlineNewRequestCreationPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      // The cast target keeps the capitalised class name, even though the field it fills uses the
      // mixed-case spelling.
      activity.cipOnlineNewRequestCreationPresenter = (CIPOnlineNewRequestCreationPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CIPOnlineNewRequestCreationPresenter();
    }
  }

  /**
   * Binds CreateAccountPresenter into createAccountPresenter.
   */
  public class CreateAccountPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CreateAccountPresenterBinder()
    {
      super("createAccountPresenter", null, CreateAccountPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.createAccountPresenter = (CreateAccountPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CreateAccountPresenter();
    }
  }

  /**
   * Binds CreateClassicDepositPresenter under the tag "createClassicDepositPresenter".
   */
  public class CreateClassicDepositPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CreateClassicDepositPresenterBinder()
    {
      super("createClassicDepositPresenter", null, CreateClassicDepositPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.createClassicDepositPresenter = (CreateClassicDepositPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CreateClassicDepositPresenter();
    }
  }

  /**
   * Binds CreateKidDepositAccountPresenter under the tag "createKidDepositAccountPresenter".
   */
  public class CreateKidDepositAccountPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CreateKidDepositAccountPresenterBinder()
    {
      super("createKidDepositAccountPresenter", null, CreateKidDepositAccountPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.createKidDepositAccountPresenter = (CreateKidDepositAccountPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CreateKidDepositAccountPresenter();
    }
  }

  /**
   * Binds CreateNegotiatedDepositPresenter under the tag "createNegotiatedDepositPresenter".
   */
  public class CreateNegotiatedDepositPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CreateNegotiatedDepositPresenterBinder()
    {
      super("createNegotiatedDepositPresenter", null, CreateNegotiatedDepositPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.createNegotiatedDepositPresenter = (CreateNegotiatedDepositPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CreateNegotiatedDepositPresenter();
    }
  }

  /**
   * Binds CreateSavingDepositAccountPresenter under the tag "createSavingDepositAccountPresenter".
   */
  public class CreateSavingDepositAccountPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public CreateSavingDepositAccountPresenterBinder()
    {
      super("createSavingDepositAccountPresenter", null, CreateSavingDepositAccountPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.createSavingDepositAccountPresenter = (CreateSavingDepositAccountPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new CreateSavingDepositAccountPresenter();
    }
  }

  /**
   * Binds DeleteScheduledPaymentBt24Presenter, with the tag matching the field name exactly,
   * suffix included.
   */
  public class DeleteScheduledPaymentBt24PresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public DeleteScheduledPaymentBt24PresenterBinder()
    {
      super("deleteScheduledPaymentBt24Presenter", null, DeleteScheduledPaymentBt24Presenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.deleteScheduledPaymentBt24Presenter = (DeleteScheduledPaymentBt24Presenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new DeleteScheduledPaymentBt24Presenter();
    }
  }

  /**
   * Binds the cross-currency exchange presenter under its own tag. It therefore gets a separate
   * instance from the plain exchange presenter declared next.
   */
  public class ForeignExchangeCrossCurrencyPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ForeignExchangeCrossCurrencyPresenterBinder()
    {
      super("foreignExchangeCrossCurrencyPresenter", null, ForeignExchangeCrossCurrencyPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.foreignExchangeCrossCurrencyPresenter = (ForeignExchangeCrossCurrencyPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ForeignExchangeCrossCurrencyPresenter();
    }
  }

  /**
   * Binds ForeignExchangePresenter. Its tag differs from the cross-currency one, so the two fields
   * never receive the same instance through a shared tag.
   */
  public class ForeignExchangePresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ForeignExchangePresenterBinder()
    {
      super("foreignExchangePresenter", null, ForeignExchangePresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.foreignExchangePresenter = (ForeignExchangePresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ForeignExchangePresenter();
    }
  }

  /**
   * Binds GhiseulPayTaxPresenter, imported from its own ghiseul subpackage, into
   * ghiseulPayTaxPresenter.
   */
  public class GhiseulPayTaxPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public GhiseulPayTaxPresenterBinder()
    {
      super("ghiseulPayTaxPresenter", null, GhiseulPayTaxPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.ghiseulPayTaxPresenter = (GhiseulPayTaxPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new GhiseulPayTaxPresenter();
    }
  }

  /**
   * Binds InternalTransferPresenter under the tag "internalTransferPresenter".
   */
  public class InternalTransferPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public InternalTransferPresenterBinder()
    {
      super("internalTransferPresenter", null, InternalTransferPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.internalTransferPresenter = (InternalTransferPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new InternalTransferPresenter();
    }
  }

  /**
   * Binds LoanRepaymentPresenter under the tag "loanRepaymentPresenter".
   */
  public class LoanRepaymentPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public LoanRepaymentPresenterBinder()
    {
      super("loanRepaymentPresenter", null, LoanRepaymentPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.loanRepaymentPresenter = (LoanRepaymentPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new LoanRepaymentPresenter();
    }
  }

  /**
   * Binds PendingOperationsPresenter from the core presenters package into
   * pendingOperationsPresenter.
   */
  public class PendingOperationsPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public PendingOperationsPresenterBinder()
    {
      super("pendingOperationsPresenter", null, PendingOperationsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.pendingOperationsPresenter = (PendingOperationsPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new PendingOperationsPresenter();
    }
  }

  /**
   * Binds RequestCardExecutionCorporateIMMPresenter. Its name is kept exactly as written, and it
   * is a separate field from the plain request-card presenter below.
   */
  public class RequestCardExecutionCorporateIMMPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public RequestCardExecutionCorporateIMMPresenterBinder()
    {
      super("requestCardExecutionCorporateIMMPresenter", null, RequestCardExecutionCorporateIMMPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.requestCardExecutionCorporateIMMPresenter = (RequestCardExecutionCorporateIMMPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new RequestCardExecutionCorporateIMMPresenter();
    }
  }

  /**
   * Binds RequestCardPresenter under its own tag, apart from the corporate variant above.
   */
  public class RequestCardPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public RequestCardPresenterBinder()
    {
      super("requestCardPresenter", null, RequestCardPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.requestCardPresenter = (RequestCardPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new RequestCardPresenter();
    }
  }

  /**
   * Binds RequestChequesPresenter under the tag "requestChequesPresenter".
   */
  public class RequestChequesPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public RequestChequesPresenterBinder()
    {
      super("requestChequesPresenter", null, RequestChequesPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.requestChequesPresenter = (RequestChequesPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new RequestChequesPresenter();
    }
  }

  /**
   * The three round-up field classes come from the roundup subpackage. Each has its own tag, so
   * close, create and modify get separate presenter instances.
   */
  public class RoundUpCloseAccountPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public RoundUpCloseAccountPresenterBinder()
    {
      super("roundUpCloseAccountPresenter", null, RoundUpCloseAccountPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.roundUpCloseAccountPresenter = (RoundUpCloseAccountPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new RoundUpCloseAccountPresenter();
    }
  }

  /**
   * Binds RoundUpCreateAccountPresenter into roundUpCreateAccountPresenter.
   */
  public class RoundUpCreateAccountPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public RoundUpCreateAccountPresenterBinder()
    {
      super("roundUpCreateAccountPresenter", null, RoundUpCreateAccountPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.roundUpCreateAccountPresenter = (RoundUpCreateAccountPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new RoundUpCreateAccountPresenter();
    }
  }

  /**
   * Binds RoundUpModifyPresenter. It is the last of the three round-up entries that
   * getPresenterFields adds.
   */
  public class RoundUpModifyPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public RoundUpModifyPresenterBinder()
    {
      super("roundUpModifyPresenter", null, RoundUpModifyPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.roundUpModifyPresenter = (RoundUpModifyPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new RoundUpModifyPresenter();
    }
  }

  /**
   * Binds SchedulePaymentListPresenter under the tag "schedulePaymentListPresenter".
   */
  public class SchedulePaymentListPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public SchedulePaymentListPresenterBinder()
    {
      super("schedulePaymentListPresenter", null, SchedulePaymentListPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.schedulePaymentListPresenter = (SchedulePaymentListPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new SchedulePaymentListPresenter();
    }
  }

  /**
   * Binds SimplePaymentPresenter into simplePaymentPresenter.
   */
  public class SimplePaymentPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public SimplePaymentPresenterBinder()
    {
      super("simplePaymentPresenter", null, SimplePaymentPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.simplePaymentPresenter = (SimplePaymentPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new SimplePaymentPresenter();
    }
  }

  /**
   * Binds SmartBillPayPresenter, imported from the smartbill subpackage, into
   * smartBillPayPresenter.
   */
  public class SmartBillPayPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public SmartBillPayPresenterBinder()
    {
      super("smartBillPayPresenter", null, SmartBillPayPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.smartBillPayPresenter = (SmartBillPayPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new SmartBillPayPresenter();
    }
  }

  /**
   * Here the tag and field are named "topUpPresenter" while the presenter type is
   * MobileTopUpPresenter. Code that looks up the field by class name will not find it under that
   * tag.
   */
  public class TopUpPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public TopUpPresenterBinder()
    {
      super("topUpPresenter", null, MobileTopUpPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      // The cast target must stay MobileTopUpPresenter, because that is the type providePresenter
      // creates for this tag.
      activity.topUpPresenter = (MobileTopUpPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new MobileTopUpPresenter();
    }
  }

  /**
   * Binds TransactionWorkflowPresenter from the core package into transactionWorkflowPresenter.
   */
  public class TransactionWorkflowPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public TransactionWorkflowPresenterBinder()
    {
      super("transactionWorkflowPresenter", null, TransactionWorkflowPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.transactionWorkflowPresenter = (TransactionWorkflowPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new TransactionWorkflowPresenter();
    }
  }

  /**
   * The nested class, tag and field are all named without the "Presenter" suffix, but the type
   * that bind casts to and providePresenter builds is TransferStarPointsPresenter.
   */
  public class TransferStarPointsBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public TransferStarPointsBinder()
    {
      super("transferStarPoints", null, TransferStarPointsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      // The activity field written here is transferStarPoints, not transferStarPointsPresenter.
      activity.transferStarPoints = (TransferStarPointsPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new TransferStarPointsPresenter();
    }
  }

  /**
   * Binds UtilityPaymentsPresenter under the tag "utilityPaymentsPresenter".
   */
  public class UtilityPaymentsPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public UtilityPaymentsPresenterBinder()
    {
      super("utilityPaymentsPresenter", null, UtilityPaymentsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.utilityPaymentsPresenter = (UtilityPaymentsPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new UtilityPaymentsPresenter();
    }
  }

  /**
   * Binds VignettePresenter into vignettePresenter.
   */
  public class VignettePresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public VignettePresenterBinder()
    {
      super("vignettePresenter", null, VignettePresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.vignettePresenter = (VignettePresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new VignettePresenter();
    }
  }

  /**
   * Binds the receive-money creation presenter under a tag that differs from the send-money one
   * declared next, so each field gets its own instance.
   */
  public class WesternUnionReceiveMoneyCreationPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public WesternUnionReceiveMoneyCreationPresenterBinder()
    {
      super("westernUnionReceiveMoneyCreationPresenter", null, WesternUnionReceiveMoneyCreationPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.westernUnionReceiveMoneyCreationPresenter = (WesternUnionReceiveMoneyCreationPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new WesternUnionReceiveMoneyCreationPresenter();
    }
  }

  /**
   * Binds the send-money creation presenter into westernUnionSendMoneyCreationPresenter.
   */
  public class WesternUnionSendMoneyCreationPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public WesternUnionSendMoneyCreationPresenterBinder()
    {
      super("westernUnionSendMoneyCreationPresenter", null, WesternUnionSendMoneyCreationPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.westernUnionSendMoneyCreationPresenter = (WesternUnionSendMoneyCreationPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new WesternUnionSendMoneyCreationPresenter();
    }
  }

  /**
   * Binds WithdrawSavingsPresenter under the tag "withdrawSavingsPresenter".
   */
  public class WithdrawSavingsPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public WithdrawSavingsPresenterBinder()
    {
      super("withdrawSavingsPresenter", null, WithdrawSavingsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.withdrawSavingsPresenter = (WithdrawSavingsPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new WithdrawSavingsPresenter();
    }
  }

  /**
   * Binds BuyRedeemInvestmentFundsPresenter. It is declared near the end but added in the middle
   * of the list, right after the corporate request-card entry.
   */
  public class BuyRedeemInvestmentFundsPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public BuyRedeemInvestmentFundsPresenterBinder()
    {
      super("buyRedeemInvestmentFundsPresenter", null, BuyRedeemInvestmentFundsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      // As with every bind here, the presenter reaches the activity only through this assignment,
      // so the field stays null until the library calls bind.
      activity.buyRedeemInvestmentFundsPresenter = (BuyRedeemInvestmentFundsPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new BuyRedeemInvestmentFundsPresenter();
    }
  }

  /**
   * Binds ApplyForInvestmentFundsPresenter into applyForInvestmentFundsPresenter. It is the last
   * nested class declared.
   */
  public class ApplyForInvestmentFundsPresenterBinder extends PresenterField<NewGenericConfirmationActivity>
  {
    public ApplyForInvestmentFundsPresenterBinder()
    {
      super("applyForInvestmentFundsPresenter", null, ApplyForInvestmentFundsPresenter.class);
    }

    public void bind(NewGenericConfirmationActivity activity, MvpPresenter presenter)
    {
      activity.applyForInvestmentFundsPresenter = (ApplyForInvestmentFundsPresenter)presenter;
    }

    /**
     * Like the other providers, it returns a new presenter on each call, with no arguments and
     * nothing taken from the activity.
     */
    public MvpPresenter<?> providePresenter(NewGenericConfirmationActivity activity)
    {
      return new ApplyForInvestmentFundsPresenter();
    }
  }
}
