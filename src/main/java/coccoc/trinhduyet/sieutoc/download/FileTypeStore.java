package coccoc.trinhduyet.sieutoc.download;

import java.io.File;
import java.util.List;

/**
 * Hands the files of the category picked in the file manager to ManageTypeFileActivity.
 */
public final class FileTypeStore {
    private static List<File> files;
    private static String fileType;

    public static void setFiles(List<File> files, String fileType) {
        FileTypeStore.files = files;
        FileTypeStore.fileType = fileType;
    }

    public static List<File> getFiles() {
        return files;
    }

    public static String getFileType() {
        return fileType;
    }
}
