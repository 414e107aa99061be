package sqlite

import app.weather.DefaultValueProvider
import java.lang.reflect.Method

/** Reflective handles on SQLiteDatabase, looked up once. */
object ReflectionCache {
    /** SQLiteDatabase.getThreadSession (DefaultValueProvider 1); null where the platform lacks it. */
    @JvmField
    val beginTransactionMethod: Lazy<Method?> = lazy { DefaultValueProvider(1).invoke() as Method? }
}
