/* Stand-in for android-pdf-viewer (com.github.barteksc, not served): a document failed to open. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
