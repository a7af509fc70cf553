/*
 * Stands in for ReflectionUtils of the carrier one-tap login SDK (com.mobile.auth.gatewayauth, not served by
 * any registry): only getApplication(), the running Application found by reflection.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Application;

public class ReflectionUtils {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
