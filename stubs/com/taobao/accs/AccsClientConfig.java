/* Stand-in for Alibaba ACCS (Umeng push channel; not served here): the configuration, which nothing reads here. */
package com.taobao.accs;

public final class AccsClientConfig {

    private AccsClientConfig() {
    }

    public static final class Builder {

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig();
        }
    }
}
