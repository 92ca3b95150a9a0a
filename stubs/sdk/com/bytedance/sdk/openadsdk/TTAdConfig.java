/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: ads load
 * asynchronously on the main thread and show a plain placeholder that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
