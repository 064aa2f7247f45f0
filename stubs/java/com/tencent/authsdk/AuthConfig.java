/*
 * Stand-in for the Tencent authsdk identity check (not served): the settings of one check. There
 * are no retries and no log in the stand-in, so limitRetryTime and isLogging change nothing.
 */
package com.tencent.authsdk;

public class AuthConfig {

    final String params;
    final String packageName;

    private AuthConfig(String params, String packageName) {
        this.params = params;
        this.packageName = packageName;
    }

    public static class Builder {
        private final String params;
        private String packageName;

        public Builder(String params) {
            this.params = params;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder limitRetryTime(int limitRetryTime) {
            return this;
        }

        public Builder isLogging(boolean logging) {
            return this;
        }

        public AuthConfig build() {
            return new AuthConfig(params, packageName);
        }
    }
}
