/*
 * Combines many callback, listener and factory interfaces into one class whose instance methods
 * mostly do nothing, return a fixed value or hand their argument back, so the shared instances in
 * the companion can stand in wherever one of those interfaces is expected. The companion also
 * holds stateless helpers: an APK signature check that hashes the signer's certificate and
 * compares it with two fixed digests, rebuilding a SavedStateHandle from a Bundle, a lazily cached
 * NewInstanceFactory, and caching a DatabaseWrapper in a RefHolder per SQLiteDatabase. Instances
 * keep no state, so any instance can serve any caller.
 */
package app.compat

import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.internal.ads.et
import com.google.android.gms.internal.ads.et1
import com.google.android.gms.internal.ads.k01
import com.google.android.gms.internal.ads.qe1
import com.google.android.gms.internal.ads.qq0
import com.google.android.gms.internal.ads.s8
import com.google.android.gms.internal.ads.u60
import com.google.android.gms.internal.ads.wy0
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.s6_2
import com.google.android.gms.internal.measurement.x5_2

import db.OpenHelper
import db.OpenHelperConfig
import db.OpenHelperFactory
import events.EventListener
import handlers.ActionHandler
import holder.RefHolder
import menu.MenuCallback
import menu.MenuModel
import messaging.MessagingConstants
import sqlite.DatabaseWrapper
import sqlite.OpenHelperImpl
import tasks.TaskImpl
import tasks.ResultContinuation
import tasks.SuccessCallback
import util.TaskUtils

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap

