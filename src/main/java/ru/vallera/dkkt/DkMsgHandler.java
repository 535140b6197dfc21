/*
 * Builds the fixed-size dk_msg for the trusted channel from base64 dk_data. The constructor
 * decodes the input to hex and assembles a header: a version byte, a zero byte, the current epoch
 * milliseconds and the data length. It appends the data, pads with zero bytes to 269 bytes, then
 * hashes the whole message with SHA-256. All work happens once in the constructor, and the getters
 * only re-encode the stored hex message and hash to base64. The timestamp is taken at
 * construction, so two handlers built from the same data give different messages and hashes.
 */
package ru.vallera.dkkt;

import java.security.MessageDigest;
import java.time.Instant;

import org.apache.commons.codec.binary.Hex;

/**
 * Класс реализует построение DKMsg по dk_data при передаче по Trusted каналу.
 */
public class DkMsgHandler {
    /**
     * Whole message as uppercase hex, two characters per byte.
     */
    private final String dkMsg;

    /**
     * Хэш запакованного в dk_msg dk_data
     */
    private String dkMsgSha256;

    private String lvDkData;
    private String tsUtcMs;
    private String lvDkDataLength;


    /**
     * Конструктор класса для формирования DKMsg. Содержит необходимые методы для работы с DKMSG в контуре агента.
     *
     * @param lvDkDataBase64 dm_data from TSPIOT_Agent_EncryptData.Request base64 format.
     */
    public DkMsgHandler(String lvDkDataBase64) {
        // Must run first, because the message is built from this hex form; a malformed base64
        // argument throws here.
        lvDkData = DkMsgEncodeUtil.decodeFromBase64(lvDkDataBase64);
        dkMsg = createDkMsgFromLvDk(this.lvDkData);
        // The hash is taken over the decoded bytes of the padded message, so it covers the zero
        // padding too.
        dkMsgSha256 = calculateSha256(dkMsg);
    }

    /**
     * Возвращает dk_msg в формате base64.
     *
     * @return String
     */
    public String getDkMessageBase64() {
        return DkMsgEncodeUtil.encodeToBase64(this.dkMsg);
    }

    /**
     * Возвращает encoded base64 формат SHA-256 от dk_msg
     *
     * @return String
     */
    public String getDkMessageSha256Base64() {
        return DkMsgEncodeUtil.encodeToBase64(this.dkMsgSha256);
    }

    /**
     * Метод генерирует DKMsg для dk_data из запроса TSPIOT_Agent_EncryptData.Request.
     *
     * <table>
     * <tr>
     * <td>offset</td><td>length</td><td>description</td>
     * </tr>
     *
     * <tr>
     * <td>0</td><td>1</td><td>U1_VER</td>
     * </tr>
     *
     * <tr>
     * <td>1</td><td>1</td><td>U10</td>
     * </tr>
     * <tr>
     * <td>2</td><td>8</td><td>TS_UTC_MS</td>
     * </tr>
     * <tr>
     * <td>10</td><td>4</td><td>lvDkDataLength</td>
     * </tr>
     * <tr>
     * <td>14</td><td>N</td><td>lvDkData</td>
     * </tr>
     * </table>
     *
     * @return hex-строка DKMessage
     */
    private String createDkMsgFromLvDk(String lvDkData) {
        final String u1Ver = "01";
        final String u10 = "00";
        final int dkMsgFullLength = 269;

        final StringBuilder dkMsgBuilder = new StringBuilder();
        tsUtcMs = getCurrentUtcEpochHex();
        // Also kept in fields so that toString can show the parts that went into the message.
        lvDkDataLength = getDkDataLength(lvDkData);

        dkMsgBuilder
                .append(u1Ver)
                .append(u10)
                .append(tsUtcMs)
                .append(lvDkDataLength)
                .append(lvDkData);

        // Builder length is in hex characters, so halving gives bytes: 100 data bytes give 14 +
        // 100 = 114 bytes and therefore 155 padding bytes.
        final int paddingLength = dkMsgFullLength - dkMsgBuilder.length() / 2;
        dkMsgBuilder.append(createHexZeroPadding(paddingLength));
        return dkMsgBuilder.toString();
    }

    /**
     * Метод возвращает текущее время в миллисекундах UTC с 1970-1-1 16 разрядным HEX числом
     *
     * @return hex-строка
     */
    private String getCurrentUtcEpochHex() {
        return String.format("%1$016X", Instant.now().toEpochMilli());
    }

    /**
     * Метод возвращает длину dk_data в виде четырех байтного hex числа.
     * Если длина меньше, слева дополняется нулями (zero padding).
     *
     * @return hex-строка
     */
    private String getDkDataLength(String lvDkData) {
        // Hex length halved gives the byte count, written as 8 hex digits, so 100 bytes become
        // 00000064.
        return String.format("%1$08X", lvDkData.length() / 2);
    }

    /**
     * Метод для дополнения (padding) хвоста DKMSG нулями до размера 269 байт.
     *
     * @param byteCount число паддинга
     * @return строка со знчениием
     */
    private String createHexZeroPadding(int byteCount) {
        // A message already at or over 269 bytes gets no padding and is not truncated.
        if (byteCount <= 0) return "";
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteCount; i++) {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * Метод вычисления SHA-256 от dk_msg
     *
     * @return hex-строка
     */
    private String calculateSha256(String data) {
        try {
            final MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(Hex.decodeHex(data));
            return Hex.encodeHexString(md.digest()).toUpperCase();
        } catch (Exception exc) {
            // Any failure, including bad hex, yields an empty hash string instead of an exception.
            return "";
        }
    }

    @Override
    public String toString() {
        return "DkMsgHandler{" +
                "dkMsg='" + dkMsg + '\'' +
                ", dkMsgSha256='" + dkMsgSha256 + '\'' +
                ", lvDkData='" + lvDkData + '\'' +
                ", tsUtcMs='" + tsUtcMs + '\'' +
                ", lvDkDataLength='" + lvDkDataLength + '\'' +
                '}';
    }
}
