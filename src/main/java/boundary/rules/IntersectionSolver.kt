package boundary.rules

/**
 * Finds the intersections of a set of segments.
 */
class IntersectionSolver
