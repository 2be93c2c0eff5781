package com.sollaren.mobskin.device;

import android.os.Build;

/**
 * Tells whether the app runs on an emulator, from the build values the device reports
 * (fingerprint, model, brand, device, product, hardware, manufacturer).
 */
public final class EmulatorDetector {

    /**
     * This class only holds the static check, so it has no instances.
     */
    private EmulatorDetector() {
    }

    public static boolean isEmulator() {
        // Any single match counts, except brand and device, which must both start with "generic".
        // All checks are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
