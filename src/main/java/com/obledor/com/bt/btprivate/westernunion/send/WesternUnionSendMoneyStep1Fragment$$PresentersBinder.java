/*
 * Links WesternUnionSendMoneyStep1Fragment to its two presenters for the Moxy library. One field
 * binding creates the ContentGroupPresenter that loads the warning text; the other creates the
 * WesternUnionValidateClientPresenter that checks the client. Each one casts the presenter it
 * receives and stores it in the matching package-visible field of the fragment.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.WesternUnionValidateClientPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WesternUnionSendMoneyStep1Fragment$$PresentersBinder extends PresenterBinder<WesternUnionSendMoneyStep1Fragment> {

  @Override public List<PresenterField<? super WesternUnionSendMoneyStep1Fragment>> getPresenterFields(
      ) {
    // Starting capacity matches the two bindings. The content binding is listed before the
    // client-check binding.
    List<PresenterField<? super WesternUnionSendMoneyStep1Fragment>> presenters = new ArrayList<PresenterField<? super WesternUnionSendMoneyStep1Fragment>>(2);
    presenters.add(new WesternUnionSendMoneyStep1Fragment$$PresentersBinder.ContentGroupPresenterBinder());
    presenters.add(new WesternUnionSendMoneyStep1Fragment$$PresentersBinder.WesternUnionValidateClientPresenterBinder());
    return presenters;
  }

  public class ContentGroupPresenterBinder extends PresenterField<WesternUnionSendMoneyStep1Fragment> {
    public ContentGroupPresenterBinder() {
      // Field tag, no presenter tag, and the presenter class Moxy uses to find or create the
      // instance.
      super("contentGroupPresenter", null, ContentGroupPresenter.class);
    }

    @Override
    public void bind(WesternUnionSendMoneyStep1Fragment target, MvpPresenter presenter) {
      // The cast is needed because Moxy passes a raw MvpPresenter.
      target.contentGroupPresenter = (ContentGroupPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(WesternUnionSendMoneyStep1Fragment target) {
      // A new presenter is built each time Moxy asks this provider for one.
      return new ContentGroupPresenter();
    }
  }

  public class WesternUnionValidateClientPresenterBinder extends PresenterField<WesternUnionSendMoneyStep1Fragment> {
    public WesternUnionValidateClientPresenterBinder() {
      // Field tag, no presenter tag, and the presenter class used for this binding.
      super("westernUnionValidateClientPresenter", null, WesternUnionValidateClientPresenter.class);
    }

    @Override
    public void bind(WesternUnionSendMoneyStep1Fragment target, MvpPresenter presenter) {
      // Fills the field that validateClient calls as soon as the view is built.
      target.westernUnionValidateClientPresenter = (WesternUnionValidateClientPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(WesternUnionSendMoneyStep1Fragment target) {
      // A new presenter is built each time Moxy asks this provider for one.
      return new WesternUnionValidateClientPresenter();
    }
  }
}
