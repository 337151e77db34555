/*
 * Reports whether the app seems to run on an emulator, first from fixed tests on Build fields and,
 * only if those all fail, from a scan of installed apps against a caller's list. Callers chain
 * with(context), optionally setBlockedPackages, then check. check runs both tests on the calling
 * thread and posts only the boolean result to the main looper. The list is kept by reference, as
 * given.
 */
package emulator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Emulator check: reports whether an app of a blocked package (package name or label) is
 * installed, or whether the build properties are those of an emulator image.
 */
public class EmulatorChecker {

    public interface ResultCallback {
        void onResult(boolean isEmulator);
    }

    private final Context context;
    /**
     * Empty by default, so without setBlockedPackages only the build tests decide;
     * hasBlockedPackage also treats a null list as empty.
     */
    private List<String> blockedPackages = new ArrayList<>();

    private EmulatorChecker(Context context) {
        this.context = context;
    }

    public static EmulatorChecker with(Context context) {
        return new EmulatorChecker(context);
    }

    /**
     * Package names (matched as prefixes) and app labels (matched exactly, ignoring case).
     */
    public EmulatorChecker setBlockedPackages(List<String> blockedPackages) {
        this.blockedPackages = blockedPackages;
        return this;
    }

    /**
     * The callback runs on the main thread.
     */
    public void check(ResultCallback callback) {
        // The || short-circuits, so the scan of every installed app is skipped once a build test
        // matches.
        final boolean isEmulator = isEmulatorBuild() || hasBlockedPackage();
        // The result is posted even when check is called on the main thread, so the callback never
        // runs inside check.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(isEmulator));
    }

    private boolean isEmulatorBuild() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || "sdk_x86".equals(Build.PRODUCT)
                || "vbox86p".equals(Build.PRODUCT)
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.HARDWARE.contains("vbox86");
    }

    private boolean hasBlockedPackage() {
        if (blockedPackages == null || blockedPackages.isEmpty()) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            CharSequence label = packageManager.getApplicationLabel(info);
            for (String blocked : blockedPackages) {
                // Stops at the first hit. The prefix test is plain startsWith, so "com.example"
                // matches both "com.example.app" and "com.examples", while a label needs a whole
                // case-insensitive match.
                if (info.packageName.startsWith(blocked)
                        || (label != null && blocked.equalsIgnoreCase(label.toString()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
