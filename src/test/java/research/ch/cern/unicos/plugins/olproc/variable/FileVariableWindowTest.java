/*
 * Drives the file variable window end to end with AssertJ Swing. Each test launches the
 * application through its main method, finds the frame by its title, and works its path field,
 * buttons, key bindings and table. Actions that may open a modal dialog are posted with
 * invokeLater, which leaves the test thread free to find the JOptionPane or JFileChooser and
 * answer it. Swing state is read and changed only through fixtures or GuiActionRunner, so the work
 * runs on the event thread. Every test gets its own robot and temporary folder.
 */
package research.ch.cern.unicos.plugins.olproc.variable;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.data.TableCell.row;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.Robot;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JFileChooserFinder;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;

/**
 * The jobs of the File variable window, started as the user starts it and driven by its buttons;
 * the tests answer the dialogs that would wait for a person.
 */
class FileVariableWindowTest {

  /**
   * The file spells each type with a capital first letter, but the table shows the enum names in
   * upper case, as requireThreeRows expects: INTEGER, CHAR, STRING.
   */
  private static final String THREE_ROWS = "<variable><description name='a' type='Integer' value='1' comment='x'/>"
      + "<description name='b' type='Char' value='c' comment=''/>"
      + "<description name='c' type='String' value='s' comment=''/></variable>";

  /**
   * JUnit gives each test a fresh folder, and every path typed into the window points inside it.
   */
  @TempDir
  Path folder;

  private Robot robot;
  private FrameFixture window;

  @BeforeEach
  void start() {
    // A robot with a new AWT hierarchy sees only windows opened after it was created, so it must
    // be made before main runs or the new frame would be missed.
    this.robot = BasicRobot.robotWithNewAwtHierarchy();
    FileVariableApplication.main(new String[0]);
    // Passing null excludes no frame, so any showing frame titled "File variable" matches.
    this.window = findFrame(null);
  }

  @AfterEach
  void stop() {
    // cleanUp disposes the windows this robot opened, so the next test starts with no leftover
    // frames.
    this.robot.cleanUp();
  }

  @Test
  void opensTheWindowAndCloses() {
    this.window.requireTitle("File variable");
    this.window.textBox().requireEmpty();
    this.window.button(withText("Browse")).requireEnabled();
    this.window.button(withText("Clear")).requireEnabled();
    this.window.button(withText("Add")).requireEnabled();
    // Load and Save need a path, Remove, Up, Down and Copy need a selection, and Paste needs a
    // prior Copy, as the later tests show, so with none of these all start disabled.
    for (final String name : new String[] { "Load", "Remove", "Up", "Down", "Copy", "Paste", "Save" }) {
      this.window.button(withText(name)).requireDisabled();
    }
    requireTitle("Variables (0)");
    final JTable table = this.window.table().requireRowCount(0).target();
    // The header values are JLabel objects rather than strings, hence the cast. They are read on
    // the event thread.
    assertThat(GuiActionRunner.execute(() -> Collections.list(table.getColumnModel().getColumns()).stream()
        .map(column -> ((JLabel) column.getHeaderValue()).getText()).collect(Collectors.toList())))
        .containsExactly("Name", "Type", "Value", "Comment");

    // A fresh Spring context scanning the package yields a second presenter, and present() opens
    // another window. findFrame excludes the first frame so that only the new one matches.
    final IOlprocView view = GuiActionRunner.execute(() -> new AnnotationConfigApplicationContext(
        "research.ch.cern.unicos.plugins.olproc").getBean(IFileVariablePresenter.class).present());
    final FrameFixture second = findFrame(this.window.target());
    GuiActionRunner.execute(view::close);
    second.requireNotVisible();
  }

