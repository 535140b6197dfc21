/*
 * Checks the byte layout DkMsgHandler builds from base64 data, and that
 * DkMsgEncodeUtil.encodeToBase64 gives an empty string for hex it can't parse.
 */
package ru.vallera.dkkt;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DkMsgHandlerTest {

    @Test
    void dkMessageHoldsVersionZeroTimeLengthAndDataPaddedWithZerosTo269Bytes() {
        long before = System.currentTimeMillis();
        DkMsgHandler handler = new DkMsgHandler(Base64.getEncoder().encodeToString(new byte[]{(byte) 0xAA, (byte) 0xBB}));
        ByteBuffer msg = ByteBuffer.wrap(Base64.getDecoder().decode(handler.getDkMessageBase64()));

        assertEquals(269, msg.remaining());
        // The layout is: byte 1, byte 0, an 8-byte millisecond time, a 4-byte data length, the
        // data, then zero padding.
        assertEquals(1, msg.get());
        assertEquals(0, msg.get());
        long time = msg.getLong();
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals(2, msg.getInt());
        assertEquals((byte) 0xAA, msg.get());
        assertEquals((byte) 0xBB, msg.get());
        byte[] padding = new byte[msg.remaining()];
        msg.get(padding);
        // 269 minus the 14-byte header and 2 data bytes leaves 253 zero bytes.
        assertTrue(Arrays.equals(new byte[269 - 16], padding));
    }

    @Test
    void badHexEncodesToAnEmptyString() {
        assertEquals("", DkMsgEncodeUtil.encodeToBase64("0G"));
    }
}
