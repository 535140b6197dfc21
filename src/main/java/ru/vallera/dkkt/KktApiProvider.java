/*
 * Gives the agent every KKT as a KktApi, plus the executor its gRPC server uses.
 */
package ru.vallera.dkkt;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Передается агенту программой, которая его загружает: кассы и пул потоков gRPC сервера.
 */
public interface KktApiProvider {

    List<KktApi> getKktApiList();

    ExecutorService getPool();
}
