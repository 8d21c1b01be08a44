/*
 * Head node of a lock-free linked list. It always reports itself as present and throws
 * IllegalStateException on any removal attempt.
 */
package com.ralvolio.translator;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class HeadNode extends LockFreeLinkedListNode
{
  @Override
  public final boolean isRemoved()
  {
    return false;
  }

  @Override
  public final boolean remove()
  {
    throw new IllegalStateException("head cannot be removed".toString());
  }
}
