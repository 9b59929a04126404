/*
 * Registers client-side looks for the three slurry fluids and turns a double press of the sneak
 * binding into an ArtificerBoostPacket sent to the server. Key and mouse press events both funnel
 * into handleShiftPress, which keeps one pending-press timestamp and the player it belongs to in
 * static fields. A second press within the window sends the packet and clears the timestamp. Any
 * press made with no player, with a screen open or without an active Artificer amulet clears it
 * instead.
 */
package dev.garnomex.slugplus.client;

import dev.garnomex.slugplus.init.AddonFluids;
import dev.garnomex.slugplus.item.amulet.AmuletHelper;
import dev.garnomex.slugplus.item.amulet.ArtificerAmulet;
import dev.garnomex.slugplus.network.ArtificerBoostPacket;
import dev.dubhe.garnomex.util.ModClientFluidTypeExtensionImpl;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.lwjgl.glfw.GLFW;

@Mod(value = "garnomex_slugplus", dist = Dist.CLIENT)
public class GarnoMexSlugPlusClient {
    /**
     * Inclusive limit in milliseconds: a first press at 1000 and a second at 1350 still count as a
     * double tap, while a second at 1351 becomes a new first press.
     */
    private static final long DOUBLE_TAP_WINDOW_MILLIS = 350L;
    private static final ResourceLocation WATER_STILL = ResourceLocation.withDefaultNamespace("block/water_still");
    private static final ResourceLocation WATER_FLOW = ResourceLocation.withDefaultNamespace("block/water_flow");

    /**
     * These two fields hold the pending press; -1 in lastShiftPressMillis means no first press is
     * waiting, and trackedPlayer lets a press from a different LocalPlayer object discard a stale
     * timestamp.
     */
    private static LocalPlayer trackedPlayer;
    private static long lastShiftPressMillis = -1L;

    /**
     * Fluid extension registration goes on the mod bus, while input events arrive on the game-wide
     * NeoForge bus.
     */
    public GarnoMexSlugPlusClient(IEventBus modBus, ModContainer container) {
        modBus.addListener(GarnoMexSlugPlusClient::registerFluidTypeExtensions);
        NeoForge.EVENT_BUS.addListener(GarnoMexSlugPlusClient::handleKeyInput);
        NeoForge.EVENT_BUS.addListener(GarnoMexSlugPlusClient::handleMouseInput);
    }

    private static void registerFluidTypeExtensions(RegisterClientExtensionsEvent event) {
        registerSlurryFluidType(
            event,
            AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY_TYPE,
            0x57C7E8
        );
        registerSlurryFluidType(
            event,
            AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_TYPE,
            0x70B85B
        );
        registerSlurryFluidType(
            event,
            AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY_TYPE,
            0xB84962
        );
    }

    private static void registerSlurryFluidType(
        RegisterClientExtensionsEvent event,
        DeferredHolder<FluidType, FluidType> fluidType,
        int color
    ) {
        // OR-ing with 0xFF000000 adds a full alpha byte to the plain RGB value, so 0x57C7E8 is
        // also passed as 0xFF57C7E8.
        event.registerFluidType(
            new ModClientFluidTypeExtensionImpl(WATER_STILL, WATER_FLOW, color, 1F, 0xFF000000 | color, false),
            fluidType
        );
    }

    private static void handleKeyInput(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Key releases and key repeats are ignored.
        if (event.getAction() != GLFW.GLFW_PRESS || !minecraft.options.keyShift.matches(event.getKey(), event.getScanCode())) {
            return;
        }

        handleShiftPress(minecraft);
    }

    /**
     * Covers a sneak binding mapped to a mouse button, so either binding kind feeds the same
     * double-tap state.
     */
    private static void handleMouseInput(InputEvent.MouseButton.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (event.getAction() != GLFW.GLFW_PRESS || !minecraft.options.keyShift.matchesMouse(event.getButton())) {
            return;
        }

        handleShiftPress(minecraft);
    }

    private static void handleShiftPress(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        // A blocked press resets the state rather than being ignored, so a press made in a menu or
        // without the amulet cannot pair with a later one.
        if (player == null || minecraft.screen != null || !AmuletHelper.isActive(player, ArtificerAmulet.INSTANCE)) {
            resetDoubleTap(player);
            return;
        }

        // The timestamp is discarded here but the press still counts as a new first press below.
        if (trackedPlayer != player) {
            resetDoubleTap(player);
        }

        long now = Util.getMillis();
        // Example: a first press at 1000 stores 1000; a second at 1300 is 300 ms later, so the
        // packet is sent and the state returns to -1, and a third press starts a fresh pair.
        if (lastShiftPressMillis >= 0L && now - lastShiftPressMillis <= DOUBLE_TAP_WINDOW_MILLIS) {
            lastShiftPressMillis = -1L;
            PacketDistributor.sendToServer(new ArtificerBoostPacket());
            return;
        }

        lastShiftPressMillis = now;
    }

    private static void resetDoubleTap(LocalPlayer player) {
        trackedPlayer = player;
        lastShiftPressMillis = -1L;
    }
}
