package gl

/** Something that holds a linked OpenGL program: its id, or null before it is linked. */
interface GlProgram {
    val program: Int?
}
