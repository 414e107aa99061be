/*
 * Resumes CameraListFilterModalHelper.loadItems. invokeSuspend stores the result, sets the top bit
 * of the label state, and re-enters loadItems with null and itself as the continuation.
 */
package app.cameralist

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class CameraListLoadContinuation(
    private val viewModel: CameraListFilterModalHelper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    private var savedLabelState: Int = 0
    private var savedResult: Any? = null
    private var savedList: Collection<Any>? = null
    private var savedIterator: Iterator<Any>? = null
    private var savedFirstString: String? = null
    private var savedSecondString: String? = null
    private var savedCollection: Collection<Any>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // OR with Int.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001.
        savedLabelState = savedLabelState or Int.MIN_VALUE
        return viewModel.loadItems(null, this)
    }
}
