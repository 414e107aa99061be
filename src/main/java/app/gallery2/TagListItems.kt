package app.gallery2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

// The lazy list calls of DispatchLambda's tag list (its last kind): thin calls into LazyListScope.

/** [count] rows, keyed and typed by position, each composed by [itemContent] (scope, index). */
internal fun LazyListScope.addItems(
    count: Int,
    key: (Int) -> Any,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, contentType, content<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** One row after the others, composed by [content] (scope). */
internal fun LazyListScope.addSingleItem(content: ComposableLambda) =
    item(content = content<@Composable LazyItemScope.() -> Unit>(content))

/**
 * The composable lambda as the function type that the list takes. A checked `as` to a function type
 * tests the arity by the first FunctionN that the object implements (2 for every ComposableLambda) and
 * throws; the unchecked cast leaves the check to the JVM, where ComposableLambda is each FunctionN.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> content(lambda: ComposableLambda): T = lambda as T
