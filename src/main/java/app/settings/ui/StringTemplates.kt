package app.settings.ui

import app.camera.actions.DebugFlags

// In debug mode without real strings, the placeholder and its value are appended instead of substituted.
public fun String.replacePlaceholder(placeholder: String, value: String): String {
  // Outside debug mode, or in debug mode with real strings, every occurrence of placeholder is
  // replaced by value.
  if (DebugFlags.isDebugMode()) {
    if (DebugFlags.usesRealStrings()) {
    } else {
      return plus("_" + placeholder + "_" + value)
    }
  }
  return replace(placeholder, value)
}
