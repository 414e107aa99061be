// Stand-in for the maps SDK's style expressions (renderer, not served): an operator and its
// arguments, as the style format writes them.
package com.mapbox.maps.extension.style.expressions.generated

class Expression(val operator: String, val arguments: List<Any?>) {
    override fun toString(): String = (listOf("\"$operator\"") + arguments.map { if (it is String) "\"$it\"" else it.toString() })
        .joinToString(", ", "[", "]")
    override fun equals(other: Any?) = other is Expression && other.operator == operator && other.arguments == arguments
    override fun hashCode() = operator.hashCode() * 31 + arguments.hashCode()

    companion object {
        @JvmStatic fun get(key: String) = Expression("get", listOf(key))
        @JvmStatic fun literal(value: Any?) = Expression("literal", listOf(value))
    }
}
