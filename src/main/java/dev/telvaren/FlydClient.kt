/*
 * Sets up client rendering for every fluid already in DynamicFluid.registered: translucent configs
 * get class_1921.method_23583() for both variants, and configs with a tint get a
 * SimpleFluidRenderHandler.
 */
package dev.telvaren

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler
import net.minecraft.class_1921
import net.minecraft.class_2960

@Environment(EnvType.CLIENT)
object FlydClient : ClientModInitializer {
	override fun onInitializeClient() {
		DynamicFluid.registered.values.forEach {
            if (it.data.translucent) BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), it.source, it.flowing)

            // A null tint leaves the fluids without a handler from this code; with custom set, the
            // textures come from the mod's own block/<name>_still and block/<name>_flow, e.g.
            // block/oil_still for the name oil, otherwise from block/water_still and
            // block/water_flow.
            if (it.data.tint != null) FluidRenderHandlerRegistry.INSTANCE.register(
                it.source,
                it.flowing,
                SimpleFluidRenderHandler(
                    if (it.data.custom) class_2960.method_60655(Flyd.MOD_ID, "block/${it.data.name}_still") else class_2960.method_60656("block/water_still"),
                    if (it.data.custom) class_2960.method_60655(Flyd.MOD_ID, "block/${it.data.name}_flow") else class_2960.method_60656("block/water_flow"),
                    it.data.tint
                )
            )
        }
    }
}
