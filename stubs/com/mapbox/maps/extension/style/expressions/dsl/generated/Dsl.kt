// Stand-in for the maps SDK's expression DSL (renderer, not served).
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)
fun literal(value: Any?): Expression = Expression.literal(value)
