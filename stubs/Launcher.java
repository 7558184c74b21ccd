// Stand-in for Fabric Loader and the game: it starts the mod on the game directory given as its
// argument, as the loader does, then prints what the game would see of the mod.
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.minecraft.*;

public class Launcher {
    public static void main(String[] args) throws Exception {
        System.setProperty("gameDir", args[0]);
        // The game logs at info, whatever level Maven's -q left for a run inside it.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        String json = new String(Launcher.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        for (String kind : new String[] {"main", "client"}) {
            Matcher list = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[[^]]*").matcher(json);
            Matcher value = Pattern.compile("\"value\"\\s*:\\s*\"([^\"]+)").matcher(list.find() ? list.group() : "");
            while (value.find()) {
                // Reads a static INSTANCE field and ignores any adapter key, while Fabric Loader's
                // default adapter constructs a plain class named by value.
                Object entrypoint = Class.forName(value.group(1)).getField("INSTANCE").get(null);
                if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }

        printIds("fluid", class_7923.field_41173);
        printIds("block", class_7923.field_41175);
        printIds("item", class_7923.field_41178);
        class_1937 world = new class_1937() {
            public class_2586 method_8321(class_2338 pos) {
                return null;
            }
        };
        for (Map.Entry<class_2960, class_3611> entry : class_7923.field_41173.entries().entrySet()) {
            if (!entry.getKey().namespace().equals("flyd")) continue;
            class_3609 fluid = (class_3609) entry.getValue();
            class_3610 state = fluid.method_15785();
            boolean still = fluid.method_15793(state);
            if (!still) state = state.method_11657(class_3609.field_15900, 3);
            class_2680 block = fluid.method_15790(state);
            class_3611 other = still ? fluid.method_15750() : fluid.method_15751();
            System.out.printf("%s: %s, level %d, tick delay %d, dropoff %d, infinite %b, flow distance %d, blast resistance %s,"
                    + " block %s level %d, bucket %s stacking to %d, matches its other form %b, replaceable %b%n",
                entry.getKey(), still ? "still" : "flowing", fluid.method_15779(state), fluid.method_15789(world),
                fluid.method_15739(world), fluid.method_15737(world), fluid.method_15733(world), fluid.method_15784(),
                id(class_7923.field_41175, block.owner), block.method_11654(class_2404.field_11278),
                id(class_7923.field_41178, fluid.method_15774()), fluid.method_15774().maxCount, fluid.method_15780(other),
                fluid.method_15777(state, world, new class_2338(0, 0, 0), other, class_2350.field_11033));
            System.out.println(entry.getKey() + " renders: layer "
                + (BlockRenderLayerMap.LAYERS.get(fluid) == class_1921.method_23583() ? "translucent, " : "solid, ")
                + (FluidRenderHandlerRegistry.HANDLERS.get(fluid) instanceof SimpleFluidRenderHandler handler
                    ? "textures " + handler.stillTexture() + " " + handler.flowingTexture() + ", tint " + String.format("#%06X", handler.tint())
                    : "no render handler"));
        }
    }

    static void printIds(String kind, class_2378<?> registry) {
        registry.entries().keySet().stream().filter(id -> id.namespace().equals("flyd")).forEach(id -> System.out.println(kind + " " + id));
    }

    static class_2960 id(class_2378<?> registry, Object entry) {
        return registry.entries().entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
