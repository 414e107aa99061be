/*
 * Presents either a chain of cache nodes or the entries of a ChainedType through one mutable
 * iterator, switching on the kind fixed by the constructor. Node mode yields each node's data
 * wrapped in BuildModelContinuation, while the other mode hands hasNext, next and remove to a
 * ResultProvider.
 */
package app.channel

import app.collections.ButtonDefaults
import app.collections.ChainedType
import app.collections.LoadState
import app.collections.ResultProvider
import app.model.BuildModelContinuation

class EntryIterator : MutableIterator<Any?> {
  // 0 walks cache nodes, 1 walks the entries of a ChainedType
  val kind: Int

  val source: Iterator<*>

  constructor(nodes: Iterator<LinkedNode>) {
    this.kind = 0
    this.source = nodes
  }

  constructor(map: ChainedType) {
    this.kind = 1
    // The ResultProvider gets eight LoadState slots, each a ButtonDefaults built from this
    // iterator.
    this.source = ResultProvider(map, Array<LoadState>(8) { ButtonDefaults(this) })
  }

  override fun hasNext(): Boolean =
    when (kind) {
      0 -> source.hasNext()
      else -> (source as ResultProvider).hasMore
    }

  override fun next(): Any? =
    when (kind) {
      0 -> {
        val node = source.next() as LinkedNode
        BuildModelContinuation(node.data)
      }
      else -> (source as ResultProvider).next()
    }

  override fun remove() {
    when (kind) {
      0 -> TODO("Not yet implemented")
      else -> (source as ResultProvider).remove()
    }
  }
}
