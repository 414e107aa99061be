package territory

/** The blank territory that heads a territory list in the address form, before any choice. */
object EmptyTerritory {
    val empty = Territory("", "")
}
