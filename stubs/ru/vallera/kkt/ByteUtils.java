// Stand-in for the host program's cash-register driver library (not part of the agent).
package ru.vallera.kkt;

public final class ByteUtils {

    private ByteUtils() {
    }

    public static boolean hasBit(int value, int bit) {
        return (value & (1 << bit)) != 0;
    }
}
