/*
 * Exception that carries a message and is built from either constructor.
 */
package dalritor.applink.base.model

class InvalidDataException : Exception {
  constructor(message: String) : super(message)
  constructor(message: String, marker: Int) : super(message)
}
