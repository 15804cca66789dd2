/*
 * Message carrying whether copied rows exist; VariableMainPanel's handler of this type recomputes
 * Save from the file path.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.event;

public class UpdateButtonsStateEvent {
	private final boolean copiedRowsExist;

	public UpdateButtonsStateEvent(final boolean copiedRowsExist) {
		this.copiedRowsExist = copiedRowsExist;
	}

	public boolean isCopiedRowsExist() {
		return copiedRowsExist;
	}
}
