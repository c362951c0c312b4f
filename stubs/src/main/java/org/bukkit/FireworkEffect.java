// Stand-in for the Bukkit API of the Minecraft server (host): one firework burst (shape, colours, flicker, trail).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * A burst made only through Builder; build copies the colour lists and the constructor rejects an
 * empty colour list.
 */
public final class FireworkEffect {
    public enum Type {
        BALL, STAR, BURST, CREEPER
    }

    private final boolean flicker;
    private final boolean trail;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        if (colors.isEmpty()) throw new IllegalStateException("Cannot make FireworkEffect without any color");
        this.flicker = flicker;
        this.trail = trail;
        this.colors = colors;
        this.fadeColors = fadeColors;
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) return false;
        FireworkEffect e = (FireworkEffect) o;
        return flicker == e.flicker && trail == e.trail && type == e.type && colors.equals(e.colors) && fadeColors.equals(e.fadeColors);
    }

    @Override
    public int hashCode() {
        return type.hashCode() ^ colors.hashCode() ^ fadeColors.hashCode() ^ (flicker ? 1 : 0) ^ (trail ? 2 : 0);
    }

    @Override
    public String toString() {
        return type + " " + colors + (fadeColors.isEmpty() ? "" : " fading to " + fadeColors) + (flicker ? " flicker" : "") + (trail ? " trail" : "");
    }

    public static final class Builder {
        private boolean flicker;
        private boolean trail;
        private final List<Color> colors = new ArrayList<Color>();
        private final List<Color> fadeColors = new ArrayList<Color>();
        private Type type = Type.BALL;

        Builder() {
        }

        public Builder with(Type type) {
            if (type == null) throw new IllegalArgumentException("Cannot have null type");
            this.type = type;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder withColor(Iterable<?> colors) {
            // Casts each element, so a non-Color gives a ClassCastException and a null is kept;
            // Bukkit throws IllegalArgumentException for both.
            for (Object c : colors) this.colors.add((Color) c);
            return this;
        }

        public Builder withFade(Iterable<?> colors) {
            for (Object c : colors) fadeColors.add((Color) c);
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(flicker, trail, new ArrayList<Color>(colors), new ArrayList<Color>(fadeColors), type);
        }
    }
}
