// Stand-in for Minecraft's RegistryEntryList (host class, not served here): the entries of a tag.
package net.minecraft;

import java.util.List;

public interface class_6885<T> extends Iterable<T> {
    final class class_6888<T> implements class_6885<T> {
        private final List<T> entries;

        public class_6888(List<T> entries) {
            this.entries = entries;
        }

        @Override
        public java.util.Iterator<T> iterator() {
            return entries.iterator();
        }
    }
}
