/*
 * Entry point that takes the device list and executor from the provider and runs the gRPC server
 * over a service built from that list. Both start methods block until the server terminates,
 * because GrpcServer.start waits for it.
 */
package ru.vallera.dkkt;

import java.io.IOException;
import java.util.List;

public class DkktAgentStarter {

    private KktApiProvider kktApiProvider;

    /**
     * Точка входа для запуска агента
     *
     * @param kktApiProvider реализация методов взаимодействия с ККТ
     * @throws IOException при возникновении сетевой ошибки
     */
    public static void startProcess(KktApiProvider kktApiProvider) throws IOException, InterruptedException {
        // Each call creates a fresh starter, and the provider is kept on that instance.
        new DkktAgentStarter().start(kktApiProvider);
    }


    /**
     * Запуск gRpc сервера для взаимодействия с агентом
     *
     * @param kktApiProvider реализация методов взаимодействия с ККТ
     * @throws IOException при возникновении сетевой ошибки
     */
    public void start(KktApiProvider kktApiProvider) throws IOException, InterruptedException {
        this.kktApiProvider = kktApiProvider;
        List<KktApi> kktApiList = kktApiProvider.getKktApiList();

        new GrpcServer(kktApiProvider.getPool(), new TSPIOTServiceImpl(kktApiList)).start();
    }
}
