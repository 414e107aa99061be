package app.json

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class TypeUtils {
    companion object {
        /**
         * Gives the b_2 that fromJsonList expects, built from List and kc's Java class.
         */
        @JvmStatic
        fun <T : Any> listTypeOf(kc: KClass<T>): ListType<T> =
            ListType(Types.newParameterizedType(List::class.java, kc.java))

        /** [listTypeOf] under the name that the schedule settings use. */
        @JvmStatic
        fun <T : Any> listType(kc: KClass<T>): ListType<T> = listTypeOf(kc)


    }
}

/**
 * The type List<T>, keeping T so that [MoshiConverter.fromJsonList] gives a typed list.
 */
class ListType<T>(type: ParameterizedType) : ParameterizedType by type

fun <T : Any> listTypeOf(kc: KClass<T>): ListType<T> = TypeUtils.listTypeOf(kc)

inline fun <reified T : Any> listTypeOf(): ListType<T> = TypeUtils.listTypeOf(T::class)
