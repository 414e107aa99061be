package dalritor.applink.base.model

/**
 * A model as a repository holds it: [ModelData] when there is one; other subclasses stand for the
 * states without one.
 */
abstract class ModelDataBase<T> {

    /** A model that is there. */
    open class ModelData<T>(val model: T) : ModelDataBase<T>()
}
