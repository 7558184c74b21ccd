/*
 * Turns each FluidSingleton config into a still fluid, a flowing fluid, a block and a bucket item,
 * created through class_2378.method_10230 under the mod id and the config name. It keeps them per
 * name in the shared registered map, which Flyd fills at startup and FlydClient reads later. Still
 * and Flowing reach their partners only through lambdas that look the name up in that map on each
 * call, so an entry must exist before anything asks a fluid for its block, item or partners.
 */
package dev.telvaren

import java.util.HashMap

import net.minecraft.class_1755
import net.minecraft.class_1792
import net.minecraft.class_1802
import net.minecraft.class_1922
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2378
import net.minecraft.class_2404
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2960
import net.minecraft.class_3609
import net.minecraft.class_3610
import net.minecraft.class_3611
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_7923

abstract class DynamicFluid(
    private val item: () -> class_1792,
    private val block: () -> class_2248,
    private val flowing: () -> class_3609,
    private val source: () -> class_3609,
    private val attributes: FluidSingleton
) : class_3609() {
    companion object {
        data class States(
            val source: class_3609,
            val flowing: class_3609,
            val block: class_2248,
            val item: class_1792,
            val data: FluidSingleton
        )

        /**
         * Keyed by FluidSingleton.name and filled during startup; a lookup of a name that has no
         * entry throws on the !! inside the fluid lambdas.
         */
        val registered: MutableMap<String, States> = HashMap()

        fun register(data: FluidSingleton) {
            /**
             * A second config with the same name is logged and dropped, so only the first one
             * processed is registered.
             */
            if (registered.containsKey(data.name)) {
                Flyd.logger.error("Duplicate entry for fluid ${data.name}! Skipping duplicates")
                return
            }

            val source = class_2378.method_10230(
                class_7923.field_41173,
                class_2960.method_60655(Flyd.MOD_ID, data.name),
                Still(data)
            )

            val flowing = class_2378.method_10230(
                class_7923.field_41173,
                class_2960.method_60655(Flyd.MOD_ID, "flowing_${data.name}"),
                Flowing(data)
            )

            // Temporary entry with vanilla water parts until this fluid's own block and bucket are registered
            registered[data.name] = States(source, flowing, class_2246.field_10382, class_1802.field_8705, data)

            /**
             * Block and bucket are built from source only after the temporary entry exists, so a
             * call into the fluid's lambdas while they are constructed finds an entry instead of
             * failing on !!.
             */
            val block = class_2378.method_10230(
                class_7923.field_41175,
                class_2960.method_60655(Flyd.MOD_ID, data.name),
                class_2404(
                    source, class_4970.class_2251.method_9630(class_2246.field_10382)
                )
            )

            val item = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655(Flyd.MOD_ID, "${data.name}_bucket"),
                class_1755(source, class_1792.class_1793().method_7889(1))
            )

            /**
             * Overwrites the temporary entry; from here on the fluid lambdas return this config's
             * own block and bucket.
             */
            registered[data.name] = States(source, flowing, block, item, data)
        }

        class Still(data: FluidSingleton) : DynamicFluid(
            { registered[data.name]!!.item },
            { registered[data.name]!!.block },
            { registered[data.name]!!.flowing },
            { registered[data.name]!!.source },
            data
        ) {
            override fun method_15793(state: class_3610): Boolean = true

            override fun method_15779(state: class_3610): Int = 8
        }

        class Flowing(data: FluidSingleton) : DynamicFluid(
            { registered[data.name]!!.item },
            { registered[data.name]!!.block },
            { registered[data.name]!!.flowing },
            { registered[data.name]!!.source },
            data
        ) {
            // Adds field_15900 to the flowing state's properties so method_15779 below can read it
            // from each state; the still variant never adds it and returns a constant instead.
            override fun method_15775(builder: class_2689.class_2690<class_3611, class_3610>) {
                super.method_15775(builder)
                builder.method_11667(field_15900)
            }

            override fun method_15793(state: class_3610): Boolean = false

            override fun method_15779(state: class_3610): Int {
                return state.method_11654(field_15900)
            }
        }
    }

    override fun method_15774(): class_1792 = item()

    override fun method_15790(state: class_3610): class_2680 {
        return block().method_9564().method_11657(class_2404.field_11278, method_15741(state))
    }

    override fun method_15750(): class_3611 = flowing()

    override fun method_15751(): class_3611 = source()

    /**
     * True for either variant of this config and false for any other config's fluid, even one with
     * identical settings, since the comparison is by instance.
     */
    override fun method_15780(fluid: class_3611): Boolean = fluid == source() || fluid == flowing()

    override fun method_15777(
        state: class_3610, level: class_1922, pos: class_2338, fluid: class_3611, direction: class_2350
    ): Boolean = false

    /**
     * Values here come from the config: tick_delay below, then infinite.placement and dropoff
     * further down; 100F and 4 are the same for every config.
     */
    override fun method_15789(level: class_4538): Int = attributes.tick_delay

    override fun method_15784(): Float = 100F

    override fun method_15737(level: class_1937): Boolean = attributes.infinite.placement

    /**
     * The block entity is looked up only when state.method_31709() is true; otherwise null is
     * passed to class_2248.method_9610.
     */
    override fun method_15730(level: class_1936, pos: class_2338, state: class_2680) {
        val blockEntity = if (state.method_31709()) level.method_8321(pos) else null
        class_2248.method_9610(state, level, pos, blockEntity)
    }

    override fun method_15733(level: class_4538): Int = 4

    override fun method_15739(level: class_4538): Int = attributes.dropoff
}
