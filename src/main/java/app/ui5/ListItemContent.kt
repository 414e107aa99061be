package app.ui5

import androidx.emoji2.text.EmojiCompat
import java.text.BreakIterator

/**
 * Character boundaries for the text field's key commands: the start of an emoji before an offset
 * (through EmojiCompat once it has loaded) and the next character boundary after an offset.
 */
object ListItemContent {
    /** Null until EmojiCompat is configured and loaded. */
    fun navigator(): EmojiNavigator? {
        if (!EmojiCompat.isConfigured()) return null
        val emojiCompat = EmojiCompat.get()
        return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) EmojiNavigator(emojiCompat) else null
    }

    /** The character boundary after [offset] in [text], or -1 at the end. */
    fun followingBoundary(offset: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(offset)
    }

    class EmojiNavigator(private val emojiCompat: EmojiCompat) {
        /** The start of the emoji that covers [offset], or -1 when no emoji covers it. */
        fun previousBoundary(text: CharSequence, offset: Int): Int = emojiCompat.getEmojiStart(text, offset)
    }
}
