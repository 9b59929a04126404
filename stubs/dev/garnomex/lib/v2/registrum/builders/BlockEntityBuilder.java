// Stand-in for GarnoMex lib: builds a block entity type entry for the blocks it is valid for.
package dev.garnomex.lib.v2.registrum.builders;

import dev.garnomex.lib.v2.registrum.*;
import dev.garnomex.lib.v2.registrum.util.entry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.registries.*;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class BlockEntityBuilder<T extends BlockEntity> {
    private final Registrum owner;
    private final String name;
    private final BlockEntityFactory<T> factory;
    private final List<Supplier<? extends Block>> validBlocks = new ArrayList<>();
    private BlockEntityEntry<T> entry;

    public BlockEntityBuilder(Registrum owner, String name, BlockEntityFactory<T> factory) {
        this.owner = owner;
        this.name = name;
        this.factory = factory;
    }

    public BlockEntityBuilder<T> validBlock(Supplier<? extends Block> block) { validBlocks.add(block); return this; }

    public BlockEntityEntry<T> register() {
        entry = new BlockEntityEntry<>(owner.blockEntityTypes.register(name, () -> new BlockEntityType<T>(
                (pos, state) -> factory.create(entry.get(), pos, state), validBlocks.stream().map(Supplier::get).collect(Collectors.toSet()))));
        return entry;
    }

    @FunctionalInterface
    public interface BlockEntityFactory<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }
}
