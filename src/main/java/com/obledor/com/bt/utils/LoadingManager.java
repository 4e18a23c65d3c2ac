/*
 * Tracks named pending actions and shows a loading indicator while any remain, hiding it when the
 * last is removed. The indicator is either the deprecated SuperRelativeLayout or a LoadingState
 * callback, depending on the constructor; the other stays null and its calls are skipped. waitFor
 * and stopWaitingFor run under a private lock, so their add, remove and notify steps don't
 * interleave.
 */
package com.obledor.com.bt.utils;

import com.obledor.com.bt.controller.SuperRelativeLayout;

import java.util.HashSet;
import java.util.Set;

public class LoadingManager {
    /**
     * A set, so adding the same action twice counts once and a single stopWaitingFor for it clears
     * it.
     */
    private Set<String> holdActions;
    private SuperRelativeLayout loadingLayout;
    private LoadingState loadingState;

    private final Object lock = new Object();

    @Deprecated
    public LoadingManager(SuperRelativeLayout superLoadingLayout) {
        this.loadingLayout = superLoadingLayout;
        init();
    }

    public LoadingManager(LoadingState loadingState) {
        this.loadingState = loadingState;
        init();
    }

    private void init() {
        this.holdActions = new HashSet<>();
    }

    public int getCount() {
        return this.holdActions.size();
    }

    public boolean isEmpty() {
        return this.holdActions.isEmpty();
    }

    public void waitFor(String action) {
        synchronized (lock) {
            this.holdActions.add(action);

            // Show is triggered on every call, even when the indicator is already showing.
            showSuperRelativeLayoutLoading(true);
            //delegate the loading state to UI
            notifyShowLoading();

        }
    }

    public void stopWaitingFor(String action) {
        synchronized (lock) {
            this.holdActions.remove(action);

            // This also runs when the removed action was never added, so stopWaitingFor with
            // nothing pending still triggers hide.
            if (getCount() < 1) {
                showSuperRelativeLayoutLoading(false);
                //delegate the loading state to UI
                notifyHideLoading();
            }
        }
    }

    /**
     * Notifies the {@link LoadingState} listener, if any, that loading is shown.
     */
    private void notifyShowLoading() {
        if (this.loadingState == null) {
            return;
        }
        this.loadingState.onShowLoading();
    }

    /**
     * Notifies the {@link LoadingState} listener, if any, that loading is hidden.
     */
    private void notifyHideLoading() {
        if (this.loadingState == null) {
            return;
        }
        this.loadingState.onHideLoading();
    }

    @Deprecated
    private void showSuperRelativeLayoutLoading(boolean show) {
        if (loadingLayout == null) {
            return;
        }
        if (show) {
            loadingLayout.showLoadingView();
        } else
            loadingLayout.hideLoadingView();
    }

    public interface LoadingState {
        void onShowLoading();

        void onHideLoading();
    }
}
