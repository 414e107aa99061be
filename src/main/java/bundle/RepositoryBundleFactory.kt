package bundle

import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import toolbar.ToolbarManager

/**
 * Builds the home toolbar's manager over its five header behaviors (multi-delete, secondary, save,
 * logo and secondary, level 2), each fetched lazily when the toolbar first shows it. Each get()
 * builds a new one; [kind] 3 is the only one that the home graph asks for.
 */
class RepositoryBundleFactory(
    private val multiDeletePhotosBehavior: Provider<*>,
    private val secondaryScreenBehavior: Provider<*>,
    private val saveScreenBehavior: Provider<*>,
    private val logoAndSecondaryBehavior: Provider<*>,
    private val level2ToolbarDelegate: Provider<*>,
    private val kind: Int
) : Factory<ToolbarManager> {
    override fun get(): ToolbarManager = ToolbarManager(
        DoubleCheck.lazy(multiDeletePhotosBehavior),
        DoubleCheck.lazy(secondaryScreenBehavior),
        DoubleCheck.lazy(saveScreenBehavior),
        DoubleCheck.lazy(logoAndSecondaryBehavior),
        DoubleCheck.lazy(level2ToolbarDelegate)
    )
}
