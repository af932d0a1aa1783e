/*
 * An immutable value carried as obj in Downloader's handler messages; both fields are fixed when
 * it is built.
 */
package com.dralelin.download_library.entity;

import java.io.File;

/**
 * The state of one download: the file it writes and the percentage done.
 */
public class DownloadResult {

    private final File file;
    private final int progress;

    /**
     * The progress is stored unchecked; Downloader passes values from its percent calculation.
     */
    public DownloadResult(File file, int progress) {
        this.file = file;
        this.progress = progress;
    }

    public File getFile() {
        return file;
    }

    /** Percentage done, 0 to 100. */
    public int getProgress() {
        return progress;
    }
}
