package app.account.result

/** The result of AccountRepository.login, which is always an [OtherBase]. */
fun Any.mapApiCallResult(): OtherBase = this as OtherBase
