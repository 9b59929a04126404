// Stand-in for Minecraft: NBT tag type ids.
package net.minecraft.nbt;

public interface Tag {
    int TAG_INT = 3;
    int TAG_LONG = 4;
    int TAG_DOUBLE = 6;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;
    int TAG_LONG_ARRAY = 12;
    byte getId();
    Tag copy();
}
