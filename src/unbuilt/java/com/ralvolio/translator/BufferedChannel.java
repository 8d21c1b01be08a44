/*
 * Unbounded channel built on AbstractChannel. It always reports a buffer that is not full, is open
 * for receive, is buffered and has capacity. offerInternal tries the superclass path first. When
 * told to retry, it links the element after the head node unless a Collector is found there.
 * completeSend takes one node or an ArrayList of nodes and schedules the close token on each node
 * that is not an element wrapper. With a handler set, it turns each buffered element into an
 * undelivered-element exception and throws that once, after all nodes are visited.
 */
package com.ralvolio.translator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BufferedChannel<E> extends AbstractChannel<E> {

  public BufferedChannel(Function1<? super E, Unit> onUndeliveredElement) {
    super(onUndeliveredElement);
  }

  @Override public final boolean isBufferFull() {
    return false;
  }

  @Override public final boolean isClosedForReceive() {
    return false;
  }

  @Override public final boolean isBuffered() {
    return true;
  }

  @Override public final boolean hasCapacity() {
    return true;
  }

  /**
   * Returns only FAILED or a ClosedToken. Every path ends at one of the four returns, except a
   * plain Collector receiver, which repeats the loop.
   */
  @Override public final Object offerInternal(final E element) {
    while (true) {
      final Object result = super.offerInternal(element);
      if (result == ChannelConstants.FAILED) {
        return ChannelConstants.FAILED;
      }
      else if (result != ChannelConstants.RETRY) {
        if (result instanceof ClosedToken) {
          return result;
        }
        else {
          throw new IllegalStateException(("Invalid offerInternal result " + result).toString());
        }
      }
      // Append the element to the queue unless a receiver is found there
      final HeadNode headNode = this.head;
      final ElementWrapper.Element<E> receiverNode = new ElementWrapper.Element<>(element);
      Collector receiver;
      // The head is read again on each pass rather than advanced. The loop repeats until a
      // Collector sits right after the head or the h call returns true for the new node.
      while (true) {
        final kotlinx.coroutines.internal.a nextNode = headNode.nextNode();
        if (nextNode instanceof Collector) {
          receiver = (Collector) nextNode;
          break;
        }
        else {
          if (nextNode.h(receiverNode, headNode)) {
            receiver = null;
            break;
          }
        }
      }
      // A null receiver means the element node was linked in, and the caller gets FAILED.
      if (receiver == null) {
        return ChannelConstants.FAILED;
      }
      else {
        // A Collector that is not a ClosedToken falls through, and the outer loop calls
        // super.offerInternal again to retry delivery.
        if (receiver instanceof ClosedToken) {
          return receiver;
        }
      }
    }
  }

  /**
   * A null token does nothing. Otherwise the token is one BaseTaskQueue node or an ArrayList of
   * them, and closedToken goes to each node that is not an element wrapper.
   */
  @Override public final void completeSend(final Object token, final ClosedToken<?> closedToken) {
    FunctionCallback4 exception = null;
    if (token != null) {
      final Function1 onUndeliveredElement = this.onUndeliveredElement;
      if (!(token instanceof ArrayList)) {
        final BaseTaskQueue receiver = (BaseTaskQueue) token;
        if (receiver instanceof ElementWrapper.Element<?>) {
          if (onUndeliveredElement != null) {
            final ElementWrapper.Element<?> specificReceiver = (ElementWrapper.Element<?>) receiver;
            // A lone element wrapper yields at most one exception, with null as the earlier
            // exception.
            exception = UndeliveredHandler
                .createException(onUndeliveredElement, specificReceiver.element, null);
          }
          //Throw exception after looping through
        }
        else {
          receiver.schedule(closedToken);
        }
      }
      else {
        final ArrayList<?> list = (ArrayList<?>) token;
        for (int i = list.size() - 1; i > - 1; i--) { //complete in reverse order
          final BaseTaskQueue receiver = (BaseTaskQueue) list.get(i);
          if (receiver instanceof ElementWrapper.Element<?>) {
            if (onUndeliveredElement != null) {
              final ElementWrapper.Element<?> specificReceiver = (ElementWrapper.Element<?>) receiver;
              // The exception built so far is passed back in, so for a list [A, B] of wrapped
              // elements, B is handled first with null and A then receives B's exception.
              exception = UndeliveredHandler
                  .createException(onUndeliveredElement, specificReceiver.element, exception);
            }
            else {
              exception = null;
            }
            //Throw exception after looping through
            continue;
          }
          receiver.schedule(closedToken);
        }
      }
    }

    // Thrown only after the loop has visited every node.
    if (exception != null) {
      throw exception;
    }
  }
}
