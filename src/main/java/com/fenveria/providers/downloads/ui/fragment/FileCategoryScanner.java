/*
 * Walks a folder tree depth first and files each regular file under the category whose extension
 * list holds its lower-cased extension, keeping per-category file lists and byte totals in
 * parallel by index. The constructor creates an empty list for every category. scan then fills the
 * lists and adds up the sizes. The getters hand back the internal map and array themselves, so
 * callers see later scans and any changes made through them.
 */
package com.fenveria.providers.downloads.ui.fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sorts the files under a folder, subfolders included, into the file manager's categories by
 * extension, counting each category's total size.
 */
final class FileCategoryScanner {
    // Same order as the sizes: 0 apk, 1 rar, 2 videos, 3 music, 4 images, 5 documents.
    static final String[] CATEGORIES = { "apk", "rar", "videos", "music", "images", "documents" };
    /**
     * Row i lists the extensions of CATEGORIES[i]; no extension appears in two rows, so a file
     * lands in one category at most.
     */
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("apk"),
            Arrays.asList("rar", "zip", "7z", "gz", "tgz"),
            Arrays.asList("3gp", "avi", "flv", "mkv", "mov", "mp4", "mpeg", "mpg", "webm", "wmv"),
            Arrays.asList("aac", "ac3", "flac", "m4a", "mp3", "ogg", "wav", "wma"),
            Arrays.asList("bmp", "gif", "jpeg", "jpg", "png", "webp"),
            Arrays.asList("doc", "docx", "pdf", "ppt", "pptx", "rtf", "txt", "xls", "xlsx"));

    private final Map<String, ArrayList<File>> categoryFiles = new HashMap<String, ArrayList<File>>();
    private final long[] categorySizes = new long[CATEGORIES.length];

    FileCategoryScanner() {
        for (String category : CATEGORIES) {
            categoryFiles.put(category, new ArrayList<File>());
        }
    }

    /**
     * Totals add up across calls and nothing resets them; a null listing, which File.listFiles
     * gives for a non-directory or a read failure, is skipped.
     */
    final void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            for (int i = 0; i < CATEGORIES.length; i++) {
                // A name without a dot gives lastIndexOf -1, so the whole name is compared as the
                // extension.
                if (EXTENSIONS.get(i).contains(name.substring(name.lastIndexOf('.') + 1))) {
                    categoryFiles.get(CATEGORIES[i]).add(file);
                    categorySizes[i] += file.length();
                }
            }
        }
    }

    final Map<String, ArrayList<File>> getCategoryFiles() {
        return categoryFiles;
    }

    final long[] getCategorySizes() {
        return categorySizes;
    }
}
