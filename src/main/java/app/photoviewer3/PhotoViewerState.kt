/*
 * Holds the pager adapter provider and a logger created at LogLevel.NONE.
 */
package app.photoviewer3

import dagger.Lazy
import app.logging.LogLevel
import app.logging.Logger2

class PhotoViewerState(

        val photoViewerViewPagerAdapter: Lazy<*>) {

    val viewState = Logger2(LogLevel.NONE, false, 0)


}
