/*
 * Logs the full gRPC method name of every incoming call at info level as the call starts, then
 * passes the same call and headers to next, so the handler's own listener is returned and nothing
 * is logged at completion.
 */
package ru.vallera.dkkt;

import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Логирует имя метода каждого вызова и передает вызов дальше без изменений.
 */
public class LoggingInterceptor implements ServerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(LoggingInterceptor.class);

    @Override
    public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                 ServerCallHandler<ReqT, RespT> next) {
        log.info("gRPC call {}", call.getMethodDescriptor().getFullMethodName());
        return next.startCall(call, headers);
    }
}
