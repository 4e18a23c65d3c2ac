package com.obledor.android.core.utils;

import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Files and folders by absolute path.
 */
public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * The app's internal files directory.
     */
    public static String getInternalStoragePath() {
        return CoreApplicationClass.getInstance().getContext().getFilesDir().getAbsolutePath();
    }

    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Writes the content to the file, replacing what it held.
     */
    public static boolean createFile(String path, String content) {
        return write(path, content, false);
    }

    /**
     * Appends the content to the file.
     */
    public static boolean writeOnExistingFile(String path, String content) {
        return write(path, content, true);
    }

    private static boolean write(String path, String content, boolean append) {
        try (OutputStream outputStream = new FileOutputStream(path, append)) {
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteFolder(String path) {
        return FilesUtils.deleteFileOrDirectory(new File(path));
    }

    /**
     * The files and folders directly in the folder; null when it is not a folder.
     */
    public static List<File> getListOfFilesFromFolder(String path) {
        File[] files = new File(path).listFiles();
        return files == null ? null : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The file's content as UTF-8 text; null when it cannot be read.
     */
    public static String readFile(String path) {
        byte[] bytes = readBytes(path);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The file's content, Base64 encoded without line breaks; null when it cannot be read.
     */
    public static String getBase64FromPath(String path) {
        byte[] bytes = readBytes(path);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] readBytes(String path) {
        File file = new File(path);
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = inputStream.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            return bytes;
        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return null;
        }
    }
}
