package injection

/** A lazily built graph member of any type, as the toolbar's constructor takes it. */
typealias LazyProvider = dagger.Lazy<*>
