package app.util

import app.account.AccountHelpers
import app.logging.Logger2

/** Logs [message] followed by [value], under the top-level name that its callers import. */
fun logBoolean(message: String, value: Boolean, logger: Logger2) = AccountHelpers.logBoolean(message, value, logger)
