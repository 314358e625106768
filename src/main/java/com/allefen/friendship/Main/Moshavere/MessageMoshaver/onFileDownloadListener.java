/*
 * Callbacks for a download tied to a list position: percentage progress, failure, or the finished
 * file's path.
 */
package com.allefen.friendship.Main.Moshavere.MessageMoshaver;

public interface onFileDownloadListener {
    void onDownloadProgress(int progressPercentage, int position);
    void onErrorDownload(int position);
    void onFinishDownload(String path, int position);
}
