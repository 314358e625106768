/*
 * Receives an ImageCompressTask's result: the written files on success, or the exception that
 * stopped it.
 */
package com.allefen.friendship.Setting.ImageCompresor;

import java.io.File;
import java.util.List;

/**
 * Called on the main thread when an ImageCompressTask ends.
 */
public interface IImageCompressTaskListener {
    void onComplete(List<File> compressed);

    void onError(Throwable error);
}
