/*
 * Runs once at mod startup: makes sure the config folder flyd exists, then hands every .toml file
 * found anywhere beneath it to DynamicFluid.register, logging and skipping files that cannot be
 * read, parsed or registered.
 */
package dev.telvaren

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path

import kotlin.io.path.createDirectory
import kotlin.io.path.createFile
import kotlin.io.path.exists
import kotlin.io.path.extension
import kotlin.io.path.nameWithoutExtension
import kotlin.io.path.readText
import kotlin.io.path.visitFileTree
import kotlin.io.path.writeText

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import net.fabricmc.api.ModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.peanuuutz.tomlkt.Toml

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Flyd : ModInitializer {
    const val MOD_ID = "flyd"
	val logger: Logger = LoggerFactory.getLogger(MOD_ID)
	
	override fun onInitialize() {
        logger.info("Creating custom fluids")

        val folder = FabricLoader.getInstance().configDir.resolve("flyd")
        // Only on first run: the template is written as template.toml.disabled, whose extension is
        // not toml, so the walk below skips it until it is renamed.
        if (!folder.exists()) {
            folder.createDirectory()
            val template = folder.resolve("template.toml.disabled")
            template.createFile()
            template.writeText(Toml.encodeToString(FluidSingleton("template")))
        }

        folder.visitFileTree {
            onVisitFile { file, _ ->
                if (file.extension.lowercase() == "toml") registerFluid(file)
                FileVisitResult.CONTINUE
            }
        }
    }

    /**
     * Only IOException, SerializationException and IllegalStateException are caught, so a bad file
     * is logged under its base name and the walk goes on; any other exception escapes
     * onInitialize.
     */
    private fun registerFluid(file: Path) {
        try {
            DynamicFluid.register(Toml.decodeFromString(file.readText()))
        } catch (e: IOException) {
            logger.error("Unable to open fluid config for ${file.nameWithoutExtension}: $e")
        } catch (e: SerializationException) {
            logger.error("Unable to parse fluid config for ${file.nameWithoutExtension}: $e")
        } catch (e: IllegalStateException) {
            logger.error("Unable to register items from fluid config ${file.nameWithoutExtension}: $e")
        }
    }
}
