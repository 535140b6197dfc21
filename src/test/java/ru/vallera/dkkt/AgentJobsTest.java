/*
 * Drives the agent's gRPC service end to end. StubHost.startAgent starts it on two RecordingKkt
 * devices, a blocking stub on localhost:4042 makes the unary calls, and pos hands a command to a
 * device as the host does, so the agent sees it through its command subscriptions. Server streams
 * are opened with subscribe and read through Events. The devices and the ECR chosen by connect are
 * shared by all tests, so each test first calls connect and sets the shift state it needs, and
 * resets any device field it changes.
 */
package ru.vallera.dkkt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Empty;

import io.grpc.Context;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import norlavio.Agent;
import norlavio.Agent.EcrInfo;
import norlavio.Agent.EncryptedData;
import norlavio.Agent.ProtocolType;
import norlavio.TSPIOTServiceGrpc;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.vallera.dkkt.commands.Command00;
import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.ComplexRequest;
import ru.vallera.kkt.ComplexResponse;
import ru.vallera.kkt.InfoCommandRequest;
import ru.vallera.kkt.StubHost;
import ru.vallera.kkt.StubKkt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The jobs through gRPC on port 4042, with the agent started by the stand-in host's way on two
 * stand-in cash registers, and the POS commands handed on as the host does.
 */
class AgentJobsTest {
    /**
     * Serials of the two devices; the second RecordingKkt argument makes the first device online
     * and the second offline.
     */
    private static final String ONLINE = "0491234567";
    private static final String OFFLINE = "0012345678";
    /**
     * The tests expect the mark's ki to be the text before the '$'.
     */
    private static final String MARK = "0104600439931256215Abc$1d91EE06";

    /**
     * Static, so received commands and the shift state carry over from test to test.
     */
    private static final RecordingKkt online = new RecordingKkt(ONLINE, true);
    private static final RecordingKkt offline = new RecordingKkt(OFFLINE, false);
    private static ManagedChannel channel;
    private static TSPIOTServiceGrpc.TSPIOTServiceBlockingStub agent;

    @BeforeAll
    static void startAgent() {
        StubHost.startAgent(Arrays.<KktApi>asList(online, offline));
        channel = ManagedChannelBuilder.forAddress("localhost", 4042).usePlaintext().build();
        agent = TSPIOTServiceGrpc.newBlockingStub(channel);
        // Blocks until the server accepts calls, or fails with StatusRuntimeException after 30 s,
        // so no test runs before the agent is up.
        agent.withWaitForReady().withDeadlineAfter(30, TimeUnit.SECONDS).getConnectedEcrList(empty());
    }

    @AfterAll
    static void closeChannel() {
        // Only the client channel is closed here; the agent is left running.
        channel.shutdownNow();
    }

