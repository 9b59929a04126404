// Stand-in for JEI API: a tooltip being built.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.*;

public interface ITooltipBuilder {
    void add(Component line);
}
