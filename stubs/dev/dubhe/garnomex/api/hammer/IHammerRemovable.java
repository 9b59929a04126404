// Stand-in for GarnoMex: a block that the anvil hammer may break.
package dev.dubhe.garnomex.api.hammer;

public interface IHammerRemovable {}
