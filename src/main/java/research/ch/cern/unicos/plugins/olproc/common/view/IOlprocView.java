package research.ch.cern.unicos.plugins.olproc.common.view;

/**
 * A view whose panels listen to the events that it posts.
 */
public interface IOlprocView {

  /**
   * Registers a listener whose subscribed methods receive the events that the view posts.
   *
   * @param listener the listener
   */
  void register(Object listener);

  /**
   * Closes the view.
   */
  void close();
}
