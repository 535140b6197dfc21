// Stand-in for the host program's cash-register driver library (not part of the agent).
package ru.vallera.kkt;

import java.util.List;

/**
 * Commands sent to the cash register together, answered in order.
 */
public class ComplexRequest {
    private final String name;
    private final List<? extends InfoCommandRequest> commands;

    public ComplexRequest(String name, List<? extends InfoCommandRequest> commands) {
        this.name = name;
        this.commands = commands;
    }

    public String getName() {
        return name;
    }

    public List<? extends InfoCommandRequest> getCommands() {
        return commands;
    }
}