  @Test
  void browsesForAVariableFile() {
    // The chooser opened by Ctrl+B starts in the folder of the typed path, with its file name
    // filled in.
    typePath(this.folder.resolve("new.xml").toString());
    ctrl(KeyEvent.VK_B);
    JFileChooserFixture chooser = JFileChooserFinder.findFileChooser().using(this.robot);
    assertThat(chooser.target().getCurrentDirectory()).isEqualTo(this.folder.toFile());
    assertThat(chooser.target().getFileFilter().getDescription()).isEqualTo("Variable files (*.xml)");
    final JTextComponent name = chooser.fileNameTextBox().requireText("new.xml").target();
    final JButton approve = chooser.approveButton().target();
    GuiActionRunner.execute(() -> name.setText("chosen.xml"));
    // The chooser is modal, so its approve button is clicked through a posted event instead of
    // directly.
    runLater(approve::doClick);
    final String chosen = this.folder.resolve("chosen.xml").toString();
    this.window.textBox().requireText(chosen);
    this.window.button(withText("Load")).requireEnabled();
    this.window.button(withText("Save")).requireEnabled();

    click("Browse");
    chooser = JFileChooserFinder.findFileChooser().using(this.robot);
    final JButton cancel = chooser.cancelButton().target();
    // Cancelling leaves the chosen path unchanged in the field.
    runLater(cancel::doClick);
    this.window.textBox().requireText(chosen);
    // A path of a single space disables Load and Save, so the window treats a blank path as no
    // path.
    typePath(" ");
    this.window.button(withText("Load")).requireDisabled();
    this.window.button(withText("Save")).requireDisabled();
  }

  @Test
  void loadsAFileAndKeepsTheRowsOnErrors() throws IOException {
    typePath(write("vars.xml", THREE_ROWS));
    // Ctrl+L runs the same load action as the Load button.
    ctrl(KeyEvent.VK_L);
    requireThreeRows();
    requireTitle("Variables (3)");

    final String missing = this.folder.resolve("missing.xml").toString();
    typePath(missing);
    click("Load");
    answer(pane().requireErrorMessage().requireMessage("The file '" + missing + "' does not exist!"),
        JOptionPane.OK_OPTION);

    final String unknown = write("unknown.xml", "<variable><description name='a' type='Bool'/></variable>");
    typePath(unknown);
    click("Load");
    final JOptionPaneFixture error = pane();
    // Only the prefix is checked. The text after it comes from the reader's own error.
    assertThat((String) error.target().getMessage())
        .startsWith("Error when reading file '" + unknown + "'! Unknown variable type was found, ");
    answer(error, JOptionPane.OK_OPTION);
    // Neither failed load touched the table, so the three rows loaded earlier remain.
    requireThreeRows();
  }

  @Test
  void savesValidRowsAfterConfirmation() throws IOException {
    final Path file = this.folder.resolve("saved.xml");
    // Add appends a blank row of type INTEGER.
    click("Add");
    typePath(file.toString());
    click("Save");
    answer(pane().requireMessage("The name of the variable is missing. Please, provide it!"), JOptionPane.OK_OPTION);
    // After the error dialog closes, the window puts the faulty cell in editing mode: row 0, name
    // column 0.
    requireEditing(0, 0);

    setCell(0, 0, "speed");
    // "x" is not an INTEGER value, so the next fault points at the value column, 2.
    setCell(0, 2, "x");
    click("Save");
    answer(pane().requireMessage("The value of the variable 'speed' has incorrect type. Please, correct it!"),
        JOptionPane.OK_OPTION);
    requireEditing(0, 2);

    setCell(0, 2, "3");
    click("Save");
    final JOptionPaneFixture confirmation = pane();
    // The confirmation names the target file. Answering NO must leave it unwritten.
    assertThat(confirmation.target().getMessage().toString()).contains("'" + file + "'");
    answer(confirmation, JOptionPane.NO_OPTION);
    assertThat(file).doesNotExist();

    click("Save");
    answer(pane(), JOptionPane.YES_OPTION);
    answer(pane().requireInformationMessage().requireMessage("The file '" + file + "' was successfully saved!"),
        JOptionPane.OK_OPTION);
    // Loading after Add shows only the saved row, which proves that Load replaces the rows rather
    // than appending to them.
    click("Add");
    click("Load");
    this.window.table().requireContents(new String[][] { { "speed", "INTEGER", "3", "" } });

    // The parent folders do not exist, so the write fails only after the user has confirmed.
    final String unwritable = this.folder.resolve("no/such/folder.xml").toString();
    typePath(unwritable);
    click("Save");
    answer(pane(), JOptionPane.YES_OPTION);
    answer(pane().requireMessage("Error when writing file '" + unwritable + "'!"), JOptionPane.OK_OPTION);
  }

