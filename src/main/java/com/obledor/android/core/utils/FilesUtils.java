package com.obledor.android.core.utils;

import com.obledor.android.core.CoreApplicationClass;

import java.io.File;
import java.io.IOException;

/**
 * Files in folders of the app's internal files directory, named relative to it.
 */
public class FilesUtils {

    private static final String TAG = FilesUtils.class.getSimpleName();

    private static File getDirectory(String directoryName) {
        return new File(CoreApplicationClass.getInstance().getContext().getFilesDir(), directoryName);
    }

    /**
     * Creates the file (and its folder when missing); null when it cannot be created.
     */
    public static File createFileInDirectory(String directoryName, String fileName) {
        File directory = getDirectory(directoryName);
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, fileName);
        try {
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * The files in the folder; null when the folder does not exist.
     */
    public static File[] getFilesInDirectory(String directoryName) {
        return getDirectory(directoryName).listFiles();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static boolean deleteFileOrDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDirectory(String directoryName) {
        return deleteFileOrDirectory(getDirectory(directoryName));
    }
}