class DefaultCallbacks() :
    MenuCallback,
    EventListener,
    ViewModelProvider.Factory,
    x1_2,
    qq0,
    qe1,
    ResultContinuation,
    wy0,
    r6_2,
    OpenHelperFactory,
    ActionHandler,
    SuccessCallback {

    /**
     * Both secondary constructors ignore their argument and delegate to the no-argument one, so
     * flags and owner have no effect on behaviour.
     */
    constructor(flags: Int) : this()

    constructor(owner: Any?) : this()

    companion object {

        // These shared instances behave identically and differ only by object identity.
        @JvmField
        val NO_OP = DefaultCallbacks()

        @JvmField
        val NO_OP_ALT = DefaultCallbacks()

        // SHA-256 digests of the accepted signing certificates
        @JvmField
        val releaseCertDigest = byteArrayOf(
            61, 122, 18, 35, 1, -102, -93, -99, -98, -96,
            -29, 67, 106, -73, -64, -119, 107, -5, 79, -74,
            121, -12, -34, 95, -25, -62, 63, 50, 108, -113,
            -103, 74
        )

        @JvmField
        val debugCertDigest = byteArrayOf(
            -110, -13, -34, 70, -83, 43, 97, 21, -44, 16,
            -54, -125, -28, -57, -125, -127, -7, 17, 102, -69,
            116, -121, -79, 43, -13, 120, 58, 55, -29, -108,
            95, 83
        )

        // Accepts the release certificate, or the debug certificate on non-"user" builds.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun verifyApkSignature(file: File): Boolean {
            val apkPath = file.absolutePath

            // Each of the three caught failures is rethrown as GeneralSecurityException with the
            // original kept as cause, so callers need to handle only that one exception type.
            val certChains = try {
                x5_2.w(apkPath)
            } catch (e: s8) {
                throw GeneralSecurityException("Package is not signed", e)
            } catch (e: IOException) {
                throw GeneralSecurityException("Failed to verify signatures", e)
            } catch (e: RuntimeException) {
                throw GeneralSecurityException("Failed to verify signatures", e)
            }

            // Any signer count other than exactly one is rejected, including an empty result.
            if (certChains.size != 1) {
                throw GeneralSecurityException("APK has more than one signature.")
            }

            val chain = certChains[0]
            // Only the first entry of the single chain is hashed; SHA-256 of its encoded bytes
            // gives 32 bytes, the same length as each of the two digest tables.
            val publicKey = chain[0]
            val sha256Digest = MessageDigest.getInstance("SHA-256").digest(publicKey.encoded)

            if (Arrays.equals(releaseCertDigest, sha256Digest)) {
                return true
            }

            // Build.TYPE is "user" on production builds, where only the release digest passes; on
            // builds such as "userdebug" or "eng" the debug digest is accepted as well.
            val isProduction = "user" == Build.TYPE
            return !isProduction && Arrays.equals(debugCertDigest, sha256Digest)
        }

        @JvmStatic
        fun restoreMapFromBundle(bundle: Bundle?, savedState: Bundle?): SavedStateHandle {
            // With no restored bundle, the handle is seeded from savedState's entries, or starts
            // empty when both arguments are null.
            if (bundle == null) {
                return if (savedState == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    savedState.keySet().forEach { key ->
                        map[key] = savedState[key]
                    }
                    SavedStateHandle(map)
                }
            }

            // Restored state stores keys and values as two parallel lists; the check throws
            // IllegalStateException if either is missing or their sizes differ, e.g. three keys
            // with two values.
            val keys: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }

            // LinkedHashMap keeps the saved order; keys[i] pairs with values[i], a non-String key
            // makes the cast throw, and a repeated key keeps its last value.
            val map = LinkedHashMap<String, Any?>()
            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun getSharedInstance(): ViewModelProvider.NewInstanceFactory {
            // The first call creates the factory and stores it in the static field; later calls
            // return that same stored instance.
            return ViewModelProvider.NewInstanceFactory.sInstance ?: ViewModelProvider.NewInstanceFactory()
                .also { ViewModelProvider.NewInstanceFactory.sInstance = it }
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            // Example: table "notes" and type "INSERT" give
            // `room_table_modification_trigger_notes_INSERT`, wrapped in backticks so it can be
            // used directly as a quoted SQL identifier.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        @JvmStatic
        fun getOrCreateSession(
            refHolder: RefHolder,
            db: SQLiteDatabase,
        ): DatabaseWrapper {
            // The cached wrapper is reused only while its delegate equals the given database;
            // otherwise a new wrapper replaces it in the holder, so repeated calls with the same
            // database return one wrapper.
            val existing = refHolder.value as DatabaseWrapper?
            return if (existing != null && existing.delegate == db) {
                existing
            } else {
                val newSession = DatabaseWrapper(db)
                refHolder.value = newSession
                newSession
            }
        }

        @JvmField val NO_OP_CALLBACK = DefaultCallbacks()
        @JvmField val NO_OP_LISTENER = DefaultCallbacks()
        @JvmField val NO_OP_HANDLER = DefaultCallbacks()
        @JvmField val NO_OP_CLIENT = DefaultCallbacks()
        @JvmField val NO_OP_SESSION = DefaultCallbacks()

    }

    override fun onDefaultEvent(
        event: MenuModel?,
        isEnabled: Boolean,
    ) {
    }

    /**
     * Returns the boxed Int -1 as a fixed placeholder result.
     */
    override fun a_4(): Any? {
        return -1
    }

    override fun r(
        oldValue: Int,
        newValue: Any?,
    ) {
    }

    override fun q() {
    }

    override fun handleDefaultResult(result: MenuModel?): Boolean {
        return false
    }

    fun hasSpannedText(text: Spannable?): Boolean = false

    fun reset() {
    }

    /**
     * Ignores the requested class and always builds a new FragmentManagerViewModel with true, so
     * it suits only callers that expect that type.
     */
    override fun create(modelClass: Class<*>?): ViewModel {
        return FragmentManagerViewModel(true)
    }

    /**
     * Returns the listener unchanged, null included.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    /**
     * Returns the connection unchanged; editorInfo is not read.
     */
    fun wrapInputConnection(
        inputConnection: InputConnection?,
        editorInfo: EditorInfo?,
    ): InputConnection? {
        return inputConnection
    }

    override fun c(type: Class<*>?): Boolean = false

    fun setDefaultFlagA(flag: Boolean) {
    }

    fun setDefaultFlagB(flag: Boolean) {
    }

    fun setDefaultFlagC(flag: Boolean) {
    }

    /**
     * A bundle holding the "google.messenger" key yields a completed task with a null result; any
     * other bundle, or null, becomes the task's result as is.
     */
    override fun parseRemoteMessage(message: Any?): TaskImpl {
        val bundle = message as Bundle?
        val flags = MessagingConstants.flags
        return TaskUtils.completedResult(
            if (bundle != null && bundle.containsKey("google.messenger")) null else bundle
        )
    }

    /**
     * Every call throws IllegalStateException, whatever type is passed.
     */
    override fun g(type: Class<*>?): s6_2 {
        throw IllegalStateException(
            "This should never be called."
        )
    }

    /**
     * Reads the result of the task, such as the completed one returned by parseRemoteMessage.
     */
    override fun extractPayload(message: TaskImpl): Any? = message.getResult()

    /**
     * Copies the five config fields into OpenHelperImpl in the order its constructor takes them.
     */
    override fun buildConfig(config: OpenHelperConfig): OpenHelper {
        return OpenHelperImpl(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
    }

    fun createDefaultBuilder(
        builder: u60?,
        sizes: IntArray?,
        settings: k01?,
    ): et1 {
        // Forwards all three arguments, nulls included, unchanged to the constructor.
        return et1(builder, sizes, settings)
    }

    /**
     * A null caller or one of another type makes the cast throw before any call is made.
     */
    override fun j(caller: Any?) {
        (caller as et).t3(caller.f0(), 6)
    }
}
