// Stand-in for Fabric Loader's class loader (host part, not served here): defines the mod and the
// stand-in host classes itself, child-first, through real Mixin; libraries and the JDK come from the parent.
package standin.boot;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.slf4j.", "org.junit.", "standin.boot."};

    private final IMixinTransformer transformer;

    TransformingLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes = parentFirst(name) ? null : read(name);
            if (bytes == null) {
                return super.loadClass(name, resolve);
            }
            bytes = transformer.transformClassBytes(name, name, bytes);
            // Classes are defined here with no code source, protection domain or package, unlike
            // Fabric Loader's class loader, which defines each mod class with the code source of
            // the jar it came from.
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    private static boolean parentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private byte[] read(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
