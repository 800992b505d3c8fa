// Stand-in for NeoForge's mixin loading: a java agent applying the [[mixins]] configs of neoforge.mods.toml files.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent implements ClassFileTransformer {
    private static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;
    private static Method defineClass;
    private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                // Only a double-quoted config written right under a [[mixins]] header is found,
                // unlike a full TOML parser.
                Matcher config = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
                while (config.find()) Mixins.addConfiguration(config.group(1));
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // The side is always the client here, whatever the game runs as.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Mixin copies a mixin's inner classes for each target, and the launcher defines them.
        instrumentation.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        transformer = factory.createTransformer();
        instrumentation.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        // Classes that Mixin loads while it transforms another are its own, never targets.
        if (loader == null || redefined != null || busy.get()) return null;
        busy.set(true);
        try {
            byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            if (transformed == bytes) return null;
            Set<String> named = new HashSet<>();
            new ClassReader(transformed).accept(new ClassRemapper(new ClassVisitor(Opcodes.ASM9) { }, new Remapper() {
                @Override
                public String map(String internalName) {
                    named.add(internalName);
                    return internalName;
                }
            }), 0);
            for (String generated : named) {
                byte[] code = loader.getResource(generated + ".class") != null ? null
                        : transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), generated.replace('/', '.'));
                if (code != null) defineClass.invoke(loader, generated.replace('/', '.'), code, 0, code.length);
            }
            return transformed;
        } catch (Throwable failure) {
            failure.printStackTrace();
            return null;
        } finally {
            busy.set(false);
        }
    }

    /** The Mixin service: classes and their bytes come from the class path. */
    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public String getName() { return "NeoForge stand-in"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
        protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }

        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
            return Class.forName(name, init, ClassLoader.getSystemClassLoader());
        }

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory transformerFactory) factory = transformerFactory;
            super.offer(internal);
        }

        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, flags);
                return node;
            } catch (Exception missing) {
                throw new ClassNotFoundException(name, missing);
            }
        }
    }

    /** Mixin's global properties, kept in a map. */
    public static final class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey { }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { put(key, value); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) get(key); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(getOrDefault(key, defaultValue)); }
    }
}
