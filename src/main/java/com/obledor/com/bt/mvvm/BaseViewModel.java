package com.obledor.com.bt.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;

import java.lang.reflect.Field;

import moxy.MvpDelegate;

/**
 * Base of the app's use-case view models. On construction every field marked with
 * {@link InjectUseCase} gets a new use case of the field's type, attached as a child of this view
 * model's delegate; the use cases are destroyed with the view model. Failures are published
 * through {@link #getError()}.
 */
public abstract class BaseViewModel extends ViewModel implements ServiceResults.FailResult {

    private final MvpDelegate<BaseViewModel> mvpDelegate = new MvpDelegate<>(this);
    private final MutableLiveData<ErrorData> error = new MutableLiveData<>();

    public BaseViewModel() {
        mvpDelegate.onCreate();
        injectUseCases();
    }

    /**
     * Fields of subclasses are set here, before their own initializers run, so an injected field
     * must not have an initializer. Each use case gets its position among the injected fields as
     * its delegate id.
     */
    private void injectUseCases() {
        int useCaseId = 0;
        for (Class<?> type = getClass(); type != BaseViewModel.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(InjectUseCase.class) && BaseUseCase.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        field.set(this, field.getType().getConstructor(MvpDelegate.class, int.class).newInstance(mvpDelegate, useCaseId++));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create use case " + field.getType().getName(), e);
                    }
                }
            }
        }
    }

    public LiveData<ErrorData> getError() {
        return error;
    }

    /**
     * Default failure handling for use-case calls: the message is published under the call's tag.
     */
    @Override
    public void onFail(String tag, String error, ErrorObj errorObj) {
        onServiceFail(tag, error);
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    protected void onServiceFail(String tag, String errorMessage) {
        error.setValue(new ErrorData(tag, errorMessage));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mvpDelegate.onDetach();
        mvpDelegate.onDestroy();
    }
}
