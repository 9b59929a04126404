/*
 * Registers the artificer_boost data attachment, which holds one ArtificerBoostData per player for
 * the Artificer amulet's charges and fall-immunity window. register must receive the mod event bus
 * before the attachment can be used.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.slugplus.item.amulet.ArtificerBoostData;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class AddonAttachments {

    private static final DeferredRegister<AttachmentType<?>> REGISTER
            = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "garnomex_slugplus");

    /**
     * serializable saves the data with the player. copyOnDeath carries it to the respawned player,
     * so charges and the immunity window outlive death.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ArtificerBoostData>>
            ARTIFICER_BOOST = REGISTER.register("artificer_boost",
            () -> AttachmentType.serializable(ArtificerBoostData::new).copyOnDeath().build()
    );

    private AddonAttachments() {
    }

    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }
}
