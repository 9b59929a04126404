// Stand-in for GarnoMex lib: the kinds of data generation a mod can add generators to.
package dev.garnomex.lib.v2.registrum.providers;

public record ProviderType<T>(String name) {
    public static final ProviderType<RegistrumLangProvider> LANG = new ProviderType<>("lang");
    public static final ProviderType<RegistrumRecipeProvider> RECIPE = new ProviderType<>("recipe");
}
