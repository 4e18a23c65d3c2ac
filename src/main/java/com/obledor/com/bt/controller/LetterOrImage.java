/*
 * Shows a round badge that displays either up to two letters taken from a text or a picture, plus
 * an overlay that marks it as selected. Each constructor inflates the layout, binds the child
 * views and then applies the XML attributes in a fixed order. First the text, text size,
 * background colour and selection state are set, and an image resource last. Whichever of text or
 * image is set most recently decides which of the two is visible, because showLetters and
 * showImage each hide the other view.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.UnitConverterClass;

import de.hdodenhof.circleimageview.CircleImageView;

public class LetterOrImage extends LinearLayout {

    @BindView(R.id.letters_display_tv)
    TextView lettersDisplayTv;
    @BindView(R.id.custom_image_iv)
    CircleImageView customImageIv;
    @BindView(R.id.selected_iv)
    ImageView selectedIv;
    @BindView(R.id.selecterd_view)
    View selecterdView;


    private AttributeSet attrs;
    private Context context;

    /**
     * Starts as two spaces, the same placeholder that setLetters shows for empty text.
     */
    String textToLetters = "  ";

    private TypedArray colors;
    /**
     * Holds the selection state that setSelected writes and isSelected returns.
     */
    boolean isSelected = false;


    public LetterOrImage(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public LetterOrImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    public LetterOrImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    public void initializeView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.letter_or_image_layout, this, true);
        ButterKnife.bind(this);
        getAttributesFromXmlAndStoreLocally();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // With the one-argument constructor attrs stays null, so every read below falls back to
        // its default.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LetterOrImage);
        if (styledAttributes == null) {
            return;
        }
        // Get all values locally
        setTextToLetters(styledAttributes.getString(4));
        // The attributes are read by index into the styleable array. The text size defaults to
        // 16sp converted to pixels and is applied in pixels by setTextSize.
        setTextSize(styledAttributes.getDimensionPixelSize(3, Math.round(UnitConverterClass.spToPixels(getContext(), 16))));
        setLettersBackground(styledAttributes.getResourceId(2, R.color.colorAccent));
        // Goes through the overridden setSelected, so the overlay views are shown or hidden from
        // the start.
        setSelected(styledAttributes.getBoolean(1, false));
        // Runs last so that a given image replaces the letters just shown. The default of -1 makes
        // setResImage return early, which leaves the letters visible.
        setResImage(styledAttributes.getResourceId(0, -1));

        styledAttributes.recycle();
    }

    public String getTextToLetters() {
        return textToLetters;
    }

    public void setTextToLetters(String textToLetters) {
        this.textToLetters = textToLetters;
        setLetters();
        showLetters();
    }

    // Shows the first two characters of a single word, or the initials of the first two words
    private void setLetters() {
        try {
            if (TextUtils.isEmpty(textToLetters)) {
                lettersDisplayTv.setText("  ");
            } else {
                // Splits on single spaces, so "Anna  Lee" with two spaces gives ["Anna", "",
                // "Lee"]. The empty second element fails the letters-only check, and the badge
                // shows "An".
                String[] stringStrings = textToLetters.trim().split(" ");
                // A second word that is not all letters counts as absent, so "Anna 2" gives "An".
                if (stringStrings.length == 1 || !stringStrings[1].matches("[a-zA-Z]+")) {
                    // "Maria" gives "Ma", while "Jo" or "J" is shown as it is. Case is kept as
                    // typed.
                    if (stringStrings[0].length() > 2) {
                        String text = stringStrings[0].substring(0, 2);
                        lettersDisplayTv.setText(text);
                    } else {
                        String text = stringStrings[0];
                        lettersDisplayTv.setText(text);
                    }
                } else {
                    // Both words are non-empty here, so charAt(0) is safe: "anna Lee" gives "aL".
                    String letter1 = String.valueOf(stringStrings[0].charAt(0));
                    String letter2 = String.valueOf(stringStrings[1].charAt(0));
                    lettersDisplayTv.setText(letter1 + letter2);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If any exception is thrown, the badge falls back to the two-space placeholder.
            lettersDisplayTv.setText("  ");
        }
    }

    /**
     * Converts both dp sizes to pixels and writes them into the existing layout params of the
     * letters, the image and the check icon. Changing the params object in place does not lay the
     * views out again, hence the requestLayout calls. The selection overlay view is not resized.
     */
    public void setSize(int widthDp, int heightDp) {
        lettersDisplayTv.getLayoutParams().width = UnitConverterClass.convertDpToPx(widthDp, context);
        lettersDisplayTv.getLayoutParams().height = UnitConverterClass.convertDpToPx(heightDp, context);

        selectedIv.getLayoutParams().width = UnitConverterClass.convertDpToPx(widthDp, context);
        selectedIv.getLayoutParams().height = UnitConverterClass.convertDpToPx(heightDp, context);

        customImageIv.getLayoutParams().width = UnitConverterClass.convertDpToPx(widthDp, context);
        customImageIv.getLayoutParams().height = UnitConverterClass.convertDpToPx(heightDp, context);

        lettersDisplayTv.requestLayout();
        selectedIv.requestLayout();
        customImageIv.requestLayout();
    }


    /**
     * Takes a colour resource id, with -1 meaning no change. The cast requires the letters view's
     * background in the layout to be a GradientDrawable, or a ClassCastException is thrown.
     */
    public void setLettersBackground(@ColorRes int color) {
        if (color == -1) return;
        GradientDrawable bgShape = (GradientDrawable) lettersDisplayTv.getBackground();
        bgShape.setColor(getResources().getColor(color));
    }

    /**
     * Takes a colour value rather than a resource. -1 means no change, and because -1 is also the
     * int for opaque white (0xFFFFFFFF), that colour is skipped as well.
     */
    public void setLettersBackgroundColor(@ColorInt int color) {
        if (color == -1) return;
        GradientDrawable bgShape = (GradientDrawable) lettersDisplayTv.getBackground();
        bgShape.setColor(color);
    }

    public void setTextSize(float textSize) {
        // Uses pixel units, to match the pixel value read from XML in
        // getAttributesFromXmlAndStoreLocally.
        lettersDisplayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }



    /**
     * Setting a bitmap always switches the badge to image mode and hides the letters.
     */
    public void setBitmapImage(Bitmap bitmap) {
        customImageIv.setImageBitmap(bitmap);
        showImage();
    }

    public Drawable getDrawable()
    {
        return customImageIv.getDrawable();
    }


    public void setResImage(@DrawableRes int resImage) {
        // -1 is the "no image" value used as the XML default.
        if (resImage == -1) return;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resImage);
        setBitmapImage(bitmap);
    }

    private void showImage() {
        customImageIv.setVisibility(VISIBLE);
        lettersDisplayTv.setVisibility(GONE);
    }

    private void showLetters() {
        customImageIv.setVisibility(GONE);
        lettersDisplayTv.setVisibility(VISIBLE);
    }

    @Override
    public boolean isSelected() {
        super.isSelected();
        // Returns the local flag that setSelected keeps, not the result of the super call.
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Updates the platform's selected state as well as the local flag, then shows or hides
        // both selection views together.
        super.setSelected(selected);
        this.isSelected = selected;
        if (selected) {
            selectedIv.setVisibility(VISIBLE);
            selecterdView.setVisibility(VISIBLE);
        } else {
            selectedIv.setVisibility(GONE);
            selecterdView.setVisibility(GONE);
        }
    }


}
