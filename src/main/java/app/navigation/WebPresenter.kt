package app.navigation

import androidx.lifecycle.Lifecycle
import app.settings.ui.LifecycleObservers.addOnCreateObserver
import app.logging.LogLevel
import app.logging.Logger2
import app.injection2.IndexedActionReference
import dalritor.applink.base.web.BaseWebFragment

class WebPresenter(
    val fragment: BaseWebFragment,
    val baseWebHelper: BaseWebHelper
) {

    val loadState = Logger2(LogLevel.NONE, false, 0)

    var currentUrl: kotlin.String = "about:blank"
    var pageTitle = ""

    /** The page and its title under the names that the view step reads. */
    val url: kotlin.String get() = currentUrl
    val title: kotlin.String get() = pageTitle
    /** The web helper under the name the header's back action reads. */
    val helper: BaseWebHelper get() = baseWebHelper

    fun isViewReady(): kotlin.Boolean {
        // The null check must come first: viewLifecycleOwner throws while the fragment has no
        // view, and && skips that call.
        return fragment.view != null &&
                fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
    }

    init {
        addOnCreateObserver(::onViewCreated, this.fragment)
    }

    /** Takes the page that the fragment's bundle names; the view step opens it once created. */
    fun load(url: kotlin.String, title: kotlin.String) {
        currentUrl = url
        pageTitle = title
    }

    /**
     * Registered to run once the fragment's view has been created.
     */
    fun onViewCreated() {
        IndexedActionReference(this, 17).invoke()
    }

}

/**
 * The name under which the web fragment and its clients know the presenter.
 */
typealias BaseWebFragmentController = WebPresenter
