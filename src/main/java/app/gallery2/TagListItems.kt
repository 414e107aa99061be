package app.gallery2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

// The lazy list calls of DispatchLambda's tag list (its last kind): thin calls into LazyListScope.

/** [count] rows, keyed and typed by position, each composed by [itemContent] (scope, index). */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.addItems(
    count: Int,
    key: (Int) -> Any,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** One row after the others, composed by [content] (scope). */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.addSingleItem(content: ComposableLambda) =
    item(content = content as @Composable LazyItemScope.() -> Unit)
