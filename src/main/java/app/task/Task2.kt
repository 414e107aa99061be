package app.task

/**
 * A checked subscription list as the storage subscriptions assembler hands it back: [kind] says
 * which check produced it, [subscriptions] is the list that passed.
 */
class Task2<T, R>(val kind: Int, val subscriptions: T)
