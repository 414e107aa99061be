package listener

/**
 * Marks a fragment whose view bindings are bound by property delegates. The fragments that carry
 * it override nothing from it, and nothing checks for it.
 */
interface KtBindFragmentListener
