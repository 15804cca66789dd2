package research.ch.cern.unicos.ui.central;

import javax.swing.JFrame;

/**
 * A frame that opens centred on the screen.
 */
public class CentralizedFrame extends JFrame {

  private static final long serialVersionUID = 1L;

  @Override
  public void setVisible(final boolean visible) {
    // Centres only on the change from hidden to visible, so a frame the user moved stays put.
    if (visible && !isVisible()) {
      this.setLocationRelativeTo(null);
    }
    super.setVisible(visible);
  }
}
