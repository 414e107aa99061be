/*
 * Groups condition, temperature, max and min text with an integer icon.
 */
package app.weather

data class CurrentCondition(
    val condition: String,
    val temperature: String,
    val max: String,
    val min: String,
    val icon: Int
)
