/*
 * Robolectric runner that starts the stub backend once per test class and keeps the stubserver
 * package out of Robolectric's instrumented class loader.
 */
package com.calvivik;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.TestBackend;

/** Runs the app under Robolectric against the replacement backend, started before the app's classes load. */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        TestBackend.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes left out of the sandbox are loaded by the ordinary class loader. Tests and the
        // backend started in the constructor therefore share one TestBackend and its static state.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").build();
    }
}
