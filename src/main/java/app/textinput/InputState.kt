package app.textinput

/**
 * The receiver of the empty lambda 10 merged into app.map.advanced.ShapeLambdaFunction; which
 * library type that lambda took is not told by the code, and nothing in the app hands one in.
 */
interface InputState
