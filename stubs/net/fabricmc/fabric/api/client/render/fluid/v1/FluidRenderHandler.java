// Stand-in for Fabric API's fluid render handler type.
package net.fabricmc.fabric.api.client.render.fluid.v1;

public interface FluidRenderHandler {
}
