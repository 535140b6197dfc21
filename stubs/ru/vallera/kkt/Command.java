// Stand-in for the host program's cash-register driver library (not part of the agent).
package ru.vallera.kkt;

import java.util.Objects;

/**
 * A command code with its optional extended code, equal by value.
 */
public final class Command {
    private final String command;
    private final String extCommand;

    private Command(String command, String extCommand) {
        this.command = command;
        this.extCommand = extCommand;
    }

    public static Command of(String command) {
        return of(command, null);
    }

    public static Command of(String command, String extCommand) {
        return new Command(command, extCommand);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Command)) return false;
        Command other = (Command) o;
        return command.equals(other.command) && Objects.equals(extCommand, other.extCommand);
    }

    @Override
    public int hashCode() {
        return Objects.hash(command, extCommand);
    }

    @Override
    public String toString() {
        return extCommand == null ? command : command + "/" + extCommand;
    }
}
