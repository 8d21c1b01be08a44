/*
 * Abstract subclass of CompletionHandlerNode that declares no members of its own.
 */
package com.ralvolio.translator;

public abstract class CancellableTaskBase extends CompletionHandlerNode {
}
