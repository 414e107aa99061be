package app.ui;

import androidx.compose.runtime.Composer;

import app.locale.StringProvider;

/**
 * The application's strings inside a composition, under the name that the Java composables call
 * (the composable getAppComponent of TimeAndGeoUtils, with its composer).
 */
public final class AppComponents {
    private AppComponents() {
    }

    public static StringProvider getAppComponent(Composer composer) {
        return TimeAndGeoUtilsKt.getAppComponent(composer, 0);
    }
}
