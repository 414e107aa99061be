/*
 * Writes a verbose log line for each lifecycle and state-saving callback, tagged with the
 * subclass's simple name and the instance, and then delegates to AppCompatActivity. It also
 * republishes the orientation from every configuration change through configFlow. onPause, onStop,
 * onDestroy and onConfigurationChanged are final, so subclasses cannot skip that logging or the
 * orientation update. The other callbacks can be overridden, and they log only if the override
 * calls super.
 */
package app.logging

import android.content.res.Configuration
import android.os.Bundle
import app.settings.ui.getSimpleClassName
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseActivity : AppCompatActivity {
    /**
     * The logger uses the LIFECYCLE category, with debug logging off and a disabled-category mask
     * of 0.
     */
    val logger: Logger2 = Logger2(LogLevel.LIFECYCLE, false, 0)
    val tag: String = this.getSimpleClassName()
    /**
     * Initializers run in declaration order, so logger and tag are already set when this block
     * logs.
     */
    init {
        logger.verbose("activity instantiate $tag $this")
    }
    // Holds the latest screen orientation reported by onConfigurationChanged.
    val configFlow = MutableStateFlow(Configuration.ORIENTATION_PORTRAIT)

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.verbose("activity onCreate $tag savedInstanceState:$savedInstanceState $this")
        super.onCreate(savedInstanceState)
    }
    override fun onStart() {
        logger.verbose("activity onStart $tag $this")
        super.onStart()
    }
    override fun onResume() {
        logger.verbose("activity onResume $tag $this")
        super.onResume()
    }
    final override fun onPause() {
        logger.verbose("activity onPause $tag $this")
        super.onPause()
    }
    final override fun onStop() {
        logger.verbose("activity onStop $tag $this")
        super.onStop()
    }
    final override fun onDestroy() {
        logger.verbose("activity onDestroy $tag $this")
        super.onDestroy()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        logger.verbose("activity onSaveInstanceState $tag $this")
        super.onSaveInstanceState(outState)
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        logger.verbose("activity onRestoreInstanceState $tag $this")
        super.onRestoreInstanceState(savedInstanceState)
    }
    final override fun onConfigurationChanged(newConfig: Configuration) {
        logger.verbose("activity onConfigurationChanged $tag $this")
        // Until the first configuration change, configFlow holds ORIENTATION_PORTRAIT whatever the
        // real orientation is. Because a StateFlow ignores equal values, collectors see only
        // actual orientation changes.
        val orientation = newConfig.orientation
        // publish the new orientation
        configFlow.value = orientation
        super.onConfigurationChanged(newConfig)
    }
    override fun onRestart() {
        logger.verbose("activity onRestart $tag $this")
        super.onRestart()
    }
}
