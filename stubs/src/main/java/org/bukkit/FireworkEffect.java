// Stand-in for Bukkit's FireworkEffect (stubs/, see README.md): a plain holder filled by its builder.
package org.bukkit;

public class FireworkEffect {

    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private boolean trail;
    private boolean flicker;
    private Type type;
    private Color color;

    public static Builder builder() { return new Builder(); }

    public static class Builder {

        private final FireworkEffect effect = new FireworkEffect();

        public Builder trail(boolean trail) { effect.trail = trail; return this; }

        public Builder flicker(boolean flicker) { effect.flicker = flicker; return this; }

        public Builder with(Type type) { effect.type = type; return this; }

        /**
         * Keeps only the last colour, unlike Bukkit, whose builder collects every colour given.
         */
        public Builder withColor(Color color) { effect.color = color; return this; }

        public FireworkEffect build() { return effect; }
    }
}
