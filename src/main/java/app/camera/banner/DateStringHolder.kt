/*
 * Holds a date string helper and a logger set to LogLevel.NONE, and defines no behavior.
 */
package app.camera.banner

import app.logging.LogLevel
import app.logging.Logger2

class DateStringHolder(private val dateStringHelper: DateStringHelper){

    private val logger = Logger2(LogLevel.NONE, false, 0)
}
