package com.seltano.ime.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard's start (ImeStart, what exec:exec@ime runs) in a JVM of its own: the phrase groups it
 * shows, and the first group's phrases, come from the backend stand-in that it starts.
 */
public class ImeStartTest {

    @Test
    public void keyboardStartsWithItsBackend() throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        // this JVM's settings; ImeStart points lt.server at the stand-in it starts
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(Arrays.asList("-Dime.keys={sym}{clip}", "-Dime.out=target/screenshots/ime-start.png",
                "-cp", System.getProperty("java.class.path"), ImeStart.class.getName()));
        Process start = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, start.waitFor());
        assertTrue(out, out.contains("[常用语] [粘贴板] [你好，在吗？]") && out.contains("[问候] [工作]"));
    }
}