  @Test
  void clearsAfterConfirmation() throws IOException {
    final String path = write("vars.xml", THREE_ROWS);
    typePath(path);
    click("Load");
    click("Clear");
    // Answering NO keeps both the rows and the path.
    answer(pane().requireMessage("Do you really want to clear the current configuration?"), JOptionPane.NO_OPTION);
    requireThreeRows();
    this.window.textBox().requireText(path);

    click("Clear");
    answer(pane(), JOptionPane.YES_OPTION);
    // Answering YES empties the table and the path, resets the count and disables Save, since the
    // path is now blank.
    this.window.table().requireRowCount(0);
    this.window.textBox().requireEmpty();
    requireTitle("Variables (0)");
    this.window.button(withText("Save")).requireDisabled();
  }

  @Test
  void addsAndRemovesRows() {
    click("Add");
    click("Add");
    this.window.table().requireContents(new String[][] { { "", "INTEGER", "", "" }, { "", "INTEGER", "", "" } });
    requireTitle("Variables (2)");
    select(0, 0);
    // Removing the selected row leaves nothing selected, so Remove disables itself.
    click("Remove");
    this.window.table().requireRowCount(1);
    requireTitle("Variables (1)");
    this.window.button(withText("Remove")).requireDisabled();
  }

  @Test
  void movesRowsKeepingThemSelected() throws IOException {
    typePath(write("vars.xml", THREE_ROWS));
    click("Load");
    // Rows 0 and 1 (a and b) are selected, so Up is disabled. Down moves the block past c, giving
    // c, a, b, and the selection follows to rows 1 and 2.
    select(0, 1);
    this.window.button(withText("Up")).requireDisabled();
    click("Down");
    requireNames("c", "a", "b");
    this.window.table().requireSelectedRows(1, 2);
    this.window.button(withText("Down")).requireDisabled();
    click("Up");
    requireNames("a", "b", "c");
    this.window.table().requireSelectedRows(0, 1);
  }

  @Test
  void copiesAndPastesRows() throws IOException {
    typePath(write("vars.xml", THREE_ROWS));
    click("Load");
    this.window.button(withText("Paste")).requireDisabled();
    // Only row b is copied. Each Paste appends a copy at the end, taking a, b, c to a, b, c, b, b,
    // and keeps its type CHAR.
    select(1, 1);
    click("Copy");
    click("Paste");
    click("Paste");
    requireNames("a", "b", "c", "b", "b");
    this.window.table().requireCellValue(row(4).column(1), "CHAR");
    requireTitle("Variables (5)");
  }

  @Test
  void offersTheTypesAUserMayChoose() {
    click("Add");
    final JTable table = this.window.table().target();
    // The type column edits through a combo box. editCellAt opens it, and the editor component is
    // read on the event thread.
    final JComboBox<?> types = GuiActionRunner.execute(() -> {
      table.editCellAt(0, 1);
      return (JComboBox<?>) table.getEditorComponent();
    });
    this.window.comboBox().requireItemCount(5);
    assertThat(this.window.comboBox().contents()).containsExactly("INTEGER", "FLOAT", "STRING", "CHAR", "LIST");
    // Choosing an item writes it straight into the cell, with no separate commit step.
    GuiActionRunner.execute(() -> types.setSelectedItem("CHAR"));
    this.window.table().requireCellValue(row(0).column(1), "CHAR");
  }

