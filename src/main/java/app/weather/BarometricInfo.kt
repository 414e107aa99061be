/*
 * Pairs a barometric value string with a nullable integer trend.
 */
package app.weather

data class BarometricInfo(val value: String, val trend: Int?)
