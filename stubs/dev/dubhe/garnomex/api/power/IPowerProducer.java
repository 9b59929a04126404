// Stand-in for GarnoMex: something that feeds power into the grid its shape touches.
package dev.dubhe.garnomex.api.power;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public interface IPowerProducer {
    int getOutputPower();
    Level getCurrentLevel();
    BlockPos getPos();
    AABB getShape();
    void setGrid(PowerGrid grid);
    PowerGrid getGrid();
}
