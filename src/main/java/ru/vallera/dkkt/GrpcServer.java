/*
 * Starts a Netty-based gRPC server on the fixed port 4042 serving the TSPIOT service, then blocks
 * the calling thread until the server terminates. Event loops use native epoll when it is
 * available and NIO otherwise. A JVM shutdown hook stops the server and releases the loops.
 */
package ru.vallera.dkkt;

import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.netty.shaded.io.netty.channel.EventLoopGroup;
import io.grpc.netty.shaded.io.netty.channel.ServerChannel;
import io.grpc.netty.shaded.io.netty.channel.epoll.Epoll;
import io.grpc.netty.shaded.io.netty.channel.epoll.EpollEventLoopGroup;
import io.grpc.netty.shaded.io.netty.channel.epoll.EpollServerSocketChannel;
import io.grpc.netty.shaded.io.netty.channel.nio.NioEventLoopGroup;
import io.grpc.netty.shaded.io.netty.channel.socket.nio.NioServerSocketChannel;
import io.grpc.util.TransmitStatusRuntimeExceptionInterceptor;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Класс обеспечивает запуск gRPC сервера.
 */
public class GrpcServer {

    private final ExecutorService rpcExecutor;
    private final TSPIOTServiceImpl tspiotService;


    public GrpcServer(ExecutorService rpcExecutor, TSPIOTServiceImpl tspiotService) {
        this.rpcExecutor = rpcExecutor;
        this.tspiotService = tspiotService;
    }

    /**
     * Метод запускает gRPC сервер и ожидает его завершения.
     *
     * @throws InterruptedException при прерывании ожидания
     */
    public void start() throws InterruptedException, IOException {
        EventLoopGroup bossGroup, workerGroup;
        Class<? extends ServerChannel> channelType;

        // The boss and worker groups each get one event-loop thread, taken from the same executor
        // that also runs the service calls, so the loops and the calls compete for that executor's
        // threads.
        if (Epoll.isAvailable()) {
            bossGroup = new EpollEventLoopGroup(1, rpcExecutor);
            workerGroup = new EpollEventLoopGroup(1, rpcExecutor);
            channelType = EpollServerSocketChannel.class;
        } else {
            bossGroup = new NioEventLoopGroup(1, rpcExecutor);
            workerGroup = new NioEventLoopGroup(1, rpcExecutor);
            channelType = NioServerSocketChannel.class;
        }

        Server server = NettyServerBuilder.forPort(4042)
                .bossEventLoopGroup(bossGroup)
                .workerEventLoopGroup(workerGroup)
                .channelType(channelType)
                .executor(rpcExecutor)
                .permitKeepAliveWithoutCalls(true)
                .addService(ServerInterceptors.intercept(tspiotService, TransmitStatusRuntimeExceptionInterceptor.instance(), new LoggingInterceptor()))
                .build()
                .start();

        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                // Waits up to 10 seconds for calls to finish before the event loops are shut down;
                // if this wait is interrupted, the stack trace is printed and the loop shutdown is
                // skipped.
                server.shutdown().awaitTermination(10, TimeUnit.SECONDS);
                bossGroup.shutdownGracefully();
                workerGroup.shutdownGracefully();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }));

        awaitTermination(server);
    }

    public void awaitTermination(Server server) throws InterruptedException {
        server.awaitTermination();
    }
}
