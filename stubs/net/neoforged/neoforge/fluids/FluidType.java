// Stand-in for NeoForge: the physical properties shared by a fluid's forms.
package net.neoforged.neoforge.fluids;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.common.*;

public class FluidType {
    private final Properties properties;

    public FluidType(Properties properties) { this.properties = properties; }
    public String getDescriptionId() { return properties.descriptionId; }
    public int getDensity() { return properties.density; }
    public int getViscosity() { return properties.viscosity; }
    public float getFallDistanceModifier(Entity entity) { return properties.fallDistanceModifier; }

    public static final class Properties {
        private String descriptionId = "fluid_type.neoforge.unknown";
        private int density = 1000;
        private int viscosity = 1000;
        private float fallDistanceModifier = 0.5F;

        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String descriptionId) { this.descriptionId = descriptionId; return this; }
        public Properties density(int density) { this.density = density; return this; }
        public Properties viscosity(int viscosity) { this.viscosity = viscosity; return this; }
        public Properties fallDistanceModifier(float modifier) { this.fallDistanceModifier = modifier; return this; }
        // The host moves no entities through fluids and plays no sounds.
        public Properties motionScale(double motionScale) { return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { return this; }
    }
}
