// Stand-in for CraftBukkit's start (host): starts the stand-in server in the working folder and reads
// console lines from standard input until 'stop' (or the end of the input).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;

public class Main {
    public static void main(String[] args) throws IOException {
        // Arguments: the working folder, --without=Name,Name to leave stand-in plug-ins out, and --version=1.12
        // to stand for a server version the plug-in has no implementation for.
        File workDir = new File(".");
        boolean v1_12 = false;
        java.util.List<String> without = new java.util.ArrayList<String>();
        for (String arg : args) {
            if (arg.startsWith("--without=")) without.addAll(java.util.Arrays.asList(arg.substring(10).split(",")));
            else if (arg.startsWith("--version=")) v1_12 = arg.equals("--version=1.12");
            else workDir = new File(arg);
        }
        CraftServer server = CraftServer.start(v1_12 ? new org.bukkit.craftbukkit.v1_12_R1.CraftServer(workDir, System.out)
                : new CraftServer(workDir, System.out), without);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            System.out.println("> " + line);
            server.handle(line);
        }
        server.stop();
    }
}
