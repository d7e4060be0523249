// Stand-in for Fabric Loader's launcher: Java agent, Mixin host and property service (META-INF/services).
package net.fabricmc.loader.impl;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Option;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Weaves mixins from a Java agent's class-file hook; Fabric Loader's Knot does it inside its own
 * class loader.
 */
public class MixinAgent extends MixinServiceAbstract implements ClassFileTransformer,
        IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    static IMixinTransformer mixins;

    record Key(String name) implements IPropertyKey {}

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // One JVM plays both sides ("client" lists need CLIENT); a missing @Mixin target would only warn.
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT).setOption(Option.DEBUG_TARGETS, true);
        var mod = ClassLoader.getSystemResourceAsStream("fabric.mod.json");
        for (var config : JsonParser.parseReader(new InputStreamReader(mod)).getAsJsonObject().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        var service = (MixinAgent) MixinService.getService();
        mixins = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        inst.addTransformer(service);
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
        if (loader == null || name == null || old != null || name.matches("(javax?|jdk|sun|com/sun|junit|org/"
                + "(spongepowered|objectweb|joml|junit|apache)|com/google/gson)/.*|net/fabricmc/loader/impl/Mixin.*")) {
            return null;
        }
        try {
            name = name.replace('/', '.');
            return mixins.transformClassBytes(name, name, bytes);
        } catch (Throwable t) { // else the JVM loads the class unwoven
            t.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    public String getName() {
        return "calronex";
    }

    public boolean isValid() {
        return true;
    }

    public IClassProvider getClassProvider() {
        return this;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    public IClassTracker getClassTracker() {
        return null;
    }

    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    public InputStream getResourceAsStream(String name) {
        return ClassLoader.getSystemResourceAsStream(name);
    }

    public CompatibilityLevel getMaxCompatibilityLevel() {
        return CompatibilityLevel.JAVA_17;
    }

    protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name);
    }

    public URL[] getClassPath() {
        return new URL[0];
    }

    /**
     * Uses the system class loader, where Fabric resolves through the game's class loader.
     */
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public Class<?> findClass(String name, boolean i) throws ClassNotFoundException {
        return findAgentClass(name, i);
    }

    public Class<?> findAgentClass(String name, boolean i) throws ClassNotFoundException {
        return Class.forName(name, i, ClassLoader.getSystemClassLoader());
    }

    public ClassNode getClassNode(String name) throws IOException {
        return getClassNode(name, true, 0);
    }

    public ClassNode getClassNode(String name, boolean t) throws IOException {
        return getClassNode(name, t, 0);
    }

    public ClassNode getClassNode(String name, boolean t, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags); // reads the system class loader's resource
        return node;
    }

    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    public void setProperty(IPropertyKey key, Object value) {
        PROPERTIES.put(key, value);
    }

    public <T> T getProperty(IPropertyKey key, T d) {
        return (T) PROPERTIES.getOrDefault(key, d);
    }

    public String getPropertyString(IPropertyKey key, String d) {
        return Objects.toString(PROPERTIES.get(key), d);
    }
}
