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
        fun listTypeOf(kc: KClass<*>): ParameterizedType = Types.newParameterizedType(List::class.java, kc.java)


    }
}

/** The type of a list of [T], as fromJsonList expects it. */
inline fun <reified T : Any> listTypeOf(): ParameterizedType = TypeUtils.listTypeOf(T::class)
