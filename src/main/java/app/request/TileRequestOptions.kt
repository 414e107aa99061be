/*
 * Request flags for a tile fetch, compared and hashed by reload and isRadar.
 */
package app.request

class TileRequestOptions(
    val isRadar: Boolean
) {

    var reload = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileRequestOptions) return false
        if (reload != other.reload) return false
        return isRadar == other.isRadar
    }

    override fun hashCode(): Int {
        // Folded data-class hash: the constant fields contribute only the checkPending flag
        val result = (reload.hashCode() * 31 + true.hashCode()) * 961
        return isRadar.hashCode() + result
    }

    override fun toString(): String {
        // Only reload and isRadar vary; every other field shown is printed as a fixed placeholder.
        return "TileRequestOptions(method=," +
                " authenticator=null," +
                " body=null," +
                " headers=null," +
                " params=null," +
                " signal=null," +
                " reload=$reload," +
                " checkPending=true," +
                " intervals=null," +
                " isRadar=$isRadar)"
    }
}
