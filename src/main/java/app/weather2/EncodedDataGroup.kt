/*
 * Pairs an id with an ordered list of datasets and gives it value equality. Two groups match when
 * their ids are equal and their lists hold equal datasets in the same order, as judged by each
 * dataset's own equals.
 */
package app.weather2

public class EncodedDataGroup(
    public val id: String,
    public val datasets: List<WeatherDataset>
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncodedDataGroup) return false

        if (id != other.id) return false
        if (datasets != other.datasets) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + datasets.hashCode()
        return result
    }

    public override fun toString(): String = "EncodedDataGroup(id=$id, datasets=$datasets)"
}
