package com.bratador.DriverTraceSchoolBus.support;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import sun.misc.Unsafe;

/**
 * Each test starts the app as a new process would. Robolectric runs all tests of a JVM in one class loader, so the
 * app's singletons (PreferenceHelper and the other settings, TokenManager, MqttManager, request ids, managers) would
 * carry the previous test's Application, settings and sessions into the next. reset() empties them: static fields of
 * the app's own classes holding an app object, a Context, SharedPreferences, a dialog, view, fragment or media player
 * (a looping alarm would go on sounding into the next test) are cleared,
 * static collections emptied. The Application class's own fields are left (its onCreate sets them); enums, constants
 * and primitives are left.
 */
final class FreshProcess {
    private static final String OWN = "com.bratador.DriverTraceSchoolBus.";
    private static final Class<?>[] HELD = {Context.class, SharedPreferences.class, Dialog.class, View.class, Fragment.class,
            android.media.MediaPlayer.class};
    private static List<Class<?>> classes;

    private FreshProcess() {
    }

    static void reset(Application app) throws Exception {
        // FileProvider keeps each authority's roots, which lie in the previous test's files directories
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        for (Class<?> c : classes()) {
            if (unsafe.shouldBeInitialized(c)) continue;
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) || declaredFinal(f) || f.getType().isPrimitive() || f.getType().isEnum()) continue;
                f.setAccessible(true);
                Object value = f.get(null);
                // the Application's collections (e.g. the request ids in flight) outlive its onCreate too
                if (c == app.getClass() && !(value instanceof Collection) && !(value instanceof Map)) continue;
                if (value instanceof Collection) ((Collection<?>) value).clear();
                else if (value instanceof Map) ((Map<?, ?>) value).clear();
                else if (value != null && held(f.getType())) f.set(null, null);
            }
        }
        stopWaitingThreads();
    }

    /**
     * What the manifest's start-up provider set up goes with the process: AppInitializer forgets its initializers, and
     * the process lifecycle (ProcessLifecycleOwner, one for the JVM) counts no started activity, so the next process's
     * provider attaches it to that process's Application.
     */
    static void resetStartUp() throws Exception {
        Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Field dispatcher = androidx.lifecycle.LifecycleDispatcher.class.getDeclaredField("initialized");
        dispatcher.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) dispatcher.get(null)).set(false);
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        Object[] firstState = {"startedCounter", 0, "resumedCounter", 0, "pauseSent", true, "stopSent", true,
                "registry", new androidx.lifecycle.LifecycleRegistry(owner)};
        for (int i = 0; i < firstState.length; i += 2) {
            Field f = owner.getClass().getDeclaredField((String) firstState[i]);
            f.setAccessible(true);
            f.set(owner, firstState[i + 1]);
        }
    }

    /**
     * Whether the field is final as written: where a test has Robolectric instrument the app's classes, their fields
     * lose the final modifier, so the class as compiled (outside the sandbox) tells.
     */
    private static boolean declaredFinal(Field f) {
        if (Modifier.isFinal(f.getModifiers())) return true;
        try {
            Class<?> compiled = Class.forName(f.getDeclaringClass().getName(), false, ClassLoader.getSystemClassLoader());
            return compiled != f.getDeclaringClass() && Modifier.isFinal(compiled.getDeclaredField(f.getName()).getModifiers());
        } catch (ReflectiveOperationException | LinkageError e) {
            return false;
        }
    }

    /**
     * The old process's threads die with it: a thread parked in the app's own code (e.g. the loop that feeds the bus
     * marker, waiting on its queue) is interrupted, so it ends as that code ends it, and leaves the shared pools free.
     */
    private static void stopWaitingThreads() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread thread = t.getKey();
            if (thread == Thread.currentThread() || (thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING))
                continue;
            for (StackTraceElement frame : t.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith(OWN) && !name.startsWith(OWN + "support.") && !name.startsWith(OWN + "jobs.")) {
                    thread.interrupt();
                    break;
                }
            }
        }
    }

    private static boolean held(Class<?> type) {
        if (type.getName().startsWith(OWN)) return true;
        for (Class<?> h : HELD) if (h.isAssignableFrom(type)) return true;
        return false;
    }

    /** The app's own classes (read off the compiled classes), loaded without initialising them. */
    private static synchronized List<Class<?>> classes() throws Exception {
        if (classes != null) return classes;
        classes = new ArrayList<>();
        ClassLoader loader = FreshProcess.class.getClassLoader();
        String own = OWN.replace('.', '/');
        URL app = loader.getResource(own + "App/AppController.class");
        if (app == null || !"file".equals(app.getProtocol())) return classes;
        Path root = Paths.get(app.toURI()).getParent().getParent();
        Path base = root;
        for (int i = own.split("/").length; i > 0; i--) base = base.getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = base.relativize(p).toString().replace(File.separatorChar, '.');
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                } catch (Throwable ignored) {
                    // a class whose optional dependencies are absent holds no state
                }
            }
        }
        return classes;
    }
}
