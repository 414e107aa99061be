package camera

/**
 * A fragment's companion holder, told apart by [kind] (the storage plan fragment's is 21). Its
 * owner builds it and nothing reads a member of it.
 */
class ReflectionFactory(@JvmField val kind: Int)
