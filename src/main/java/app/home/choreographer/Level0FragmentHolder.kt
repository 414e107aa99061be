package app.home.choreographer

import app.choreo.RootFragmentChoreographer

/**
 * Holds the root choreographer and exposes it as level0FragmentChoreographer.
 */
class Level0FragmentHolder(val level0FragmentChoreographer: RootFragmentChoreographer)
