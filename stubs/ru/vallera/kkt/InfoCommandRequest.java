// Stand-in for the host program's cash-register driver library (not part of the agent).
package ru.vallera.kkt;

import java.util.Collections;
import java.util.List;

/**
 * A command to the cash register: the command code, an optional extended code and its params.
 */
public class InfoCommandRequest {
    private final String command;
    private final String extCommand;
    private final List<?> params;

    public InfoCommandRequest(String command) {
        this(command, null);
    }

    public InfoCommandRequest(String command, String extCommand) {
        this(command, extCommand, Collections.emptyList());
    }

    public InfoCommandRequest(String command, String extCommand, List<?> params) {
        this.command = command;
        this.extCommand = extCommand;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public String getExtCommand() {
        return extCommand;
    }

    public List<?> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return command + (extCommand == null ? "" : "/" + extCommand) + " " + params;
    }
}
