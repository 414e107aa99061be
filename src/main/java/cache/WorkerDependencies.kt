package cache

import app.injection.AppComponent

/**
 * What the object graph hands to [VideoPreloadWorkerFactory]: the application component, whose
 * video cache provider gives each preload worker its cache.
 */
class WorkerDependencies(@JvmField val component: AppComponent)
