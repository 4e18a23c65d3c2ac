package com.obledor.com.bt.btprivate.cards.changecardlimits.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.ContentView;

/**
 * Transaction input fragment whose layout is a data-binding layout named by the class's
 * {@link ContentView}: onCreateView inflates it into binding, and subclasses return
 * binding.getRoot(). Subclasses without the annotation inflate their own view and binding stays
 * null.
 */
public class BaseFragment<B extends ViewDataBinding> extends NewGenericInputFragment {

    protected B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getClass().isAnnotationPresent(ContentView.class)) {
            binding = DataBindingUtil.inflate(inflater, getClass().getAnnotation(ContentView.class).value(), container, false);
            view = binding.getRoot();
            // Touch jacking protection, as BaseFragment applies to its own view.
            view.setFilterTouchesWhenObscured(true);
        }
        return view;
    }
}
