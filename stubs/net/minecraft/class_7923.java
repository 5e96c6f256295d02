// Stand-in for Minecraft's Registries (host class, not served here): the item registry, items made on first use.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    private class_7923() {
    }

    public static class_1792 item(String name) {
        class_1792 item = field_41178.get(name);
        return item != null ? item : field_41178.register(name, new class_1792(name, 64));
    }
}
