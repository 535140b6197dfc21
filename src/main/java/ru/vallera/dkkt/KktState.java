/*
 * Immutable snapshot of a KKT status reply: fromCommand reads the shift flag and the fatal flags
 * through COMMAND_00, and the two instance methods judge and describe those flags.
 */
package ru.vallera.dkkt;

import lombok.Value;

import ru.vallera.kkt.ByteUtils;
import ru.vallera.kkt.CommandResponse;

import static ru.vallera.dkkt.commands.BaseRequests.COMMAND_00;

/**
 * Состояние ККТ по ответу на запрос статуса (команда 00).
 */
@Value
public class KktState {
    private static final int FATAL_FLAG_BITS = 8;

    boolean shiftOpen;
    int fatalFlags;

    public static KktState fromCommand(CommandResponse response) {
        return new KktState(COMMAND_00.isShiftOpen(response), COMMAND_00.getFatalFlags(response));
    }

    /**
     * Фатальное состояние: установлен хотя бы один фатальный флаг.
     */
    public boolean isErrorState() {
        return fatalFlags != 0;
    }

    /**
     * Перечисляет установленные биты фатальных флагов, например "биты 2, 6".
     */
    public String getFataDescription() {
        StringBuilder bits = new StringBuilder();
        // Only bits 0 through 7 are listed, while isErrorState counts any nonzero value, so a
        // higher bit alone gives an error state with an empty description; flags 0 give an empty
        // string.
        for (int bit = 0; bit < FATAL_FLAG_BITS; bit++) {
            if (ByteUtils.hasBit(fatalFlags, bit)) {
                bits.append(bits.length() == 0 ? "биты " : ", ").append(bit);
            }
        }
        return bits.toString();
    }
}
