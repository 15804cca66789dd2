package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang.StringUtils;

/**
 * A file path field with Browse, Load and Clear buttons; Browse and Load also answer Ctrl+B and
 * Ctrl+L.
 */
public abstract class FileLoadingTwoButtonPanelBase extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JTextField pathField = new JTextField();
  private final JButton loadButton = new JButton("Load");

  /**
   * Constructs the panel, with Load disabled while the path is blank.
   */
  protected FileLoadingTwoButtonPanelBase() {
    super(new BorderLayout(4, 0));
    final JButton browseButton = new JButton("Browse");
    final JButton clearButton = new JButton("Clear");
    // These abstract getters run inside the base constructor, before subclass fields are set, so
    // they must not depend on them.
    this.pathField.setToolTipText(getFileLocationTooltip());
    browseButton.setToolTipText(getBrowseButtonTooltip());
    this.loadButton.setToolTipText(getLoadButtonTooltip());
    browseButton.addActionListener(e -> browse());
    this.loadButton.addActionListener(e -> load());
    clearButton.addActionListener(e -> clear());
    // Disabled to match the empty field; it changes only when updateButtonsTriggered is called.
    this.loadButton.setEnabled(false);
    // The shortcuts work whenever the window has focus, not only when this panel has it.
    bindCtrlKey(KeyEvent.VK_B, browseButton);
    bindCtrlKey(KeyEvent.VK_L, this.loadButton);
    // Every edit calls the subclass hook; a subclass that wants Load to follow the path calls
    // updateButtonsTriggered from it.
    this.pathField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void insertUpdate(final DocumentEvent event) {
        updateButtonsRequested();
      }

      @Override
      public void removeUpdate(final DocumentEvent event) {
        updateButtonsRequested();
      }

      @Override
      public void changedUpdate(final DocumentEvent event) {
        updateButtonsRequested();
      }
    });
    // One row, with as many columns as buttons added, 4 pixels apart.
    final JPanel buttons = new JPanel(new GridLayout(1, 0, 4, 0));
    buttons.add(browseButton);
    buttons.add(this.loadButton);
    buttons.add(clearButton);
    this.add(this.pathField, BorderLayout.CENTER);
    this.add(buttons, BorderLayout.EAST);
    this.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
  }

  /**
   * Returns the path in the field.
   *
   * @return the selected file path
   */
  public String getSelectedFilePath() {
    return this.pathField.getText();
  }

  /**
   * Sets the path in the field.
   *
   * @param path the file path
   */
  protected void setSelectedFilePath(final String path) {
    this.pathField.setText(path);
  }

  /**
   * Enables Load only while the path is not blank.
   */
  protected void updateButtonsTriggered() {
    // Blank means empty or whitespace only, so a path of spaces keeps Load disabled.
    this.loadButton.setEnabled(StringUtils.isNotBlank(getSelectedFilePath()));
  }

  /**
   * Keeps the panel's height when it is stacked with others.
   */
  @Override
  public Dimension getMaximumSize() {
    // Under BoxLayout the panel may widen freely but never grows taller than its preferred height.
    return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
  }

  private void bindCtrlKey(final int keyCode, final JButton button) {
    // The button text is the action key, so two bound buttons with the same text would share one
    // action.
    final String actionName = button.getText();
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK),
        actionName);
    this.getActionMap().put(actionName, new AbstractAction() {
      private static final long serialVersionUID = 1L;

      @Override
      public void actionPerformed(final ActionEvent event) {
        // doClick goes through the button, so while Load is disabled Ctrl+L does nothing either.
        button.doClick();
      }
    });
  }

  protected abstract void browse();

  protected abstract void load();

  protected abstract void clear();

  protected abstract String getFileLocationTooltip();

  protected abstract String getBrowseButtonTooltip();

  protected abstract String getLoadButtonTooltip();

  /**
   * Called on each edit of the path, to update the buttons that follow it.
   */
  protected abstract void updateButtonsRequested();
}
