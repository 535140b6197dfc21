/*
 * Wraps one ККТ device, identified by its serial, behind a KktApi. The constructor wires a shared
 * subscription into the command and notice handlers. The public methods translate gRPC messages
 * into ComplexRequests of numbered info commands and turn the ComplexResponses back into protobuf
 * results. makeEcrInfo batches many queries into one request and maps each answer onto EcrInfo
 * fields. encryptData and decryptData each send one command and report a device error code as an
 * Error; in the TRUSTED protocol the payload is wrapped in a dk_msg before encryption, and
 * extraData is appended after decryption.
 */
package ru.vallera.dkkt;

import com.google.common.collect.ImmutableMap;

import norlavio.Agent.EcrInfo;
import norlavio.Agent.EncryptedData;
import norlavio.Agent.Error;
import norlavio.Agent.ImcPermission;
import norlavio.Agent.ProtocolType;
import norlavio.Agent.ShiftState;

import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.dkkt.commands.Command02_2;
import ru.vallera.dkkt.commands.Command78_18;
import ru.vallera.dkkt.commands.CommandA7;
import ru.vallera.kkt.ComplexRequest;
import ru.vallera.kkt.ComplexResponse;
import ru.vallera.kkt.InfoCommandRequest;

import static norlavio.Agent.ProtocolType.TRUSTED;
import static java.util.Arrays.asList;
import static ru.vallera.dkkt.commands.BaseRequests.COMMAND_00;
import static ru.vallera.dkkt.commands.BaseRequests.COMMAND_02_2;
import static ru.vallera.dkkt.commands.BaseRequests.COMMAND_78_18;

