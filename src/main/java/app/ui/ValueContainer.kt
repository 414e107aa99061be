package app.ui

/**
 * The base of a weather data set's value kinds (app.weather2 Stops and Values), each of which
 * compares by its contents.
 */
abstract class ValueContainer
