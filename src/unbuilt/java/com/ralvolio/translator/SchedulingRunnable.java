/*
 * Runs one scheduling step. It finds the transport backend named by the context, lets that
 * backend's factory convert the event, and stores the result inside the scheduler's critical
 * section.
 */
package com.ralvolio.translator;

import java.util.logging.Logger;

/** Processes a scheduled event. */
public final class SchedulingRunnable implements Runnable {

  /**
   * callback is always the no-op instance, since the constructor takes no callback argument.
   */
  public SchedulingRunnable(DefaultScheduler scheduler, SimpleDeliveryContext transportContext, ScheduledEvent event) {
    this.scheduler = scheduler;
    this.transportContext = transportContext;
    this.callback = NoOpScheduleCallback.INSTANCE;
    this.event = event;
  }

  @Override
  public final void run() {
    Logger logger = DefaultScheduler.LOGGER;
    try {
      ResourceFactory factory = scheduler.backendRegistry.get(transportContext.getBackendName());
      // An unregistered backend name is only logged as a warning, and nothing is stored.
      if (factory == null) {
        String description =
            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        logger.warning(description);
        new IllegalArgumentException(description);
      } else {
        ScheduledEvent eventToSchedule = factory.createDecoder(event);
        // The store goes through scheduler.guard, so it runs as one critical section with the
        // converted event.
        scheduler.guard.runCriticalSection(new StoreEventSection(scheduler, transportContext, eventToSchedule));
      }
    } catch (Exception ex) {
      // Any exception from the lookup, the conversion or the store is logged as a warning here
      // instead of propagating to the caller of run.
      logger.warning("Error scheduling event " + ex.getMessage());
    }
  }

  public final DefaultScheduler scheduler;
  public final TransportEvent event;
  public final ScheduleCallback callback;
  public final DeliveryContext transportContext;
}
