/*
 * Wraps info command "02" with "2" and joins response fields 0, 1 and 2 with dots, so "3", "1",
 * "7" give "3.1.7".
 */
package ru.vallera.dkkt.commands;

import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

public class Command02_2 extends InfoCommandRequest {

	public Command02_2() {
		super("02", "2");
	}

	public String getFwVersion(CommandResponse data) {
		return data.getString(0) + "." + data.getString(1) + "." + data.getString(2);
	}

}
