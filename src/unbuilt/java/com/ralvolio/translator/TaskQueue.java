/*
 * Empty subclass that fixes the container's element type to ContainerEntry.
 */
package com.ralvolio.translator;

public final class TaskQueue extends BaseContainer<ContainerEntry> {
}
