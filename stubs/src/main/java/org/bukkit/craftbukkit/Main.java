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
        File workDir = new File(args.length > 0 ? args[0] : ".");
        CraftServer server = CraftServer.start(workDir, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            System.out.println("> " + line);
            server.handle(line);
        }
        server.stop();
    }
}
