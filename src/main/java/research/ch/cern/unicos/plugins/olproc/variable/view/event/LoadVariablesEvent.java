/*
 * Message carrying a list of variables. The list reference is stored as given and not copied, so
 * later changes made by the sender remain visible to receivers.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.event;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;

public class LoadVariablesEvent {
	private final List<VariableDTO> variables;

	public LoadVariablesEvent(final List<VariableDTO> variables) {
		this.variables = variables;
	}

	public List<VariableDTO> getVariables() {
		return variables;
	}
}
