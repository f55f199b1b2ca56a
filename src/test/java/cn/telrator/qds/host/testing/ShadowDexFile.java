/*
 * Supplies ARouter's route discovery under Robolectric, where no dex files exist. Loading a dex
 * returns a bare shadow instance, and opening or closing one does nothing. Listing its entries
 * scans every class-path resource for the routes package, from directories and from jars alike.
 * The result is the sorted set of class names there, so ARouter finds the same route classes it
 * would read from the APK.
 */
package cn.telrator.qds.host.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The host's part of ARouter's route discovery: on a device ARouter lists the APK's dex files; under Robolectric
 * there is no dex, so the classes of package com.alibaba.android.arouter.routes are listed from the class path.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Ignores both paths and returns a DexFile whose methods are this shadow's.
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // A TreeSet sorts the names and keeps one copy when the same class appears in two
        // class-path entries.
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Only direct children of the routes directory are listed. A null listing is
                // treated as empty.
                String[] files = new File(url.toURI()).list();
                for (String f : files == null ? new String[0] : files) {
                    add(names, ROUTES + "/" + f);
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (JarEntry e : Collections.list(jar.entries())) {
                    // Every jar entry is passed to add, which keeps only those under the routes
                    // package.
                    add(names, e.getName());
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(TreeSet<String> names, String path) {
        // Turns a class file path into a class name by dropping ".class" (6 chars) and changing
        // slashes to dots. For example, com/alibaba/android/arouter/routes/X.class becomes
        // com.alibaba.android.arouter.routes.X.
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
