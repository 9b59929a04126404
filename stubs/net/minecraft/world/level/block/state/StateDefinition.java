// Stand-in for Minecraft: builds every state of a block or fluid once.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.*;

import java.util.*;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combinations = List.of(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> extended = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(combination);
                    next.put(property, value);
                    extended.add(next);
                }
            }
            combinations = extended;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();
        combinations.forEach(values -> byValues.put(values, factory.create(owner, Collections.unmodifiableMap(values))));
        byValues.values().forEach(state -> state.states = byValues);
        this.states = List.copyOf(byValues.values());
    }

    public S any() { return states.getFirst(); }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Properties are added unchecked here; Minecraft rejects an invalid or repeated name and a
         * property with fewer than two values.
         */
        public Builder<O, S> add(Property<?>... added) { Collections.addAll(properties, added); return this; }
        public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}
