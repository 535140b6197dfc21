/*
 * Static helpers converting between hex strings and base64 through raw bytes: hex is decoded to
 * bytes and base64-encoded, or base64 is decoded and rendered as uppercase hex.
 */
package ru.vallera.dkkt;

import java.util.Base64;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Класс кодирования / декодирования base64
 */
public class DkMsgEncodeUtil {

    /**
     * Кодирует hex-строку в base64.
     *
     * @param hexStrValue hex-строка для кодирования
     * @return base64 string from value, пустая строка при некорректном hex
     */
    static public String encodeToBase64(final String hexStrValue) {
        try {
            return Base64.getEncoder().encodeToString(Hex.decodeHex(hexStrValue));
        } catch (DecoderException exc) {
            // Hex.decodeHex rejects odd-length strings and non-hex characters, and that failure is
            // turned into an empty result here.
            return "";
        }
    }

    /**
     * Декодирует base64 в hex-строку в верхнем регистре.
     *
     * @param value строка в виде base64.
     * @return Hex string from base64 string
     */
    static public String decodeFromBase64(final String value) {
        // Unlike the encoder, malformed base64 is not caught, so the decoder's
        // IllegalArgumentException reaches the caller.
        return Hex.encodeHexString(Base64.getDecoder().decode(value)).toUpperCase();
    }
}
