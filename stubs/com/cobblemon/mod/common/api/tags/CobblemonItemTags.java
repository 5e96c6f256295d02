// Stand-in for Cobblemon's CobblemonItemTags (host class, not served here): the held-item tags.
package com.cobblemon.mod.common.api.tags;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

public final class CobblemonItemTags {
    public static final class_6862<class_1792> BLACKLISTED_ITEMS_TO_HOLD = new class_6862<>(class_2960.method_60655("cobblemon", "held/blacklisted"));
    public static final class_6862<class_1792> WHITELISTED_ITEMS_TO_HOLD = new class_6862<>(class_2960.method_60655("cobblemon", "held/whitelisted"));

    private CobblemonItemTags() {
    }
}
