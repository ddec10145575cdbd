package com.mivelor.glowworm;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Robolectric, the host here, never loads "sun." classes into its sandbox, so the calendar view
 * (package sun.bob.mcalendarview) would extend the host's View instead of the sandbox's. This
 * runner lets the sandbox load that one package as it loads the app's own classes.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration c = super.createClassLoaderConfig(method);
        return new InstrumentationConfiguration((Map<String, String>) get(c, "classNameTranslations"),
                (Collection) get(c, "interceptedMethods"), (Collection<String>) get(c, "instrumentedPackages"),
                (Collection<String>) get(c, "instrumentedClasses"), (Collection<String>) get(c, "classesToNotAcquire"),
                (Collection<String>) get(c, "packagesToNotAcquire"), (Collection<String>) get(c, "classesToNotInstrument"),
                (Collection<String>) get(c, "packagesToNotInstrument"), (String) get(c, "classesToNotInstrumentRegex")) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.startsWith("sun.bob.mcalendarview.") || super.shouldAcquire(name);
            }
        };
    }

    private static Object get(InstrumentationConfiguration config, String name) {
        try {
            Field field = InstrumentationConfiguration.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
