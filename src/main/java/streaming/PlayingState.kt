/*
 * Streaming state while a stream plays, holding the URL it plays.
 */
package streaming

data class PlayingState(val url: String) : StreamingState() {
  override fun toString(): String = "Playing(url=$url)"
}
