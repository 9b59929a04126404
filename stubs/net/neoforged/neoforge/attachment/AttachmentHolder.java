// Stand-in for NeoForge: the data attachments of an entity, saved under their registry ids.
package net.neoforged.neoforge.attachment;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.registries.*;

import java.util.*;
import java.util.function.*;

public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
    public final <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    @SuppressWarnings("unchecked")
    public final <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, AttachmentType::create); }
    public final boolean hasData(Supplier<? extends AttachmentType<?>> type) { return attachments.containsKey(type.get()); }

    @SuppressWarnings("unchecked")
    protected final CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        // With nothing serializable this returns an empty tag, where NeoForge returns null.
        CompoundTag tag = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.isSerializable()) {
                tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((INBTSerializable<Tag>) value).serializeNBT(provider));
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        // Unknown or unsaved keys are skipped silently; NeoForge logs an error for them.
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type == null || !type.isSerializable()) continue;
            INBTSerializable<Tag> value = (INBTSerializable<Tag>) type.create();
            value.deserializeNBT(provider, tag.getCompound(key));
            attachments.put(type, value);
        }
    }

    protected final void copyAttachmentsOnDeath(AttachmentHolder from, HolderLookup.Provider provider) {
        CompoundTag saved = from.serializeAttachments(provider);
        for (String key : Set.copyOf(saved.getAllKeys())) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type == null || !type.copiesOnDeath()) saved.remove(key);
        }
        deserializeAttachments(provider, saved);
    }
}
