/*
 * Tells Moxy which presenter fields GhiseulTaxesPayFragment has and how to fill them.
 * getPresenterFields returns a single descriptor, which supplies a new
 * GhiseulGetCommissionPresenter when Moxy needs one and assigns it to the fragment's
 * ghiseulGetCommissionPresenter field.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import com.obledor.com.bt.network.presenters.ghiseul.GhiseulGetCommissionPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GhiseulTaxesPayFragment$$PresentersBinder extends PresenterBinder<GhiseulTaxesPayFragment> {
  @Override
  public List<PresenterField<? super GhiseulTaxesPayFragment>> getPresenterFields() {
    // Sized for the fragment's single presenter field.
    List<PresenterField<? super GhiseulTaxesPayFragment>> list = new ArrayList<>(1);
    list.add(new GhiseulTaxesPayFragment$$PresentersBinder.GhiseulGetCommissionPresenterBinder());
    return list;
  }

  public class GhiseulGetCommissionPresenterBinder extends PresenterField<GhiseulTaxesPayFragment> {
    public GhiseulGetCommissionPresenterBinder() {
      // The field name serves as the tag, and the class tells Moxy which presenter type this field
      // holds.
      super("ghiseulGetCommissionPresenter", null, GhiseulGetCommissionPresenter.class);
    }

    @Override
    public void bind(GhiseulTaxesPayFragment target, MvpPresenter presenter) {
      // Moxy calls this after it obtains a presenter, which may be one it kept from an earlier
      // fragment instance, so the field is set here and not by the fragment.
      target.ghiseulGetCommissionPresenter = (GhiseulGetCommissionPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GhiseulTaxesPayFragment target) {
      // Used only when Moxy has no presenter of its own to supply for this field.
      return new GhiseulGetCommissionPresenter();
    }
  }
}
