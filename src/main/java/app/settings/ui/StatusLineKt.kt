package app.settings.ui

import java.net.ProtocolException
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine

/**
 * Parses an HTTP/1.x or ICY response status line into its protocol, code and message.
 */
fun parseStatusLine(statusLine: String): StatusLine {
  // H T T P / 1 . X space ...
  // 0 1 2 3 4 5 6 7 8
  if (
		statusLine.startsWith("HTTP/1.")
	) {
    // Index 8 must hold the space after "HTTP/1.x", and the three-digit code starts at 9.
    val codeStart = 9
    // A length of at least 9 guarantees that index 8 exists before it is read.
    if (statusLine.length < codeStart || statusLine[8] != ' ') {
      throw ProtocolException("Unexpected status line: $statusLine")
    }
    // A non-digit gives a value outside 0..1, so the `when` below rejects it.
    val httpMinorVersion: Int = statusLine[7].code - '0'.code
    val protocol: Protocol = when (httpMinorVersion) {
      0 -> Protocol.HTTP_1_0
      1 -> Protocol.HTTP_1_1
      else -> throw ProtocolException("Unexpected status line: $statusLine")
    }
    // The code is exactly three characters, at indices 9..11.
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
      throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
      // For example, "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and "OK".
      statusLine.substring(codeStart, codeEnd).toInt()
    } catch (e: NumberFormatException) {
      throw ProtocolException("Unexpected status line: $statusLine")
    }
    var message = ""
    // A line of exactly 12 characters has no reason phrase, so the message stays empty.
    if (statusLine.length > codeEnd) {
      // Add 1 for ' ' following status code.
      if (statusLine[codeEnd] != ' ') {
        throw ProtocolException("Unexpected status line: $statusLine")
      }
      message = statusLine.substring(codeEnd + 1)
    }
    return StatusLine(
			protocol, code, message
		)
  } else if (statusLine.startsWith("ICY ")) {
    // "ICY " is four characters, so the code sits at indices 4..6.
    val codeStart = 4
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
      throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
      statusLine.substring(codeStart, codeEnd).toInt()
    } catch (e: NumberFormatException) {
      throw ProtocolException("Unexpected status line: $statusLine")
    }
    var message = ""
    // For example, "ICY 200 OK" gives HTTP_1_0, 200 and "OK", while "ICY 200" gives an empty
    // message.
    if (statusLine.length > codeEnd) {
      if (statusLine[codeEnd] != ' ') {
        throw ProtocolException("Unexpected status line: $statusLine")
      }
      // codeStart + 4 equals codeEnd + 1, which skips the space after the code.
      message = statusLine.substring(codeStart + 4)
    }
    return StatusLine(
			Protocol.HTTP_1_0, code, message
		)
  }
  // Any other prefix is rejected.
  throw ProtocolException("Unexpected status line: $statusLine")
}

/*
 * Utilities for formatting error messages.
 */

/**
 * Replaces each `%s` in [template] with the matching argument in order. Arguments left over
 * once the placeholders run out are appended in square brackets; `null` is rendered as "null",
 * and an argument whose `toString()` throws is rendered as a marker naming the exception.
 *
 * The arguments are replaced in place by their string forms.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
  val localizedTemplate: String = template
  @Suppress("UNCHECKED_CAST")
  val new = args as Array<Any?>
  var i = 0
  while (i < args.size) {
		new[i] = lenientToString(args[i])
    i++
  }
  // This reserves about 16 characters per argument up front, to limit regrowth.
  val builder = StringBuilder(localizedTemplate.length + 16 * new.size)
  var templateStart = 0
  i = 0
  while (i < new.size) {
    // Placeholders are consumed left to right, one per argument.
    val placeholderStart = localizedTemplate.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(localizedTemplate, templateStart, placeholderStart)
    builder.append(new[i])
    templateStart = placeholderStart + 2
    i++
  }
  // After the loop, unused "%s" placeholders stay in the output literally.
  builder.append(localizedTemplate, templateStart, localizedTemplate.length)
  // if we run out of placeholders, append the extra args in square braces
  if (i < new.size) {
    builder.append(" [")
    builder.append(new[i++])
    while (i < new.size) {
      builder.append(", ")
      builder.append(new[i++])
    }
    builder.append(']')
  }
  return builder.toString()
}

/**
 * Only Exception is caught, so an Error thrown by toString() still propagates.
 */
private fun lenientToString(o: Any?): String {
  return if (o == null) {
    "null"
  } else try {
    o.toString()
  } catch (e: Exception) {
    // Default toString() behavior - see Object.toString()
    val objectToString: String = o.javaClass.name + '@' + Integer.toHexString(
      System.identityHashCode(o)
    )
    Logger.getLogger("com.google.common.base.Strings")
      .logp(
        Level.WARNING,
        "com.google.common.base.Strings",
        "lenientToString",
        "Exception during lenientFormat for $objectToString",
				e
      )
    "<" + objectToString + " threw " + e.javaClass.name + ">"
  }
}
