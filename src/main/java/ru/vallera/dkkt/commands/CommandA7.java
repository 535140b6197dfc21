/*
 * Wraps info command "A7" and returns field 4 of its response as the registry name; fields 0 to 3
 * are not read.
 */
package ru.vallera.dkkt.commands;

import ru.vallera.kkt.CommandResponse;
import ru.vallera.kkt.InfoCommandRequest;

public class CommandA7 extends InfoCommandRequest {

	public CommandA7() {
		super("A7");
	}

	public String getRegistryName(CommandResponse response) {
		return response.getString(4);
	}

}
