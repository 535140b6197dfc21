/*
 * Wraps info command "78" with "18" and reads two integers from its response: field 0 as document
 * count and field 1 as free memory.
 */
package ru.vallera.dkkt.commands;

import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

public class Command78_18 extends InfoCommandRequest {

	public Command78_18() {
		super("78", "18");
	}

	public int getDocumentCount(CommandResponse response) {
		return response.getInt(0);
	}

	public int getFreeMemory(CommandResponse response) {
		return response.getInt(1);
	}

}