  /**
   * Matches a showing frame titled "File variable" that is not other. It waits up to 30 seconds,
   * because main returns before the frame appears.
   */
  private FrameFixture findFrame(final java.awt.Frame other) {
    return WindowFinder.findFrame(new GenericTypeMatcher<>(JFrame.class) {
      @Override
      protected boolean isMatching(final JFrame frame) {
        return "File variable".equals(frame.getTitle()) && frame.isShowing() && frame != other;
      }
    }).withTimeout(30, TimeUnit.SECONDS).using(this.robot);
  }

  private void click(final String text) {
    // requireEnabled makes the test fail at once on a disabled button instead of clicking it
    // without effect.
    final JButton button = this.window.button(withText(text)).requireEnabled().target();
    runLater(button::doClick);
  }

  /** Runs the action bound to the key in the window, as the key would. */
  private void ctrl(final int keyCode) {
    // The key bindings are looked up on the panel that holds the path field. The action receives a
    // null event.
    final JComponent panel = (JComponent) this.window.textBox().target().getParent();
    runLater(() -> panel.getActionForKeyStroke(KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK))
        .actionPerformed(null));
  }

  /** Runs the action on the Swing thread without waiting for it, since it may open a modal dialog. */
  private void runLater(final Runnable action) {
    SwingUtilities.invokeLater(action);
    // Waits until the queued events have been handled, so the following checks see their result.
    this.robot.waitForIdle();
  }

  private JOptionPaneFixture pane() {
    return JOptionPaneFinder.findOptionPane().using(this.robot);
  }

  private void answer(final JOptionPaneFixture pane, final int option) {
    // Setting the value closes the pane's dialog as if that button had been pressed, and the
    // blocked show call returns that option.
    GuiActionRunner.execute(() -> pane.target().setValue(option));
    this.robot.waitForIdle();
  }

  private void typePath(final String path) {
    final JTextComponent field = this.window.textBox().target();
    // setText changes the document, and the window reacts to it as it does to typing, for example
    // by enabling Load and Save.
    GuiActionRunner.execute(() -> field.setText(path));
  }

  private void select(final int first, final int last) {
    final JTable table = this.window.table().target();
    // Both ends of the interval are included.
    GuiActionRunner.execute(() -> table.setRowSelectionInterval(first, last));
  }

  private void setCell(final int row, final int column, final String value) {
    final JTable table = this.window.table().target();
    GuiActionRunner.execute(() -> {
      // An editor left open, for example by a validation error, commits its own value when
      // stopped. Stopping it first means the value set next is the one that stays.
      if (table.isEditing()) {
        table.getCellEditor().stopCellEditing();
      }
      table.setValueAt(value, row, column);
    });
  }

  private void requireEditing(final int row, final int column) {
    final JTable table = this.window.table().target();
    // JTable reports -1 for both when no cell is being edited.
    assertThat(GuiActionRunner.execute(() -> new int[] { table.getEditingRow(), table.getEditingColumn() }))
        .containsExactly(row, column);
  }

  private String write(final String name, final String content) throws IOException {
    // Returns the written file's path as a string, ready to type into the window.
    return Files.writeString(this.folder.resolve(name), content).toString();
  }

  private void requireThreeRows() {
    this.window.table().requireContents(new String[][] { { "a", "INTEGER", "1", "x" },
                                                         { "b", "CHAR", "c", "" },
                                                         { "c", "STRING", "s", "" } });
  }

  private void requireNames(final String... names) {
    this.window.table().requireRowCount(names.length);
    for (int i = 0; i < names.length; i++) {
      this.window.table().requireCellValue(row(i).column(0), names[i]);
    }
  }

  private void requireTitle(final String title) {
    // Finds the panel whose titled border has exactly this title, and fails if there is none. The
    // title carries the row count, for example "Variables (3)".
    this.window.panel(new GenericTypeMatcher<>(JPanel.class) {
      @Override
      protected boolean isMatching(final JPanel panel) {
        return panel.getBorder() instanceof TitledBorder && title.equals(((TitledBorder) panel.getBorder()).getTitle());
      }
    });
  }
}
