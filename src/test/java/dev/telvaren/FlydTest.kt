/*
 * Tests the mod from config files through to registered game objects. Tests write TOML files into
 * a fresh temporary game directory and call start, which runs the main and then the client
 * initializer with System.err captured. Assertions then read the error log and the results:
 * DynamicFluid.registered, the fluid, block and item registries, and the render layer and handler
 * maps. Registration state outlives each start, so a config read again by a later start in the
 * same test meets the fluid it made before as a duplicate.
 */
package dev.telvaren

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import kotlin.io.path.*
import kotlinx.serialization.decodeFromString
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap.LAYERS
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry.HANDLERS
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler
import net.minecraft.*
import net.minecraft.class_2960.method_60655 as id
import net.peanuuutz.tomlkt.Toml
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

// The registries and DynamicFluid.registered are global, as in the game: each test has its own fluid names.
class FlydTest {
    /**
     * JUnit gives each test its own empty directory, so config files never carry over between
     * tests even though registrations do.
     */
    @TempDir
    lateinit var game: Path
    private val registered = DynamicFluid.registered

    /** Writes the configs under config/flyd and starts the mod as the loader does; returns its log. */
    private fun start(vararg configs: Pair<String, String>): String {
        // createParentDirectories makes config/flyd and any subfolder such as sub/, so a config
        // file can sit at any depth.
        configs.forEach { (file, text) -> game.resolve("config/flyd/$file").createParentDirectories().writeText(text) }
        // The config folder is built from this property, so each start points the mod at this
        // test's directory; the property is not cleared afterwards.
        System.setProperty("gameDir", game.toString())
        val err = System.err
        val log = ByteArrayOutputStream()
        // Errors from both initializers land in log; the finally block restores System.err even if
        // one throws.
        System.setErr(PrintStream(log, true))
        try {
            Flyd.onInitialize()
            FlydClient.onInitializeClient()
        } finally {
            System.setErr(err)
        }
        return log.toString()
    }

    private fun assertRegistered(name: String) {
        val fluid = registered[name]!!
        // Expected ids: flyd:<name> for the source fluid and its block, flyd:flowing_<name> for
        // the flowing fluid and flyd:<name>_bucket for the item; assertSame demands the very
        // objects, not equal ones.
        assertSame(fluid.source, class_7923.field_41173.entries()[id("flyd", name)])
        assertSame(fluid.flowing, class_7923.field_41173.entries()[id("flyd", "flowing_$name")])
        assertSame(fluid.block, class_7923.field_41175.entries()[id("flyd", name)])
        assertSame(fluid.item, class_7923.field_41178.entries()[id("flyd", "${name}_bucket")])
    }

    @Test
    fun `first start writes the template, which loads once renamed and is not written again`() {
        start()
        val template = game.resolve("config/flyd/template.toml.disabled")
        // FluidSingleton("template") is the config with every other field at its default, so the
        // written file holds exactly those defaults.
        assertEquals(FluidSingleton("template"), Toml.decodeFromString<FluidSingleton>(template.readText()))
        template.moveTo(template.resolveSibling("template.toml"))
        start()
        // template still names the .disabled path, which moveTo emptied, so false here shows the
        // second start did not write the template again.
        assertFalse(template.exists())
        assertRegistered("template")
    }

    @Test
    fun `toml files under config-flyd become fluids, other files are skipped`() {
        // B.TOML under sub/ shows that the scan descends into folders and matches the extension
        // regardless of case; c.txt holds a valid config yet is skipped.
        start("load_a.toml" to "name = 'load_a'", "sub/B.TOML" to "name = 'load_b'", "c.txt" to "name = 'load_c'")
        assertRegistered("load_a")
        assertRegistered("load_b")
        assertFalse("load_c" in registered)
    }

