package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel that stacks its children from top to bottom.
 */
public class VerticalStackPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs an empty panel.
   */
  public VerticalStackPanel() {
    super();
    // BoxLayout is bound to this panel, so it can only be set once the panel exists.
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }
}
