/*
 * Interprets the response to info command "00" as two flag words, field 0 for fatal flags and
 * field 1 for current flags. Each boolean helper tests single bits of them.
 */
package ru.vallera.dkkt.commands;

import ru.vallera.kkt.ByteUtils;
import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

public class Command00 extends InfoCommandRequest {

	private final static int FATAL_FLAGS = 0;
	private final static int CURRENT_FLAGS = 1;

	public Command00() {
		super("00");
	}

	public boolean isShiftOpen(CommandResponse response) {
		return response.hasBit(CURRENT_FLAGS, 2);
	}

	public boolean isShiftExpired(CommandResponse response) {
		return response.hasBit(CURRENT_FLAGS, 3);
	}

	/**
	 * Only the open bit decides, so a shift that is open but expired still reports OPEN.
	 */
	public String getShiftStatus(CommandResponse response) {
		return isShiftOpen(response) ? "OPEN" : "CLOSE";
	}

	/**
	 * Any one of three set bits gives false: current-flags bit 1, fatal-flags bit 2 or fatal-flags
	 * bit 6. Only when all three are clear is the result true.
	 */
	public boolean isFnAvailable(CommandResponse response) {
		if (response.hasBit(CURRENT_FLAGS, 1))
			return false;

		int fatalFlags = getFatalFlags(response);
		if (ByteUtils.hasBit(fatalFlags, 2) || ByteUtils.hasBit(fatalFlags, 6))
			return false;

		return true;
	}

	public int getFatalFlags(CommandResponse response) {
		return response.getInt(FATAL_FLAGS);
	}

	public int getCurrentFlags(CommandResponse response) {
		return response.getInt(CURRENT_FLAGS);
	}
}
