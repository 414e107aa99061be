// Stand-in for the feature-flag service's Android client (see LDClient.kt): its configuration.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.AttributeRef

class LDConfig private constructor(val mobileKey: String?, val privateAttributes: Set<AttributeRef>) {
    class Builder {
        private var mobileKey: String? = null
        private val privateAttributes = LinkedHashSet<AttributeRef>()

        fun mobileKey(key: String): Builder = apply { mobileKey = key }

        fun privateAttributes(vararg attributes: AttributeRef): Builder = apply { privateAttributes.addAll(attributes) }

        fun build(): LDConfig = LDConfig(mobileKey, privateAttributes)
    }
}
