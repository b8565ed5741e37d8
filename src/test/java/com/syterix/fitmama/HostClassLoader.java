package com.syterix.fitmama;

/**
 * The test JVM's system class loader. RxJava 1.0 reads android.os.Build through the system class
 * loader, where the plain android-all classes can't initialise outside Robolectric's sandbox; hiding
 * Build there makes RxJava fall back as it does when no Android classes are around.
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
