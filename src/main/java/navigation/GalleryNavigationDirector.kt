package navigation

import android.app.Activity

/**
 * Navigation by intent that the about screen asks of the application's navigation director.
 */
interface GalleryNavigationDirector {
    /** Opens the admin screen above [activity]. */
    fun openAdminScreen(activity: Activity)
}
