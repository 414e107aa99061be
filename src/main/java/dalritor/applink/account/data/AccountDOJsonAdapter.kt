/*
 * Converts an AccountDO to and from a JSON object with 28 optional members, each handled by a
 * per-type adapter from Moshi that several properties share. fromJson collects values into locals
 * and clears one bit per member it finds. It then builds the object in one of two ways: through
 * the primary constructor when every member appeared, or through Kotlin's synthetic
 * default-argument constructor, found by reflection and cached, so that absent members take their
 * defaults. toJson writes every property in a fixed order. The options list, the when branches,
 * the mask bits and both constructor argument lists must stay aligned.
 */
package dalritor.applink.account.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jvm.markers.GenericArrayTypeImpl
import java.lang.reflect.Constructor

class AccountDOJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDO>() {

    @Volatile
    private var constructorRef: Constructor<AccountDO>? = null

    /**
     * selectName returns a name's position in this list. Index N selects branch N in fromJson,
     * which clears bit 1 shl N. Adding a name needs a matching branch, bit, constructor type and
     * argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "firstName", "lastName", "address",
			"apartment", "city", "country", "countryLocalizedString", "territory",
			"territoryLocalizedString", "postalCode", "language", "cell", "activated",
			"creationDate", "currency", "credit", "measurementUnits", "marketingEmail",
			"notificationTopics", "notificationPhotosDisabled", "isReadOnlyProfile", "cartEnabled",
			"accountDashboardEnabled", "addOns", "consent", "offerEligibility")

    /**
     * This one adapter serves every String property. The "id" argument only labels the lookup for
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Boolean type, matching the nullable Boolean properties.
     * All seven of them share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "activated")

    /**
     * The Array<String> adapter is requested with a GenericArrayTypeImpl built from
     * String::class.java.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>> = moshi.adapter<Array<String>>(GenericArrayTypeImpl(String::class.java),
			emptySet(), "notificationTopics")

    private val nullableAddOnsDOAdapter: JsonAdapter<AddOnsDO> = moshi.adapter<AddOnsDO>(AddOnsDO::class.java, emptySet(), "addOns")

    /**
     * Types.newParameterizedType keeps the OfferDO element type, which a raw List class would lose
     * to erasure.
     */
    private val nullableListOfOfferDOAdapter: JsonAdapter<List<OfferDO>> = moshi.adapter<List<OfferDO>>(Types.newParameterizedType(List::class.java,
			OfferDO::class.java), emptySet(), "offerEligibility")

