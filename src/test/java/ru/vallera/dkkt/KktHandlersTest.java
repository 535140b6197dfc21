/*
 * Checks the rules of KktCommandHandler, KktTcpHandler and TspiotSubscription by calling them
 * directly with Recorder subscribers, with no server or device involved.
 */
package ru.vallera.dkkt;

import com.google.protobuf.Empty;

import io.grpc.stub.ServerCallStreamObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import norlavio.Agent;

import org.junit.jupiter.api.Test;

import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The rules of KktCommandHandler, KktTcpHandler and TspiotSubscription, with subscribers attached
 * directly.
 */
class KktHandlersTest {
    /**
     * JUnit creates a new test instance for every test method, so each test starts with a fresh
     * subscription and handler.
     */
    private final TspiotSubscription subscription = new TspiotSubscription();
    private final KktCommandHandler commandHandler = new KktCommandHandler(subscription);

    @Test
    void refusedCommandIsReportedByItsHexCodeAndRunsNoHandler() {
        Recorder<Agent.Error> errors = new Recorder<>();
        Recorder<Agent.ReceiptImcData> receipts = new Recorder<>();
        subscription.subscribeToEcrErrors(errors);
        subscription.subscribeToReceiptData(receipts);

        commandHandler.handle(new InfoCommandRequest("79", "15", Arrays.asList("KM$1d91", "1")), reply());
        // "1A" is hex for 26, the error code expected; the message names the code and command 31,
        // and no receipt is sent.
        commandHandler.handle(new InfoCommandRequest("31"), CommandResponse.error("1A"));
        assertEquals(26, errors.events.get(0).getCode());
        assertTrue(errors.events.get(0).getMessage().contains("1A (команды 31)"), errors.events.get(0).getMessage());
        assertEquals(0, receipts.events.size());

        // A later successful close sends the receipt with the mark added before the refusal, so
        // the refused close kept it; its id 5 is reply field 3 and "KM" is the mark cut before
        // '$'.
        commandHandler.handle(new InfoCommandRequest("31"), reply("", "", "", "5"));
        assertEquals(5, receipts.events.get(0).getReceiptId());
        assertEquals("KM", receipts.events.get(0).getImc(0).getCis());
    }

    @Test
    void documentOpenedBeforeAnyStatusRaisesNoShiftEvents() {
        Recorder<Empty> opened = new Recorder<>();
        subscription.subscribeToShiftOpeningEvents(opened);

        // No status reply has been handled yet, so opening a document raises no shift-opening
        // event.
        commandHandler.handle(new InfoCommandRequest("30", null, Collections.singletonList("Иванов")), reply());
        assertEquals(0, opened.events.size());
    }

    @Test
    void noticeNeedsSixFieldsAndAnIdThatIsNeitherBlankNorZero() {
        Recorder<Agent.IsmNoticeData> notices = new Recorder<>();
        subscription.subscribeToIsmNoticeEvents(notices);
        KktTcpHandler tcpHandler = new KktTcpHandler(subscription);

        // Field 3 is the notice id: a blank id, id "0", and a reply of only five fields are all
        // dropped; six fields with id 7 are accepted.
        tcpHandler.handleMarkNotice(reply("", "", "", " ", "151226", "103000"));
        tcpHandler.handleMarkNotice(reply("", "", "", "0", "151226", "103000"));
        tcpHandler.handleMarkNotice(reply("", "", "", "7", "151226"));
        assertEquals(0, notices.events.size());
        tcpHandler.handleMarkNotice(reply("", "", "", "7", "151226", "103000"));
        assertEquals(1, notices.events.size());
    }

    @Test
    void failingSubscriberIsDroppedAndTheOthersStillGetTheEvent() {
        Recorder<Empty> failing = new Recorder<>();
        failing.fail = true;
        Recorder<Empty> working = new Recorder<>();
        subscription.subscribeToShiftClosingEvents(failing);
        subscription.subscribeToShiftClosingEvents(working);

        // The failing subscriber throws on its first event and is dropped after one onError call,
        // which also throws; the working one still gets both events.
        subscription.onShiftChanged(false);
        subscription.onShiftChanged(false);
        assertEquals(1, failing.errors);
        assertEquals(2, working.events.size());
    }

    @Test
    void cancelledSubscriberGetsNothingMore() {
        Recorder<Empty> cancelled = new Recorder<>();
        subscription.subscribeToImcPermissionRequests(cancelled);

        // Runs the cancel handler the subscription registered, which must stop further events to
        // that subscriber.
        cancelled.onCancel.run();
        subscription.onRequestPermissions();
        assertEquals(0, cancelled.events.size());
    }

    private static CommandResponse reply(String... fields) {
        return new CommandResponse(Arrays.asList(fields));
    }

    /**
     * A server stream that records what it is sent, or fails on every message and error, as a
     * closed call does.
     */
    private static final class Recorder<T> extends ServerCallStreamObserver<T> {
        final List<T> events = new ArrayList<>();
        boolean fail;
        int errors;
        Runnable onCancel;

        @Override
        public void onNext(T value) {
            if (fail) throw new IllegalStateException("stream closed");
            events.add(value);
        }

        @Override
        public void onError(Throwable t) {
            errors++;
            // Counts the error before throwing, so the count shows how often the subscription
            // called onError.
            if (fail) throw new IllegalStateException("call already closed");
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void setOnCancelHandler(Runnable onCancelHandler) {
            onCancel = onCancelHandler;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public void setCompression(String compression) {
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void setOnReadyHandler(Runnable onReadyHandler) {
        }

        @Override
        public void disableAutoInboundFlowControl() {
        }

        @Override
        public void request(int count) {
        }

        @Override
        public void setMessageCompression(boolean enable) {
        }
    }
}
