/*
 * Presents a parameter list and a parallel value array as a map, where a slot holding
 * CurrentConditions.uninitialized counts as absent. Lookups index the array by KParameter.index,
 * so each value must sit at its parameter's position; put stores nothing and returns null.
 */
package app.reflect

import java.util.AbstractMap
import java.util.LinkedHashSet
import kotlin.collections.AbstractMutableMap
import kotlin.reflect.KParameter

class ParameterValueMap(
  val parameterKeys: List<KParameter>,
  val parameterValues: Array<Any?>
) : AbstractMutableMap<KParameter, Any?>() {
  override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
    get() {
      return parameterKeys
        .mapIndexed { index, key ->
          AbstractMap.SimpleEntry(key, parameterValues[index])
        }
        // Slots still holding the sentinel have no value and are left out.
        .filterTo(LinkedHashSet()) { it.value != CurrentConditions.uninitialized }
    }

  override fun containsKey(key: KParameter) =
    parameterValues[key.index] != CurrentConditions.uninitialized

  /**
   * Returns null both for an absent slot and for a stored null; containsKey tells them apart.
   */
  override fun get(key: KParameter): Any? =
    parameterValues[key.index].takeIf { it != CurrentConditions.uninitialized }

  override fun put(key: KParameter, value: Any?): Any? = null
}
