/**
 * Makes returns and parameters in the network package non-null by default and tags the package
 * with the library's Network annotation.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
@Network
package dev.garnomex.slugplus.network;

import dev.garnomex.lib.v2.network.register.Network;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
