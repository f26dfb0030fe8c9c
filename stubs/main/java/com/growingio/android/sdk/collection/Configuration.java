/* Stand-in for the GrowingIO analytics SDK (not served): its start-up settings, which it ignores. */
package com.growingio.android.sdk.collection;

public class Configuration {
    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }
}
