/*
 * Caches one process-wide wrapper around the device's Settings.Secure ANDROID_ID string. generate
 * builds it on first use, fromCache returns it or null before that, and toString yields the raw
 * id.
 */
package com.syterix.fitmama.data.api;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DeviceToken {

    @Nullable
    private static DeviceToken deviceToken;

    private final String token;

    private DeviceToken(@NonNull String token) {
        this.token = token;
    }

    @NonNull
    public static DeviceToken generate(@NonNull Context context) {
        // Only the first call reads settings; later calls return the cached instance whatever
        // context they pass.
        if (deviceToken == null) {
            deviceToken = new DeviceToken(
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        return deviceToken;
    }

    @Nullable
    public static DeviceToken fromCache() {
        return deviceToken;
    }

    @Override
    public String toString() {
        return token;
    }
}
