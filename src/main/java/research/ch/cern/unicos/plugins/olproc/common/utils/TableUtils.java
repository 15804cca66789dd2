package research.ch.cern.unicos.plugins.olproc.common.utils;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Helpers for tables.
 */
public final class TableUtils {

  private TableUtils() {
  }

  /**
   * Renders the column's header with the provided renderer, its value being a label that shows the
   * header text with the provided border.
   *
   * @param column   the table column
   * @param border   the border of the header
   * @param renderer the header renderer
   */
  public static void setTableColumnHeader(final TableColumn column, final Border border,
      final TableCellRenderer renderer) {
    // The text must be read here, before the header value is replaced by the label below.
    final JLabel header = new JLabel(String.valueOf(column.getHeaderValue()), SwingConstants.CENTER);
    header.setBorder(border);
    // This renderer must draw a JLabel value, because the header value becomes the label itself.
    column.setHeaderRenderer(renderer);
    column.setHeaderValue(header);
  }
}
