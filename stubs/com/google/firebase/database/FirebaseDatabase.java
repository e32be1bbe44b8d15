// Stand-in for Firebase Realtime Database: one instance per process, its offline-persistence flag and
// the root reference. There is no server here; a reference only names a path.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        // Firebase throws if this is called after first use; this stub never does.
        persistenceEnabled = enabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
