/*
 * WebChromeClient that passes file-upload requests from the page to a FileChooserListener and
 * refuses geolocation. The listener receives the raw callback and must invoke it with the chosen
 * Uri values.
 */
package com.torlerio.convenie.weight.web;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.lorvivan.ehui.ui.safeWebview.SafeWebChromeClient;

public class FileChooserChromeClient extends SafeWebChromeClient {

    private FileChooserListener listener;

    public interface FileChooserListener {
        void onFileChosen(ValueCallback<Uri> callback);
        void onFilesChosen(ValueCallback<Uri[]> callback);
    }

    public FileChooserChromeClient(FileChooserListener listener, String packageCodePath, Class cls) {
        super(packageCodePath, cls);
        this.listener = listener;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (listener != null) {
            listener.onFileChosen(uploadFile);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (listener != null) {
            listener.onFilesChosen(filePathCallback);
        }

        // Returning true claims the request, so the callback is only completed through the
        // listener; with a null listener it is never invoked.
        return true;

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
        // Denies location access without remembering the choice, then still runs the superclass
        // handling.
        callback.invoke(s, false, false);
        super.onGeolocationPermissionsShowPrompt(s, callback);
    }
}
