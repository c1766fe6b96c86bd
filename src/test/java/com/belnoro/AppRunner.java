/*
 * Supplies the JUnit runner that every test class here names in @RunWith: a plain Robolectric
 * runner plus one system property set once at class load.
 */
package com.belnoro;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric on the JVM, reporting the VM name that Android reports so that Retrofit delivers
 * its callbacks on the main thread as it does on a device.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        // Set in the static initializer, so it is in place before the runner builds its first test
        // and before any app code reads it.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
