/*
 * Registers two block entity types through the shared REGISTRUM builder, each bound to its
 * matching AddonBlocks block so it is only valid on that block.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.lib.v2.registrum.util.entry.BlockEntityEntry;
import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.block.entity.ElectricCentipedeBlockEntity;
import dev.garnomex.slugplus.block.entity.EntityPipeBlockEntity;

public class AddonBlockEntities {

    public static final BlockEntityEntry<ElectricCentipedeBlockEntity> ELECTRIC_CENTIPEDE = GarnoMexSlugPlus.REGISTRUM
            .blockEntity("electric_centipede", ElectricCentipedeBlockEntity::new)
            .validBlock(AddonBlocks.ELECTRIC_CENTIPEDE)
            .register();

    public static final BlockEntityEntry<EntityPipeBlockEntity> ENTITY_PIPE = GarnoMexSlugPlus.REGISTRUM
            .blockEntity("entity_pipe", EntityPipeBlockEntity::new)
            .validBlock(AddonBlocks.ENTITY_PIPE)
            .register();

    /**
     * Empty by design: calling it loads the class, which runs the static registrations above.
     */
    public static void register() {
    }
}
