/*
 * Sends a report to a local HTTP server and checks three things: how the parameters are encoded in
 * the request body, which thread runs the callback, and the success flag. A blank address is also
 * tested. Each result goes into one queue in arrival order. The server handler adds the request
 * body before it responds, so the body always comes first. The callback then adds its thread and
 * its flag.
 */
package com.vivo.unionsdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.vivo.unionsdk.ParamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {

    /**
     * Each test puts at most three items in the queue. add throws IllegalStateException if the
     * queue is full, so a callback that ran repeatedly would fail loudly instead of going unseen.
     */
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(4);

    private final ReportSender.Callback callback = new ReportSender.Callback() {
        @Override
        public void onResult(boolean sent) {
            // The thread is recorded before the flag, so the tests poll them in that order.
            results.add(Thread.currentThread());
            results.add(sent);
        }
    };

    @Test
    public void reportIsPostedOffTheCallingThread() throws Exception {
        // Port 0 lets the system pick a free port, read back at 139; a backlog of 0 means the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/report", exchange -> {
            results.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 means the response has no body, so the sender gets a 200 with headers
            // only.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // A value with a space and an ampersand checks that send encodes the parameters and
            // that parseParams turns the body back into the same map.
            Map<String, String> params = Collections.singletonMap("event", "a b&c");
            ReportSender.send("http://localhost:" + server.getAddress().getPort() + "/report", params, callback, null);

            // poll returns null after 10 seconds if nothing arrives, so a report that is never
            // sent fails the assertion instead of hanging the test.
            assertEquals(params, ParamUtil.parseParams((String) results.poll(10, TimeUnit.SECONDS)));
            // The callback thread must differ from the test thread, which shows the request is
            // made off the caller.
            assertNotSame(Thread.currentThread(), results.poll(10, TimeUnit.SECONDS));
            assertEquals(true, results.poll(10, TimeUnit.SECONDS));
        } finally {
            // stop(0) shuts the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void reportWithoutAddressFailsQuietly() throws Exception {
        // Nothing is thrown to the caller here; the failure only reaches the callback, which still
        // runs on some thread and reports false.
        ReportSender.send("", Collections.<String, String>emptyMap(), callback, null);

        assertTrue(results.poll(10, TimeUnit.SECONDS) instanceof Thread);
        assertEquals(false, results.poll(10, TimeUnit.SECONDS));
    }
}
