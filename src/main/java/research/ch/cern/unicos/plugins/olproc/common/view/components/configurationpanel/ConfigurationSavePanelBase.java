package research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A panel whose added content fills it, with a Save button below.
 */
public abstract class ConfigurationSavePanelBase extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JButton saveButton = new JButton("Save");

  /**
   * Constructs the panel with its Save button.
   */
  protected ConfigurationSavePanelBase() {
    super(new BorderLayout());
    // save is called only on a click, so a subclass is fully constructed by the time it runs.
    this.saveButton.addActionListener(e -> save());
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(this.saveButton);
    // Only the south area is used here; subclasses put their content at the centre so that it
    // fills the panel.
    this.add(buttons, BorderLayout.SOUTH);
  }

  /**
   * Enables or disables the Save button.
   *
   * @param enabled whether the button is enabled
   */
  public void setSaveButtonEnabled(final boolean enabled) {
    this.saveButton.setEnabled(enabled);
  }

  protected abstract void save();
}
