/*
 * Page transformer that hides a release-notes page's text, illustration and buttons while the page
 * is fully off screen. When a page settles at position 0, it slides them in from the right with
 * staggered start offsets. Each page needs its Integer position as its view tag. The tag is
 * compared with lastPageSelected, so the slide-in plays once per arrival on a different page
 * rather than on every transform call at 0.
 */
package com.obledor.com.bt.btpublic.releaseNotes;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obledor.com.bt.R;

public class ReleaseNotesTransformPager implements ViewPager.PageTransformer {
    /**
     * Starts at -1 so that the first page, tagged 0, still animates the first time it settles.
     */
    int lastPageSelected = -1;

    @Override
    public void transformPage(@NonNull View page, float position) {

        // The tag must be a non-null Integer; any other tag makes this cast throw.
        int currentPosition = (int) page.getTag();

        final int pageWidth = page.getWidth();

        final View backgroundImage = page.findViewById(R.id.backgroundImage);

        View release_notes_title = page.findViewById(R.id.release_notes_title);

        View release_notes_sub_title = page.findViewById(R.id.release_notes_sub_title);

        View release_notes_description = page.findViewById(R.id.release_notes_description);

        View onboardingIllustrations = page.findViewById(R.id.onboardingIllustrations);

        View nextButton = page.findViewById(R.id.nextButton);

        View toolbar_skip_tv = page.findViewById(R.id.toolbar_skip_tv);


        // Only pages at least a full width away are hidden; pages part-way on screen keep their
        // visibility. The skip label uses INVISIBLE so that it keeps its space in the layout.
        if (position <= -1.0F || position >= 1.0F) {
            release_notes_title.setVisibility(View.GONE);
            release_notes_sub_title.setVisibility(View.GONE);
            release_notes_description.setVisibility(View.GONE);
            onboardingIllustrations.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            toolbar_skip_tv.setVisibility(View.INVISIBLE);
        } else if (position == 0.0F) {
            // Moving A to B and back to A replays A's animation, but dragging partly off A and
            // letting it snap back does not.
            if (lastPageSelected != currentPosition) {
                lastPageSelected = currentPosition;

                setAnimationSlideInHorizontal(toolbar_skip_tv, pageWidth, 0, 50, 360);

                setAnimationSlideInHorizontal(release_notes_title, pageWidth, 0, 500, 360);

                setAnimationSlideInHorizontal(release_notes_sub_title, pageWidth, 0, 500, 360);

                setAnimationSlideInHorizontal(release_notes_description, pageWidth, 0, 500, 360);

                // The illustration ends 660 ms after the start (360 ms offset plus 300 ms run);
                // only then does nextButton begin, with its own 360 ms offset, finishing at about
                // 1220 ms.
                setAnimationSlideInHorizontal(onboardingIllustrations, pageWidth, 0, 300, 360, () -> setAnimationSlideInHorizontal(nextButton, pageWidth, 0, 200, 360));

            }
        }
    }

    interface AnimationCompleted {
        void onCompleted();
    }

    /**
     * Despite their names, fromXType and toXType are pixel offsets passed to TranslateAnimation's
     * delta constructor, so pageWidth to 0 slides the view in from one page width to the right.
     */
    public static void setAnimationSlideInHorizontal(View view, int fromXType, int toXType, int duration, int startTime) {
        setAnimationSlideInHorizontal(view, fromXType, toXType, duration, startTime, null);
    }

    public static void setAnimationSlideInHorizontal(View view, int fromXType, int toXType, int duration, int startTime, AnimationCompleted animationCompleted) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXType, toXType, 0, 0);
        translateAnimation.setDuration(duration);
        translateAnimation.setStartOffset(startTime);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Sets the view back to VISIBLE, undoing the GONE applied while the page was off
                // screen.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs the chained step once the animation ends; with no callback, nothing
                // follows.
                if (animationCompleted != null)
                    animationCompleted.onCompleted();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }
}
