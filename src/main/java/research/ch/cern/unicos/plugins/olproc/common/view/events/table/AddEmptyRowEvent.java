package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

/**
 * Asks the table to add an empty row.
 */
public class AddEmptyRowEvent {
}
