/*
 * Builds one ViewPager page per release note. Each page takes its title, subtitle, theme flag and
 * button text from a lookup keyed by the note's title, and its image and description from the note
 * itself. Next and skip clicks are forwarded to a listener that can be set at any time. The view
 * fields are shared by all pages: instantiateItem fills them and then applies the theme, and
 * applyColorStyle reads them. The update-button methods swap the button label and keep
 * askForUpdate in step with its visibility.
 */
package com.obledor.com.bt.btpublic.releaseNotes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.ReleaseNotesInfoBt;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.ReleaseNotesUtils;

import java.util.List;

public class ReleaseNotesViewPagerAdapter extends PagerAdapter {

    /**
     * Gives both the page count and the note for each position; a page index is used directly as a
     * list index.
     */
    private List<ReleaseNote> listUpdates;
    private Context context;
    private LayoutInflater inflater;
    /**
     * These view fields are reassigned on every instantiateItem call, so they point at the views
     * of the page built most recently, which is not always the page on screen.
     */
    private TextView releaseNotesDescription;
    private View rootView;
    private Button releaseNotesOkBt;
    private ImageView nextButton;
    private TextView releaseNotesSubTitle;
    /**
     * May stay null; both click handlers check it before forwarding.
     */
    public ReleaseNotesAdapterButtonClickListener listener;
    private Boolean askForUpdate = false;
    private ReleaseNotesDialog dialog;

    public ReleaseNotesViewPagerAdapter(Context context, List<ReleaseNote> listUpdates, ReleaseNotesDialog dialog, String saveKey) {
        this.inflater = LayoutInflater.from(context);
        this.listUpdates = listUpdates;
        this.context = context;
        this.dialog = dialog;
    }

    public void setButtonClickListener(ReleaseNotesAdapterButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listUpdates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View itself as its key object, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent because it is added to the container at the end; the tag
        // records the page index.
        rootView = inflater.inflate(R.layout.item_release_notes, null, false);
        rootView.setTag(position);

        ReleaseNote note = listUpdates.get(position);
        // The lookup is keyed by the note's title and supplies the displayed title, subtitle,
        // theme flag and button text.
        ReleaseNotesInfoBt releaseNotesInfoBt = ReleaseNotesUtils.getReleaseNotesInfoBt(note.getTitle());
        TextView releaseNotesTitle = rootView.findViewById(R.id.release_notes_title);
        releaseNotesTitle.setText(releaseNotesInfoBt.getTitle());

        ImageView imageNote = rootView.findViewById(R.id.onboardingIllustrations);
        GlideUtils.loadImageIntoView(note.getImagePhone(), imageNote);

        releaseNotesSubTitle = rootView.findViewById(R.id.release_notes_sub_title);
        releaseNotesSubTitle.setText(releaseNotesInfoBt.getSubTitle());

        releaseNotesDescription = rootView.findViewById(R.id.release_notes_description);
        releaseNotesDescription.setText(note.getDescription());

        nextButton = rootView.findViewById(R.id.nextButton);

        TextView skip = rootView.findViewById(R.id.toolbar_skip_tv);
        // The handlers read the listener field when clicked, so a listener set after pages are
        // built still receives the clicks.
        nextButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNextPressed();
            }

        });

        skip.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSkipPressed();
            }
        });

        // Has to run after the field assignments above, because applyColorStyle styles whatever
        // views those fields currently hold.
        applyColorStyle(releaseNotesInfoBt.isWhiteTheme());

        // Repeats the lookup made above. An empty or null text keeps the skip label the layout
        // already has.
        String btText = getReleaseNotesInfoBtByPos(position).getTextButton();
        if (!TextUtils.isEmpty(btText)) {
            skip.setText(btText);
        }

        container.addView(rootView);

        return rootView;
    }



    /**
     * With the white theme the page gets the white subtitle and description colors, the white
     * background and the ic_next icon. Otherwise it gets the purple colors, the blue background
     * and ic_next_white. The background is set as the image content, while the icon becomes the
     * next button's background.
     */
    private void applyColorStyle(boolean isWhiteTheme) {
        Resources resources = dialog.getContext().getResources();
        ImageView backgroundImage = rootView.findViewById(R.id.backgroundImage);
        Drawable backgroundDrawable, nextButtonDrawable;
        if (isWhiteTheme) {
            releaseNotesSubTitle.setTextColor(resources.getColor(R.color.release_note_white_sub_title_color));
            releaseNotesDescription.setTextColor(resources.getColor(R.color.release_note_white_description_color));
            backgroundDrawable = AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.background_white);
            nextButtonDrawable = AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.ic_next);
        } else {
            releaseNotesSubTitle.setTextColor(resources.getColor(R.color.release_note_purple_sub_title_color));
            releaseNotesDescription.setTextColor(resources.getColor(R.color.release_note_purple_description_color));
            backgroundDrawable = AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.background_blue);
            nextButtonDrawable = AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.ic_next_white);
        }

        backgroundImage.setImageDrawable(backgroundDrawable);
        nextButton.setBackground(nextButtonDrawable);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    public void setVisibilityButtonOkGotIt(int visibility) {
        releaseNotesOkBt.setVisibility(visibility);
    }

    /**
     * VISIBLE sets askForUpdate and shows the update label. Any other value, such as INVISIBLE or
     * GONE, clears the flag and restores the ok label.
     */
    public void setVisibilityButtonUpdateApp(int visibility) {
        releaseNotesOkBt.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            askForUpdate = true;
            releaseNotesOkBt.setText(context.getResources().getString(R.string.general_update));
        } else {
            askForUpdate = false;
            releaseNotesOkBt.setText(context.getResources().getString(R.string.release_notes_ok_bt));
        }
    }

    public interface ReleaseNotesAdapterButtonClickListener {
        void onSkipPressed();
        void onNextPressed();
    }

    /**
     * Performs the same title-keyed lookup as instantiateItem, reading the note through
     * getListUpdates.
     */
    private ReleaseNotesInfoBt getReleaseNotesInfoBtByPos(int position) {
        return ReleaseNotesUtils.getReleaseNotesInfoBt(getListUpdates().get(position).getTitle());
    }


    public void setAskForUpdate(Boolean askForUpdate) {
        this.askForUpdate = askForUpdate;
    }

    public List<ReleaseNote> getListUpdates() {
        return listUpdates;
    }
}
