// Stand-in for the host program's cash-register driver library (not part of the agent).
package ru.vallera.kkt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The replies to a ComplexRequest, each keyed by the request it answers.
 */
public class ComplexResponse {
    private final Map<InfoCommandRequest, CommandResponse> responses = new LinkedHashMap<>();

    public void put(InfoCommandRequest request, CommandResponse response) {
        responses.put(request, response);
    }

    public Map<InfoCommandRequest, CommandResponse> getResponses() {
        return responses;
    }

    public <T extends InfoCommandRequest, V> V getValue(T command, BiFunction<T, CommandResponse, V> reader) {
        return reader.apply(command, responses.get(command));
    }

    /**
     * Hands the value read from the reply to the setter; a command that answered with an error is
     * skipped.
     */
    public <T extends InfoCommandRequest, V> void extractValue(T command, BiFunction<T, CommandResponse, V> reader,
                                                               Consumer<V> setter) {
        extractRawValue(command, response -> reader.apply(command, response), setter);
    }

    public <V> void extractRawValue(InfoCommandRequest request, Function<CommandResponse, V> reader, Consumer<V> setter) {
        CommandResponse response = responses.get(request);
        if (response != null && response.getErrorCode() == null) {
            setter.accept(reader.apply(response));
        }
    }
}
