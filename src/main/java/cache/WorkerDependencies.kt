package cache

import app.injection.AppComponent

/** What the workers' factory takes from the application's graph when WorkManager asks it for a worker. */
class WorkerDependencies(val component: AppComponent)
