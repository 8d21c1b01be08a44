package com.ralvolio.translator

/**
 * Wraps a completion value so that unwrapValue can tell it from a plain state and hand back the
 * value it holds.
 */
class CompletionHolder(@JvmField val provider: Any?)
