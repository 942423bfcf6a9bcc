/*
 * Holds the app's connection settings in public static fields that a Builder fills. Each build()
 * call copies the builder's key, secret, environment and base path into those statics, so the most
 * recently built config is what every reader sees. The instance itself adds only a method that
 * opens the home page.
 */
package com.taltalio.plannedimmunity;

import android.content.Context;
import android.content.Intent;

import com.taltalio.plannedimmunity.activity.HomePageActivity;

public class AppConfig {
    public static String appKey;
    public static String appSecret;
    public static String environment;
    public static String basePath;

    public static final String DEFAULT_APP_KEY = "";
    public static final String DEFAULT_APP_SECRET = "";
    private static final String DEFAULT_ENVIRONMENT = "";
    private static final String DEFAULT_BASE_PATH = "";
    private static final String DEFAULT_FALLBACK_URL = "";
    public static String fallbackUrl;

    /**
     * Assigns static fields rather than instance fields, so building a second config replaces the
     * first one's values for all callers.
     */
    private AppConfig(Builder builder) {
        appKey = builder.appKey;
        appSecret = builder.appSecret;
        environment = builder.environment;
        basePath = builder.basePath;
    }

    public void openHomePage(Context context) {
        context.startActivity(new Intent(context, HomePageActivity.class));
    }

    public static class Builder {
        private String appKey = DEFAULT_APP_KEY;
        private String appSecret = DEFAULT_APP_SECRET;
        private String environment = DEFAULT_ENVIRONMENT;
        /**
         * Unlike the other three builder fields, this one has no default, so build() stores null
         * in basePath unless setBasePath was called first.
         */
        private String basePath;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setBasePath(String basePath) {
            this.basePath = basePath;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
