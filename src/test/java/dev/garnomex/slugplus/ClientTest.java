/*
 * Client-side tests for the Shift double tap that triggers an Artificer boost, and for the slurry
 * tint colours. boostsAfterPresses swaps Util.timeSource for a clock driven by the now field. It
 * posts the same input event at each given millisecond, with one server tick between, and counts
 * boosts as 10 minus the remaining charges. restore puts the clock, screen and Shift binding back
 * after each test.
 */
package dev.garnomex.slugplus;

import dev.garnomex.slugplus.init.*;
import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.*;
import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.*;

class ClientTest {
    private final Host host = new Host();
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * Milliseconds for the fake clock; timeSource returns nanoseconds, so it is multiplied by
     * 1_000_000.
     */
    private long now = 1000;

    @AfterEach
    void restore() {
        Util.timeSource = System::nanoTime;
        minecraft.screen = null;
        // 340 is the GLFW left Shift key, the binding the tests change.
        minecraft.options.keyShift.setKey(340, false);
    }

    // Shift presses at the given ms on a fresh client player; gives the boosts its server player made.
    private int boostsAfterPresses(boolean amulet, Event press, long... times) {
        ServerPlayer player = host.player();
        if (amulet) Host.give(player, AddonItems.ARTIFICER_AMULET);
        minecraft.player = new LocalPlayer(player);
        Util.timeSource = () -> now * 1_000_000L;
        for (long time : times) {
            now = time;
            NeoForge.EVENT_BUS.post(press);
            host.tick(1);
        }
        // A player without the attachment never boosted, which counts as 0.
        return player.hasData(AddonAttachments.ARTIFICER_BOOST)
                ? 10 - player.getData(AddonAttachments.ARTIFICER_BOOST).serializeNBT(null).getInt("Charges") : 0;
    }

    // A Shift double tap within 350 ms with the Artificer amulet boosts on the server.
    @Test
    void doubleTappingShiftBoosts() {
        InputEvent.Key shift = new InputEvent.Key(340, 42, 1, 0);
        // 1000 and 1300 are 300 ms apart, inside the window, giving one boost; three taps 100 ms
        // apart still give only one.
        assertEquals(1, boostsAfterPresses(true, shift, 1000, 1300));
        assertEquals(1, boostsAfterPresses(true, shift, 1000, 1100, 1200));
        // 400 ms apart is too slow, no amulet gives nothing, and action 0, a release, does not
        // count.
        assertEquals(0, boostsAfterPresses(true, shift, 1000, 1400));
        assertEquals(0, boostsAfterPresses(false, shift, 1000, 1300));
        assertEquals(0, boostsAfterPresses(true, new InputEvent.Key(340, 42, 0, 0), 1000, 1300));
        // An open screen stops the double tap from counting.
        minecraft.screen = new Screen();
        assertEquals(0, boostsAfterPresses(true, shift, 1000, 1300));
        minecraft.screen = null;
        // With Shift bound to mouse button 3, mouse presses count and the keyboard Shift no longer
        // does.
        minecraft.options.keyShift.setKey(3, true);
        assertEquals(1, boostsAfterPresses(true, new InputEvent.MouseButton.Post(3, 1, 0), 1000, 1300));
        assertEquals(0, boostsAfterPresses(true, shift, 1000, 1300));
    }

    // The slurries are drawn as tinted water.
    @Test
    void slurriesHaveTheirColours() {
        // Full-alpha ARGB tints; the monster slurry also uses vanilla's water flow texture for its
        // flowing form.
        assertEquals(0xFF57C7E8, IClientFluidTypeExtensions.of(AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY_TYPE.get()).getTintColor());
        assertEquals(0xFF70B85B, IClientFluidTypeExtensions.of(AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_TYPE.get()).getTintColor());
        IClientFluidTypeExtensions monster = IClientFluidTypeExtensions.of(AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY_TYPE.get());
        assertEquals(0xFFB84962, monster.getTintColor());
        assertEquals(ResourceLocation.withDefaultNamespace("block/water_flow"), monster.getFlowingTexture());
    }
}
