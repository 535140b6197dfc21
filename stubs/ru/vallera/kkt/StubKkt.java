// Stand-in for a cash register (ECR) that the host program drives: it answers every command from
// its own state, so the agent can run without a device.
package ru.vallera.kkt;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.dkkt.CommandHandler;
import ru.vallera.dkkt.KktApi;
import ru.vallera.dkkt.TcpHandler;

public class StubKkt implements KktApi {
    private static final Logger log = LoggerFactory.getLogger(StubKkt.class);
    private static final String UNKNOWN_COMMAND = "01";
    private static final String BAD_PARAM = "03";
    private static final String FORBIDDEN_IN_STATE = "0B";
    private static final int FN_CAPACITY = 250000;

    private final String serial;
    private final boolean online;
    private final String fnSerial = "9999078900001234";
    private final String fnVersion = "fn-1.2";
    private final String fnValidityDate = LocalDate.now().plusMonths(15).format(CommandResponse.DATE);
    private final String inn = "7700000001";
    private final String regNumber = "0000000001012345";
    private final List<String> fwVersion = Arrays.asList("1", "4", "17");
    private final String modelName = "Stand-in ECR";
    private boolean shiftOpen;
    private boolean documentOpen;
    private int fatalFlags;
    private int documentNumber;
    private String imcPermission;

    private Set<Command> subscribedCommands = Collections.emptySet();
    private CommandHandler commandHandler;
    private TcpHandler tcpHandler;

    public StubKkt(String serial, boolean online) {
        this.serial = serial;
        this.online = online;
    }

    @Override
    public synchronized ComplexResponse send(ComplexRequest request) {
        ComplexResponse response = new ComplexResponse();
        for (InfoCommandRequest command : request.getCommands()) {
            log.info("{} received {} ({})", serial, command, request.getName());
            response.put(command, answer(command));
        }
        return response;
    }

    @Override
    public void subscribeToCommands(Set<Command> commands, CommandHandler handler) {
        this.subscribedCommands = commands;
        this.commandHandler = handler;
    }

    @Override
    public void subscribeToIsmNotice(TcpHandler handler) {
        this.tcpHandler = handler;
    }

    /**
     * A command from the POS: sent to the device, then, as the host does, handed with its reply to
     * the handler subscribed for it.
     */
    public CommandResponse pos(InfoCommandRequest command) {
        CommandResponse reply = send(new ComplexRequest("pos", Collections.singletonList(command)))
                .getResponses().get(command);
        if (subscribedCommands.contains(Command.of(command.getCommand(), command.getExtCommand()))) {
            commandHandler.handle(command, reply);
        }
        return reply;
    }

    /**
     * A mark notice pushed by the device: id, issue date (ddMMyy) and time (HHmmss) at fields 3 to 5.
     */
    public void notice(String id, String date, String time) {
        if (tcpHandler != null) {
            tcpHandler.handleMarkNotice(new CommandResponse(Arrays.asList("", "", "", id, date, time)));
        }
    }

    public synchronized void setFatalFlags(int fatalFlags) {
        this.fatalFlags = fatalFlags;
    }

    private CommandResponse answer(InfoCommandRequest request) {
        List<?> params = request.getParams();
        switch (Command.of(request.getCommand(), request.getExtCommand()).toString()) {
            case "00":
                return reply(fatalFlags, shiftOpen ? 1 << 2 : 0);
            case "02/1":
                return reply(serial);
            case "02/2":
                return new CommandResponse(fwVersion);
            case "02/3":
                return reply(inn);
            case "02/4":
                return reply(regNumber);
            case "02/14":
                return reply(fnValidityDate);
            case "13":
                return reply(LocalDateTime.now().format(CommandResponse.DATE), LocalDateTime.now().format(CommandResponse.TIME));
            case "78/1":
                return reply(fnSerial);
            case "78/3":
                return reply(documentNumber);
            case "78/14":
                return reply(fnVersion);
            case "78/18":
                return reply(documentNumber, FN_CAPACITY - documentNumber);
            case "A7":
                return reply("", "", "", "", modelName);
            case "79/17":
            case "79/18":
                return crypt(params.get(0));
            case "79/19":
                imcPermission = String.valueOf(params.get(0));
                return reply();
            case "23":
                if (shiftOpen) return CommandResponse.error(FORBIDDEN_IN_STATE);
                shiftOpen = true;
                return reply();
            case "21":
                if (!shiftOpen || documentOpen) return CommandResponse.error(FORBIDDEN_IN_STATE);
                shiftOpen = false;
                return reply();
            case "30":
                // A document opened in a closed shift opens the shift first.
                if (documentOpen) return CommandResponse.error(FORBIDDEN_IN_STATE);
                shiftOpen = true;
                documentOpen = true;
                return reply();
            case "31":
                if (!documentOpen) return CommandResponse.error(FORBIDDEN_IN_STATE);
                documentOpen = false;
                documentNumber++;
                return reply("", "", "", documentNumber);
            case "32":
                if (!documentOpen) return CommandResponse.error(FORBIDDEN_IN_STATE);
                documentOpen = false;
                return reply();
            case "79/1":
                return checkMark(String.valueOf(params.get(0)));
            case "79/15":
                return documentOpen ? reply() : CommandResponse.error(FORBIDDEN_IN_STATE);
            default:
                return CommandResponse.error(UNKNOWN_COMMAND);
        }
    }

    /**
     * Fields in KmValidationResult's order. The FN check (bit 0 done, bit 1 passed) passes for a
     * mark with the "$1d" separator, else fails with reason 3; only an online device adds the
     * marking operator's part: bit 2, bit 3 when the status is correct, and the operator fields.
     */
    private CommandResponse checkMark(String km) {
        boolean valid = km.contains("$1d");
        int checkResult = valid ? 0b11 : 0b01;
        int reason = valid ? 0 : 3;
        if (!online) return reply(checkResult, reason);
        return reply(checkResult | 0b100 | (valid ? 0b1000 : 0), reason, 0b1010, valid ? 0 : 1, valid ? 1 : 2);
    }

    /**
     * Base64 in, base64 out: the bytes are XORed with the serial, so the same call undoes itself.
     */
    private CommandResponse crypt(Object data) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(String.valueOf(data));
        } catch (IllegalArgumentException e) {
            return CommandResponse.error(BAD_PARAM);
        }
        byte[] key = serial.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key[i % key.length];
        }
        return reply(Base64.getEncoder().encodeToString(bytes));
    }

    private static CommandResponse reply(Object... fields) {
        List<String> params = new ArrayList<>();
        for (Object field : fields) {
            params.add(String.valueOf(field));
        }
        return new CommandResponse(params);
    }
}
