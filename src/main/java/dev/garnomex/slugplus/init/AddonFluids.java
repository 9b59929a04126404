/*
 * Registers the three slurry fluids with NeoForge: one fluid type per variant, a source and a
 * flowing fluid per variant, and a property set tying type, source, flowing, bucket item and
 * liquid block together. The fluid suppliers read those property sets only when the registries
 * invoke them, and the property sets receive holders and suppliers from this class, AddonItems and
 * AddonBlocks, so all of them can point at one another. Nothing is registered until
 * register(IEventBus) attaches both deferred registers to the mod event bus.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.slugplus.fluid.BioAnvilElementSlurryFluid;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class AddonFluids {
    /**
     * Both registers use the garnomex_slugplus namespace, so the type and the source fluid share
     * an id such as garnomex_slugplus:bio_anvil_element_slurry_player but live in different
     * registries.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "garnomex_slugplus");
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(Registries.FLUID, "garnomex_slugplus");

    public static final DeferredHolder<FluidType, FluidType> PLAYER_BIO_ANVIL_ELEMENT_SLURRY_TYPE =
            registerType("bio_anvil_element_slurry_player");
    public static final DeferredHolder<FluidType, FluidType> ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_TYPE =
            registerType("bio_anvil_element_slurry_animal");
    public static final DeferredHolder<FluidType, FluidType> MONSTER_BIO_ANVIL_ELEMENT_SLURRY_TYPE =
            registerType("bio_anvil_element_slurry_monster");

    /**
     * The lambda reads the properties field when the registry calls it, not now; that field is
     * declared further down and is still null at this point, and qualifying it with AddonFluids
     * lets the forward reference compile.
     */
    public static final DeferredHolder<Fluid, BioAnvilElementSlurryFluid> PLAYER_BIO_ANVIL_ELEMENT_SLURRY = FLUIDS.register(
            "bio_anvil_element_slurry_player",
            () -> new BioAnvilElementSlurryFluid.Source(AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES));
    /**
     * Each variant's source and flowing fluid share one property set; the flowing id is the source
     * name with a flowing_ prefix.
     */
    public static final DeferredHolder<Fluid, BioAnvilElementSlurryFluid> FLOWING_PLAYER_BIO_ANVIL_ELEMENT_SLURRY = FLUIDS.register(
            "flowing_bio_anvil_element_slurry_player",
            () -> new BioAnvilElementSlurryFluid.Flowing(AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES));

    public static final DeferredHolder<Fluid, BioAnvilElementSlurryFluid> ANIMAL_BIO_ANVIL_ELEMENT_SLURRY = FLUIDS.register(
            "bio_anvil_element_slurry_animal",
            () -> new BioAnvilElementSlurryFluid.Source(AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES));
    public static final DeferredHolder<Fluid, BioAnvilElementSlurryFluid> FLOWING_ANIMAL_BIO_ANVIL_ELEMENT_SLURRY = FLUIDS.register(
            "flowing_bio_anvil_element_slurry_animal",
            () -> new BioAnvilElementSlurryFluid.Flowing(AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES));

    public static final DeferredHolder<Fluid, BioAnvilElementSlurryFluid> MONSTER_BIO_ANVIL_ELEMENT_SLURRY = FLUIDS.register(
            "bio_anvil_element_slurry_monster",
            () -> new BioAnvilElementSlurryFluid.Source(AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES));
    public static final DeferredHolder<Fluid, BioAnvilElementSlurryFluid> FLOWING_MONSTER_BIO_ANVIL_ELEMENT_SLURRY = FLUIDS.register(
            "flowing_bio_anvil_element_slurry_monster",
            () -> new BioAnvilElementSlurryFluid.Flowing(AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES));

    /**
     * Must stay after the holders because it passes them in; createProperties also reads fields of
     * AddonItems and AddonBlocks, which starts those classes' static initialization if it has not
     * already run.
     */
    public static final BaseFlowingFluid.Properties PLAYER_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES =
            createProperties(
                    PLAYER_BIO_ANVIL_ELEMENT_SLURRY_TYPE,
                    PLAYER_BIO_ANVIL_ELEMENT_SLURRY,
                    FLOWING_PLAYER_BIO_ANVIL_ELEMENT_SLURRY,
                    AddonItems.PLAYER_BIO_ANVIL_ELEMENT_SLURRY_BUCKET,
                    AddonBlocks.PLAYER_BIO_ANVIL_ELEMENT_SLURRY);
    public static final BaseFlowingFluid.Properties ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES =
            createProperties(
                    ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_TYPE,
                    ANIMAL_BIO_ANVIL_ELEMENT_SLURRY,
                    FLOWING_ANIMAL_BIO_ANVIL_ELEMENT_SLURRY,
                    AddonItems.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_BUCKET,
                    AddonBlocks.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY);

    public static final BaseFlowingFluid.Properties MONSTER_BIO_ANVIL_ELEMENT_SLURRY_PROPERTIES =
            createProperties(
                    MONSTER_BIO_ANVIL_ELEMENT_SLURRY_TYPE,
                    MONSTER_BIO_ANVIL_ELEMENT_SLURRY,
                    FLOWING_MONSTER_BIO_ANVIL_ELEMENT_SLURRY,
                    AddonItems.MONSTER_BIO_ANVIL_ELEMENT_SLURRY_BUCKET,
                    AddonBlocks.MONSTER_BIO_ANVIL_ELEMENT_SLURRY);

    private AddonFluids() {
        // NO-OP
    }

    /**
     * Each type is created lazily by its supplier with density 1200 and viscosity 1800;
     * motionScale 0.01 scales how strongly its current pushes entities, and filling and emptying a
     * bucket play the vanilla bucket sounds.
     */
    private static DeferredHolder<FluidType, FluidType> registerType(String name) {
        // The description id reuses the block translation key, e.g.
        // block.garnomex_slugplus.bio_anvil_element_slurry_player, which matches the slurry
        // block of the same name. A fall distance modifier of 0 wipes accumulated fall distance
        // for entities inside.
        return FLUID_TYPES.register(name, () -> new FluidType(FluidType.Properties.create()
                .descriptionId("block.%s.%s".formatted("garnomex_slugplus", name))
                .density(1200)
                .viscosity(1800)
                .fallDistanceModifier(0.0f)
                .motionScale(0.01)
                .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)));
    }

    /**
     * Worked example: a source holds level 8 and each step outward loses 2, giving 6, 4, then 2,
     * so the flow reaches three blocks before the next step would hit 0. It updates every 15
     * ticks, 0.75 seconds at 20 ticks per second, and looks up to 3 blocks ahead for a drop to
     * flow toward.
     */
    private static BaseFlowingFluid.Properties createProperties(
            DeferredHolder<FluidType, FluidType> type,
            DeferredHolder<Fluid, BioAnvilElementSlurryFluid> source,
            DeferredHolder<Fluid, BioAnvilElementSlurryFluid> flowing,
            Supplier<? extends Item> bucket,
            Supplier<? extends LiquidBlock> block) {
        return new BaseFlowingFluid.Properties(
                type,
                source,
                flowing)
                .bucket(bucket)
                .block(block)
                .tickRate(15)
                .slopeFindDistance(3)
                .levelDecreasePerBlock(2)
                .explosionResistance(100.0f);
    }

    /**
     * Without this call neither register adds its entries, so the types, fluids and their holders
     * never resolve.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}
