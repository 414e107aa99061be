/*
 * Exception that only passes its message on to Exception.
 */
package dalritor.applink.gallery.adapter.item

class InvalidSeparatorDateException(msg: String) : Exception(msg)
