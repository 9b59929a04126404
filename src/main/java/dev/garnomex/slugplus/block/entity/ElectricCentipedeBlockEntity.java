/*
 * Turns player clicks into power for a shared PowerGrid. Clicks add to pendingPower, up to
 * MAX_POWER. Every 60 server ticks, serverTick moves that count into outputPower and resets it, so
 * the output always reflects the clicks of the previous interval. The entity joins a grid when it
 * loads on the server and leaves when it is removed, and it tells the grid only when output
 * changes. All three counters are saved to NBT and bounded when loaded.
 */
package dev.garnomex.slugplus.block.entity;

import dev.garnomex.slugplus.block.ElectricCentipede;
import dev.dubhe.garnomex.api.power.IPowerProducer;
import dev.dubhe.garnomex.api.power.PowerGrid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class ElectricCentipedeBlockEntity extends BlockEntity implements IPowerProducer {
    public static final int MAX_POWER = 512;

    private static final int POWER_CHECK_INTERVAL_TICKS = 60;
    private static final String OUTPUT_POWER_TAG = "OutputPower";
    private static final String PENDING_POWER_TAG = "PendingPower";
    private static final String CHECK_TICKS_TAG = "CheckTicks";

    @Nullable
    private PowerGrid grid;

    private int outputPower;
    private int pendingPower;
    private int checkTicks = POWER_CHECK_INTERVAL_TICKS;

    public ElectricCentipedeBlockEntity(BlockEntityType<? extends ElectricCentipedeBlockEntity> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    /**
     * Returns the pending count after the click. Once the count reaches MAX_POWER, the click is
     * ignored and 512 is returned unchanged.
     */
    public int addClickPower() {
        if (canAcceptClick()) {
            this.pendingPower++;
            setChanged();
        }
        return this.pendingPower;
    }

    public boolean canAcceptClick() {
        return this.pendingPower < MAX_POWER;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ElectricCentipedeBlockEntity generator) {
        // The pre-decrement runs the body once every 60 calls: starting from 60, the counter hits
        // 0 on the 60th tick. The client side returns before decrementing, so only the server
        // counts.
        if (level.isClientSide || --generator.checkTicks > 0) {
            return;
        }

        generator.checkTicks = POWER_CHECK_INTERVAL_TICKS;

        // Power collected during the last interval becomes the output for the next one
        int nextOutputPower = generator.pendingPower;
        boolean outputChanged = generator.outputPower != nextOutputPower;
        boolean hadPendingPower = generator.pendingPower > 0;

        generator.outputPower = nextOutputPower;
        generator.pendingPower = 0;

        // setChanged is needed even when the output stays the same, because pendingPower was just
        // reset to 0 and that must be saved. For example, 5 clicks in two intervals in a row leave
        // the output at 5 but clear the pending count.
        if (outputChanged || hadPendingPower) {
            generator.setChanged();
        }

        // The grid is told only when the output differs, so clicking at a steady rate does not
        // make it recalculate every interval.
        if (outputChanged && generator.grid != null) {
            generator.grid.markChanged();
        }
    }

    /**
     * Placed or loaded, the block entity joins the power grid its shape touches; setRemoved leaves it.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (this.level != null && !this.level.isClientSide) {
            PowerGrid.join(this);
        }
    }

    @Override
    public void setRemoved() {
        PowerGrid.leave(this);
        super.setRemoved();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt(OUTPUT_POWER_TAG, this.outputPower);
        tag.putInt(PENDING_POWER_TAG, this.pendingPower);
        tag.putInt(CHECK_TICKS_TAG, this.checkTicks);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clamping keeps loaded values within 0..512 even if the tag holds larger or negative
        // numbers. A missing tag reads as 0.
        this.outputPower = Math.clamp(tag.getInt(OUTPUT_POWER_TAG), 0, MAX_POWER);
        this.pendingPower = Math.clamp(tag.getInt(PENDING_POWER_TAG), 0, MAX_POWER);

        int savedCheckTicks = tag.getInt(CHECK_TICKS_TAG);
        // A missing tag reads as 0, and any out-of-range tick count falls back to a full interval
        // of 60.
        this.checkTicks = savedCheckTicks > 0 && savedCheckTicks <= POWER_CHECK_INTERVAL_TICKS ? savedCheckTicks : POWER_CHECK_INTERVAL_TICKS;
    }

    @Override
    public int getOutputPower() {
        return this.outputPower;
    }

    @Nullable
    @Override
    public Level getCurrentLevel() {
        return this.getLevel();
    }

    @Override
    public BlockPos getPos() {
        return this.getBlockPos();
    }

    @Override
    public AABB getShape() {
        BlockState state = getBlockState();
        BlockPos attachedPos = state.hasProperty(ElectricCentipede.FACING)
                ? worldPosition.relative(state.getValue(ElectricCentipede.FACING))
                : worldPosition;
        // The box covers this block and the block its FACING points to. For example, a block at
        // (0,0,0) facing east gives a box from (0,0,0) to (2,1,1). Without that property, it
        // covers only this block.
        return new AABB(worldPosition).minmax(new AABB(attachedPos));
    }

    @Override
    public void setGrid(@Nullable PowerGrid grid) {
        this.grid = grid;
    }

    @Nullable
    @Override
    public PowerGrid getGrid() {
        return this.grid;
    }
}
