// Stand-in for Minecraft: a stack of an item with its data components.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

import java.util.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    // {"id": "minecraft:arrow", "count": 2}; the count may be left out for one. Components come from the item.
    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        JsonObject json = new JsonObject();
        json.add("id", BuiltInRegistries.ITEM.byNameCodec().encode(stack.getItem()));
        if (stack.getCount() != 1) json.addProperty("count", stack.getCount());
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        // Accepts any count and air. Minecraft's codec limits the count to 1 to 99 and rejects
        // air.
        return new ItemStack(BuiltInRegistries.ITEM.byNameCodec().decode(object.get("id")), object.has("count") ? object.get("count").getAsInt() : 1);
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC).cast();
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = new HashMap<>(this.item == null ? Map.of() : this.item.components());
    }


    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Read from the item's field. Minecraft reads it from the stack's max-stack-size component, so
     * a stack can change its own limit there.
     */
    public int getMaxStackSize() { return getItem().maxStackSize; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return getItem().tags.contains(tag); }
    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int newCount) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) {
        return getItem().finishUsingItem(this, level, livingEntity);
    }

    public void inventoryTick(Level level, Entity entity, int slotId, boolean isSelected) {
        getItem().inventoryTick(this, level, entity, slotId, isSelected);
    }

    /**
     * Ignores custom and item name components, which Minecraft shows in place of the translated
     * item name.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    /**
     * Only the name and the item's own lines. Minecraft also adds component lines such as
     * enchantments and, with advanced tooltips, the item id.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }
}
