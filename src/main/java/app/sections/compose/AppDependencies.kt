package app.sections.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.locale.StringProvider
import dalritor.applink.app.AppLinkApplication
import dalritor.applink.base.di.BaseApplication

// The one function of CameraSettingsComposables.kt (left out of the build: another version's
// camera settings screen, which nothing shows) that the built screens call.

/**
 * Both casts must succeed. An application context that is not a BaseApplication and an
 * AppLinkApplication throws ClassCastException here.
 */
@Composable
fun getAppDependencies(): StringProvider =
    ((LocalContext.current.applicationContext as BaseApplication) as AppLinkApplication).stringProvider