/**
 * Lombok makes every instance field private, generates getters for all of them, and builds equals,
 * hashCode and toString over all fields, including the API and handler objects.
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@EqualsAndHashCode
@ToString
public final class EcrHandler {
    private static final Logger log = LoggerFactory.getLogger(EcrHandler.class);

    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final InfoCommandRequest ECR_SERIAL_REQUEST = new InfoCommandRequest("02", "1");
    public static final InfoCommandRequest ENCRYPT = new InfoCommandRequest("79", "17");
    public static final InfoCommandRequest DECRYPT = new InfoCommandRequest("79", "18");

    /**
     * Header version values sent as the second encrypt parameter; the map below picks one per
     * protocol type.
     */
    private static final String PROTOCOL_TYPE_CONTROLLED = "33443";
    private static final String PROTOCOL_TYPE_TRUSTED = "33444";

    private static final Map<ProtocolType, String> PROTOCOL_TYPE_MAP = ImmutableMap.of(
            ProtocolType.CONTROLLED, PROTOCOL_TYPE_CONTROLLED,
            ProtocolType.TRUSTED, PROTOCOL_TYPE_TRUSTED
    );

    final String ecrSerial;
    final KktApi kktApi;
    final KktCommandHandler commandHandler;
    final TcpHandler tcpHandler;
    /**
     * A single subscription shared by the command and notice handlers created in the constructor.
     */
    final TspiotSubscription subscription;

    /**
     * Конструктор для обьекта ККТ с серийным номером ecrSerial и обьектом передачи данных kktApi
     *
     * @param ecrSerial серийный номер ККТ
     * @param kktApi    реализация методов взаимодействия с ККТ
     */
    public EcrHandler(final String ecrSerial, final KktApi kktApi) {
        this.ecrSerial = ecrSerial;
        this.kktApi = kktApi;
        // The subscription must exist before both handlers, which receive the same instance; each
        // handler is registered with kktApi right after it is built.
        this.subscription = new TspiotSubscription();
        this.commandHandler = new KktCommandHandler(subscription);
        kktApi.subscribeToCommands(commandHandler.getSupportedCommands(), commandHandler);
        this.tcpHandler = new KktTcpHandler(subscription);
        kktApi.subscribeToIsmNotice(tcpHandler);
    }

    /**
     * Метод собирает информацию о ККТ
     *
     * @return EcrInfo информация о кассе
     */
    public EcrInfo makeEcrInfo() {
        final InfoCommandRequest fnNumberRequest = new InfoCommandRequest("78", "1");
        final InfoCommandRequest lastFdRequest = new InfoCommandRequest("78", "3");
        final InfoCommandRequest fnVersionRequest = new InfoCommandRequest("78", "14");
        final InfoCommandRequest fnValidityDateRequest = new InfoCommandRequest("02", "14");
        final InfoCommandRequest ecrInnRequest = new InfoCommandRequest("02", "3");
        final InfoCommandRequest ecrRnmRequest = new InfoCommandRequest("02", "4");
        final InfoCommandRequest ecrDateTimeRequest = new InfoCommandRequest("13");

        final CommandA7 kktNameRequest = new CommandA7();

        // All queries go in one batched request, and their results are read back by passing the
        // same request objects as keys, so these local request variables must be reused rather
        // than recreated.
        ComplexResponse ecrInfo = kktApi.send(new ComplexRequest("ecrInfo",
                asList(
                        COMMAND_00,
                        COMMAND_02_2,
                        COMMAND_78_18,
                        fnValidityDateRequest,
                        fnNumberRequest,
                        fnVersionRequest,
                        ECR_SERIAL_REQUEST,
                        ecrInnRequest,
                        ecrRnmRequest,
                        ecrDateTimeRequest,
                        lastFdRequest,
                        kktNameRequest
                )
        ));

        final EcrInfo.Builder result = EcrInfo.newBuilder();
        // Expiry is tested first, so an expired shift reports EXPIRED whether or not it is still
        // open; otherwise the result is open or closed.
        final ShiftState shiftState = ecrInfo.getValue(COMMAND_00, (c, r) -> {
            if (c.isShiftExpired(r)) return ShiftState.EXPIRED;
            return c.isShiftOpen(r) ? ShiftState.OPENED : ShiftState.CLOSED;
        });
        result.setShiftState(shiftState);

        ecrInfo.extractValue(COMMAND_02_2, Command02_2::getFwVersion, result::setEcrFwVersion);
        ecrInfo.extractValue(COMMAND_78_18, Command78_18::getDocumentCount, result::setFnFiscalDocumentCount);
        ecrInfo.extractValue(COMMAND_78_18, Command78_18::getFreeMemory, result::setFnFreeMemory);

        ecrInfo.extractRawValue(lastFdRequest, r -> r.getInt(0), result::setFnFiscalDocumentNumber);
        ecrInfo.extractRawValue(fnNumberRequest, r -> r.getString(0), result::setFnSerial);
        ecrInfo.extractRawValue(fnVersionRequest, r -> r.getString(0), result::setFnVersion);
        // Validity is a date only and is formatted at the start of the day, so its time part is
        // always 00:00:00.
        ecrInfo.extractRawValue(fnValidityDateRequest, r -> r.getDate(0).atStartOfDay().format(FORMATTER), result::setFnValidityDate);
        ecrInfo.extractRawValue(ECR_SERIAL_REQUEST, r -> r.getString(0), result::setEcrSerial);
        ecrInfo.extractRawValue(ecrInnRequest, r -> r.getString(0), result::setEcrInn);
        ecrInfo.extractRawValue(ecrRnmRequest, r -> r.getString(0), result::setEcrRegNumber);
        ecrInfo.extractValue(kktNameRequest, CommandA7::getRegistryName, result::setModelName);
        // Date and time are read from response fields 0 and 1 and combined before formatting.
        ecrInfo.extractRawValue(ecrDateTimeRequest, r -> r.getDateAndTime(0, 1).format(FORMATTER), result::setEcrDateTime);

        // Must follow the serial extraction above, because the manufacturer is chosen from the
        // serial already in the builder: a serial starting with 049 gets the first name and any
        // other serial gets the second.
        result.setDkktVersion("1.0.1 ")
                .setDeveloper("Северный Софт")
                .setManufacturer(result.getEcrSerial().startsWith("049") ? "Южная Техника" :
                        "Северный Софт");

        return result.build();
    }

    /**
     * Sends command 79/19 with a single flag argument, 1 when permission is allowed and 0
     * otherwise; the response is ignored.
     */
    public void setImcPermision(final ImcPermission request) {
        final InfoCommandRequest cmd = new InfoCommandRequest("79", "19",
                Collections.singletonList(request.getAllowed() ? "1" : "0"));
        kktApi.send(new ComplexRequest("imcPermission", Collections.singletonList(cmd)));
    }

    /**
     * Шифрование данных.
     * Данные в виде BASE64 через ComplexRequest передаются ККТ для шифрования. Полученный результат передается в data.
     *
     * @param src шифруемые данные
     * @return EncryptedData зашифрованные данные или ошибка
     */
    public EncryptedData encryptData(final EncryptedData src) {
        log.debug("encryptData: {} type {}", src.getData(), src.getProtocolType());

        // Non-TRUSTED payloads go to the device unchanged, with an empty hash argument.
        String data = src.getData();
        String dataSha256 = "";

        if(TRUSTED.equals(src.getProtocolType())){
            // For TRUSTED, the base64 dk_data is wrapped into a padded, timestamped dk_msg, and
            // both the message and its SHA-256 are sent base64-encoded.
            final DkMsgHandler dkMsgHandler = new DkMsgHandler(src.getData());
            log.debug("TRUSTED protocol dm_msg: {}", dkMsgHandler);
            data = dkMsgHandler.getDkMessageBase64();
            dataSha256 = dkMsgHandler.getDkMessageSha256Base64();
        }

        // Parameters are the payload, the header version for the protocol type, and then the hash.
        final InfoCommandRequest cmd = new InfoCommandRequest("79", "17",
                asList(data, generateEncryptedHdrVer(src.getProtocolType()), dataSha256)
        );

        final ComplexResponse encrypted = kktApi.send(new ComplexRequest("encrypt", Collections.singletonList(cmd)));

        // A non-null error code short-circuits into an Error result with no data.
        String errorCode = encrypted.getResponses().get(cmd).getErrorCode();

        if (null != errorCode) {
            // The code is hex text, so 1A becomes code 26 with the message Ошибка 0x1A; non-hex
            // text would throw NumberFormatException.
            return EncryptedData.newBuilder()
                    .setError(Error.newBuilder()
                            .setCode(Integer.parseInt(errorCode, 16))
                            .setMessage(String.format("Ошибка 0x%s", errorCode))
                            .build())
                    .build();
        }

        // Result field 0 is returned as the encrypted data, tagged with the caller's protocol
        // type.
        final String value = encrypted.getValue(cmd, (c, r) -> r.getStringSafe(0));

        final EncryptedData.Builder result = EncryptedData.newBuilder();
        result.setData(value);
        result.setProtocolType(src.getProtocolType());
        return result.build();
    }

    private String generateEncryptedHdrVer(final ProtocolType protocolType) {
        // A null protocol type and any value missing from the map both fall back to the controlled
        // header version.
        if (protocolType == null) {
            return PROTOCOL_TYPE_CONTROLLED;
        }
        return PROTOCOL_TYPE_MAP.getOrDefault(protocolType, PROTOCOL_TYPE_CONTROLLED);
    }

    /**
     * Дешифрование данных.
     * Данные в виде BASE64 через ComplexRequest передаются ККТ для дешифрования. Полученный результат передается в data.
     *
     * @param src дешифруемые данные
     * @return EncryptedData расшифрованные данные или ошибка
     */
    public EncryptedData decryptData(final EncryptedData src) {
        log.debug("decryptData: {}", src.getData());
        // Decryption sends only the payload; unlike encryption, no header version or hash is sent.
        final InfoCommandRequest cmd = new InfoCommandRequest("79", "18",
                Collections.singletonList(src.getData())
        );

        final ComplexResponse decrypted = kktApi.send(new ComplexRequest("decrypt", Collections.singletonList(cmd)));

        String errorCode = decrypted.getResponses().get(cmd).getErrorCode();

        // Device errors are mapped exactly as in encryptData.
        if (null != errorCode) {
            return EncryptedData.newBuilder()
                    .setError(Error.newBuilder()
                            .setCode(Integer.parseInt(errorCode, 16))
                            .setMessage(String.format("Ошибка 0x%s", errorCode))
                            .build())
                    .build();
        }

        final String value = decrypted.getValue(cmd, (c, r) -> r.getStringSafe(0));

        final EncryptedData.Builder result = EncryptedData.newBuilder();

        switch (src.getProtocolType()){
            case TRUSTED:
                // к расшифрованным данным дописывается содержимое extraData
                if(!src.getExtraData().isEmpty()){
                    // Both parts are decoded to hex and concatenated, so the bytes of extraData
                    // follow the decrypted bytes: AB plus CD re-encodes as the base64 of the bytes
                    // AB CD.
                    String decryptedValue = DkMsgEncodeUtil.decodeFromBase64(value);
                    String decryptedExtraData = DkMsgEncodeUtil.decodeFromBase64(src.getExtraData());
                    log.debug("TRUSTED protocol decrypted result: {} + {}", decryptedValue, decryptedExtraData);
                    String responseData = decryptedValue + decryptedExtraData;
                    result.setData(DkMsgEncodeUtil.encodeToBase64(responseData));
                } else {
                    // в случае если в extra data пришла пустая строка
                    result.setData(value);
                }
                break;
            default:
                // Other protocols return the device result unchanged.
                result.setData(value);
                break;
        }

        result.setProtocolType(src.getProtocolType());
        // extraData is echoed back in every case, even after it has been appended to the data.
        result.setExtraData(src.getExtraData());
        return result.build();
    }
}
