package solver

/**
 * Settings handed to an intersection solver.
 */
class SolverConfig
