/*
 * Only nests the progress callback that ApiRequest.execute calls after each read and once more
 * when done.
 */
package com.solmelio.gansu.common.net.download;

public class FileDownloader {

    public static class Task {

        public interface ProgressListener {
            void onProgress(long current, long total, boolean done);
        }
    }
}
