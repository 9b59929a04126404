// Stand-in for GarnoMex: producers in one level whose shapes touch share a grid, whose generated power
// is the sum of their outputs.
package dev.dubhe.garnomex.api.power;

import net.minecraft.world.level.*;

import java.util.*;

public class PowerGrid {
    private static final List<PowerGrid> GRIDS = new ArrayList<>();
    private final List<IPowerProducer> producers = new ArrayList<>();
    private int generatedPower;

    public static synchronized void join(IPowerProducer producer) {
        PowerGrid grid = new PowerGrid();
        for (PowerGrid other : List.copyOf(GRIDS)) {
            if (other.producers.stream().anyMatch(member -> touches(member, producer))) {
                grid.producers.addAll(other.producers);
                GRIDS.remove(other);
            }
        }
        grid.producers.add(producer);
        GRIDS.add(grid);
        grid.producers.forEach(member -> member.setGrid(grid));
        grid.markChanged();
    }

    public static synchronized void leave(IPowerProducer producer) {
        PowerGrid grid = producer.getGrid();
        producer.setGrid(null);
        if (grid == null || !GRIDS.remove(grid)) return;
        grid.producers.remove(producer);
        grid.producers.forEach(member -> member.setGrid(null));
        grid.producers.forEach(PowerGrid::join);
    }

    private static boolean touches(IPowerProducer first, IPowerProducer second) {
        Level level = first.getCurrentLevel();
        return level != null && level == second.getCurrentLevel() && first.getShape().inflate(1.0E-7).intersects(second.getShape());
    }

    public void markChanged() { generatedPower = producers.stream().mapToInt(IPowerProducer::getOutputPower).sum(); }
    public int getGeneratedPower() { return generatedPower; }
}
