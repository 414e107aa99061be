package com.squareup.moshi

import json.AdapterRegistry

/** The Moshi built from a registry's adapters (the weather responses' Moshi, DefaultValueProvider 4). */
class F_2(registry: AdapterRegistry) {
    @JvmField val moshi: Moshi = registry.builder.build()
}
