/*
 * Pairs a HomeActivityRecreateBehavior with a HomeActivityDependencies instance and creates its
 * own Logger2 with LogLevel.NONE.
 */
package home

import app.home.choreographer.HomeActivityRecreateBehavior
import app.logging.LogLevel
import app.logging.Logger2

class HomeActivityRecreateDependencies(val homeActivityRecreateBehavior: HomeActivityRecreateBehavior, val homeActivityDeepLinkHelper: HomeActivityDependencies) {
    
    val state: Logger2 = Logger2(LogLevel.NONE, false, 0)
}
