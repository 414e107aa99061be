package app.text

/**
 * The receiver of the empty lambdas 6 and 7 merged into app.map.advanced.ShapeLambdaFunction;
 * which library type those lambdas took is not told by the code, and nothing in the app hands one
 * in.
 */
interface PointerInputState
