// Stand-in for the host program's cash-register driver library (not part of the agent).
package ru.vallera.kkt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

/**
 * The cash register's reply to one command: its fields, or the device's error code as hex text.
 */
public class CommandResponse {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("ddMMyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");

    private final String errorCode;
    private final List<String> params;

    public CommandResponse(List<String> params) {
        this(null, params);
    }

    public CommandResponse(String errorCode, List<String> params) {
        this.errorCode = errorCode;
        this.params = params;
    }

    public static CommandResponse error(String errorCode) {
        return new CommandResponse(errorCode, Collections.emptyList());
    }

    /**
     * @return null when the command succeeded
     */
    public String getErrorCode() {
        return errorCode;
    }

    public List<String> getParams() {
        return params;
    }

    public String getString(int index) {
        return params.get(index);
    }

    public String getStringSafe(int index) {
        return index < params.size() && params.get(index) != null ? params.get(index) : "";
    }

    public int getInt(int index) {
        return Integer.parseInt(getString(index).trim());
    }

    public LocalDate getDate(int index) {
        return LocalDate.parse(getString(index), DATE);
    }

    public LocalDateTime getDateAndTime(int dateIndex, int timeIndex) {
        return getDate(dateIndex).atTime(LocalTime.parse(getString(timeIndex), TIME));
    }

    public boolean hasBit(int index, int bit) {
        return ByteUtils.hasBit(getInt(index), bit);
    }

    @Override
    public String toString() {
        return errorCode == null ? params.toString() : "error " + errorCode;
    }
}
