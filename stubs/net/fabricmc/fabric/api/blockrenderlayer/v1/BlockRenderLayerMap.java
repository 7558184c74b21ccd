// Stand-in for Fabric API's render layer map; LAYERS keeps what it is given.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_3611;

public interface BlockRenderLayerMap {
    Map<class_3611, class_1921> LAYERS = new HashMap<>();
    BlockRenderLayerMap INSTANCE = (layer, fluids) -> {
        for (class_3611 fluid : fluids) LAYERS.put(fluid, layer);
    };

    void putFluids(class_1921 layer, class_3611... fluids);
}
