/*
 * Contract that turns an input into an Intent and a result code plus Intent into an output; the
 * synchronous shortcut defaults to null.
 */
package activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

abstract class ActivityContract<I, O> {
    abstract fun createIntent(context: Context, badge: I): Intent

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
