package app.account.model

/** The tokens and user id of a sign-in; empty when the answer lacked them. */
data class LoginModel(
  val uuid: String,
  val token: String,
  val refresh: String,
)
