/*
 * Reads and writes the user's chosen quick actions in the local data cache instead of over the
 * network, using RxJava observables from DataCacheData. Results are delivered on the Android main
 * thread through a two-method listener. A load failure comes back as a null list and a save
 * failure as false.
 */
package com.obledor.android.core.features.models.quickactions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class QuickActionsModel extends BaseModel {

    private SelectedQuickActionsListener listener;

    public QuickActionsModel(SelectedQuickActionsListener listener) {
        super();
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void loadSelectedQuickActions() {
        // The unchecked cast assumes the cache emits an ArrayList of QuickAction; if the emitted
        // object is not an ArrayList, the cast throws, RxJava passes that to the error consumer,
        // and the listener receives null.
        DataCacheData.getSelectedQuickActions().observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) o -> {
                    ArrayList<QuickAction> carousel = (ArrayList<QuickAction>) o;
                    listener.onGetSelectedQuickActionsSuccess(carousel);
                }, throwable -> listener.onGetSelectedQuickActionsSuccess(null));
    }

    public void saveSelectedQuickActions(ArrayList<QuickAction> quickActions) {
        // Results are moved onto the main thread so listeners can update the UI directly; the
        // Boolean emitted by the cache is passed through unchanged.
        DataCacheData.setSelectedQuickActions(quickActions).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        listener.onSetSelectedQuickActionsResult(aBoolean);
                    }
                }, throwable -> listener.onSetSelectedQuickActionsResult(false));
    }

    public interface SelectedQuickActionsListener {
        void onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> quickActions);

        void onSetSelectedQuickActionsResult(boolean result);
    }
}
