/*
 * Exposes the connected ECR devices over gRPC. The constructor asks every KktApi for its serial
 * and files an EcrHandler under it. connect then picks one serial, held in a single field shared
 * by all callers, and every later call except the list call routes to that handler through
 * getLastConnected. Unary calls send one message and complete, while subscribe calls hand the
 * still-open stream to the handler's subscription object. Anything routed through getLastConnected
 * fails with FAILED_PRECONDITION until a connect succeeds.
 */
package ru.vallera.dkkt;

import com.google.protobuf.Empty;

import norlavio.Agent;
import norlavio.TSPIOTServiceGrpc;

import io.grpc.Status;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.ComplexRequest;
import ru.vallera.kkt.ComplexResponse;

public class TSPIOTServiceImpl extends TSPIOTServiceGrpc.TSPIOTServiceImplBase {
    private static final Logger log = LoggerFactory.getLogger(TSPIOTServiceImpl.class);


    /**
     * Serial from the latest successful connect, null before it. Because it is one field for the
     * whole service, a connect from any client retargets later calls from all clients.
     */
    private String connectedFactoryNumber;

    /**
     * Filled only by the constructor and never shrunk. put overwrites, so if two devices report
     * the same serial, only the later handler is kept.
     */
    private final Map<String, EcrHandler> ecrList = new HashMap<>();

    public TSPIOTServiceImpl(List<KktApi> kktApiList) {

        initKktList(kktApiList);
    }

    /**
     * Sends each device a one-command request named "serial" and keys the handler by string 0 of
     * the reply. This runs synchronously in the constructor, so an exception from any device
     * aborts construction. An empty list gives a service where connect always fails.
     */
    private void initKktList(List<KktApi> kktApiList) {
        for (KktApi kktApi : kktApiList) {
            ComplexResponse response = kktApi.send(new ComplexRequest("serial", Collections.singletonList(EcrHandler.ECR_SERIAL_REQUEST)));

            CommandResponse commandResponse = response.getResponses().get(EcrHandler.ECR_SERIAL_REQUEST);
            String ecrSerial = commandResponse.getString(0);
            log.info("TSPIOT initialized for {}", ecrSerial);
            ecrList.put(ecrSerial, new EcrHandler(ecrSerial, kktApi));
        }
    }

    /**
     * Needs no connect: lists every registered handler in HashMap iteration order, which is
     * unspecified.
     */
    @Override
    public void getConnectedEcrList(Empty request, StreamObserver<Agent.EcrList> responseObserver) {
        Agent.EcrList.Builder builder = Agent.EcrList.newBuilder();
        for (EcrHandler ecrHandler : ecrList.values()) {
            builder.addList(ecrHandler.makeEcrInfo());
        }
        responseObserver.onNext(builder.build());
        responseObserver.onCompleted();

    }

    @Override
    public void connect(Agent.EcrInfo request, StreamObserver<Agent.Error> responseObserver) {
        String requestedSerial = request.getEcrSerial();
        EcrHandler ecrHandler = ecrList.get(requestedSerial);
        // An unknown serial ends the call with an error and leaves any earlier connection in
        // place.
        if (ecrHandler == null) {
            responseObserver.onError(new NoSuchElementException(String.format("No ECR with serial %s", requestedSerial)));
            return;
        }

        // Assigned only after the lookup succeeds, so a non-null value always names a key in
        // ecrList.
        this.connectedFactoryNumber = requestedSerial;
        log.info("connected to {}", connectedFactoryNumber);
        responseObserver.onNext(Agent.Error.newBuilder().setCode(0).build());
        responseObserver.onCompleted();

    }

    /**
     * Fails the call with FAILED_PRECONDITION until a connect succeeds. Entries are never removed
     * from ecrList, so a stored serial always resolves.
     */
    private EcrHandler getLastConnected() {
        if (this.connectedFactoryNumber == null) {
            // Thrown out of the calling RPC method before any message is sent, which ends that
            // call with this status.
            throw Status.FAILED_PRECONDITION.withDescription("No ECR connected").asRuntimeException();
        }

        return ecrList.get(this.connectedFactoryNumber);
    }


