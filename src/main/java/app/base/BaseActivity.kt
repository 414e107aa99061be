package app.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.lokalise.sdk.Lokalise
import app.logging.BaseActivity as CoreActivity
import app.tracking.RunState

abstract class BaseActivity : CoreActivity {
    /** The name of the store the app comes from, for the texts that send the user there. */
    fun getAppStoreName(): String = getString(dalritor.applink.R.string.app_store_name)

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.debug("BaseActivity onCreate")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        logger.debug("BaseActivity onResume")
        // Every activity that returns to the foreground resets this shared run state.
        RunState.depth = 0
        RunState.enabled = false
    }


    /**
     * Final so every subclass runs the translation check on each start. Each start adds a new
     * callback, which removes itself once the update finishes.
     */
    final override fun onStart() {
        super.onStart()
        logger.debug("BaseActivity onStart")
        recreateActivityOnLokaliseOTA()
    }

    // Registers a one-shot callback that recreates the activity once new translations arrive
    private fun recreateActivityOnLokaliseOTA() {
        logger.debug("BaseActivity recreateActivityOnLokaliseOTA")
        Lokalise.addCallback(ActivityRecreateCallback(this))
        Lokalise.updateTranslations()
    }

}
