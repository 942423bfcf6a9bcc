/* Stand-in for android-pdf-viewer (com.github.barteksc, not served): shows a PDF's pages one under
 * another, drawn by Android's own PdfRenderer. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends ScrollView {

    private final LinearLayout mPages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Pages scroll one under another either way. */
        public Configurator enableSwipe(boolean enableSwipe) {
            // The flag is ignored; in android-pdf-viewer, enableSwipe(false) stops the user from
            // swiping between pages.
            return this;
        }

        /** No zoom here. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            // The flag is ignored; in the library, a true value lets a double tap zoom the page in
            // and out.
            return this;
        }

        /** The page scrolled to first. */
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /**
         * Every page is rendered at once on the calling thread, while the library opens the
         * document in the background and draws pages as they scroll into view.
         */
        public void load() {
            mPages.removeAllViews();
            try {
                File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = stream.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
                int count;
                try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                    count = renderer.getPageCount();
                    for (int i = 0; i < count; i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            ImageView image = new ImageView(getContext());
                            image.setAdjustViewBounds(true);
                            image.setImageBitmap(bitmap);
                            mPages.addView(image);
                        }
                    }
                }
                if (defaultPage > 0 && defaultPage < mPages.getChildCount()) {
                    final int page = defaultPage;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            scrollTo(0, mPages.getChildAt(page).getTop());
                        }
                    });
                }
                if (onLoad != null) onLoad.loadComplete(count);
            } catch (Throwable t) {
                if (onError != null) onError.onError(t);
            }
        }
    }
}
