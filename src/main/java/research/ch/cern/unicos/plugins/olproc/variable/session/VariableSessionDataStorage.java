package research.ch.cern.unicos.plugins.olproc.variable.session;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.session.WorkspaceSessionDataStorage;

/**
 * Stores the data of an OLPROC session.
 *
 */
@Named
public class VariableSessionDataStorage extends WorkspaceSessionDataStorage {

  /**
   * Shared holder for copy and paste; callers of getCopiedRows see this same list, so it is never
   * replaced, only cleared and refilled.
   */
  private final List<List<String>> copiedRows = new ArrayList<>();

  /**
   * Returns the copied rows.
   *
   * @return the rows copied in a List<List<String>>
   */
  public List<List<String>> getCopiedRows() {
    // Returns the live list, not a copy; changes made by the caller alter the stored rows.
    return copiedRows;
  }

  /**
   * Stores the given rows and discards the old rows.
   *
   * @param selectedRows the rows to store
   */
  public void storeRows(final List<List<String>> selectedRows) {
    // Clearing first makes each store replace the previous rows rather than append to them.
    clearStoredRows();
    this.copiedRows.addAll(selectedRows);
  }

  private void clearStoredRows() {
    copiedRows.clear();
  }

}
