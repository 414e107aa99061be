/*
 * Extension that wraps any string as a DeviceId.
 */
package app.device.model

fun String.of() = DeviceId(this)

val EMPTY = "".of()
