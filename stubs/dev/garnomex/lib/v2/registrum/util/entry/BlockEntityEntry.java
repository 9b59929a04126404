// Stand-in for GarnoMex lib: a registered block entity type.
package dev.garnomex.lib.v2.registrum.util.entry;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.registries.*;

public class BlockEntityEntry<T extends BlockEntity> extends RegistryEntry<BlockEntityType<?>, BlockEntityType<T>> {
    public BlockEntityEntry(DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> holder) { super(holder); }
}
