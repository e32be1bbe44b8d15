// Stand-in for Firebase Realtime Database: a reference is a path below the root; child() goes one
// level down.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    @Override
    public String toString() {
        // Firebase gives the full database URL here; this stub gives only the path.
        return path.isEmpty() ? "/" : path;
    }
}
