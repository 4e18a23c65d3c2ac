/*
 * Shows one dot per page of a ViewPager whose adapter is a ReleaseNotesViewPagerAdapter. It keeps
 * the dots, the next button's icon and the skip label in line with the theme and button text of
 * the selected page. setViewPager must be called after the pager has its adapter. It stores the
 * views and calls updateLayout, which builds the dots and registers a page change listener. That
 * listener updates selectedPosition, refreshes the views and forwards every event to an optional
 * outer listener. The next button moves forward one page; on the last page it saves a flag under
 * saveKey and asks the dialog listener to close.
 */
package com.obledor.com.bt.btpublic.releaseNotes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.ReleaseNotesInfoBt;
import com.obledor.com.bt.utils.ReleaseNotesUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

public class ReleaseNotesViewPagerIndicatorView  extends LinearLayout {

    interface ReleaseNotesPagerIndicatorListener {
        void closeDialog();
    }

    private int count = 0;//how many points
    private int selectedPosition = 0;//current item
    private Context context;
    private LinearLayout rootView;//the container of points
    /**
     * Horizontal padding in pixels, set once in init and applied to both sides of each dot.
     */
    private int dotsPadding = 0;
    private ViewPager viewPager;
    private View  nextButton;
    private PagerAdapter adapter;
    private TextView toolbarSkipLayout;
    private ViewPager.OnPageChangeListener listener;
    private ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter;
    /**
     * Only asked to close from nextButtonClick on the last page; without it, that click does
     * nothing.
     */
    private ReleaseNotesPagerIndicatorListener dialogListener;
    /**
     * Passed to the opened-flag save on the last page; it is null unless setSaveInLastPage was
     * called.
     */
    String saveKey;

    public ReleaseNotesViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public ReleaseNotesViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReleaseNotesViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so rootView is this view itself. The
        // dots below go straight into it, and removeAllViews also clears the inflated layout.
        rootView = (LinearLayout) inflater.inflate(R.layout.item_widgets_pager_indicator, this, /* attachToRoot= */true);

