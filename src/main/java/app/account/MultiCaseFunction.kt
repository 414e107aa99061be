/*
 * Bundles many small two-argument callbacks into one function object, picking the body by kind:
 * equality tests, saved-state snapshots of scroll, pager, slider and dropdown state, two-digit
 * calendar fields, coroutine-context folding steps, and composable bodies that either run or skip
 * their group. The kinds share no state. Most branches cast p1 or p2 to the types they expect, so
 * arguments must match the kind the object was built with or the cast throws.
 */
package app.account

import app.bridge.BadgeContent
import app.cache.local.LocalCacheEntity
import app.concurrent.ThreadBoundElement
import app.bridge.DropdownMenuState
import app.files.AssembleWithContinuation
import app.gallery.Marker
import app.material.IndicatorDefaults
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.MutableFloatState
import app.runtime.MutableIntState
import app.saveable.Registry
import app.saveable.StateHolder
import app.sync.ItemSpan
import app.callbacks3.Offset
import animation.Orientation
import app.ui4.ThreadLocalState
import app.ui5.SliderState
import java.util.Calendar
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.ranges.coerceIn

class MultiCaseFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    // Two cache entities count as equal when their json fields match, whatever their other fields
    // hold.
    0 -> { val old = p1 as LocalCacheEntity; val current = p2 as LocalCacheEntity
      old.json == current.json }
    1 -> { val holder = p2 as StateHolder
      val registries = holder.registries
      val keys = registries.b
      val values = registries.c
      val metadata = registries.a
      // metadata packs eight slot bytes per long, and (i shl 3) + j maps byte j of word i into
      // keys and values; lastIndex is the last word the loop reads.
      val lastIndex = metadata.size - 2
      val savedStates = holder.savedStates
      // Walk the occupied slots of the registry map, dropping empty saved states.
      if (lastIndex >= 0) {
        var i = 0
        while (true) {
          var slot = metadata[i]
          if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
            // count is 8 for each word before lastIndex and 7 on it: with i = 2 and lastIndex = 5,
            // the inverse of -3 is 2, so shifting gives 0 and count 8; with i equal to lastIndex,
            // the inverse of 0 is -1, so shifting gives 1 and count 7.
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
              // The low byte describes slot j, and a value below 128 marks it occupied; slot
              // shifts right by 8 after each j to expose the next byte.
              if ((0xffL and slot) < 128L) {
                val index = (i shl 3) + j
                val key = keys[index]
                val saved = (values[index] as Registry).performSave()
                // An empty save removes the key instead of storing an empty map, so savedStates
                // keeps only non-empty entries.
                if (saved.isEmpty()) {
                  savedStates.remove(key)
                } else {
                  savedStates.put(key, saved)
                }
              }
              slot = slot shr 8
            }
            // Only the lastIndex word gives a count below 8, so the scan ends there.
            if (count != 8) break
          }
          if (i == lastIndex) break
          i++
        }
      }
      if (savedStates.isEmpty()) null else savedStates }
    2 -> { p2 }
    3 -> { val s = p2 as DropdownMenuState
      s.valueState.intValue() }
    4 -> { val ctx = p2 as AssembleWithContinuation
      listOf(ctx.scrollPosition.index.intValue(), ctx.scrollPosition.offset.intValue()) }
    5 -> { ItemSpan(1) }
    6 -> { val state = p2 as Offset
      listOf(state.scrollPosition.index.intValue(), state.scrollPosition.offset.intValue()) }
    7 -> { val content = p2 as BadgeContent
      content.performSave().takeIf { it.isNotEmpty() } }
    8 -> { val m = p2 as Marker
      // The page offset is clamped, so a stored offset of 0.8 comes back as 0.5.
      listOf((m.scrollPosition.currentPage as MutableIntState).intValue(), (m.scrollPosition.pageOffset as MutableFloatState).floatValue().coerceIn(-0.5f, 0.5f), m.pageCount()) }
    9 -> { val s = p2 as SliderState
      listOf(s.valueState.floatValue(), (s.orientation.value as Orientation) == Orientation.Vertical) }
    10 -> { val calendar = p2 as Calendar
      calendar.get(Calendar.YEAR).toString() }
    11 -> { val calendar = p2 as Calendar
      (calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0') }
    12 -> { val calendar = p2 as Calendar
      calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0') }
    13 -> { val calendar = p2 as Calendar
      calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0') }
    14 -> { val calendar = p2 as Calendar
      calendar.get(Calendar.MINUTE).toString().padStart(2, '0') }
    15 -> { p1 as Boolean }
    16 -> { val combined = p1 as CoroutineContext; val element = p2 as CoroutineContext.Element
      combined + element }
    17 -> { val acc = p1 as CoroutineContext; val x = p2 as CoroutineContext.Element
      acc + x }
    18 -> { Unit }
    19 -> { p1 == p2 }
    20 -> { val index = p1 as Int
      index + 1 }
    21 -> { val element = p2 as CoroutineContext.Element
      if (element is ThreadBoundElement) {
        // A non-Int accumulator counts as 1, so the first ThreadBoundElement gives 2; a count of 0
        // returns the element itself, and other elements leave p1 unchanged.
        val count = p1 as? Int ?: 1
        if (count == 0) element else count + 1
      } else p1 }
    22 -> { val previous = p1 as ThreadBoundElement?
      previous ?: p2 as? ThreadBoundElement }
    23 -> { val state = p1 as ThreadLocalState; val x = p2 as CoroutineContext.Element
      if (x is ThreadBoundElement) {
        // Each result of updateThreadContext is stored at the same index as its element, which
        // keeps values and elements parallel; both arrays need room at index.
        val value = x.updateThreadContext(state.context)
        val index = state.index
        state.values[index] = value
        state.index = index + 1
        state.elements[index] = x
      }
      state }
    24 -> { val ctx = p1 as String; val element = p2 as CoroutineContext.Element
      CombinedContext.a(ctx, element) }
    25 -> { val ctx = p1 as CoroutineContext; val e = p2 as CoroutineContext.Element
      CoroutineContext.DefaultImpls.a(ctx, e) }
    26 -> { val c = p1 as Composer; val k = p2 as Int
      val composerImpl = c as ComposerImpl
      // When shouldExecute declines, skipToGroupEnd keeps the composer's groups consistent; kinds
      // 26 and 28 draw the default indicator, while 27 and the else branch only skip.
      if (composerImpl.shouldExecute(k and 1, (k and 3) != 2)) IndicatorDefaults.indicator(null, 0.0f, 0.0f, null, 0L, c, 196608) else composerImpl.skipToGroupEnd()
      Unit }
    27 -> { val c = p1 as Composer; val k = p2 as Int
      val composerImpl = c as ComposerImpl
      if (!composerImpl.shouldExecute(k and 1, (k and 3) != 2)) composerImpl.skipToGroupEnd()
      Unit }
    28 -> { val c = p1 as Composer; val k = p2 as Int
      val composerImpl = c as ComposerImpl
      if (composerImpl.shouldExecute(k and 1, (k and 3) != 2)) IndicatorDefaults.indicator(null, 0.0f, 0.0f, null, 0L, c, 196608) else composerImpl.skipToGroupEnd()
      Unit }
    else -> { val c = p1 as Composer; val k = p2 as Int
      val composerImpl = c as ComposerImpl
      if (!composerImpl.shouldExecute(k and 1, (k and 3) != 2)) composerImpl.skipToGroupEnd()
      Unit }
  }
}
