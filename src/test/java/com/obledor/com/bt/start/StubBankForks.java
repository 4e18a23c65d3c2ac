package com.obledor.com.bt.start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Gives each surefire fork its own stub bank server port: before any test (and so before the app
 * reads its endpoint from the settings), writes a copy of the settings (bt.stub.settings) whose
 * port, and every loopback address on it, is the settings' port plus the fork's number less one
 * (bt.stub.fork) and the run's offset (bt.stub.portOffset), and points bt.stub.settings at the
 * copy. Registered as surefire's listener.
 */
public class StubBankForks extends RunListener {

    @Override
    public void testRunStarted(Description description) throws IOException {
        String fork = System.getProperty("bt.stub.fork", "1");
        Path settings = Paths.get(System.getProperty("bt.stub.settings")).toAbsolutePath();
        Properties values = new Properties();
        values.load(Files.newBufferedReader(settings, StandardCharsets.UTF_8));
        String port = values.getProperty("server.port");
        String forkPort = String.valueOf(Integer.parseInt(port) + Integer.parseInt(fork) - 1
                + Integer.getInteger("bt.stub.portOffset", 0));
        String seed = settings.getParent().resolve(values.getProperty("server.seed")).toString();
        String text = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8)
                .replace("127.0.0.1:" + port, "127.0.0.1:" + forkPort)
                .replace("server.port=" + port, "server.port=" + forkPort)
                .replace("server.seed=" + values.getProperty("server.seed"), "server.seed=" + seed);
        Path copy = Files.createTempFile("stub-settings-fork" + fork + "-", ".properties");
        copy.toFile().deleteOnExit();
        Files.write(copy, text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("bt.stub.settings", copy.toString());
    }
}
