package com.obledor.com.bt.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import moxy.MvpDelegate;

/**
 * An app widget provider whose @InjectPresenter fields are bound by Moxy. Android creates a new
 * provider for every broadcast, so the presenters are bound and the provider attached as their
 * view when a broadcast arrives, before the update callbacks run. It stays attached so that
 * answers arriving after onReceive still reach it.
 */
public class MvpAppWidgetProvider extends AppWidgetProvider {

    private MvpDelegate<? extends MvpAppWidgetProvider> mvpDelegate;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mvpDelegate == null) {
            getMvpDelegate().onCreate();
            getMvpDelegate().onAttach();
        }
        super.onReceive(context, intent);
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
