/*
 * Hilt module that puts the injected CleanupTarget into the singleton-scoped multibound set of
 * cleanup targets, returning it unchanged.
 */
package app.cleanup

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import jobs.CleanupTarget

@Module
@InstallIn(SingletonComponent::class)
object CleanupJobFactory {

    @Provides
    @IntoSet
    fun provideSpyLogCleanableJob(
        spyLogCleanableJob: CleanupTarget
    ): CleanupTarget = spyLogCleanableJob

}
