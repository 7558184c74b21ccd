// Stand-in for Fabric Loader: the config folder of the game directory (property gameDir), made if missing.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    Path getConfigDir();

    static FabricLoader getInstance() {
        return () -> {
            Path config = Path.of(System.getProperty("gameDir", "."), "config");
            config.toFile().mkdirs();
            return config;
        };
    }
}
