/*
 * Static helpers, each a single Android platform call with no shared state. They read typed
 * Parcelables from a Bundle or an Intent by fixed key, build PackageManager flag objects, and
 * measure or build a BoringLayout. They also cast objects to platform listener and callback types
 * and register back callbacks. Callers get the platform result directly, including null where the
 * platform returns it.
 */
package app.pagerender;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.navigation.BaseWebFragmentBundle;
import app.lanravan.GuestModel;

import com.dorrotro.mobile_sdk.ConsentManager;
import com.dorrotro.mobile_sdk.TranslatedResourceBundle;

public abstract class PlatformCompat {

    /**
     * Each extract method reads one key through the class-typed getParcelable or
     * getParcelableExtra and returns null when the key is absent. The key strings must match the
     * ones used when the Bundle or Intent was filled.
     */
    public static Object extractWebInfo(Bundle bundle) {
        return bundle.getParcelable("BUNDLE_WEB_INFO", BaseWebFragmentBundle.class);
    }

    public static Object extractGuest(Bundle bundle) {
        return bundle.getParcelable("INTENT_EXTRA_GUEST", GuestModel.class);
    }

    public static Object extractConsentManager(Bundle bundle) {
        return bundle.getParcelable("consent_manager", ConsentManager.class);
    }

    public static Object extractTranslatedBundle(Bundle bundle) {
        return bundle.getParcelable("translated_bundle", TranslatedResourceBundle.class);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // A flags value of 0 asks for no optional package details.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // isBoring returns null when the text can't be laid out as one boring line. The true
        // argument turns on fallback line spacing for the measurement, and the null lets the
        // platform allocate new metrics.
        return BoringLayout.isBoring(text, paint, textDir, true, (BoringLayout.Metrics) null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, BoringLayout.Metrics boring, boolean includepad, TextUtils.TruncateAt ellipsize, int ellipsedWidth, boolean useFallbackLineSpacing) {
        // A spacing multiplier of 1.0 and extra spacing of 0.0 keep the default line height; every
        // other argument passes through unchanged.
        return new BoringLayout(text, paint, width, alignment, 1.0f, 0.0f, boring, includepad, ellipsize, ellipsedWidth, useFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        // This cast and the back-callback cast below throw ClassCastException if the object
        // doesn't implement the platform interface.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object extractHeaders(Intent intent) {
        // The headers come back as a plain Parcelable, so the caller has to cast them to the
        // concrete type it stored.
        return intent.getParcelableExtra("headers", Parcelable.class);
    }

    public static Object extractSuperState(Bundle bundle) {
        // Reads the saved parent state under "superState" so a restored Bundle can hand it back to
        // the superclass.
        return bundle.getParcelable("superState", Parcelable.class);
    }

    /**
     * The callback is the platform's own back callback, registered at the overlay priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object extractClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
