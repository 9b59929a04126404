// Stand-in for NeoForge: a kind of data attached to entities, optionally saved and kept on death.
package net.neoforged.neoforge.attachment;

import net.minecraft.nbt.*;
import net.neoforged.neoforge.common.util.*;

import java.util.function.*;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final boolean serializable;
    private final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.serializable = builder.serializable;
        this.copyOnDeath = builder.copyOnDeath;
    }

    /**
     * This is the only builder factory here; NeoForge also has builder() for attachments that are
     * not saved.
     */
    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValue) {
        Builder<T> builder = new Builder<>(defaultValue);
        builder.serializable = true;
        return builder;
    }

    T create() { return defaultValue.get(); }
    boolean isSerializable() { return serializable; }
    boolean copiesOnDeath() { return copyOnDeath; }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private boolean serializable;
        private boolean copyOnDeath;
        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
        public Builder<T> copyOnDeath() { this.copyOnDeath = true; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
