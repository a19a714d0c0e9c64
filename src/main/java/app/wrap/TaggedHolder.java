/*
 * Bundles many unrelated roles into one holder. The constructor that runs fixes `kind` and stores
 * a `target` of matching type, and each interface method casts `target` to the type it expects.
 * Roles include a protocol buffer field writer over an `s5_2` output, a consent-state map that
 * `toString` and `parseStates` turn into text and back, font matching and `Typeface` loading,
 * pass-throughs to content-info objects, a scheduler config factory, WebView-init callbacks for a
 * signal generator, app set ID error mapping, and a web message listener that starts and finishes
 * ad sessions. Nothing checks `kind` before a cast, so calling a method meant for another role
 * throws `ClassCastException`.
 */
package app.wrap;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.nu0;
import com.google.android.gms.internal.ads.oi;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.r31;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.tu0;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.v4_2;

import view.ContentInfoAccess;
import view.Insets;
import view.InsetsBuilder29;
import view.InsetsBuilder30;
import view.InsetsBuilderBase;
import view.InsetsImpl;
import view.InsetsListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import analytics.ConsentSource;
import analytics.ConsentType;
import app.analytics.MeasurementHost;

import logging.AdLogger;
import api.ApiException;
import appset.AppSetClient;
import boundary.BoundaryCasts;
import callbacks.ConnectionCallbacks;
import connection.ConnectionListener;
import files.FileHelper;
import client.FlagRegistry;
import fonts.FontInfo;
import graphics.StyleExtractor;
import graphics.TypefaceHelper;
import handler.StringHandler;
import holder.Wrapper;
import inject.Factory;
import input.InputContentAccess;
import layout.ChildParams;
import menu.MenuCallback;
import menu.MenuModel;
import message.MessageData;
import provider.ValueProvider;
import res.FontFamilyEntry;
import res.FontFileEntry;
import runtime.AdsRuntime;
import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import signals.SignalGenerator;
import tasks.Continuation;
import tasks.TaskImpl;
import text.TextViewHelper;
import time.Clock;
import transport.Priority;
import util.Helpers;
import webkit.PeerFactory;
import webkit.ReplyProxy;
import webkit.WebkitFeature;
import worker.TaskThread;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface works only on instances whose constructor stored the matching target type. For
 * example, the ContentInfo accessors need kind 8 and the InputContentInfo accessors need kind 10.
 */
