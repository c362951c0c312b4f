// Stand-in for Mojang's authlib (shipped with the Minecraft server): one named profile property, e.g. "textures".
package com.mojang.authlib.properties;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() { return value; }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
