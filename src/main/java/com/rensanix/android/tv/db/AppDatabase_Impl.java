package com.rensanix.android.tv.db;

// SHELL: generated placeholder, to be replaced by the real class
public class AppDatabase_Impl {
    public void assertNotSuspendingTransaction() {}
    public void beginTransaction() {}
    public void endTransaction() {}
    public void setTransactionSuccessful() {}
}
