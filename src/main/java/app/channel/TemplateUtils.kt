package app.channel

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Replaces every block that starts with [prefix] and ends with "}" by the text that
 * [replacement] returns for the pair of the whole block and its inner text.
 */
fun replaceBlocks(
  text: String,
  prefix: String,
  replacement: (Pair<String, String>) -> String,
): String {
  var ret = text
  var start = 0
  for (round in 0 until Int.MAX_VALUE) {
    val idx = ret.indexOf(prefix, start)
    if (idx == -1) break
    // A block ends at the first "}" after the prefix, so the inner text never contains "}".
    // Without a closing brace the rest is left as is.
    val idx2 = ret.indexOf("}", idx + prefix.length)
    if (idx2 == -1) break
    val end = idx2 + 1
    val tag = ret.substring(idx, end)
    val inner = ret.substring(idx + prefix.length, idx2)
    val replacementValue = replacement(tag to inner)
    ret = ret.replaceRange(idx, end, replacementValue).toString()
    // Continue after the inserted text so it is not scanned again
    start = idx + replacementValue.length
  }
  return ret
}

/**
 * Expand the template tags of a string with the given values, optionally URL-encoding them.
 */
@Throws(UnsupportedEncodingException::class)
fun expandTemplate(
  tpl: String,
  tplValues: Map<String, Any>,
  encodeValue: Boolean,
): String {
  // Tags whose values are dates written with the pattern given in the tag
  val `template tags` = listOf("time", "date", "startDate", "endDate")
  val replaceTime =
    fun(tpl: String, `template tag`: String): String =
      replaceBlocks(
        tpl,
        "{" + `template tag` + "::",
      ) { (block, pattern) ->
        val date = tplValues[`template tag`] as? Date
        // A tag with no Date value keeps its block. The pattern uses the default locale and time
        // zone; an invalid pattern throws.
        if (date != null) SimpleDateFormat(pattern).format(date) else block
      }
  val replaceDates =
    fun(tpl: String): String {
      var replacedTpl = tpl
      `template tags`.forEach { `ths template tag` ->
        replacedTpl = replaceTime(replacedTpl, `ths template tag`)
      }
      return replacedTpl
    }
  val replacePlainTags =
    fun(tpl: String, tplMap: Map<String, Any>, encodeValues: Boolean): String {
      var replacedTpl = tpl
      tplMap.forEach { entry: Map.Entry<String, Any> ->
        val tag = entry.key
        val rawValue = entry.value
        val key = "{" + tag + "}"
        val stringValue = rawValue.toString()
        // Only plain tags are encoded; "a b&c" becomes "a+b%26c".
        val value = if (encodeValues) URLEncoder.encode(stringValue, StandardCharsets.UTF_8.name()) else stringValue
        replacedTpl = replacedTpl.replace(key, value)
      }
      return replacedTpl
    }
  // {s::x} blocks are unwrapped to x and date tags are expanded before plain tags, so a plain
  // "{date}" gets the value's toString.
  var ret = replaceDates(replaceBlocks(tpl, "{s::") { (_, value) -> value })
  ret = replacePlainTags(ret, tplValues, encodeValue)
  return ret
}
