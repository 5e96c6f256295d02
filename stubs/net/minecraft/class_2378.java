// Stand-in for Minecraft's Registry (host class, not served here): named entries with raw ids, and tags.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final Map<String, T> byName = new LinkedHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private final Map<class_6862<T>, List<T>> tags = new HashMap<>();

    public T register(String name, T value) {
        byName.put(name, value);
        byRawId.add(value);
        return value;
    }

    public T get(String name) {
        return byName.get(name);
    }

    /**
     * An unknown raw id throws IndexOutOfBoundsException here, where the game's registry returns
     * null.
     */
    public T get(int rawId) {
        return byRawId.get(rawId);
    }

    public int getRawId(T value) {
        return byRawId.indexOf(value);
    }

    public void addToTag(class_6862<T> tag, T value) {
        tags.computeIfAbsent(tag, key -> new ArrayList<>()).add(value);
    }

    public boolean isIn(T value, class_6862<T> tag) {
        return tags.getOrDefault(tag, List.of()).contains(value);
    }

    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        return Optional.ofNullable(tags.get(tag)).map(class_6885.class_6888::new);
    }
}
