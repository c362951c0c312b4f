// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a placed skull's data (the owner's game profile, with its textures).
package net.minecraft.server.v1_11_R1;

import com.mojang.authlib.GameProfile;

public class TileEntitySkull extends TileEntity {
    private GameProfile g;

    public GameProfile getGameProfile() { return g; }
    public void setGameProfile(GameProfile profile) { this.g = profile; }
}
