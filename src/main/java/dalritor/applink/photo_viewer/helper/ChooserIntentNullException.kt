/*
 * A single shared RuntimeException instance with no message or cause.
 */
package dalritor.applink.photo_viewer.helper

object ChooserIntentNullException :
    RuntimeException()
