/*
 * Collects the host's settings in a fluent builder and hands back the AppConfig built from them.
 * Each setter forwards to the same AppConfig.Builder and returns this, so calls can be chained
 * before build().
 */
package com.taltalio.plannedimmunity.config;

import com.taltalio.plannedimmunity.AppConfig;

/**
 * The configuration entry the host app uses: the service environment and the host's token (the
 * base path, exchanged for the module's own token on the home page), written into AppConfig by
 * build().
 */
public class PlannedImmunityConfig {
    /**
     * One builder lives with each config object, so build() reflects every setter called on that
     * object before it.
     */
    private final AppConfig.Builder builder = new AppConfig.Builder();

    public PlannedImmunityConfig setEnvironment(String environment) {
        builder.setEnvironment(environment);
        return this;
    }

    public PlannedImmunityConfig setBasePath(String basePath) {
        builder.setBasePath(basePath);
        return this;
    }

    public AppConfig build() {
        return builder.build();
    }
}
