/*
 * Closed set of row kinds the camera list adapter can show.
 */
package app.cameralist.adapter

sealed class CameraListItem
