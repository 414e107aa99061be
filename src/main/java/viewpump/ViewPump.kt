/*
 * Passes view inflation requests through an ordered interceptor chain. Its companion keeps one
 * shared ViewPump.
 */
package viewpump

import app.storage.InterceptorChain

class ViewPump(val userInterceptors: List<Interceptor>) {
    /**
     * CoreInflaterInterceptor is appended last, so user interceptors run before it.
     */
    private val interceptors: MutableList<Interceptor> =
        ArrayList(userInterceptors + CoreInflaterInterceptor())

    fun inflate(originalRequest: InflateRequest): InflateResult? {
        if (interceptors.size <= 0) {
            throw AssertionError("no interceptors added to the chain")
        }
        // The first interceptor is called directly; the chain continues from the next one.
        val interceptorChain = InterceptorChain(interceptors, 1, originalRequest)
        return interceptors[0].intercept(interceptorChain)
    }

    companion object ViewPumpConfig {
        private val reflectiveFallbackViewCreator: FallbackViewCreator by lazy {
            ReflectiveFallbackViewCreator()
        }

        @JvmStatic
        internal var instance: ViewPump? = null

        /**
         * When no instance is set, creates and stores a pump with only the core interceptor, so
         * later calls return that same instance.
         */
        fun getViewPump(): ViewPump {
            return instance ?: ViewPump(arrayListOf<Interceptor>().toList()).also {
                instance = it
            }
        }
    }
}
