package app.json

import D8.b_2
import G5.z4
import typehelper.TypeHelper
import kotlin.reflect.KClass

abstract class TypeUtils {
    companion object {
        @JvmField
        val typeHelper = TypeHelper(12)

        /**
         * Gives the b_2 that fromJsonList expects, built from List and kc's Java class.
         */
        @JvmStatic
        fun listTypeOf(kc: KClass<*>): b_2 = z4.d(List::class.java, kc.java)


    }
}
