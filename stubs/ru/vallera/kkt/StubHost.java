// Stand-in for the host program (the cash-register driver) that loads the agent: it starts the
// agent on stand-in cash registers and plays the POS from standard input.
package ru.vallera.kkt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.vallera.dkkt.DkktAgentStarter;
import ru.vallera.dkkt.KktApi;
import ru.vallera.dkkt.KktApiProvider;

/**
 * Arguments: the devices' serials, "serial:offline" for a device without the marking operator.
 * Input lines: "serial command[/ext] [param|param|...]", "serial notice id ddMMyy HHmmss" or
 * "serial fault flags".
 */
public final class StubHost {
    private static final String OFFLINE = ":offline";

    private StubHost() {
    }

    public static void main(String[] args) throws Exception {
        Map<String, StubKkt> devices = new LinkedHashMap<>();
        for (String arg : args) {
            String serial = arg.replace(OFFLINE, "");
            devices.put(serial, new StubKkt(serial, !arg.endsWith(OFFLINE)));
        }
        startAgent(new ArrayList<KktApi>(devices.values()));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                System.out.println(play(devices, line.trim()));
            }
        }
    }

    /**
     * Starts the agent on a thread of its own, as it blocks until shutdown. The pool is a cached
     * one: the gRPC server keeps two of its threads for its event loops.
     */
    public static void startAgent(List<KktApi> devices) {
        ExecutorService pool = Executors.newCachedThreadPool();
        KktApiProvider provider = new KktApiProvider() {
            @Override
            public List<KktApi> getKktApiList() {
                return devices;
            }

            @Override
            public ExecutorService getPool() {
                return pool;
            }
        };
        Thread agent = new Thread(() -> {
            try {
                DkktAgentStarter.startProcess(provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "dkkt-agent");
        agent.start();
    }

    private static String play(Map<String, StubKkt> devices, String line) {
        String[] words = line.split(" ", 3);
        StubKkt device = devices.get(words[0]);
        if (device == null || words.length < 2) {
            return "error: unknown serial or malformed line: " + line;
        }
        try {
            switch (words[1]) {
                case "notice":
                    String[] notice = words[2].split(" ");
                    device.notice(notice[0], notice[1], notice[2]);
                    return "notice " + notice[0] + " sent";
                case "fault":
                    device.setFatalFlags(Integer.parseInt(words[2]));
                    return "fatal flags " + words[2];
                default:
                    String[] code = words[1].split("/", 2);
                    List<String> params = words.length > 2 ? Arrays.asList(words[2].split("\\|")) : Collections.<String>emptyList();
                    return device.pos(new InfoCommandRequest(code[0], code.length > 1 ? code[1] : null, params)).toString();
            }
        } catch (RuntimeException e) {
            return "error: " + e;
        }
    }
}
