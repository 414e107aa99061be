package app.ui

/**
 * Where the map's camera goes when the map is first shown.
 */
abstract class CameraPosition
