// Stand-in for NeoForge's ModConfigSpec; no config file is read or written.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String... comment) { return this; }
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class BooleanValue {
        private Boolean value;

        BooleanValue(Boolean value) { this.value = value; }

        /**
         * Gives the default before any load, where NeoForge throws.
         */
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
    }
}
