package app.account.result

/** The value of a successful call that returns no data. */
object EmptyResult
