/* Stand-in for android-pdf-viewer (com.github.barteksc, not served): a document was shown. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
