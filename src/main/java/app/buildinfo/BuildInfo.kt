package app.buildinfo

import android.os.Build

/**
 * Whether this is a debug build. The app is built in its release configuration (it has no debug
 * build config), so this is false.
 */
fun isDebugBuild(): Boolean = false

/**
 * Whether the code runs in a test (Robolectric reports "robolectric" as the build fingerprint).
 */
fun isTestBuild(): Boolean = "robolectric" == Build.FINGERPRINT
