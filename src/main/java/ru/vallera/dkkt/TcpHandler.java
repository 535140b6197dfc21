/*
 * Callback that receives a notice reply from a KKT.
 */
package ru.vallera.dkkt;

import ru.vallera.kkt.CommandResponse;

public interface TcpHandler {

    void handleMarkNotice(CommandResponse commandResponse);
}