        // 2.5 dp on each side, so neighbouring dots sit 5 dp apart.
        dotsPadding = UnitConverterClass.convertDpToPx(Float.parseFloat("2.5"), context);

    }

    /**
     * 1.refresh the view
     * 2.add the viewpager scroll listener
     */
    private void updateLayout() {

        // Does nothing until setViewPager has supplied a pager.
        if (viewPager != null) {
            Resources res = context.getResources();
            updateNextButtonDrawable();

            if (toolbarSkipLayout != null) {
                String btText = getReleaseNotesInfoBtByPos(selectedPosition).getTextButton();
                if (!TextUtils.isEmpty(btText)) {
                    toolbarSkipLayout.setText(btText);
                }
            }

            // Cached because nextButtonClick and updateDots both rely on it matching the number of
            // dot children.
            count = adapter != null ? adapter.getCount() : 0;

            rootView.removeAllViews();

            for (int i = 0; i < count; i++) {
                ImageView iv = new ImageView(context);
                iv.setPadding(dotsPadding, 0, dotsPadding, 0);
                // On this build the selected dot always uses the plain selected drawable; the
                // theme-specific choice is made later in updateDots.
                if (i == selectedPosition) {
                    iv.setImageDrawable(res.getDrawable(R.drawable.release_notes_pager_indicator_selected));
                } else {
                    iv.setImageDrawable(res.getDrawable(R.drawable.release_notes_pager_indicator));
                }

                rootView.addView(iv, i);
            }

            rootView.setVisibility(VISIBLE);

            // Resets the adapter's update flag every time the layout is rebuilt.
            releaseNotesViewPagerAdapter.setAskForUpdate(false);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (listener != null) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                    // The position is stored first, so the icon, label and dot updates below read
                    // the newly selected page.
                    selectedPosition = position;
                    updateNextButtonDrawable();


                    if (toolbarSkipLayout != null) {
                        String btText = getReleaseNotesInfoBtByPos(selectedPosition).getTextButton();
                        if (!TextUtils.isEmpty(btText)) {
                            toolbarSkipLayout.setText(btText);
                        }
                    }

                    updateDots(res);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (listener != null) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            });
        }

    }

    /**
     * Does nothing without a next button. A white-theme page gets ic_next and any other page gets
     * ic_next_white, the same choice the adapter makes for its own next icon.
     */
    private void updateNextButtonDrawable() {
        Drawable nextButtonDrawable;

        if (nextButton != null) {
            if (IsWhiteThemeOnPos(selectedPosition)) {
                nextButtonDrawable = AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.ic_next);
            } else {
                nextButtonDrawable = AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.ic_next_white);
            }

            nextButton.setBackground(nextButtonDrawable);
        }
    }

    /**
     * Assumes child i of rootView is the dot for page i and that there are count children, as
     * updateLayout builds them. The selected dot uses style_two when its page is not white-themed.
     */
    private void updateDots(Resources res) {
        for (int i = 0; i < count; i++) {
            if (i == selectedPosition) {
                if (IsWhiteThemeOnPos(selectedPosition)) {
                    ((ImageView) rootView.getChildAt(i)).setImageDrawable(
                            res.getDrawable(R.drawable.release_notes_pager_indicator_selected));
                } else {
                    ((ImageView) rootView.getChildAt(i)).setImageDrawable(
                            res.getDrawable(R.drawable.release_notes_pager_indicator_selected_style_two));
                }

            } else {
                ((ImageView) rootView.getChildAt(i)).setImageDrawable(
                        res.getDrawable(R.drawable.release_notes_pager_indicator));
            }
        }
    }

    /**
     * The pager must already hold its adapter, because getReleaseNotesInfoBtByPos casts it to
     * ReleaseNotesViewPagerAdapter and count is read from it.
     */
    public void setViewPager(ViewPager viewPager, View nextPageButton, TextView toolbarSkipLayout, ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter) {
        this.viewPager = viewPager;
        adapter = viewPager.getAdapter();

        // Runs before updateLayout so the first icon update sees the button.
        setNextPageButton(nextPageButton);

        this.toolbarSkipLayout = toolbarSkipLayout;
        this.releaseNotesViewPagerAdapter = releaseNotesViewPagerAdapter;

        updateLayout();
    }

    /**
     * Leaves nextButton and toolbarSkipLayout as they were, so their updates are skipped unless
     * they were set earlier.
     */
    public void setViewPager(ViewPager viewPager, ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter) {
        this.viewPager = viewPager;
        adapter = viewPager.getAdapter();

        this.releaseNotesViewPagerAdapter = releaseNotesViewPagerAdapter;

        updateLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Set the item selected position and update pager indicator UI
     */
    public void setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
        updateLayout();
    }

    public void setDialogListener(ReleaseNotesPagerIndicatorListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * The view must not be null; any click listener it already had is replaced.
     */
    public void setNextPageButton(View nextPageButton) {
        this.nextButton = nextPageButton;
        nextButton.setOnClickListener(v -> nextButtonClick());

    }

    /**
     * For example, with count 3, clicks on pages 0 and 1 move to pages 1 and 2, and a click on
     * page 2 saves and closes. With count 0 the check fails, so the click goes straight to the
     * close branch.
     */
    public void nextButtonClick(){
        if (selectedPosition < count - 1) {
            viewPager.setCurrentItem(selectedPosition + 1);
        } else if (dialogListener != null) {
            ReleaseNotesUtils.saveFlagOfReleaseNoteOpened(saveKey);
            dialogListener.closeDialog();
        }
    }

    private boolean IsWhiteThemeOnPos(int pos) {
        return getReleaseNotesInfoBtByPos(pos).isWhiteTheme();
    }

    /**
     * Casts the pager's current adapter, so it must be a ReleaseNotesViewPagerAdapter. A position
     * outside its list (an empty list has none) gives the empty object: no theme, no button text.
     */
    private ReleaseNotesInfoBt getReleaseNotesInfoBtByPos(int position) {
        return position < viewPager.getAdapter().getCount()
                ? ReleaseNotesUtils.getReleaseNotesInfoBt(((ReleaseNotesViewPagerAdapter) viewPager.getAdapter()).getListUpdates().get(position).getTitle())
                : ReleaseNotesInfoBt.emptyObject();
    }

    public void setSaveInLastPage(String saveKey) {
        this.saveKey = saveKey;
    }

    public void setShouldShowFirst(boolean shouldShowFirst) {
    }

    public void setAskToUpdate(boolean askToUpdate) {
    }



}
