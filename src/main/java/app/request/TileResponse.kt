/*
 * Pairs downloaded data, held as Any and reassignable, with response headers; equality and hash
 * use both, and the hash also folds in a constant false.
 */
package app.request

class TileResponse(
    var data: Any,
    val headers: HashMap<String, Any?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileResponse) return false
        if (data != other.data) return false
        if (headers != other.headers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = result * 31 + headers.hashCode()
        return result * 31 + false.hashCode()
    }

    override fun toString(): String {
        // The printed isRadar is always false; no such field exists here.
        return "TileResponse(data=$data," +
                " headers=$headers," +
                " isRadar=false)"
    }
}
