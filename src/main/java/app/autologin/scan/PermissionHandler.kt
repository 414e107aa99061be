package app.autologin.scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The auto-login scan's camera permission request: it carries no state of its own. */
@Parcelize
class PermissionHandler : Parcelable
