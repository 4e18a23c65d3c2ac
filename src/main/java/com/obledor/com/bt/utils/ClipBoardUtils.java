/*
 * Writes plain text to the system clipboard through the application-wide context, so callers need
 * no context of their own.
 */
package com.obledor.com.bt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obledor.com.bt.MobileApplicationClass;

public class ClipBoardUtils {

    /**
     * Replaces the clipboard content with text, described by label.
     */
    public static void putOnClipBoard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) MobileApplicationClass.getInstance().getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; the text is then not copied and no error is raised.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
