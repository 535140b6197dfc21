/*
 * One KKT as the agent sees it: send runs a batch of commands and returns their replies, and the
 * two subscribe methods register callbacks for executed commands and for notices.
 */
package ru.vallera.dkkt;

import java.util.Set;

import ru.vallera.kkt.Command;
import ru.vallera.kkt.ComplexRequest;
import ru.vallera.kkt.ComplexResponse;

/**
 * Методы взаимодействия с одной ККТ; реализуются программой, которая загружает агент.
 */
public interface KktApi {

    ComplexResponse send(ComplexRequest request);

    /**
     * Команды из commands, выполненные ККТ, вместе с ответами передаются в handler.
     */
    void subscribeToCommands(Set<Command> commands, CommandHandler handler);

    void subscribeToIsmNotice(TcpHandler handler);
}
