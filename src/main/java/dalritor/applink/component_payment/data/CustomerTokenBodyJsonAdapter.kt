/*
 * Maps CustomerTokenBody to and from a JSON object that holds a single string, "customerToken".
 * The property has no default and cannot be null, so fromJson needs no bit mask or reflective
 * constructor. It fails at once on a JSON null and fails on an absent key after the object closes.
 */
package dalritor.applink.component_payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class CustomerTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerTokenBody>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("customerToken")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "customerToken")
    }

    public override fun fromJson(reader: JsonReader): CustomerTokenBody {
        reader.beginObject()
        var customerToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerToken = this.stringAdapter.fromJson(reader)
                    // Fails as soon as the value is null, naming the key and the reader's
                    // position, rather than waiting for the object to end.
                    if (customerToken == null) {
                        throw Util.unexpectedNull("customerToken", "customerToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Non-null here means the key appeared at least once with a string; if the key is
        // repeated, the last value wins.
        if (customerToken != null) {
            return CustomerTokenBody(customerToken)
        } else {
            throw Util.missingProperty("customerToken", "customerToken", reader)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CustomerTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerToken")
        this.stringAdapter.toJson(writer, value_.customerToken)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CustomerTokenBody)"
    }
}
