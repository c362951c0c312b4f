// Stand-in for CraftBukkit's server of Minecraft 1.12 (host): the 1.11 stand-in under the package and version
// of a server the plug-in has no implementation for (start it with --version=1.12).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.PrintStream;

public class CraftServer extends org.bukkit.craftbukkit.v1_11_R1.CraftServer {
    public CraftServer(File workDir, PrintStream out) {
        super(workDir, out);
    }

    public String getBukkitVersion() { return "1.12.2-R0.1-SNAPSHOT"; }
}
