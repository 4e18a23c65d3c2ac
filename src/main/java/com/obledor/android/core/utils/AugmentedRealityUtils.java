package com.obledor.android.core.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Unpacks the files of an augmented reality bundle into internal storage.
 */
public class AugmentedRealityUtils {

    private static final int BUFFER_SIZE = 8192;

    /**
     * The folder in internal storage that a bundle entry goes to, e.g. "styles/main.css" goes to
     * "<internal storage>/styles".
     */
    public String path(String relativePath) {
        int index = relativePath.lastIndexOf("/");
        String folder = index > 0 ? relativePath.substring(0, index) : "";
        return folder.isEmpty() ? FileUtils.getInternalStoragePath() : FileUtils.getInternalStoragePath() + File.separator + folder;
    }

    /**
     * Reads the stream to its end as UTF-8 text, without closing it (for a zip stream, the rest of
     * the current entry).
     */
    public String convertStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        copy(inputStream, outputStream);
        return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The content with every match of each key (a regular expression) replaced by its value, taken
     * literally, as a stream.
     */
    public InputStream fileFromStorage(String content, Map<String, String> words) {
        String result = content;
        for (Map.Entry<String, String> word : words.entrySet()) {
            result = result.replaceAll(word.getKey(), Matcher.quoteReplacement(word.getValue()));
        }
        return new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the rest of the stream to the file in the folder (created when missing), without
     * closing the stream.
     */
    public void inputStreamToFile(InputStream inputStream, String path, String fileName) throws IOException {
        File folder = new File(path);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + path);
        }
        try (OutputStream outputStream = new FileOutputStream(new File(folder, fileName))) {
            copy(inputStream, outputStream);
        }
    }

    private static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
    }
}
