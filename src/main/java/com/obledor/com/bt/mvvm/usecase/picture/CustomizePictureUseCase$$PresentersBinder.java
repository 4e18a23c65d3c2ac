/*
 * Tells Moxy how to fill the single presenter field of CustomizePictureUseCase. getPresenterFields
 * returns one field descriptor. Its providePresenter builds a CustomerImageManagementPresenter,
 * and its bind stores the presenter it is handed into the use case's field.
 */
package com.obledor.com.bt.mvvm.usecase.picture;

import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizePictureUseCase$$PresentersBinder extends PresenterBinder<CustomizePictureUseCase> {

    @Override
    public List<PresenterField<? super CustomizePictureUseCase>> getPresenterFields() {
        List<PresenterField<? super CustomizePictureUseCase>> result = new ArrayList<>(1);

        result.add(new CustomerImageManagementPresenterBinder());
        return result;
    }

    public class CustomerImageManagementPresenterBinder extends PresenterField<CustomizePictureUseCase> {
        public CustomerImageManagementPresenterBinder() {
            // The string names the field that bind assigns below, and the class fixes which
            // presenter type this descriptor stands for.
            super("customerImageManagementPresenter", null, CustomerImageManagementPresenter.class);
        }

        @Override
        public void bind(CustomizePictureUseCase target, MvpPresenter presenter) {
            // The cast holds only for a CustomerImageManagementPresenter, and the assignment
            // compiles only while the target field is not private and stays in this package.
            target.customerImageManagementPresenter = (CustomerImageManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizePictureUseCase target) {
            // Ignores the target and builds a presenter with no arguments, so every call returns a
            // new instance.
            return new CustomerImageManagementPresenter();
        }
    }
}
