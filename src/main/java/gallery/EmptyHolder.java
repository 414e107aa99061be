/*
 * Declares a final class with no fields or methods, carrying no state.
 */
package gallery;

public final class EmptyHolder {
}
