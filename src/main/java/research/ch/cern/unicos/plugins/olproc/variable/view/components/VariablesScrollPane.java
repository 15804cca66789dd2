/*
 * Scroll pane that owns the four-column variable table (Name, Type, Value, Comment) and converts
 * between its rows and VariableDTO objects. setupTable builds the empty model, the header
 * renderers, a combo box editor for types and a selection listener that asks the presenter to
 * update buttons. showVariables replaces all rows from a list, and getVariables reads each row
 * back into a new list.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.components;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import research.ch.cern.unicos.plugins.olproc.common.utils.TableUtils;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableType;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IVariableView;

class VariablesScrollPane extends JScrollPane {

  /**
   * A single table for the pane's lifetime; getTable returns this instance to the table and
   * contents panels.
   */
  private final OlprocJTable jTableVariables = new OlprocJTable();
  private final transient IVariablePresenter presenter;
  private final transient IVariableView view;

  VariablesScrollPane(final IVariablePresenter presenter, final IVariableView view) {
    this.presenter = presenter;
    this.view = view;
    setupTable();
  }

  private void setupTable() {
    // The column order set here is the one getVariables and getEmptyRowValues index by: 0 name, 1
    // type, 2 value, 3 comment.
    getTable().setModel(new DefaultTableModel(new Object[][] {}, new String[] { "Name",
                                                                                "Type",
                                                                                "Value",
                                                                                "Comment" }));
    getTable().setToolTipText("Existing variables");
    getTable().setRowHeight(22);
    // JTable column indices are view indices, so disabling reordering keeps index 1 meaning the
    // type column in getValueAt and getColumn.
    getTable().getTableHeader().setReorderingAllowed(false);
    this.setViewportView(getTable());

    final DefaultTableCellRenderer defaultTableCellRenderer = new DefaultTableCellRenderer() {
      @Override
      public Component getTableCellRendererComponent(final JTable table, final Object value,
          final boolean isSelected, final boolean hasFocus, final int rowIndex, final int columnIndex) {
        // The value is cast to a JComponent and returned as the renderer, so this renderer suits
        // only cells whose value is a component; it is given only to
        // TableUtils.setTableColumnHeader.
        return (JComponent) value;
      }
    };
    // One header cell border from the current look and feel is shared by every column.
    final Border border = UIManager.getBorder("TableHeader.cellBorder");
    for (int i = 0; i < getTable().getColumnCount(); i++) {
      final TableColumn tableColumn = getTable().getColumnModel().getColumn(i);

      TableUtils.setTableColumnHeader(tableColumn, border, defaultTableCellRenderer);
    }

    // UNKNOWN is left out so it can't be picked in the editor; the choices keep the enum's
    // declaration order.
    final List<String> variableTypes = Stream.of(VariableType.values())
                                             .filter(v -> v != VariableType.UNKNOWN)
                                             .map(Enum::name)
                                             .collect(Collectors.toList());

    getTable().getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox<>(variableTypes.toArray())));

    // Checking getValueIsAdjusting skips the interim events of a drag selection, so the presenter
    // updates buttons once for each finished change.
    getTable().getSelectionModel().addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting()) {
        presenter.updateButtons(view);
      }
    });

  }

  public List<VariableDTO> getVariables() {
    final List<VariableDTO> variables = new ArrayList<>();
    for (int i = 0; i < getTable().getRowCount(); i++) {
      // Cells are read by view index and turned into text; the type text is mapped back through
      // VariableType.getEnum.
      final String name = getTable().getValueAt(i, 0).toString();
      final VariableType type = VariableType.getEnum(getTable().getValueAt(i, 1)
                                                               .toString());
      final String value = getTable().getValueAt(i, 2).toString();
      final String comment = getTable().getValueAt(i, 3).toString();
      variables.add(new VariableDTO(name, type, value, comment));
    }
    return variables;
  }

  final OlprocJTable getTable() {
    return this.jTableVariables;
  }

  void showVariables(final List<VariableDTO> loadedVariables) {
    final DefaultTableModel model = (DefaultTableModel) getTable().getModel();
    // Setting the row count to 0 drops the old rows first, so loading replaces rows instead of
    // appending them; an empty list leaves the table empty.
    model.setRowCount(0);
    for (final VariableDTO variable : loadedVariables) {
      // The type is stored as its toString text, which getVariables later maps back with
      // VariableType.getEnum.
      model.addRow(new String[] { variable.getName(),
                                  variable.getType().toString(),
                                  variable.getValue(),
                                  variable.getComment() });
    }

  }
}