    @Override
    public void getEcrInfo(Empty request, StreamObserver<Agent.EcrInfo> responseObserver) {
        responseObserver.onNext(getLastConnected().makeEcrInfo());
        responseObserver.onCompleted();
    }

    @Override
    public void subscribeToEcrErrors(Empty request, StreamObserver<Agent.Error> responseObserver) {
        // The handler is chosen when the subscription starts, and a later connect to another
        // serial does not move it. There is no onCompleted here: the open stream is left for the
        // subscription to feed. The cast assumes the server-side observer that gRPC passes to
        // service methods.
        getLastConnected().getSubscription().subscribeToEcrErrors((ServerCallStreamObserver<Agent.Error>) responseObserver);
    }

    @Override
    public void subscribeToShiftOpeningEvents(Empty request, StreamObserver<Empty> responseObserver) {
        getLastConnected().getSubscription().subscribeToShiftOpeningEvents((ServerCallStreamObserver<Empty>) responseObserver);

    }

    @Override
    public void subscribeToShiftClosingEvents(Empty request, StreamObserver<Empty> responseObserver) {
        getLastConnected().getSubscription().subscribeToShiftClosingEvents((ServerCallStreamObserver<Empty>) responseObserver);
    }

    @Override
    public void setImcPermission(Agent.ImcPermission request, StreamObserver<Empty> responseObserver) {
        // If setImcPermision throws, no acknowledgement is sent and the exception ends the call.
        getLastConnected().setImcPermision(request);

        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();
    }

    @Override
    public void subscribeToImcPermissionRequests(Empty request, StreamObserver<Empty> responseObserver) {
        getLastConnected().getSubscription().subscribeToImcPermissionRequests((ServerCallStreamObserver<Empty>) responseObserver);

    }

    @Override
    public void subscribeToImcLocalMethodsEvents(Empty request, StreamObserver<Agent.ImcData> responseObserver) {
        getLastConnected().getSubscription().subscribeToImcLocalMethodsEvents((ServerCallStreamObserver<Agent.ImcData>) responseObserver);
    }

    @Override
    public void subscribeToImcOnlineMethodsEvents(Empty request, StreamObserver<Agent.ImcData> responseObserver) {
        getLastConnected().getSubscription().subscribeToImcOnlineMethodsEvents((ServerCallStreamObserver<Agent.ImcData>) responseObserver);

    }

    @Override
    public void subscribeToReceiptData(Empty request, StreamObserver<Agent.ReceiptImcData> responseObserver) {
        getLastConnected().getSubscription().subscribeToReceiptData((ServerCallStreamObserver<Agent.ReceiptImcData>) responseObserver);

    }

    @Override
    public void subscribeToCashierRegistrationEvents(Empty request, StreamObserver<Agent.CashierInfo> responseObserver) {
        getLastConnected().getSubscription().subscribeToCashierRegistrationEvents((ServerCallStreamObserver<Agent.CashierInfo>) responseObserver);

    }

    @Override
    public void subscribeToIsmNoticeEvents(Empty request, StreamObserver<Agent.IsmNoticeData> responseObserver) {
        getLastConnected().getSubscription().subscribeToIsmNoticeEvents((ServerCallStreamObserver<Agent.IsmNoticeData>) responseObserver);
    }

    @Override
    public void encryptData(Agent.EncryptedData request, StreamObserver<Agent.EncryptedData> responseObserver) {
        // Both crypto calls delegate to the connected handler and return its result as one
        // message.
        responseObserver.onNext(getLastConnected().encryptData(request));
        responseObserver.onCompleted();
    }

    @Override
    public void decryptData(Agent.EncryptedData request, StreamObserver<Agent.EncryptedData> responseObserver) {
        responseObserver.onNext(getLastConnected().decryptData(request));
        responseObserver.onCompleted();
    }


}
