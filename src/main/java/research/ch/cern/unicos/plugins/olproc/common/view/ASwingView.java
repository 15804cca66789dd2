package research.ch.cern.unicos.plugins.olproc.common.view;

import com.google.common.eventbus.EventBus;

/**
 * A Swing view that delivers its events to the listeners registered on it.
 */
public abstract class ASwingView implements IOlprocView {

  /**
   * Guava's EventBus delivers on the posting thread, so subscribers finish before post returns.
   */
  private final EventBus eventBus = new EventBus();

  @Override
  public void register(final Object listener) {
    this.eventBus.register(listener);
  }

  /**
   * Delivers the event to the registered listeners.
   *
   * @param event the event
   */
  protected void post(final Object event) {
    this.eventBus.post(event);
  }
}
