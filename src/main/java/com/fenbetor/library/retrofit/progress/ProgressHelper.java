/*
 * Lets callers pass null and still get a builder to configure. A given builder comes back as the
 * same object, so settings already on it are kept.
 */
package com.fenbetor.library.retrofit.progress;

import okhttp3.OkHttpClient;

/** An OkHttp client builder (a given one, or a new one when null) for the Retrofit clients. */
public class ProgressHelper {
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        return builder == null ? new OkHttpClient.Builder() : builder;
    }
}
