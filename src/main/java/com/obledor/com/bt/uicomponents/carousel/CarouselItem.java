package com.obledor.com.bt.uicomponents.carousel;

import android.graphics.Bitmap;

/**
 * One page of a carousel or row of a searchable list. typeItem picks what is shown: 0 image
 * only, 1 text only, 2 image and text. A bitmap wins over imageResource; a zero text size or
 * colour keeps the layout's value.
 */
public class CarouselItem {
    private int id;
    private int imageResource;
    private String text;
    private float textSize;
    private int typeItem;
    private int textColor;
    private Bitmap imageBitmap;

    public CarouselItem(int id, int imageResource, String text, float textSize, int typeItem, int textColor, Bitmap imageBitmap) {
        this.id = id;
        this.imageResource = imageResource;
        this.text = text;
        this.textSize = textSize;
        this.typeItem = typeItem;
        this.textColor = textColor;
        this.imageBitmap = imageBitmap;
    }

    public int getId() {
        return id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public int getTextColor() {
        return textColor;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
