/*
 * A LogcatPrinter in its type 0 form that also keeps its category as a field.
 */
package logging.printer

import app.logging.LogLevel

class CategorizedLogcatPrinter(
    @JvmField val category: LogLevel,
    verbose: Boolean,
    logLevel: Int,
) : LogcatPrinter(category, verbose, logLevel)
