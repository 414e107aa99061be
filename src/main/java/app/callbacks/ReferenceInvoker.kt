/*
 * Wraps a function reference as a Function0<Unit>. Invoke calls it and drops the result, the same
 * way for every index.
 */
package app.callbacks

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class ReferenceInvoker(
	private val index: Int,
	f: Function0<*>
) : Function0<Unit> {

	private val ref = f as FunctionReferenceImpl

	override fun invoke() {
		when (index) {
			0 -> (ref as Function0<*>).invoke()
			1 -> (ref as Function0<*>).invoke()
			2 -> (ref as Function0<*>).invoke()
			else -> (ref as Function0<*>).invoke()
		}
	}
}
