package com.ralvolio.translator;

import java.util.Comparator;

/** The class is used to compare the tasks; tasks with a higher priority are ordered first. */
public final class TaskComparator implements Comparator<QueuedTask> {

  /**
   * Shared instance; the comparator keeps no fields, so one copy serves every caller.
   */
  public static final TaskComparator INSTANCE = new TaskComparator();

  @Override
  public final int compare(QueuedTask o1, QueuedTask o2) {
    return Integer.compare(o2.getPriority(), o1.getPriority());
  }
}
