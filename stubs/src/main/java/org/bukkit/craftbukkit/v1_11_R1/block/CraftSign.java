// Stand-in for CraftBukkit's sign state (host): four lines kept by the world.
package org.bukkit.craftbukkit.v1_11_R1.block;

import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;

/**
 * Copies the world's sign lines; writes them back once update succeeds.
 */
public class CraftSign extends CraftBlockState implements Sign {
    private final String[] lines;

    public CraftSign(CraftBlock block) {
        super(block);
        this.lines = ((CraftWorld) block.getWorld()).getSignLines(block.getX(), block.getY(), block.getZ()).clone();
    }

    public String getLine(int index) { return lines[index]; }

    @Override
    public boolean update(boolean force) {
        boolean done = super.update(force);
        if (done) ((CraftWorld) getWorld()).setSignLines(block.getX(), block.getY(), block.getZ(), lines);
        return done;
    }
}
