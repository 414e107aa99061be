/*
 * Carries a view name, context, attributes, optional parent and fallback creator into the
 * interceptor chain for one inflation.
 */
package viewpump

import io.github.inflationx.viewpump.FallbackViewCreator

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet?,
    val parent: View?,
    val fallbackViewCreator: FallbackViewCreator
)
