/*
 * A Throwable that always carries the fixed message "Invalid authentication token".
 */
package app.auth

class InvalidAuthTokenException : Throwable("Invalid authentication token")
