/*
 * Builds map cluster icons by drawing the cluster's marker count in white, centered on a pin
 * bitmap. Icons are cached per count in an LRU cache. One ClusterOptions instance is reused with
 * only its icon replaced, so a returned object changes on the next call.
 */
package com.obledor.com.bt.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.collection.LruCache;

import com.androidmapsextensions.ClusterOptions;
import com.androidmapsextensions.ClusterOptionsProvider;
import com.androidmapsextensions.Marker;
import com.obledor.com.bt.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

public class MapClusterOptionsProvider implements ClusterOptionsProvider {
    /**
     * Each entry of res is the same drawable, so all count ranges draw the same pin.
     */
    private static final int[] res = {
            R.drawable.map_branch_pin, R.drawable.map_branch_pin,
            R.drawable.map_branch_pin,
            R.drawable.map_branch_pin, R.drawable.map_branch_pin
    };
    /**
     * A count uses the first index whose threshold exceeds it: 3 takes index 0, 20 takes index 2
     * (20 < 35) and 60 takes index 4. Integer.MAX_VALUE as the last entry ends the loop for any
     * list size.
     */
    private static final int[] forCounts = {5, 15, 35, 50, Integer.MAX_VALUE};

    private LruCache<Integer, BitmapDescriptor> cache;
    private Bitmap[] baseBitmaps;
    private Paint paint;
    private Rect bounds;
    private ClusterOptions clusterOptions;

    public MapClusterOptionsProvider(Resources resources) {
        // Holds icons for up to 128 distinct counts before the least recently used one is evicted.
        cache = new LruCache<>(128);
        baseBitmaps = new Bitmap[res.length];
        for (int i = 0; i < res.length; i++) {
            baseBitmaps[i] = BitmapFactory.decodeResource(resources, res[i]);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(resources.getDimension(R.dimen.branches_cluster_text_size));

        bounds = new Rect();
        clusterOptions = new ClusterOptions().anchor(0.5f, 0.5f);
    }

    @Override
    public ClusterOptions getClusterOptions(List<Marker> markers) {
        int markersCount = markers.size();
        BitmapDescriptor cachedIcon = cache.get(markersCount);
        if (cachedIcon != null) {
            // The shared options object gets the cached icon; callers don't receive a fresh
            // instance.
            return clusterOptions.icon(cachedIcon);
        }
        for (int index = 0; ; index++) {
            Bitmap baseBitmap = baseBitmaps[index];
            if (markersCount < forCounts[index]) {
                // Canvas drawing needs a mutable bitmap, and bitmaps decoded from resources are
                // immutable, so a mutable copy is drawn on.
                Bitmap bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                String text = String.valueOf(markersCount);
                paint.getTextBounds(text, 0, text.length(), bounds);
                // x is the center because the paint aligns text to the center. bounds.top is
                // negative, so subtracting it moves the baseline down: for a 100-pixel pin and
                // text bounds from -20 to 0, y = (100 - 20) / 2 + 20 = 60, and the text spans 40
                // to 60.
                float x = bitmap.getWidth() / 2.0f;
                // vertically center the text on the pin
                float y = (bitmap.getHeight() - bounds.height()) / 2.0f - bounds.top;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawText(text, x, y, paint);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);

                cache.put(markersCount, icon);
                return clusterOptions.icon(icon);
            }
        }
    }
}
