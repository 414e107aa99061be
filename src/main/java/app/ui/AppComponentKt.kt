/*
 * Reads the composition's LocalContext and returns the StringProvider held by its
 * AppLinkApplication.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.locale.StringProvider
import dalritor.applink.app.AppLinkApplication

@Composable
fun getAppComponent(): StringProvider {
    val context = LocalContext.current

    return (context.applicationContext as AppLinkApplication).stringProvider
}
