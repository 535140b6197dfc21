/*
 * Callback that gets the request and response of a command the KKT executed.
 */
package ru.vallera.dkkt;

import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

@FunctionalInterface
public interface CommandHandler {

    void handle(InfoCommandRequest request, CommandResponse response);
}
