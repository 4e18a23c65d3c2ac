/*
 * Carries the results of GDPR detail reads and saves, plus loading changes, from a presenter to
 * its screen. It keeps each call pending while no screen is attached. Each of the six view methods
 * wraps its arguments in a one-shot ViewCommand and calls beforeApply on the inherited queue. It
 * returns early when hasNotView is true. Otherwise it forwards the call to every attached view and
 * calls afterApply, which removes the command. Read and save results are separate command types,
 * so both can be pending together and are replayed to a newly attached view in the order they were
 * queued.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GDPRView$$State extends MvpViewState<GDPRView> implements GDPRView {
    @Override
    public void onGetGDPRSuccess(GdprGetDetailsResponse response) {
        OnGetGDPRSuccessCommand onGetGDPRSuccessCommand = new OnGetGDPRSuccessCommand(response);
        // Queuing comes first so that a read result arriving while the screen is detached is not
        // lost.
        this.viewCommands.beforeApply(onGetGDPRSuccessCommand);

        // An early return here leaves the command queued for replay, because afterApply is never
        // reached.
        if (this.hasNotView()) {
            return;
        }

        // The same response object is forwarded to each attached view, in iteration order.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((GDPRView) iterator.next()).onGetGDPRSuccess(response);
        }
        // The one-shot command is removed here after live delivery, so a later attach does not
        // replay it.
        this.viewCommands.afterApply(onGetGDPRSuccessCommand);
    }

    @Override
    public void onGetGDPRFailed(String message) {
        OnGetGDPRFailedCommand onGetGDPRFailedCommand = new OnGetGDPRFailedCommand(message);
        // A read failure is queued as its own command, separate from the read success, so both can
        // be pending if both calls happen while detached.
        this.viewCommands.beforeApply(onGetGDPRFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((GDPRView) iterator.next()).onGetGDPRFailed(message);
        }
        this.viewCommands.afterApply(onGetGDPRFailedCommand);
    }

    @Override
    public void onSaveGDPRSuccess(GdprSaveDetailsResponse response) {
        OnSaveGDPRSuccessCommand onSaveGPDRSuccessCommand = new OnSaveGDPRSuccessCommand(response);
        // Save outcomes use their own command types, so a pending save result never replaces a
        // pending read result; each is replayed separately.
        this.viewCommands.beforeApply(onSaveGPDRSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((GDPRView) iterator.next()).onSaveGDPRSuccess(response);
        }
        this.viewCommands.afterApply(onSaveGPDRSuccessCommand);
    }

    @Override
    public void onSaveGDPRFailed(String message) {
        OnSaveGDPRFailedCommand onSaveGPDRFailedCommand = new OnSaveGDPRFailedCommand(message);
        // A save failure follows the same order as the other calls: queue, check for views,
        // deliver, remove.
        this.viewCommands.beforeApply(onSaveGPDRFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((GDPRView) iterator.next()).onSaveGDPRFailed(message);
        }
        this.viewCommands.afterApply(onSaveGPDRFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading toggles share the queue with the GDPR results, so a new view receives show,
        // results and hide interleaved in the order they were called.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((GDPRView) iterator.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((GDPRView) iterator.next()).hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetGDPRSuccessCommand extends ViewCommand<GDPRView> {
        /**
         * The stored reference is what apply passes on replay; the same object the presenter
         * supplied reaches the view.
         */
        public final GdprGetDetailsResponse response;

        OnGetGDPRSuccessCommand(GdprGetDetailsResponse response) {
            // The name string matches the interface method, and the strategy class marks the
            // command as delivered once and then removed.
            super("onGetGDPRSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(GDPRView mvpView) {
            mvpView.onGetGDPRSuccess(this.response);
        }
    }

    public class OnGetGDPRFailedCommand extends ViewCommand<GDPRView> {
        public final
        String message;

        OnGetGDPRFailedCommand(String message) {
            super("onGetGDPRFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GDPRView mvpView) {
            mvpView.onGetGDPRFailed(this.message);
        }
    }

    public class OnSaveGDPRSuccessCommand extends ViewCommand<GDPRView> {
        public final
        GdprSaveDetailsResponse response;

        OnSaveGDPRSuccessCommand(GdprSaveDetailsResponse response) {
            // The save command is registered under its own method name, distinct from the read
            // command's.
            super("onSaveGDPRSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(GDPRView mvpView) {
            mvpView.onSaveGDPRSuccess(this.response);
        }
    }

    public class OnSaveGDPRFailedCommand extends ViewCommand<GDPRView> {
        public final
        String message;

        OnSaveGDPRFailedCommand(String message) {
            super("onSaveGDPRFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GDPRView mvpView) {
            // apply replays the stored message to onSaveGDPRFailed, matching the direct path in
            // the method above.
            mvpView.onSaveGDPRFailed(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GDPRView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GDPRView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GDPRView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GDPRView mvpView) {
            mvpView.hideLoading();
        }
    }
}
