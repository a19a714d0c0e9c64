/*
 * Tests DefaultCallbacks helpers: APK signature checks on jars built in a temporary folder, map
 * restore from parallel bundle lists, the shared instance, a line path, trigger names, reuse of a
 * wrapper per database, and factory and message callbacks.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.fragment.app.FragmentManagerViewModel;

import com.google.android.gms.internal.ads.et;

import db.OpenHelper;
import db.OpenHelperConfig;
import holder.RefHolder;
import sqlite.DatabaseWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Copies every entry of signed except classes.dex, then writes classes.dex with the given
     * text. With a signed source the signature files remain but no longer match the new dex.
     */
    private File apk(File signed, String dex) throws Exception {
        File apk = tmp.newFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(apk))) {
            if (signed != null) {
                try (JarFile in = new JarFile(signed, false)) {
                    for (JarEntry entry : Collections.list(in.entries())) {
                        if (!entry.getName().equals("classes.dex")) {
                            out.putNextEntry(new JarEntry(entry.getName()));
                            in.getInputStream(entry).transferTo(out);
                        }
                    }
                }
            }
            out.putNextEntry(new JarEntry("classes.dex"));
            out.write(dex.getBytes());
        }
        return apk;
    }

    /**
     * Signs with a fresh EC key pair made by the JDK's keytool and jarsigner, so the signature is
     * valid but comes from a key the verifier rejects.
     */
    private File signedWithOwnKey() throws Exception {
        File apk = apk(null, "dex");
        String bin = System.getProperty("java.home") + "/bin/";
        String keys = new File(tmp.getRoot(), "keys").getPath();
        run(bin + "keytool", "-genkeypair", "-keystore", keys, "-storepass", "secret", "-keypass", "secret", "-alias", "k", "-dname", "CN=Other", "-keyalg", "EC");
        run(bin + "jarsigner", "-keystore", keys, "-storepass", "secret", apk.getPath(), "k");
        return apk;
    }

    private static void run(String... command) throws Exception {
        // waitFor blocks until the tool exits; any nonzero status fails the test.
        assertEquals(0, new ProcessBuilder(command).start().waitFor());
    }

    @Test
    public void apkSignedWithAnotherKeyIsRejected() throws Exception {
        // A valid signature from another key gives false rather than an exception.
        assertFalse(DefaultCallbacks.verifyApkSignature(signedWithOwnKey()));
    }

    @Test
    public void unsignedOrWronglySignedApkThrows() throws Exception {
        // No signature at all throws with one message; a signature over changed content throws
        // with another.
        GeneralSecurityException unsigned = assertThrows(GeneralSecurityException.class, () -> DefaultCallbacks.verifyApkSignature(apk(null, "dex")));
        assertEquals("Package is not signed", unsigned.getMessage());
        File changed = apk(signedWithOwnKey(), "changed after signing");
        GeneralSecurityException wrong = assertThrows(GeneralSecurityException.class, () -> DefaultCallbacks.verifyApkSignature(changed));
        assertEquals("Failed to verify signatures", wrong.getMessage());
    }

    @Test
    public void savedStateRestoresPairsInOrder() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keys", new ArrayList<>(List.of("b", "a")));
        bundle.putIntegerArrayList("values", new ArrayList<>(List.of(2, 1)));
        // Keys and values pair by index and keep list order: b=2 first, then a=1.
        assertEquals("{b=2, a=1}", DefaultCallbacks.restoreMapFromBundle(bundle, null).regular.toString());
    }

    @Test
    public void restoredListsOfDifferentLengthAreRejected() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keys", new ArrayList<>(List.of("b", "a")));
        bundle.putIntegerArrayList("values", new ArrayList<>(List.of(2)));
        // Two keys against one value cannot be paired, so restoring throws.
        assertThrows(IllegalStateException.class, () -> DefaultCallbacks.restoreMapFromBundle(bundle, null));
    }

    @Test
    public void sharedInstanceLinePathAndTriggerName() {
        assertSame(DefaultCallbacks.getSharedInstance(), DefaultCallbacks.getSharedInstance());
        RectF bounds = new RectF();
        // A path from (1,2) to (3,4) has exactly those points as its bounds.
        DefaultCallbacks.createLinePath(1, 2, 3, 4).computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 3, 4), bounds);
        // The name joins a fixed prefix, the table and the operation, wrapped in backquotes.
        assertEquals("`room_table_modification_trigger_coupon_INSERT`", DefaultCallbacks.createTriggerName("coupon", "INSERT"));
    }

    @Test
    public void sessionIsKeptForTheSameDatabaseAndRenewedForAnother() {
        RefHolder holder = new RefHolder();
        SQLiteDatabase first = SQLiteDatabase.create(null);
        // The holder caches one wrapper: the same database gets the cached one back, while a
        // different database replaces it with a wrapper around the new database.
        DatabaseWrapper session = DefaultCallbacks.getOrCreateSession(holder, first);
        assertSame(session, DefaultCallbacks.getOrCreateSession(holder, first));
        SQLiteDatabase second = SQLiteDatabase.create(null);
        assertNotSame(session, DefaultCallbacks.getOrCreateSession(holder, second));
        assertSame(second, ((DatabaseWrapper) holder.value).delegate);
        first.close();
        second.close();
    }

    @Test
    public void factoriesAndCallbacks() {
        DefaultCallbacks callbacks = DefaultCallbacks.NO_OP;
        // Asked for Object, create still returns a FragmentManagerViewModel.
        assertTrue(callbacks.create(Object.class) instanceof FragmentManagerViewModel);
        Application app = RuntimeEnvironment.getApplication();
        List<DatabaseWrapper> created = new ArrayList<>();
        // The helper this config builds must place coupons.db under the no-backup directory, as
        // checked below.
        OpenHelper helper = callbacks.buildConfig(new OpenHelperConfig(app, "coupons.db", new OpenHelper.Callback(1) {
            @Override
            public void onCreate(DatabaseWrapper db) {
                created.add(db);
            }

            @Override
            public void onUpgrade(DatabaseWrapper db, int oldVersion, int newVersion) {}
        }, true, false));
        // Opening the database calls onCreate once, with a wrapper around this same
        // SQLiteDatabase.
        SQLiteDatabase db = helper.getWritableDatabase();
        assertSame(db, created.get(0).delegate);
        db.close();
        assertTrue(new File(app.getNoBackupFilesDir(), "coupons.db").exists());
        Bundle relayed = new Bundle();
        // A bundle with a google.messenger key yields no payload, while a plain bundle comes back
        // as itself.
        relayed.putString("google.messenger", "x");
        assertNull(callbacks.extractPayload(callbacks.parseRemoteMessage(relayed)));
        Bundle message = new Bundle();
        assertSame(message, callbacks.extractPayload(callbacks.parseRemoteMessage(message)));
        et overlay = new et();
        callbacks.j(overlay);
        assertEquals(6, overlay.reason);
    }
}