    @Test
    fun `bad files are logged and skipped while the scan goes on`() {
        // The first start registers bad_a with tick_delay 6; deleting its file keeps the second
        // start from reading it again.
        start("a.toml" to "name = 'bad_a'\ntick_delay = 6")
        game.resolve("config/flyd/a.toml").deleteExisting()
        // A dangling symbolic link: gone.toml is listed by the scan but cannot be opened.
        game.resolve("config/flyd/gone.toml").createSymbolicLinkPointingTo(game.resolve("none"))
        // broken has bad TOML syntax, noname lacks a name, clash takes the flowing id of bad_a,
        // and dup reuses bad_a; each must fail on its own while good.toml still loads.
        val log = start(
            "broken.toml" to "name = ", "noname.toml" to "tint = 1", "clash.toml" to "name = 'flowing_bad_a'",
            "dup.toml" to "name = 'bad_a'", "good.toml" to "name = 'bad_b'"
        )
        for (line in listOf(
            "parse fluid config for broken", "parse fluid config for noname", "register items from fluid config clash",
            "Duplicate entry for fluid bad_a", "open fluid config for gone"
        )) assertTrue(line in log, line)
        // The duplicate did not replace the first bad_a, which keeps tick_delay 6.
        assertEquals(6, registered["bad_a"]!!.data.tick_delay)
        assertFalse("flowing_bad_a" in registered)
        assertRegistered("bad_b")
    }

    @Test
    fun `a fluid answers the game from its config`() {
        start("f.toml" to "name = 'ask'\ntick_delay = 7\ndropoff = 2\ninfinite = { placement = true, dripstone = false }", "g.toml" to "name = 'ask_b'")
        // Destructures in component order: source, flowing, block, item.
        val (source, flowing, block, item) = registered["ask"]!!
        // The world returns this entity for every position, so the drop checks below can tell
        // whether the fluid passes it on.
        val entity = object : class_2586() {}
        val world = object : class_1937() {
            override fun method_8321(pos: class_2338) = entity
        }
        val still = source.method_15785()
        // A flowing state at level 3, whose block level is expected to be 8 - 3 = 5.
        val flow = flowing.method_15785().method_11657(class_3609.field_15900, 3)
        assertEquals(listOf(8, 3), listOf(source.method_15779(still), flowing.method_15779(flow)))
        assertTrue(source.method_15793(still) && !flowing.method_15793(flow))
        assertSame(block, flowing.method_15790(flow).owner)
        assertEquals(5, flowing.method_15790(flow).method_11654(class_2404.field_11278))
        assertSame(item, flowing.method_15774())
        assertEquals(1, item.maxCount)
        // The source and flowing forms match each other but not another fluid's source.
        assertTrue(source.method_15780(flowing) && flowing.method_15780(source) && !source.method_15780(registered["ask_b"]!!.source))
        assertEquals(listOf(7, 2, true), listOf(source.method_15789(world), flowing.method_15739(world), source.method_15737(world)))

        // A plain block reports no block entity, so the recorded drop gets null even though the
        // world offers one.
        source.method_15730(world, class_2338(0, 0, 0), class_2248(class_4970.class_2251()).method_9564())
        assertNull(class_2248.drops.last()[3])
        // A block that also implements class_2343 makes its state report a block entity, so the
        // world's entity reaches the drop.
        source.method_15730(world, class_2338(0, 0, 0), (object : class_2248(class_4970.class_2251()), class_2343 {}).method_9564())
        assertSame(entity, class_2248.drops.last()[3])
    }

    @Test
    fun `the client gives each fluid its render layer and handler`() {
        // look_custom sets its own textures and tint, look_plain turns off translucency, and
        // look_none sets tint to null.
        start(
            "a.toml" to "name = 'look_custom'\ncustom = true\ntint = 0x123456",
            "b.toml" to "name = 'look_plain'\ntranslucent = false", "c.toml" to "name = 'look_none'\ntint = null"
        )
        val (custom, plain, none) = listOf("look_custom", "look_plain", "look_none").map { registered[it]!! }
        // Translucent fluids go into the translucent layer; a fluid with translucent = false gets
        // no entry at all.
        assertSame(class_1921.method_23583(), LAYERS[custom.flowing])
        assertNull(LAYERS[plain.source])
        // Handlers are records, so equality compares textures and tint: custom textures live under
        // flyd as block/<name>_still and _flow, while the others reuse water's textures, with tint
        // 0xBADA55 when none is set.
        assertEquals(SimpleFluidRenderHandler(id("flyd", "block/look_custom_still"), id("flyd", "block/look_custom_flow"), 0x123456), HANDLERS[custom.source])
        assertEquals(SimpleFluidRenderHandler(id("minecraft", "block/water_still"), id("minecraft", "block/water_flow"), 0xBADA55), HANDLERS[plain.flowing])
        // tint = null leaves the fluid with no render handler.
        assertNull(HANDLERS[none.source])
    }
}
