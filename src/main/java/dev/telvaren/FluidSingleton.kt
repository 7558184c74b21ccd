/*
 * Holds the settings for one fluid as a plain data record that kotlinx.serialization reads from
 * and writes to TOML through tomlkt. When the record is encoded, the @TomlComment texts are
 * written as comments next to their keys. The top-level class holds the scalar settings. Two
 * nested records group the renewal flags and the sound identifiers, and both appear as nested
 * tables. Nothing here checks the values after decoding, so ranges and sign are up to the caller.
 */
package dev.telvaren

import kotlinx.serialization.Serializable
import net.peanuuutz.tomlkt.TomlComment
import net.peanuuutz.tomlkt.TomlLiteralString

/**
 * Only name is required; every other field has a default, so a table holding just name decodes. By
 * default the fluid is translucent, not renewable by placement, renewable via dripstone, spreads
 * every 5 ticks and loses 1 per block. The tint and sounds fields are nullable even though their
 * defaults are not null.
 */
@Serializable
data class FluidSingleton(
    @TomlComment(
        """
        The base name of this fluid.
        
        For example, "water" would be 'flyd:water', 'flyd:flowing_water', 'flyd:water_bucket' etc.
    """
    ) @TomlLiteralString
    val name: String,

    @TomlComment(
        """
        Whenever the texture of the fluid is translucent or not.
    """
    )
    val translucent: Boolean = true,

    @TomlComment(
        """
        Whenever or not this fluid should come with it's own models and textures or not.
        
        When enabled, then e.g. for the fluid 'water', the blockstate 'fluid:block/water_still' then would need to be handled.
    """
    )
    val custom: Boolean = false,

    @TomlComment(
        """
        The color in which the fluid should be tinted. (optional)
    """
    )
    val tint: Int? = 0xBADA55,

    @TomlComment(
        """
        Whenever this is a renewable source or not.
    """
    )
    val infinite: Infinite = Infinite(
        false,
        true
    ),

    @TomlComment(
        """
        The speed of this fluid spreading out in ticks.
        For reference, water has a tick delay of 5 and lava has 30 ticks in the overworld and 10 ticks in the nether.
    """
    )
    val tick_delay: Int = 5,

    @TomlComment(
        """
        Water uses 4 for this. Lava also uses 4 in the nether and 2 in the overworld.
        I have no idea what this does, I guess how far it can go..?
    """
    )
    val slope_find_distance: Int = 4,

    @TomlComment(
        """
        How much fluid this fluid looses while spreading to another block.
        
        For reference, water has a dropoff of 1 while lava has a dropoff of 2 in the overworld and 1 in the nether.
    """
    )
    val dropoff: Int = 1,

    @TomlComment(
        """
        The sounds used for this fluid. (optional)
        
        Ambient is being randomly played around this fluid in the world while
        pickup is being played whenever it is being right-clicked with the corresponding items.
    """
    )
    val sounds: Sounds? = Sounds(
        "minecraft:block.water.ambient",
        "minecraft:item.bucket.fill"
    )
) {

    // Neither flag has a default, so when an infinite table is given it must contain both keys, or
    // decoding fails with a missing-field error.
    @Serializable
    data class Infinite(
        @TomlComment(
            """
        Placing this fluid diagonal will fill any gaps, resulting in a rectangle full if this fluid.
    """
        )
        val placement: Boolean,

        @TomlComment(
            """
        Placing this fluid above a cauldron will slowly generate more of said fluid via dripstone.
    """
        )
        val dripstone: Boolean,
    )

    // Both identifiers are required and are written as TOML literal strings, so backslashes are
    // kept as-is rather than escaped.
    @Serializable
    data class Sounds(
        @TomlLiteralString
        val ambient: String,

        @TomlLiteralString
        val pickup: String,
    )

}
