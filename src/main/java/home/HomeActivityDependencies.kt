/*
 * Holds the HomeActivity and a lazily provided HomeActivityDirector, plus its own Logger2 built
 * with LogLevel.NONE.
 */
package home

import dagger.Lazy
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.app.home.HomeActivity

class HomeActivityDependencies(val homeActivity: HomeActivity, val homeActivityDirector: Lazy<HomeActivityDirector>) {
    
    val state: Logger2 = Logger2(LogLevel.NONE, false, 0)
}
