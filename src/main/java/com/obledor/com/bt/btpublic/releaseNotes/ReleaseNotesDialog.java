/*
 * Full-screen dialog that pages through a list of ReleaseNote items and reports being finished
 * through a LiveData of Boolean. onCreate wires the pager, its adapter and the indicator view.
 * Tapping nextImage plays a circular reveal, and when it ends the pager gets a fresh adapter, a
 * page transformer and the dialog listener on the indicator. Skip and close callbacks post true to
 * the observable, but nothing in this class calls dismiss, so an observer has to.
 */
package com.obledor.com.bt.btpublic.releaseNotes;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.ReleaseNotesUtils;

import java.util.List;

public class ReleaseNotesDialog extends Dialog implements ReleaseNotesViewPagerIndicatorView.ReleaseNotesPagerIndicatorListener, ReleaseNotesViewPagerAdapter.ReleaseNotesAdapterButtonClickListener {

    private List<ReleaseNote> releaseNotesList;
    private AppCompatActivity baseActivity;
    private String updateUrl;
    /**
     * Read in onCreate and again when the reveal ends, so a value set after show still reaches the
     * rebuilt indicator.
     */
    private Boolean askToUpdate = false;
    private boolean doubleBackToExitPressedOnce = false;
    private int animationDuration = 500;
    /**
     * Only ever set to true, from onSkipPressed and closeDialog.
     */
    MutableLiveData<Boolean> observableReleaseNotesDialog = new MutableLiveData<>();
    ReleaseNotesViewPagerIndicatorView releaseNotesViewPagerIndicatorView;
    /**
     * Assigned only when the reveal animation ends; onCreate uses a local variable of the same
     * name, so this field stays null until then.
     */
    ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter;
    /**
     * Must be set before show, because onCreate passes it to the indicator; onSkipPressed also
     * saves the opened flag under it.
     */
    private String receivedVersionNumber;
    private ViewPager viewPager;

    public ReleaseNotesDialog(AppCompatActivity baseActivity, List<ReleaseNote> releaseNotesList, String updateUrl) {
        super(baseActivity, R.style.MyDialogFragment);
        this.baseActivity = baseActivity;
        this.releaseNotesList = releaseNotesList;
        this.updateUrl = updateUrl;
    }

    public LiveData<Boolean> getObservableReleaseNotesDialog() {
        return observableReleaseNotesDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_release_notes);
        getWindow().setBackgroundDrawable(null);
        // The back key and outside taps cannot cancel the dialog, so onBackPressed alone decides
        // what back does.
        setCancelable(false);
        // Full-screen flag plus MATCH_PARENT layout make the dialog cover the whole screen,
        // without the default window background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        this.viewPager = findViewById(R.id.pagerView);
        ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter = new ReleaseNotesViewPagerAdapter(baseActivity, releaseNotesList,this, updateUrl);
        releaseNotesViewPagerAdapter.setButtonClickListener(this);
        viewPager.setAdapter(releaseNotesViewPagerAdapter);

        this.releaseNotesViewPagerIndicatorView = findViewById(R.id.indicatorView);
        releaseNotesViewPagerIndicatorView.setShouldShowFirst(true);
        releaseNotesViewPagerIndicatorView.setAskToUpdate(this.askToUpdate);
        releaseNotesViewPagerIndicatorView.setViewPager(viewPager, releaseNotesViewPagerAdapter);
        releaseNotesViewPagerIndicatorView.setSaveInLastPage(receivedVersionNumber);

        enjoy();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, this super call does not close it.
        super.onBackPressed();
        // The first press only shows a hint. A second press while the hint is showing finishes
        // every activity in the task's affinity; after that the flag is cleared again.
        if (doubleBackToExitPressedOnce) {
            // Closes the host activity and every activity below it with the same affinity, not
            // just the dialog.
            baseActivity.finishAffinity();
            return;
        }

        Toast.makeText(baseActivity, getContext().getResources().
                getString(R.string.onboarding_exit_double_tap_popup), Toast.LENGTH_SHORT).show();

        doubleBackToExitPressedOnce = true;
        // 2000 ms matches the display time of a Toast.LENGTH_SHORT hint.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    public void onNextPressed() {
        // The indicator view owns the logic for advancing to the next page.
        releaseNotesViewPagerIndicatorView.nextButtonClick();
    }

    @Override
    public void onSkipPressed() {
        // Saves that the notes for this version were opened before signalling, unlike closeDialog,
        // which only signals.
        ReleaseNotesUtils.saveFlagOfReleaseNoteOpened(receivedVersionNumber);
        observableReleaseNotesDialog.setValue(true);
    }

    @Override
    public void closeDialog() {
        observableReleaseNotesDialog.setValue(true);
    }

    public void setReceivedVersionNumber(String receivedVersionNumber) {
        this.receivedVersionNumber = receivedVersionNumber;
    }

    public void setAskToUpdate(Boolean askToUpdate) {
        this.askToUpdate = askToUpdate;
    }

    private void enjoy() {
        final View nextImage = findViewById(R.id.nextImage);
        // Before the reveal finishes, only the pager set up in onCreate is shown, with no
        // transformer and no dialog listener on the indicator.
        nextImage.setOnClickListener(v -> {
            AnimatorUtils.startCircleRevealAnimation(nextImage, findViewById(R.id.reveal_animation_view), new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    nextImage.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Hides the intro layer once the reveal has covered it, uncovering the pager.
                    findViewById(R.id.parentView).setVisibility(View.GONE);
                    viewPager = findViewById(R.id.pagerView);
                    // Replaces the adapter set in onCreate with a new one over the same list and
                    // URL.
                    releaseNotesViewPagerAdapter = new ReleaseNotesViewPagerAdapter(baseActivity, releaseNotesList, ReleaseNotesDialog.this, updateUrl);
                    releaseNotesViewPagerAdapter.setButtonClickListener(ReleaseNotesDialog.this);
                    // Keeps one page on each side of the current page alive, so the transformer
                    // can hide and animate the neighbouring pages.
                    viewPager.setOffscreenPageLimit(1);
                    viewPager.setAdapter(releaseNotesViewPagerAdapter);
                    viewPager.setPageTransformer(false, new ReleaseNotesTransformPager());
                    ReleaseNotesViewPagerIndicatorView indicatorView = findViewById(R.id.indicatorView);
                    indicatorView.setShouldShowFirst(true);
                    indicatorView.setAskToUpdate(askToUpdate);
                    indicatorView.setViewPager(viewPager, releaseNotesViewPagerAdapter);
                    // Only this path sets the dialog listener, so closeDialog calls from the
                    // indicator can arrive only after the reveal.
                    indicatorView.setDialogListener(ReleaseNotesDialog.this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        });
    }
}
