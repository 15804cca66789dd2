/*
 * Message carrying one file path string; the constructor stores it unchecked, null included.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.event;

public class SetSelectedFilePathEvent {
	private final String path;

	public SetSelectedFilePathEvent(final String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
