/*
 * Registers the addon's items through the shared REGISTRUM builder: an ingot, three slurry
 * buckets, two seed food items and six amulets. Each public static field builds and registers one
 * entry when the class is initialized. The static block runs before every field initializer, so
 * all of these entries go into the addon item tab. register() has no body; calling it makes the
 * JVM initialize the class, and that is what runs the registrations.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.lib.v2.registrum.util.entry.ItemEntry;
import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.item.amulet.AmuletItem;
import dev.garnomex.slugplus.item.amulet.ArtificerAmulet;
import dev.garnomex.slugplus.item.amulet.HunterAmulet;
import dev.garnomex.slugplus.item.amulet.MonkAmulet;
import dev.garnomex.slugplus.item.amulet.RivuletAmulet;
import dev.garnomex.slugplus.item.amulet.SpearmasterAmulet;
import dev.garnomex.slugplus.item.amulet.SurvivorAmulet;
import dev.garnomex.slugplus.item.food.OpenSeedCops;
import dev.garnomex.slugplus.item.food.SeedCops;
import dev.dubhe.garnomex.init.item.ModComponents;
import dev.dubhe.garnomex.init.item.ModItemTags;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;
import dev.dubhe.garnomex.util.DataGenUtil;
import dev.dubhe.garnomex.util.registrater.ModelProviderUtil;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.Tags;

public class AddonItems {
    static {
        // Static initializers run in the order they appear, so this block must stay above the
        // fields. Any entry declared before it would be built before the default tab is set.
        GarnoMexSlugPlus.REGISTRUM.defaultCreativeTab(
                AddonItemGroups.ADDON_ITEMS.getKey()
        );
    }

    public static final ItemEntry<Item> BRILLIANT_ALLOY_INGOT = GarnoMexSlugPlus.REGISTRUM.item(
                    "brilliant_alloy_ingot",
                    Item::new
            )
            .lang("Brilliant Alloy Ingot")
            .tag(Tags.Items.INGOTS)
            .register();

    /**
     * The fluid is looked up inside the factory, when the item is constructed, not when this field
     * is initialized. A stack holds one bucket, and using it as a crafting ingredient leaves an
     * empty bucket behind.
     */
    public static final ItemEntry<BucketItem> PLAYER_BIO_ANVIL_ELEMENT_SLURRY_BUCKET = GarnoMexSlugPlus.REGISTRUM
            .item(
                    "bio_anvil_element_slurry_player_bucket",
                    p -> new BucketItem(AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY.get(), p)
            )
            .initialProperties(() -> new Item.Properties().stacksTo(1).craftRemainder(Items.BUCKET))
            .model(
                    (ctx, prov) -> ModelProviderUtil.bucket(ctx, prov)
            ).register();
    /**
     * This is the same bucket pattern as above. Only the fluid and the id change.
     */
    public static final ItemEntry<BucketItem> ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_BUCKET = GarnoMexSlugPlus.REGISTRUM
            .item(
                    "bio_anvil_element_slurry_animal_bucket",
                    p -> new BucketItem(AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY.get(), p)
            )
            .initialProperties(() -> new Item.Properties().stacksTo(1).craftRemainder(Items.BUCKET))
            .model(
                    (ctx, prov) -> ModelProviderUtil.bucket(ctx, prov)
            ).register();
    public static final ItemEntry<BucketItem> MONSTER_BIO_ANVIL_ELEMENT_SLURRY_BUCKET = GarnoMexSlugPlus.REGISTRUM
            .item(
                    "bio_anvil_element_slurry_monster_bucket",
                    p -> new BucketItem(AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY.get(), p)
            )
            .initialProperties(() -> new Item.Properties().stacksTo(1).craftRemainder(Items.BUCKET))
            .model(
                    (ctx, prov) -> ModelProviderUtil.bucket(ctx, prov)
            ).register();

    /**
     * SEEDCOPS is built from plain properties. OPEN_SEEDCOPS adds OpenSeedCops.FOOD_PROPERTIES to
     * its properties before construction, which makes it edible.
     */
    public static final ItemEntry<SeedCops> SEEDCOPS = GarnoMexSlugPlus.REGISTRUM
            .item("seedcops", SeedCops::new)
            .register();
    public static final ItemEntry<OpenSeedCops> OPEN_SEEDCOPS = GarnoMexSlugPlus.REGISTRUM
            .item("open_seedcops", p -> new OpenSeedCops(p.food(OpenSeedCops.FOOD_PROPERTIES)))
            .register();

    /**
     * The id is the name plus "_amulet", for example "hunter" becomes "hunter_amulet". The third
     * argument is the instance that sets how the amulet behaves.
     */
    public static final ItemEntry<AmuletItem> HUNTER_AMULET = createAmulet(
            "hunter", "Hunter Amulet",
            HunterAmulet.INSTANCE
    );
    public static final ItemEntry<AmuletItem> SURVIVOR_AMULET = createAmulet(
            "survivor", "Survivor Amulet",
            SurvivorAmulet.INSTANCE
    );
    public static final ItemEntry<AmuletItem> SPEARMASTER_AMULET = createAmulet(
            "spearmaster", "Spearmaster Amulet",
            SpearmasterAmulet.INSTANCE
    );
    public static final ItemEntry<AmuletItem> ARTIFICER_AMULET = createAmulet(
            "artificer", "Artificer Amulet",
            ArtificerAmulet.INSTANCE
    );
    public static final ItemEntry<AmuletItem> RIVULET_AMULET = createAmulet(
            "rivulet", "Rivulet Amulet",
            RivuletAmulet.INSTANCE
    );
    public static final ItemEntry<AmuletItem> MONK_AMULET = createAmulet(
            "monk", "Monk Amulet",
            MonkAmulet.INSTANCE
    );

    /**
     * Every amulet shares the AmuletItem class and differs only by the IAmulet stored in the
     * AMULET data component. Each one stacks to 1 and gets the AMULET tag, a model from
     * noExtraModelOrState and its English name.
     */
    private static ItemEntry<AmuletItem> createAmulet(String name, String englishName, IAmulet amulet) {
        return GarnoMexSlugPlus.REGISTRUM
                .item(name + "_amulet", AmuletItem::new)
                .properties(p -> p.stacksTo(1).component(ModComponents.AMULET, amulet))
                .tag(ModItemTags.AMULET)
                .model((ctx, prov) -> DataGenUtil.noExtraModelOrState(ctx, prov))
                .lang(englishName)
                .register();
    }

    /**
     * The body is empty on purpose. The call only triggers class initialization, which registers
     * every field above.
     */
    public static void register() {
        // NO-OP
    }
}