public class TaggedHolder implements MenuCallback,
        ActionMenuView.OnMenuItemClickListener,
        InsetsListener,
        StyleExtractor,
        ContentInfoAccess,
        InputContentAccess,
        WebMessageListenerBoundaryInterface,
        Factory,
        StringHandler,
        r31,
        ConnectionListener,
        Continuation {
    // Selects which role this instance plays and how target is interpreted.
    public final int kind;
    /**
     * Assigned once by every constructor. Its runtime type follows `kind`: WorkDatabase for 17,
     * ContentInfo for 8, s5_2 for 25, InputContentInfo for 10, MeasurementHost for 28, EnumMap for
     * 27, TextViewHelper for 13. The int-only constructor creates containers for 6, 14, 27 and 9,
     * and an ArrayDeque for any other kind.
     */
    public final Object target;

    /**
     * A null database is rejected by checkNotNullParam before anything is stored.
     */
    public TaggedHolder(final WorkDatabase delegate) { kind = 17; Helpers.checkNotNullParam(delegate, "workDatabase");
        this.target = delegate; }
    /**
     * Calling getClass() on the argument throws NullPointerException for null, so a kind-8 holder
     * never wraps null.
     */
    public TaggedHolder(final ContentInfo compat) { kind = 8; compat.getClass(); target = (ContentInfo) compat; }

    public TaggedHolder(final s5_2 c) {
        kind = 25;
        if (c == null)
            throw new NullPointerException("output");
        target = c;
        // Pointing c.n back at this holder makes `out.n` in writeMessage and writeGroup equal to
        // this instance, so schema.h writes nested fields through these same write methods.
        c.n = this;
    }

    /**
     * Int32 and enum both go through o0, fixed32 and sfixed32 through r, fixed64 and sfixed64
     * through f0, and int64 and uint64 through p0.
     */
    public final void writeInt32(int fieldNumber, int value) {
        ((s5_2) target).o0(fieldNumber, value);
    }
    public final void writeFixed64(int fieldNumber, long value) {
        ((s5_2) target).f0(fieldNumber, value);
    }
    /**
     * u0 writes the field tag with the given wire type before h0 writes the payload.
     */
    public final void writeBytes(int fieldNumber, q5_2 value) {
        s5_2 out = ((s5_2) target);
        out.u0(fieldNumber, 2); // WIRETYPE_LENGTH_DELIMITED
        out.h0(value);
    }
    /**
     * The size from `((i5_2) m).a(schema)` is passed to t0 before schema.h writes the body, so the
     * length written ahead of the message has to agree with what schema.h then emits.
     */
    public final void writeMessage(int fieldNumber, c7_2 schema, Object value) {
        s5_2 out = ((s5_2) target);
        t6_2 m = (t6_2) value;
        out.u0(
                fieldNumber,
                2 // WIRETYPE_LENGTH_DELIMITED
        );
        out.t0(((i5_2) m).a(schema));
        schema.h(
                m,
                out.n
        );
    }
    public final void writeEnum(int fieldNumber, int value) {
        ((s5_2) target).o0(fieldNumber, value);
    }
    public final void writeSFixed64(int fieldNumber, long value) {
        ((s5_2) target).f0(fieldNumber, value);
    }
    /**
     * A group has no length prefix. It opens with a wire type 3 tag, then the body is written
     * through out.n, then a wire type 4 tag closes it. Both tags carry the same field number so a
     * reader can pair them.
     */
    public final void writeGroup(int fieldNumber, c7_2 schema, Object value) {
        s5_2 out = ((s5_2) target);
        t6_2 m = (t6_2) value;
        out.u0(
                fieldNumber,
                3 // WIRETYPE_START_GROUP
        );
        schema.h(
                m,
                out.n
        );
        out.u0(
                fieldNumber,
                4 // WIRETYPE_END_GROUP
        );
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((s5_2) target).r(fieldNumber, value);
    }
    public final void writeInt64(int fieldNumber, long value) {
        ((s5_2) target).p0(fieldNumber, value);
    }
    public final void writeSFixed32(int fieldNumber, int value) {
        ((s5_2) target).r(fieldNumber, value);
    }
    public final void writeUInt64(int fieldNumber, long value) {
        ((s5_2) target).p0(fieldNumber, value);
    }
    // Zigzag-encodes the value before writing it as an unsigned varint.
    public final void writeSInt32(int fieldNumber, int value) {
        ((s5_2) target).x0(fieldNumber, (value << 1) ^ (value >> 31));
    }
    /**
     * The raw int goes straight to x0, the same call writeSInt32 uses only after zigzagging. That
     * zigzag step turns -1 into 1 and 1 into 2, so small negatives stay short; here -1 is passed
     * unchanged.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        ((s5_2) target).x0(fieldNumber, value);
    }
    // Zigzag-encodes the value before writing it as an unsigned varint.
    public final void writeSInt64(int fieldNumber, long value) {
        ((s5_2) target).p0(fieldNumber, (value << 1) ^ (value >> 63));
    }
    /**
     * The getClass() call throws NullPointerException if the output is null. doubleToRawLongBits
     * keeps the exact bit pattern, NaN payload included, which is then written like a fixed64.
     */
    public final void writeDouble(int fieldNumber, double value) {
        s5_2 out = ((s5_2) target);
        out.getClass();
        out.f0(fieldNumber, Double.doubleToRawLongBits(value));
    }
    /**
     * Same as writeDouble but 32-bit: floatToRawIntBits keeps the exact bits, and r writes them
     * the way writeFixed32 does.
     */
    public final void writeFloat(int fieldNumber, float value) {
        s5_2 out = ((s5_2) target);
        out.getClass();
        out.r(fieldNumber, Float.floatToRawIntBits(value));
    }
    /**
     * A varint-typed tag followed by a single byte, 1 for true and 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        s5_2 out = (s5_2) target;
        out.u0(fieldNumber, 0); // WIRETYPE_VARINT
        out.d0((byte) (value ? 1 : 0));
    }

    /**
     * The cast throws ClassCastException for anything that is not an InputContentInfo; a null
     * argument passes the cast and is stored.
     */
    public TaggedHolder(final Object info) { kind = 10; target = (InputContentInfo) info; }

    /**
     * checkNotNull rejects a null host before it is stored.
     */
    public TaggedHolder(final MeasurementHost host) {
        kind = 28;
        Helpers.checkNotNull(host);
        this.target = host;
    }

    /**
     * Copying into a fresh EnumMap means later putState or setStateFromCode calls change only this
     * holder, not the caller's map. putAll throws NullPointerException when the map is null.
     */
    public TaggedHolder(final EnumMap<ConsentType, ConsentSource> map) {
        kind = 27;
        target = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);

        ((EnumMap) target).putAll((Map) map);
    }

    // Parses the form produced by toString(): a leading '1' followed by one source code per type.
    public static TaggedHolder parseStates(final String states) {
        final EnumMap<ConsentType, ConsentSource> s = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        // The string must be longer than the number of consent types and start with '1'; otherwise
        // an empty kind-27 holder is returned. With two types, "1" (length 1) is rejected and
        // "1ab" is accepted. A null string throws from length(), and characters past the last type
        // are ignored.
        if (states.length() <= ConsentType.values().length || states.charAt(0) != '1') {
            return new TaggedHolder(27);
        }
        int pos = 1;
        for (ConsentType type : ConsentType.values()) {
            // Characters are read in ConsentType declaration order, starting at index 1 after the
            // leading '1'.
            final char code = states.charAt(pos++);
            // A code that matches no source stays UNSET. If several sources shared a code, the
            // first in declaration order would win.
            ConsentSource value = ConsentSource.UNSET;
            for (ConsentSource possible : ConsentSource.values()) {
                if (possible.code == code) {
                    value = possible;
                    break;
                }
            }
            s.put(type, value);
        }
        return new TaggedHolder(s);
    }

    /**
     * The TextView itself is not kept in target; the TextViewHelper built around it is.
     */
    public TaggedHolder(final TextView t) {
        kind =  13;
        if (t == null) { throw new NullPointerException("textView cannot be null"); }
        target =  new TextViewHelper(t);
    }

    // Picks the entry closest to the requested weight, preferring a matching italic flag.
    public static Object selectBest(final Object[] results, final int weight, final StyleExtractor comp) {
        // Bit 0 of the style selects weight 700, otherwise 400, and bit 1 asks for italic. Style 3
        // therefore targets weight 700 italic.
        final int targetWeight = (weight & 1) == 0 ? 400 : 700;
        final boolean targetItalic = (weight & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;

        for (final Object r : results) {
            // Doubling the weight distance makes any weight difference (at least 2) outweigh the
            // italic mismatch penalty of 1, so italic only breaks ties. For target 700 italic, a
            // 600 upright entry scores 100*2+1 = 201, while a 700 upright entry scores 1.
            final int score = Math.abs(comp.getPriority(r) - targetWeight) * 2 + (comp.isFlagged(r) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earliest of equal scores. An empty array leaves best
            // null.
            if (best == null || bestScore > score) {
                best = r;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * No checks are made. findBestInfo uses this constructor with kind 5, where target is only
     * carried along.
     */
    public TaggedHolder(final int kind, Object target) { this.kind = kind; this.target = target; }
    /**
     * Kinds 6, 14, 27 and 9 get their own empty containers; every other kind falls through to an
     * ArrayDeque.
     */
    public TaggedHolder(final int kind) {
        this.kind = kind;
        if (kind == 6) {
            target = new ConcurrentHashMap();
        }
        else if (kind == 14) { target = new ArrayList<>(); }
        else if (kind == 27) { target = new EnumMap<ConsentType, ConsentSource>(ConsentType.class); }
        else if (kind == 9) {
            // The insets builder is chosen by API level: 30 and up gets InsetsBuilder30, 29 gets
            // InsetsBuilder29, and anything older gets InsetsBuilderBase.
            if (Build.VERSION.SDK_INT >= 30) {
                target = new InsetsBuilder30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                target = new InsetsBuilder29();
            } else {
                target = new InsetsBuilderBase();
            }
        } else {
            target = new ArrayDeque();
        }
    }

    /**
     * These ContentInfo pass-throughs and getWrapped need a kind-8 holder.
     */
    @Override
    public final int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * These InputContentInfo pass-throughs, up to requestPermission, need a kind-10 holder.
     */
    @Override
    public final Object getInfo() {
        return (InputContentInfo) target;
    }

    @Override
    public final Uri getContentUri() {
        return ((InputContentInfo) target).getContentUri();
    }

    @Override
    public final Uri getLinkUri() {
        return ((InputContentInfo) target).getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return ((InputContentInfo) target).getDescription();
    }

    @Override
    public final void requestPermission() {
        ((InputContentInfo) target).requestPermission();
    }

    /**
     * Maps numeric codes to sources: -30 is TCF, -20 and 0 are API, -10 is MANIFEST, and 30 is
     * INITIALIZATION. Any other code stores UNSET, overwriting whatever the key held before.
     */
    public final void setStateFromCode(final ConsentType key, final int c) { ConsentSource value = ConsentSource.UNSET; switch (c) { case -30: value = ConsentSource.TCF; break; case -20: value = ConsentSource.API; break; case -10: value = ConsentSource.MANIFEST; break; case 0: value = ConsentSource.API; break; case 30: value = ConsentSource.INITIALIZATION; break; } ((EnumMap) target).put(key, value); }
    public final void putState(final ConsentType key, ConsentSource h2) {
        ((EnumMap) target).put(key, h2);
    }

    /**
     * Kind 25 always reports 1. Every other kind casts target to q5_2 and returns its m(), so
     * calling this on an unrelated kind throws.
     */
    public final int getOrder() {
        switch (kind) {
            case 25:
                return 1;
            default:
                return ((q5_2) target).m();
        }
    }

    /**
     * Handles a failed WebView initialization: the error is recorded, an "sgf" event goes out with
     * the reason and current attempt count, and a retry may follow. getAndIncrement raises the
     * counter before the limit check, so with P8 at 3, attempts 0, 1 and 2 retry and the fourth
     * failure stops.
     */
    @Override
    public final void C(Throwable e) {
        AdsRuntime.instance.errors.record("SignalGeneratorImpl.initializeWebViewForSignalCollection", e);
        SignalGenerator generator = (SignalGenerator) target;
        Helpers.reportEvent(generator.eventContext, "sgf", new Pair<>("sgf_reason", e.getMessage()), new Pair<>("se", "query_g"),
                new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get())));
        AdLogger.warn("Failed to initialize webview for loading SDKCore. ", e);
        oi retryFlag = si.O8;
        FlagRegistry registry = FlagRegistry.instance;
        // Retries happen only while the O8 flag is on and no earlier success has set webViewReady.
        if ((Boolean) registry.flags.read(retryFlag) && !generator.webViewReady.get()) {
            int attempt = generator.initAttempts.getAndIncrement();
            oi maxRetriesFlag = si.P8;
            if (attempt < ((Integer) registry.flags.read(maxRetriesFlag)).intValue()) {
                generator.initializeWebView();
            }
        }
    }

    /**
     * The success event and the webViewReady flag are set only when O8 is on. With the flag off,
     * webViewReady stays false.
     */
    @Override
    public final void d(Object result) {
        AdLogger.debug("Initialized webview successfully for SDKCore.");
        oi retryFlag = si.O8;
        if ((Boolean) FlagRegistry.instance.flags.read(retryFlag)) {
            SignalGenerator generator = (SignalGenerator) target;
            Helpers.reportEvent(generator.eventContext, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"),
                    new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                    new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get())));
            generator.webViewReady.set(true);
        }
    }

    /**
     * Objects.equals also handles a null mLastInsets, so the first call always applies the insets.
     * Repeats of the same insets return without relayout.
     */
    @Override
    public final Insets onApplyInsets(View view, Insets insets) {
        CoordinatorLayout layout = (CoordinatorLayout) target;
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            layout.mDrawStatusBarBackground = hasTopInset;
            // The layout is told to draw only when a status bar background or a background
            // drawable needs painting.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (child.getFitsSystemWindows() && ((ChildParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Relayout runs only after the stored insets change. The insets are returned unchanged
            // either way.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public final Object get() {
        // The clock comes from the provider on every call, so each get() builds a new
        // SchedulerConfig.
        Clock clock = (Clock) ((ValueProvider) target).get();
        v4_2 builder = new v4_2(4);
        Priority defaultPriority = Priority.DEFAULT;
        androidx.activity.result.c_2 defaultConfig = new androidx.activity.result.c_2(12);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.z = defaultFlags;
        // DEFAULT gets 30000 ms and 86400000 ms (24 hours) in x_3 and y_3. HIGHEST below uses 1000
        // ms with the same 24 hours, and VERY_LOW uses 24 hours for both.
        defaultConfig.x_3 = 30000L;
        defaultConfig.y_3 = 86400000L;
        ConfigValue defaultValue = defaultConfig.f();
        ((Map) builder.e).put(defaultPriority, defaultValue);
        Priority highestPriority = Priority.HIGHEST;
        androidx.activity.result.c_2 highestConfig = new androidx.activity.result.c_2(12);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.z = highestFlags;
        highestConfig.x_3 = 1000L;
        highestConfig.y_3 = 86400000L;
        ConfigValue highestValue = highestConfig.f();
        ((Map) builder.e).put(highestPriority, highestValue);
        Priority veryLowPriority = Priority.VERY_LOW;
        androidx.activity.result.c_2 veryLowConfig = new androidx.activity.result.c_2(12);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.z = veryLowFlags;
        veryLowConfig.x_3 = 86400000L;
        veryLowConfig.y_3 = 86400000L;
        Flag[] idleFlags = {Flag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        // The unmodifiable DEVICE_IDLE set replaces the empty set assigned just above, so only
        // VERY_LOW carries a flag.
        veryLowConfig.z = idleFlagSet;
        ConfigValue veryLowValue = veryLowConfig.f();
        ((Map) builder.e).put(veryLowPriority, veryLowValue);
        builder.d = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Adding a Priority value without a matching entry above makes every call throw
        // IllegalStateException.
        if (((Map) builder.e).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map values = (Map) builder.e;
        // Swapping in a new map hands the filled map to SchedulerConfig, so later use of the
        // builder does not touch it.
        builder.e = new HashMap<>();
        Clock configClock = (Clock) builder.d;
        return new SchedulerConfig(configClock, values);
    }

    @Override
    public final boolean launch(String s) {
        // Each call starts a fresh thread for the string and returns true without waiting for it.
        new TaskThread(1, s).start();
        return true;
    }

    /**
     * The best file for the requested style is found through a Wrapper around this holder, then
     * loaded and cached under a key built from resources, id, file name, 0 and style. Reflection
     * reads the typeface's private native_instance. A nonzero value is mapped to the family entry
     * in target, which must be a ConcurrentHashMap (kind 6).
     */
    public Typeface createFromFamilyEntry(Context context, FontFamilyEntry entry, Resources resources, int style) {
        Wrapper extractor = new Wrapper(this);
        FontFileEntry best = (FontFileEntry) selectBest(entry.entries, style, extractor);
        if (best == null) {
            return null;
        }
        int resourceId = best.resourceId;
        String fileName = best.fileName;
        Typeface typeface = TypefaceHelper.impl.createFromResourcesFile(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceHelper.createKey(resources, resourceId, fileName, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }
        long nativeInstance;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // When reflection fails, the error is logged and the value stays 0, so no mapping
                // is stored but the typeface is still returned.
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) target).put(nativeInstance, entry);
        }
        return typeface;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        int length = fonts.length;
        InputStream stream = null;
        // An empty array returns null before findBestInfo runs.
        if (length < 1) {
            return null;
        }
        FontInfo font = findBestInfo(style, fonts);
        try {
            // Any IOException yields null. The finally block closes the stream whether loading
            // worked or not.
            stream = context.getContentResolver().openInputStream(font.uri);
            return createFromInputStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            FileHelper.closeQuietly(stream);
        }
    }

    public Typeface createFromInputStream(Context context, InputStream stream) {
        // Without a temp file there is nothing to load into, so null is returned.
        File file = FileHelper.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FileHelper.copyStreamToFile(file, stream)) {
                return null;
            }
            // Typeface.createFromFile needs a path, so the stream is copied to a temp file first.
            // The finally block deletes that file after every outcome, including a failed copy or
            // a RuntimeException, both of which yield null.
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromResourcesFile(Context context, Resources resources, int resourceId, String path, int style) {
        File file = FileHelper.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            // Works like createFromInputStream but fills the temp file from the resource id
            // instead of a stream.
            if (!FileHelper.copyResourceToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontInfo findBestInfo(int style, FontInfo[] fonts) {
        // A throwaway kind-5 holder serves as the StyleExtractor, and its getPriority and
        // isFlagged read FontInfo weight and italic.
        return (FontInfo) selectBest(fonts, style, new TaggedHolder(5, this));
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 8:
                return "ContentInfoCompat{" + target + "}";
            // Writes '1' and then one source code per type in enum order, with missing types
            // written as UNSET. parseStates reads this exact layout back.
            case 27: {
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    builder.append(source.code);
                }
                return builder.toString();
            }
            default:
                // Kinds other than 8 and 27 use Object's default identity string.
                return super.toString();
        }
    }

    /**
     * These two forwarders need target to be ConnectionCallbacks.
     */
    @Override
    public final void flushStream() {
        ((ConnectionCallbacks) target).flushStream();
    }
    @Override
    public final void onIntEvent(final int val) {
        ((ConnectionCallbacks) target).onIntEvent(val);
    }

    /**
     * These read the entry's FontInfo fields whatever this holder's kind is, which is why any
     * holder can act as the extractor in findBestInfo.
     */
    @Override
    public final int getPriority(final Object entry) { return ((FontInfo) entry).weight; }
    @Override
    public final boolean isFlagged(final Object entry) { return ((FontInfo) entry).italic; }

    /**
     * Forwards to the menu view's builder callback, and does nothing when none is set.
     */
    @Override
    public final void onMenuItemChanged(final MenuModel menu) {
        MenuCallback cb  = ((ActionMenuView) target).mMenuBuilderCallback;
        if (cb != null) {
            cb.onMenuItemChanged(menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) target).mOnMenuItemClickListener;
        // Returns false when no click listener is set. Otherwise the listener must be a
        // TaggedHolder wrapping a Toolbar, and the result comes from that toolbar's f0.p().
        return listener != null && ((Toolbar) ((TaggedHolder) listener).target).f0.p();
    }

    // Retries transient app set ID failures on the fallback client and maps the rest to readable errors.
    @Override
    public final Object mapAppSetIdError(final TaskImpl task) {
        final AppSetClient client = (AppSetClient) target;
        // Only failed, non-cancelled tasks holding an ApiException are examined. Codes 43001 to
        // 43003 and 17 retry on the fallback client, 43000 and 15 become failed tasks with
        // readable messages, and anything else returns the original task unchanged.
        if (!task.isSuccessful() && !task.canceled) {
            final Exception exception = task.getException();
            if (exception instanceof ApiException) {
                final int statusCode = ((ApiException) exception).status.code;
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return client.fallback.getAppSetIdInfo();
                } else if (statusCode == 43000) {
                    return Helpers.failedTask((new Exception("Failed to get app set ID due to an internal error. Please try again later.")));
                } else if (statusCode == 15) {
                    return Helpers.failedTask((new Exception("The operation to get app set ID timed out. Please try again later.")));
                }
            }
        }

        return task;
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Tells the WebView boundary which listener features this listener handles.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }
    @Override
    public final void onPostMessage(final WebView view, final InvocationHandler messagePayload, final Uri isolateOrigin,
                              final boolean isMainFrame, final InvocationHandler jsReplyProxy) {
        // Every incoming port is wrapped before the message object is built, so the MessageData
        // gets one wrapper per port.
        final WebMessageBoundaryInterface m = (WebMessageBoundaryInterface) BoundaryCasts.cast(
                WebMessageBoundaryInterface.class, messagePayload);
        final InvocationHandler[] ports = m.getPorts();
        final Wrapper[] nativePorts = new Wrapper[ports.length];

        for (int i1 = 0; i1 < ports.length; i1++) {
            nativePorts[i1] = new Wrapper(ports[i1]);
        }

        final MessageData message;
        // With typed payloads, type 0 becomes string data and type 1 array-buffer data. Any other
        // type leaves message null, and the message is dropped. Without typed payloads, the plain
        // string data is used.
        if (WebkitFeature.PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface p = (WebMessagePayloadBoundaryInterface) BoundaryCasts.cast(
                    WebMessagePayloadBoundaryInterface.class, m.getMessagePayload());
            switch (p.getType()) {
                case 0:
                    message = new MessageData(p.getAsString(), nativePorts);
                    break;
                case 1:
                    message = new MessageData(p.getAsArrayBuffer(), nativePorts);
                    break;
                default:
                    message = null;
                    break;
            }
        } else {
            message = new MessageData(m.getData(), nativePorts);
        }

        if (message != null) {
            final JsReplyProxyBoundaryInterface r = (JsReplyProxyBoundaryInterface) BoundaryCasts.cast(
                    JsReplyProxyBoundaryInterface.class, jsReplyProxy);
            final ReplyProxy replyProxy = (ReplyProxy) r.getOrCreatePeer(
                    new PeerFactory(0, r));

            final i00 service = (i00) this.target;
            // Only string messages are accepted; an array-buffer message throws
            // IllegalStateException here.
            if (message.type != 0) {
                final int type = message.type;
                throw new IllegalStateException("Wrong data accessor type detected. "
                        + (type == 0 ? "String" : type == 1 ? "ArrayBuffer" : "Unknown")
                        + " expected, but got String");
            }
            final String str = (String) message.data;
            try {
                // The JSON must hold a "method" string and a "data" object with "adSessionId". A
                // missing key or bad JSON raises JSONException, which is logged, and the message
                // is ignored.
                final JSONObject json = new JSONObject(str);
                final String method = json.getString("method");
                final JSONObject data = json.getJSONObject("data");
                final String adSessionId = data.getString("adSessionId");

                if (method.equals("startSession")) {
                    tu0.a((tu0) service.x, adSessionId);
                } else if (method.equals("finishSession")) {
                    // Finishing looks the session up by id in sessions.c, calls its a(), then
                    // removes it. An unknown id is ignored.
                    final tu0 sessions = (tu0) service.x;
                    final pu0 session = (pu0) sessions.c.get(adSessionId);
                    if (session != null) {
                        session.a();
                        sessions.c.remove(adSessionId);
                    }
                }
                else {
                    nu0.a.booleanValue();
                }
            } catch (JSONException exception) {
                AdLogger.error("Error parsing JS message in JavaScriptSessionService.", exception);
            }
        }
    }
}
