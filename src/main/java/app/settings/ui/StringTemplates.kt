package app.settings.ui

import app.buildinfo.isDebugBuild
import flags.DebugFlags

object StringTemplates {
  // In debug mode without real strings, the placeholder and its value are appended instead of substituted.
  @JvmStatic
  public fun replacePlaceholder(input: String, placeholder: String, value: String): String {
    // Outside debug mode, or in debug mode with real strings, every occurrence of placeholder is
    // replaced by value. Debug builds read the bundled strings (StringProvider): real strings.
    if (DebugFlags.isEnabled()) {
      if (isDebugBuild()) {
      } else {
        return input.plus("_" + placeholder + "_" + value)
      }
    }
    return input.replace(placeholder, value)
  }
}
