package com.rensanix.android.tv.db;

// SHELL: generated placeholder, to be replaced by the real class
public class AppDatabase {
    public static com.rensanix.android.tv.db.AppDatabase instance;
    public static Object b() { return null; }
    public static Object get() { return null; }
    public static String getName() { return null; }
}