    /**
     * The capacity of 31 equals the length of the produced text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AccountDO").append(')')
    }

    /**
     * An explicit JSON null counts as present. If a name repeats, its last value wins, and its bit
     * is already cleared.
     */
    override fun fromJson(
        reader: JsonReader,
    ): AccountDO {
        // The mask starts with all 32 bits set, and each member read clears its own bit; bits 28
        // to 31 are never touched. Example: a body with only id and email leaves 0xFFFFFFFC, not
        // 0xF0000000. The reflective constructor then builds the object, with defaults for the
        // other 26.
        var mask0 = -1
        var id: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: String? = null
        var apartment: String? = null
        var city: String? = null
        var country: String? = null
        var countryLocalizedString: String? = null
        var territory: String? = null
        var territoryLocalizedString: String? = null
        var postalCode: String? = null
        var language: String? = null
        var cell: String? = null
        var activated: Boolean? = null
        var creationDate: String? = null
        var currency: String? = null
        var credit: String? = null
        var measurementUnits: String? = null
        var marketingEmail: Boolean? = null
        var notificationTopics: Array<String>? = null
        var notificationPhotosDisabled: Boolean? = null
        var isReadOnlyProfile: Boolean? = null
        var cartEnabled: Boolean? = null
        var accountDashboardEnabled: Boolean? = null
        var addOns: AddOnsDO? = null
        var consent: Boolean? = null
        var offerEligibility: List<OfferDO>? = null
        // beginObject throws unless the next token starts an object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was null. An explicit null is
                    // therefore passed through rather than replaced by the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    apartment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    countryLocalizedString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    territory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    territoryLocalizedString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    cell = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // The boxed Boolean adapter returns null for a JSON null rather than false.
                    activated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    creationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    credit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    measurementUnits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    marketingEmail = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    // Bit 20 is 0x00100000. Each branch's hex constant is 1 shl its index.
                    notificationTopics = nullableArrayOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    notificationPhotosDisabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    isReadOnlyProfile = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    cartEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    accountDashboardEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    // The nested addOns value is consumed entirely by the AddOnsDO adapter.
                    addOns = nullableAddOnsDOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    consent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    offerEligibility = nullableListOfOfferDOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name never touches the mask, so skipping it cannot push the build
                    // onto the default-argument path.
                    reader.skipValue()
                }
            }
        }
        // endObject must close this object before either constructor path runs.
        reader.endObject()
        // All 28 property bits cleared: every property was read, so the primary constructor is used.
        return if (mask0 == 0xF0000000.toInt()) {
            // This path uses no reflection; the values are passed straight through by name.
            @Suppress("UNCHECKED_CAST")
            AccountDO(
                id = id,
                email = email,
                firstName = firstName,
                lastName = lastName,
                address = address,
                apartment = apartment,
                city = city,
                country = country,
                countryLocalizedString = countryLocalizedString,
                territory = territory,
                territoryLocalizedString = territoryLocalizedString,
                postalCode = postalCode,
                language = language,
                cell = cell,
                activated = activated,
                creationDate = creationDate,
                currency = currency,
                credit = credit,
                measurementUnits = measurementUnits,
                marketingEmail = marketingEmail,
                notificationTopics = notificationTopics,
                notificationPhotosDisabled = notificationPhotosDisabled,
                isReadOnlyProfile = isReadOnlyProfile,
                cartEnabled = cartEnabled,
                accountDashboardEnabled = accountDashboardEnabled,
                addOns = addOns,
    			consent = consent,
    			offerEligibility = offerEligibility,
            )
        } else {
            // The lookup lists the 28 property types in declaration order, then Int for the mask,
            // then the marker class. This is the signature Kotlin gives a constructor with default
            // arguments. A 33rd property would need a second Int mask, and any change of type or
            // order in AccountDO must be mirrored here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AccountDO> = this.constructorRef ?:
                AccountDO::class.java.getDeclaredConstructor(
                    String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					Boolean::class.javaObjectType,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					Boolean::class.javaObjectType,
                    Array<String>::class.java,
					Boolean::class.javaObjectType,
					Boolean::class.javaObjectType,
					Boolean::class.javaObjectType,
					Boolean::class.javaObjectType,
					AddOnsDO::class.java,
					Boolean::class.javaObjectType,
                	List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the lookup order. A set bit in mask0 makes the constructor ignore
            // the passed value and use that parameter's default. The trailing null fills the
            // marker slot. newInstance wraps any constructor exception in
            // InvocationTargetException.
            localConstructor.newInstance(
                id,
				email,
				firstName,
				lastName,
				address,
				apartment,
				city,
				country,
				countryLocalizedString,
				territory,
				territoryLocalizedString,
				postalCode,
				language,
				cell,
				activated,
				creationDate,
				currency,
				credit,
				measurementUnits,
				marketingEmail,
				notificationTopics,
				notificationPhotosDisabled,
				isReadOnlyProfile,
				cartEnabled,
				accountDashboardEnabled,
				addOns,
    			consent,
    			offerEligibility,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 28 members in the order of options. Whether a null property appears as JSON null
     * or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AccountDO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, value_.apartment)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("countryLocalizedString")
        nullableStringAdapter.toJson(writer, value_.countryLocalizedString)
        writer.name("territory")
        nullableStringAdapter.toJson(writer, value_.territory)
        writer.name("territoryLocalizedString")
        nullableStringAdapter.toJson(writer, value_.territoryLocalizedString)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("cell")
        nullableStringAdapter.toJson(writer, value_.cell)
        writer.name("activated")
        nullableBooleanAdapter.toJson(writer, value_.activated)
        writer.name("creationDate")
        nullableStringAdapter.toJson(writer, value_.creationDate)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("credit")
        nullableStringAdapter.toJson(writer, value_.credit)
        writer.name("measurementUnits")
        nullableStringAdapter.toJson(writer, value_.measurementUnits)
        writer.name("marketingEmail")
        nullableBooleanAdapter.toJson(writer, value_.marketingEmail)
        writer.name("notificationTopics")
        // The array adapter writes notificationTopics as a JSON array of strings.
        nullableArrayOfStringAdapter.toJson(writer, value_.notificationTopics)
        writer.name("notificationPhotosDisabled")
        nullableBooleanAdapter.toJson(writer, value_.notificationPhotosDisabled)
        writer.name("isReadOnlyProfile")
        nullableBooleanAdapter.toJson(writer, value_.isReadOnlyProfile)
        writer.name("cartEnabled")
        nullableBooleanAdapter.toJson(writer, value_.cartEnabled)
        writer.name("accountDashboardEnabled")
        nullableBooleanAdapter.toJson(writer, value_.accountDashboardEnabled)
        writer.name("addOns")
        nullableAddOnsDOAdapter.toJson(writer, value_.addOns)
        writer.name("consent")
        nullableBooleanAdapter.toJson(writer, value_.consent)
        writer.name("offerEligibility")
        // The parameterized List adapter writes one OfferDO object per element.
        nullableListOfOfferDOAdapter.toJson(writer, value_.offerEligibility)
        writer.endObject()
    }
}
