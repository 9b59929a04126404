/*
 * Singleton amulet that makes its holder immune to explosion damage. `shouldImmune` accepts any
 * source in the explosion damage tag and refuses all others. The tooltip key is built from
 * "artificer".
 */
package dev.garnomex.slugplus.item.amulet;

import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;

public final class ArtificerAmulet extends SimpleAmulet {
    public static final ArtificerAmulet INSTANCE = new ArtificerAmulet();

    private ArtificerAmulet() {
        super("artificer");
    }

    @Override
    public boolean shouldImmune(ServerPlayer player, DamageSource source) {
        return source.is(DamageTypeTags.IS_EXPLOSION);
    }

    @Override
    public Type<? extends IAmulet> getType() {
        return AddonAmuletTypes.ARTIFICER.get();
    }
}
