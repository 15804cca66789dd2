package research.ch.cern.unicos.ui.utils;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Creates the common user interface elements.
 */
public final class UIFactory {

  private UIFactory() {
  }

  /**
   * Creates a titled border.
   *
   * @param title the title
   * @return the border
   */
  public static Border createBorder(final String title) {
    // Keeping titled borders here lets one change restyle every caller.
    return BorderFactory.createTitledBorder(title);
  }
}
