package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs [onChange] on each broadcast that it receives; the date and time controller registers it
 * for the system's locale changes while its activity is in front.
 */
class Refresher(private val onChange: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = onChange()
}
