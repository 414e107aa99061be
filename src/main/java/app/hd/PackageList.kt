/*
 * Holds a read-only list of TypeCount entries, set once at construction.
 */
package app.hd

class PackageList(
	val packages: List<TypeCount>
)
