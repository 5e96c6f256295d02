// Stand-in for Fabric Loader's launch (host part, not served here): reads fabric.mod.json, applies the
// mod's mixins through real Mixin, calls the "main" then the "client" entrypoints, and hands over to the game.
package standin.boot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launch {
    private static IMixinTransformer transformer;

    private Launch() {
    }

    /** Starts a new world with the mod loaded; each call has its own classes, so its own state. */
    @SuppressWarnings("unchecked")
    public static Function<String, String> start() throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Launch.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ClassLoader world = new TransformingLoader(Launch.class.getClassLoader(), bootstrap(mod));
        Function<String, String> game = (Function<String, String>) world.loadClass("standin.Game").getConstructor().newInstance();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        callEntrypoints(world, entrypoints, "main", "onInitialize");
        callEntrypoints(world, entrypoints, "client", "onInitializeClient");
        return game;
    }

    /** Mixin keeps its state per JVM, so it starts once and every world shares the transformer. */
    private static synchronized IMixinTransformer bootstrap(JsonObject mod) throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }

    private static void callEntrypoints(ClassLoader world, JsonObject entrypoints, String kind, String method) throws Exception {
        if (entrypoints == null || !entrypoints.has(kind)) {
            return;
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
            Class<?> type = world.loadClass(entrypoint.getAsString());
            type.getMethod(method).invoke(type.getConstructor().newInstance());
        }
    }

    /** Reads the player's actions from standard input, one a line, and prints what happened. */
    public static void main(String[] args) throws Exception {
        Function<String, String> game = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.print("> " + line + "\n" + game.apply(line.trim()));
                System.out.flush();
            }
        }
    }
}
