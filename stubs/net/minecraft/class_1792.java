// Stand-in for Minecraft's Item (host class, not served here): a name and a max stack count.
package net.minecraft;

public class class_1792 {
    private final String name;
    private final int maxCount;

    public class_1792(String name, int maxCount) {
        this.name = name;
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public String toString() {
        return name;
    }
}
