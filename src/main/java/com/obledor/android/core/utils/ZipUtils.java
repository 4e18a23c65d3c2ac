/*
 * Writes either a single file or a whole directory tree into one zip archive at the target path.
 * The public entry point opens the archive stream. It then either writes the file as one entry
 * named after it, or walks the folder recursively and builds each entry name from the path below
 * the source folder. All entries share that one open stream, which try-with-resources closes after
 * the walk to finish the archive.
 */
package com.obledor.android.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private static final String TAG = ZipUtils.class.getSimpleName();
    private static final int BUFFER_SIZE = 8192;

    /**
     * Zips the file, or the folder with everything in it (entries named relative to the folder),
     * into the given zip file. False when that fails.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        File source = new File(sourcePath);
        // An IOException anywhere in the walk, including when opening the target file, ends in
        // false.
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(toLocation))) {
            if (source.isDirectory()) {
                zipFolder(zipOutputStream, source, "");
            } else {
                zipFile(zipOutputStream, source, source.getName());
            }
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    private static void zipFolder(ZipOutputStream zipOutputStream, File folder, String entryPrefix) throws IOException {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder cannot be listed, and that folder is then skipped
        // without an error.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Example: a source folder holding b/c.txt produces the entry "b/c.txt", since the
                // prefix goes from "" to "b/". Empty subfolders produce no entry at all.
                zipFolder(zipOutputStream, file, entryPrefix + file.getName() + "/");
            } else {
                zipFile(zipOutputStream, file, entryPrefix + file.getName());
            }
        }
    }

    private static void zipFile(ZipOutputStream zipOutputStream, File file, String entryName) throws IOException {
        zipOutputStream.putNextEntry(new ZipEntry(entryName));
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                zipOutputStream.write(buffer, 0, read);
            }
        }
        // Closing the entry finishes its data before the next putNextEntry starts a new one.
        zipOutputStream.closeEntry();
    }
}
