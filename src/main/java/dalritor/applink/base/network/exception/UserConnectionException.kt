package dalritor.applink.base.network.exception

/**
 * Unchecked, unlike the DalritorApiException family, which extends IOException.
 */
data class UserConnectionException(val exception: Exception) : RuntimeException(exception) {
  /**
   * The message-only form wraps a new Exception carrying that message.
   */
  constructor(exceptionMsg: String) : this(Exception(exceptionMsg))
}
