/*
 * Converts HdPackagesDO to and from a JSON object with one optional packages array. The list
 * adapter is built from a parameterized List type and decodes each element with the adapter Moshi
 * resolves for HdPackageDO, so one bad element fails the whole parse.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
class HdPackagesDOJsonAdapter(moshi: Moshi) : JsonAdapter<HdPackagesDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("packages")

  private val nullableListOfHdPackageDOAdapter: JsonAdapter<List<HdPackageDO>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, HdPackageDO::class.java), emptySet(), "packages")

  override fun fromJson(reader: JsonReader): HdPackagesDO {
    reader.beginObject()
    var packages: List<HdPackageDO>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No null check here: an explicit null and an absent key both leave packages null, while
          // [] gives an empty list.
          packages = nullableListOfHdPackageDOAdapter.fromJson(reader)
        }
        // Unknown property name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HdPackagesDO(packages)
  }

  override fun toJson(writer: JsonWriter, value: HdPackagesDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packages")
    // The name is written even when the list is null, leaving that case to the list adapter and
    // writer.
    nullableListOfHdPackageDOAdapter.toJson(writer, value.packages)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(HdPackagesDO)"
  }
}
