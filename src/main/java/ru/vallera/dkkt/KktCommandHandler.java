/*
 * Receives each fiscal-register command with its response, routes it by command code and optional
 * extended code to a handler, and turns the results into events on the TspiotSubscription. An
 * error code in the response short-circuits routing into an ECR error event. Shift state lives in
 * isShiftOpen, refreshed from status replies and set by shift-open events, so that opening a
 * document on a closed shift also announces a shift opening. Marks added with command 79/15
 * collect in openDocKmList until closing a document reports them with the receipt number or
 * cancelling discards them.
 */
package ru.vallera.dkkt;

import com.google.gson.Gson;

import norlavio.Agent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.kkt.Command;
import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

public class KktCommandHandler implements CommandHandler {

    private static final Logger log = LoggerFactory.getLogger(KktCommandHandler.class);
    private final TspiotSubscription subscription;
    private final Gson gson = new Gson();
    /**
     * Marks added since the last document close or cancel; the list is reused and cleared, never
     * replaced.
     */
    private final List<Agent.Imc> openDocKmList = new ArrayList<>();
    private Map<Command, CommandHandler> handlers = new HashMap<>();
    /**
     * Starts true, so a document opened before any status reply raises no shift-open events.
     */
    private boolean isShiftOpen = true;

    /**
     * Keys pair the command code with an extended code for 79; 79 with any other extended code has
     * no entry and is ignored by handle.
     */
    public KktCommandHandler(TspiotSubscription subscription) {
        this.subscription = subscription;
        handlers.put(Command.of("00"), this::handleStatus);
        handlers.put(Command.of("30"), this::handleOpenDoc);
        handlers.put(Command.of("31"), this::handleCloseDoc);
        handlers.put(Command.of("32"), this::handleCancelDoc);
        handlers.put(Command.of("79", "1"), this::handleValidateMark);
        handlers.put(Command.of("79", "15"), this::handleAddMark);
        handlers.put(Command.of("21"), this::handleCloseShift);
        handlers.put(Command.of("23"), this::handleOpenShift);
    }

    public Set<Command> getSupportedCommands() {
        return handlers.keySet();
    }

    @Override
    public void handle(InfoCommandRequest request, CommandResponse response) {
        // The hex error code becomes the event code, e.g. "1A" gives 26, and the message names the
        // command plus its extended code, empty when null; no handler runs, and a non-hex code
        // makes parseInt throw NumberFormatException.
        if (response.getErrorCode() != null) {
            subscription.onEcrError(Agent.Error.newBuilder()
                    .setCode(Integer.parseInt(response.getErrorCode(), 16))
                    .setMessage(String.format("Ошибка %s (команды %s%s)", response.getErrorCode(), request.getCommand(), StringUtils.defaultString(request.getExtCommand())))
                    .build()
            );
            return;
        }
        // Commands without a registered handler fall through with no event.
        CommandHandler commandHandler = handlers.get(Command.of(request.getCommand(), request.getExtCommand()));
        if (commandHandler != null) {
            log.debug("handle command {}", request);
            commandHandler.handle(request, response);
        }
    }

    private void handleOpenShift(InfoCommandRequest request, CommandResponse response) {
        // The first request parameter is taken as the cashier name and cast to String without a
        // type check.
        sendShiftOpenEvents((String) request.getParams().get(0));
    }

    private void sendShiftOpenEvents(String cashierName) {
        isShiftOpen = true;
        subscription.onShiftChanged(true);
        subscription.onCashierChanged(cashierName);
        subscription.onRequestPermissions();
    }

    private void handleCloseShift(InfoCommandRequest request, CommandResponse response) {
        subscription.onShiftChanged(false);
    }

    private void handleStatus(InfoCommandRequest request, CommandResponse response) {
        // The shift flag is refreshed on every status reply, and a fatal register state is
        // reported with its fatal flags as the error code.
        KktState kktState = KktState.fromCommand(response);
        isShiftOpen = kktState.isShiftOpen();
        if (kktState.isErrorState()) {
            subscription.onEcrError(Agent.Error.newBuilder()
                    .setCode(kktState.getFatalFlags())
                    .setMessage(String.format("Фатальное состояние ККТ %s - %s", kktState.getFatalFlags(), kktState.getFataDescription()))
                    .build());
        }
    }

    private void handleValidateMark(InfoCommandRequest request, CommandResponse response) {
        KmValidationResult validationResult = KmValidationResult.fromCommand(request.getParams(), response.getParams());
        ImcData fullData = ImcDataConverter.convert(validationResult);
        Agent.ImcData fullDataResult = Agent.ImcData.newBuilder()
                .setJsonData(gson.toJson(fullData))
                .build();
        // With an online part, two events go out: a local one whose JSON comes from a copy with
        // onlineValidation set to null, which Gson omits, then the full data online; without it,
        // the full data goes out as local only.
        if (fullData.getOnlineValidation() != null) {
            subscription.onImcLocal(Agent.ImcData.newBuilder()
                    .setJsonData(gson.toJson(fullData.withOnlineValidation(null)))
                    .build()
            );
            subscription.onImcOnline(fullDataResult);
        } else {
            subscription.onImcLocal(fullDataResult);
        }
    }

    private void handleOpenDoc(InfoCommandRequest request, CommandResponse response) {
        // Opening a document while the last status showed a closed shift, and no shift has opened
        // since, raises the same events as the open-shift command.
        if (!isShiftOpen) {
            sendShiftOpenEvents((String) request.getParams().get(0));
        }
    }

    private void handleAddMark(InfoCommandRequest request, CommandResponse response) {
        // The CIS keeps the text before the first "$1d", matching the ki cut in ImcDataConverter.
        KmAddResult addResult = KmAddResult.fromCommand(request.getParams());
        openDocKmList.add(Agent.Imc.newBuilder()
                .setCis(StringUtils.substringBefore(addResult.getKm(), "$1d"))
                .setOfdStatus(addResult.getOfdStatus())
                .build());
    }

    private void handleCloseDoc(InfoCommandRequest request, CommandResponse response) {
        // An empty list sends nothing; otherwise the receipt id is integer parameter 3 of the
        // close response, and clearing after the event leaves the built protobuf message intact.
        if (!openDocKmList.isEmpty()) {
            Agent.ReceiptImcData receiptDataResult = Agent.ReceiptImcData.newBuilder()
                    .setReceiptId(response.getInt(3))
                    .addAllImc(openDocKmList)
                    .build();
            subscription.onReceiptData(receiptDataResult);
            openDocKmList.clear();
        }
    }

    private void handleCancelDoc(InfoCommandRequest request, CommandResponse response) {
        // Cancelling drops the collected marks without sending any event.
        openDocKmList.clear();
    }

}
