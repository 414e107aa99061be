package app.camera.banner

/** How an operation that a snackbar reports ended; it picks the snackbar's message and colour. */
enum class OperationResult {
    SUCCESS,
    ERROR,
    FATAL,
}