    @Test
    void startAsksEachEcrForItsSerialAndKeepsAHandlerForEach() throws Exception {
        for (RecordingKkt device : Arrays.asList(online, offline)) {
            // received only grows, so index 0 is still the first command sent at startup;
            // assertSame requires that very request object.
            assertSame(EcrHandler.ECR_SERIAL_REQUEST, device.received.get(0));
        }
        connect(ONLINE);
        pos(online, "23", "Иванов");
        try (Events<Empty> closed = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToShiftClosingEvents)) {
            // Opening and closing a shift on the unselected offline device must raise no closing
            // event.
            pos(offline, "23", "Петров");
            pos(offline, "21");
            closed.none();
            pos(online, "21");
            assertNotNull(closed.next());
        }
    }

    @Test
    void listGivesAnEcrInfoForEveryEcr() {
        List<EcrInfo> list = agent.getConnectedEcrList(empty()).getListList();
        // The list order is not fixed, so the serials are sorted before comparing.
        assertEquals(Arrays.asList(OFFLINE, ONLINE),
                list.stream().map(EcrInfo::getEcrSerial).sorted().collect(Collectors.toList()));
        // Sorting by serial puts OFFLINE ("0012…") before ONLINE ("0491…"), so the first
        // manufacturer expected is the offline device's.
        assertEquals(Arrays.asList("Северный Софт", "Южная Техника"),
                list.stream().sorted((a, b) -> a.getEcrSerial().compareTo(b.getEcrSerial()))
                        .map(EcrInfo::getManufacturer).collect(Collectors.toList()));
    }

    @Test
    void connectSelectsTheEcrAndAnUnknownSerialKeepsTheOldOne() {
        // Code 0 is the success reply of connect.
        assertEquals(0, connect(OFFLINE).getCode());
        assertEquals(OFFLINE, agent.getEcrInfo(empty()).getEcrSerial());
        // An unknown serial fails the call, and the check that follows shows the earlier choice is
        // kept.
        assertThrows(StatusRuntimeException.class, () -> connect("777"));
        assertEquals(OFFLINE, agent.getEcrInfo(empty()).getEcrSerial());
    }

    @Test
    void ecrInfoReadsTheSelectedEcr() {
        // Closes any shift, then opens and closes a document, which also opens the shift, so the
        // info shows OPENED and at least one fiscal document.
        connect(ONLINE);
        pos(online, "21");
        pos(online, "30", "Иванов");
        pos(online, "31");
        EcrInfo info = agent.getEcrInfo(empty());
        assertEquals(Agent.ShiftState.OPENED, info.getShiftState());
        assertEquals("1.4.17", info.getEcrFwVersion());
        assertEquals("9999078900001234", info.getFnSerial());
        assertEquals("fn-1.2", info.getFnVersion());
        // The validity date carries only a date; its time part is always expected as 00:00:00.
        assertTrue(info.getFnValidityDate().matches("\\d{4}-\\d\\d-\\d\\d 00:00:00"), info.getFnValidityDate());
        assertTrue(info.getFnFiscalDocumentNumber() > 0);
        assertEquals(info.getFnFiscalDocumentNumber(), info.getFnFiscalDocumentCount());
        // Free memory is expected as 250000 minus the document count, e.g. 3 documents give
        // 249997.
        assertEquals(250000 - info.getFnFiscalDocumentCount(), info.getFnFreeMemory());
        assertEquals("7700000001", info.getEcrInn());
        assertEquals("0000000001012345", info.getEcrRegNumber());
        assertEquals("Stand-in ECR", info.getModelName());
        assertTrue(info.getEcrDateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"), info.getEcrDateTime());
        assertEquals("Южная Техника", info.getManufacturer());
        pos(online, "21");
        assertEquals(Agent.ShiftState.CLOSED, agent.getEcrInfo(empty()).getShiftState());
        // Makes every status reply report 12, which has bits 2 and 3 set; the flag is cleared
        // afterwards because the device is shared.
        online.expired = true;
        assertEquals(Agent.ShiftState.EXPIRED, agent.getEcrInfo(empty()).getShiftState());
        online.expired = false;
    }

    @Test
    void refusedCommandsAndFatalStatusReachTheErrorStreamOnly() throws Exception {
        connect(ONLINE);
        pos(online, "23", "Иванов");
        try (Events<Agent.Error> errors = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToEcrErrors);
             Events<Empty> opened = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToShiftOpeningEvents)) {
            pos(online, "23", "Иванов");
            // The refusal reaches the error stream with code 0x0B and raises no shift-opening
            // event.
            assertEquals(0x0B, errors.next().getCode());
            opened.none();
            // Sets fatal bit 2; the next status query must give an error with code 4, equal to the
            // flag value 0b100, whose message holds "биты 2" as KktState.getFataDescription builds
            // it.
            online.setFatalFlags(0b100);
            pos(online, "00");
            Agent.Error fatal = errors.next();
            assertEquals(4, fatal.getCode());
            assertTrue(fatal.getMessage().contains("биты 2"), fatal.getMessage());
            // With the flags cleared, a status query gives no error, so only a fatal status is
            // reported.
            online.setFatalFlags(0);
            pos(online, "00");
            errors.none();
        }
    }

    @Test
    void openShiftAndADocumentInAClosedShiftRaiseTheShiftOpenEvents() throws Exception {
        connect(ONLINE);
        pos(online, "21");
        try (Events<Empty> opened = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToShiftOpeningEvents);
             Events<Agent.CashierInfo> cashiers = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToCashierRegistrationEvents);
             Events<Empty> permissions = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToImcPermissionRequests)) {
            // One open raises three events: shift opening, cashier registration with the given
            // name, and an IMC permission request.
            pos(online, "23", "Иванов");
            assertNotNull(opened.next());
            assertEquals("Иванов", cashiers.next().getOperatorName());
            assertNotNull(permissions.next());

            pos(online, "21");
            // The status reply reports the closed shift before the document opens it;
            // KktHandlersTest shows that a document opened before any status raises no shift
            // events.
            pos(online, "00");
            // Opening a document in a closed shift raises the same three events, with the cashier
            // named in the document.
            pos(online, "30", "Петров");
            assertNotNull(opened.next());
            assertEquals("Петров", cashiers.next().getOperatorName());
            assertNotNull(permissions.next());
            // Cancels the document so that it doesn't stay open for later tests.
            pos(online, "32");
        }
    }

    @Test
    void closeShiftRaisesTheShiftClosedEventOnly() throws Exception {
        connect(ONLINE);
        // Ensures an open shift, so the close raises the closing event and no opening one.
        pos(online, "23", "Иванов");
        try (Events<Empty> closed = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToShiftClosingEvents);
             Events<Empty> opened = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToShiftOpeningEvents)) {
            pos(online, "21");
            assertNotNull(closed.next());
            opened.none();
        }
    }

    @Test
    void imcPermissionReachesTheSelectedEcr() {
        connect(OFFLINE);
        // The call returns Empty and sends 79/19 to the selected device, with parameter "1" for
        // allowed and "0" for denied.
        assertEquals(Empty.getDefaultInstance(), agent.setImcPermission(Agent.ImcPermission.newBuilder().setAllowed(true).build()));
        assertEquals(Collections.singletonList("1"), offline.last("79", "19").getParams());
        agent.setImcPermission(Agent.ImcPermission.newBuilder().setAllowed(false).build());
        assertEquals(Collections.singletonList("0"), offline.last("79", "19").getParams());
    }

    @Test
    void markCheckGoesToTheLocalStreamAndWithTheOperatorsPartToTheOnlineStream() throws Exception {
        connect(ONLINE);
        try (Events<Agent.ImcData> local = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToImcLocalMethodsEvents);
             Events<Agent.ImcData> onlineEvents = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToImcOnlineMethodsEvents)) {
            // The parameters follow KmValidationResult's request order: mark, imcModeProcessing 1,
            // itemEstimatedStatus 2.
            pos(online, "79/1", MARK, "1", "2");
            JsonObject localJson = json(local.next());
            // The local stream's JSON carries the mark parameters and the offline check but no
            // onlineValidation; that part goes to the online stream.
            assertFalse(localJson.has("onlineValidation"));
            assertEquals("0104600439931256215Abc", localJson.getAsJsonObject("imcParams").get("ki").getAsString());
            assertEquals(1, localJson.getAsJsonObject("imcParams").get("imcModeProcessing").getAsInt());
            assertEquals(2, localJson.getAsJsonObject("imcParams").get("itemEstimatedStatus").getAsInt());
            assertTrue(localJson.getAsJsonObject("offlineValidation").get("fmCheckResult").getAsBoolean());
            JsonObject onlineValidation = json(onlineEvents.next()).getAsJsonObject("onlineValidation");
            assertEquals("correct", onlineValidation.get("markOperatorResponseResult").getAsString());
            assertEquals("itemEstimatedStatusCorrect", onlineValidation.get("markOperatorItemStatus").getAsString());
        }
        connect(OFFLINE);
        try (Events<Agent.ImcData> local = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToImcLocalMethodsEvents);
             Events<Agent.ImcData> onlineEvents = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToImcOnlineMethodsEvents)) {
            // On the offline device with a shorter code, the FM check fails with reason noGS1 and
            // nothing reaches the online stream.
            pos(offline, "79/1", "0104600439931256", "1", "2");
            JsonObject offlineCheck = json(local.next()).getAsJsonObject("offlineValidation");
            assertFalse(offlineCheck.get("fmCheckResult").getAsBoolean());
            assertEquals("noGS1", offlineCheck.get("fmCheckErrorReason").getAsString());
            onlineEvents.none();
        }
    }

    @Test
    void marksAddedToADocumentAreSentWhenItClosesAndDroppedWhenItIsCancelled() throws Exception {
        connect(ONLINE);
        try (Events<Agent.ReceiptImcData> receipts = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToReceiptData)) {
            pos(online, "30", "Иванов");
            // A mark added to a document that is then cancelled with 32 must not appear in any
            // receipt.
            pos(online, "79/15", "cancelled$1d91EE06", "1");
            pos(online, "32");
            pos(online, "30", "Иванов");
            pos(online, "79/15", MARK, "2");
            pos(online, "79/15", "second", "1");
            // Closing the document sends one ReceiptImcData whose id is field 3 of the close reply
            // and whose marks come in the order they were added, with MARK cut before '$' and its
            // status from the second parameter.
            CommandResponse closed = pos(online, "31");
            Agent.ReceiptImcData receipt = receipts.next();
            assertEquals(closed.getInt(3), receipt.getReceiptId());
            assertEquals(Arrays.asList("0104600439931256215Abc:2", "second:1"), receipt.getImcList().stream()
                    .map(imc -> imc.getCis() + ":" + imc.getOfdStatus()).collect(Collectors.toList()));
            // A document without marks sends no receipt data.
            pos(online, "30", "Иванов");
            pos(online, "31");
            receipts.none();
        }
    }

    @Test
    void markNoticeReachesItsStream() throws Exception {
        connect(ONLINE);
        try (Events<Agent.IsmNoticeData> notices = subscribe(TSPIOTServiceGrpc.TSPIOTServiceStub::subscribeToIsmNoticeEvents)) {
            // Notice id 17 with date "151226" and time "103000" must become issue date "2026-12-15
            // 10:30:00", read as DDMMYY and HHMMSS; the send date is only checked to be filled.
            online.notice("17", "151226", "103000");
            Agent.IsmNoticeData notice = notices.next();
            assertEquals(17, notice.getNoticeId());
            assertEquals("2026-12-15 10:30:00", notice.getIssueDate());
            assertFalse(notice.getSendDate().isEmpty());
        }
    }

    @Test
    void encryptSendsControlledDataAsItIsAndTrustedDataAsADkMessage() throws Exception {
        connect(ONLINE);
        String data = base64(new byte[]{1, 2, 3});
        // Controlled data goes to 79/17 unchanged as the first parameter, with "33443" second and
        // an empty third.
        EncryptedData controlled = agent.encryptData(encrypted(data, ProtocolType.CONTROLLED, ""));
        assertEquals(Arrays.asList(data, "33443", ""), online.last("79", "17").getParams());
        assertEquals(ProtocolType.CONTROLLED, controlled.getProtocolType());
        assertFalse(controlled.hasError());

        agent.encryptData(encrypted(data, ProtocolType.TRUSTED, ""));
        List<?> params = online.last("79", "17").getParams();
        // Trusted data is wrapped in a 269-byte DK message whose 14-byte header puts the data at
        // offsets 14 to 16; the second parameter becomes "33444" and the third the base64 SHA-256
        // of that message.
        byte[] dkMsg = Base64.getDecoder().decode((String) params.get(0));
        assertEquals(269, dkMsg.length);
        assertArrayEquals(new byte[]{1, 2, 3}, Arrays.copyOfRange(dkMsg, 14, 17));
        assertEquals("33444", params.get(1));
        assertEquals(base64(MessageDigest.getInstance("SHA-256").digest(dkMsg)), params.get(2));
    }

    @Test
    void decryptGivesBackWhatWasEncryptedAndTrustedAppendsTheExtraData() {
        connect(ONLINE);
        String data = base64(new byte[]{1, 2, 3});
        String cipher = agent.encryptData(encrypted(data, ProtocolType.CONTROLLED, "")).getData();
        // Decrypting with CONTROLLED gives back the exact data that was encrypted.
        assertEquals(data, agent.decryptData(encrypted(cipher, ProtocolType.CONTROLLED, "")).getData());

        // TRUSTED decryption returns the data followed by the extra data, e.g. {1,2,3} with {9}
        // gives {1,2,3,9}, and echoes the extra data; with empty extra data only the data comes
        // back.
        EncryptedData trusted = agent.decryptData(encrypted(cipher, ProtocolType.TRUSTED, base64(new byte[]{9})));
        assertEquals(base64(new byte[]{1, 2, 3, 9}), trusted.getData());
        assertEquals(base64(new byte[]{9}), trusted.getExtraData());
        assertEquals(data, agent.decryptData(encrypted(cipher, ProtocolType.TRUSTED, "")).getData());
    }

    @Test
    void encryptAndDecryptReturnTheEcrsError() {
        connect(ONLINE);
        // Invalid base64 does not fail the call: the reply carries the ECR's error, code 3, for
        // both directions.
        assertEquals(3, agent.encryptData(encrypted("not base64!", ProtocolType.CONTROLLED, "")).getError().getCode());
        assertEquals(3, agent.decryptData(encrypted("not base64!", ProtocolType.TRUSTED, "")).getError().getCode());
    }

    private static Agent.Error connect(String serial) {
        return agent.connect(EcrInfo.newBuilder().setEcrSerial(serial).build());
    }

    /**
     * Splits "79/15" into command "79" and extCommand "15"; without a slash extCommand is null.
     * Returns the device's reply.
     */
    private static CommandResponse pos(StubKkt device, String command, String... params) {
        String[] code = command.split("/");
        return device.pos(new InfoCommandRequest(code[0], code.length > 1 ? code[1] : null, Arrays.asList(params)));
    }

    private static EncryptedData encrypted(String data, ProtocolType type, String extraData) {
        return EncryptedData.newBuilder().setData(data).setProtocolType(type).setExtraData(extraData).build();
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static JsonObject json(Agent.ImcData data) {
        return JsonParser.parseString(data.getJsonData()).getAsJsonObject();
    }

    private static Empty empty() {
        return Empty.getDefaultInstance();
    }

    /**
     * Subscribes to one stream and waits a moment, as the server registers the subscriber after
     * the call has been sent.
     */
    private static <T> Events<T> subscribe(StreamCall<T> call) throws InterruptedException {
        Events<T> events = new Events<>();
        events.context.run(() -> call.start(TSPIOTServiceGrpc.newStub(channel), empty(), events));
        Thread.sleep(500);
        return events;
    }

    private interface StreamCall<T> {
        void start(TSPIOTServiceGrpc.TSPIOTServiceStub stub, Empty request, StreamObserver<T> observer);
    }

    /**
     * The messages of one server stream; closing it cancels the call.
     */
    private static final class Events<T> implements StreamObserver<T>, AutoCloseable {
        final Context.CancellableContext context = Context.current().withCancellation();
        final BlockingQueue<T> received = new LinkedBlockingQueue<>();

        T next() throws InterruptedException {
            // Waits up to 5 s and fails the test if no event arrives.
            T event = received.poll(5, TimeUnit.SECONDS);
            assertNotNull(event, "no event within 5 s");
            return event;
        }

        /**
         * Waits 500 ms for an unwanted event; an event arriving later would go unnoticed.
         */
        void none() throws InterruptedException {
            assertNull(received.poll(500, TimeUnit.MILLISECONDS));
        }

        @Override
        public void onNext(T value) {
            received.add(value);
        }

        /**
         * Stream errors and completion are ignored; a broken stream shows up as a timeout in next.
         */
        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void close() {
            // Cancels with no cause, which cancels the stream call started in this context.
            context.cancel(null);
        }
    }

    /**
     * A stand-in cash register that remembers the commands it received, and can report a shift
     * open for too long (status bits 2 and 3).
     */
    private static final class RecordingKkt extends StubKkt {
        /**
         * A concurrent list and a volatile flag, so the test thread sees what send records,
         * whatever thread the agent calls it on.
         */
        final List<InfoCommandRequest> received = new CopyOnWriteArrayList<>();
        volatile boolean expired;

        RecordingKkt(String serial, boolean online) {
            super(serial, online);
        }

        @Override
        public ComplexResponse send(ComplexRequest request) {
            // Commands are recorded before being delegated, so a batch that later fails is still
            // recorded.
            received.addAll(request.getCommands());
            ComplexResponse response = super.send(request);
            if (expired) {
                response.getResponses().replaceAll((command, reply) ->
                        command instanceof Command00 ? new CommandResponse(Arrays.asList("0", "12")) : reply);
            }
            return response;
        }

        InfoCommandRequest last(String command, String extCommand) {
            for (int i = received.size() - 1; i >= 0; i--) {
                InfoCommandRequest request = received.get(i);
                // Searches newest first; calling equals on extCommand means a request with a null
                // extCommand never throws. Throws AssertionError if no request matches.
                if (request.getCommand().equals(command) && extCommand.equals(request.getExtCommand())) {
                    return request;
                }
            }
            throw new AssertionError("no " + command + "/" + extCommand);
        }
    }
}
