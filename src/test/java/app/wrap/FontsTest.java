/*
 * Exercises the shared TypefaceHelper.impl under Robolectric: building typefaces from resource
 * font families and from font files, picking the best FontInfo for a style, and leaving no
 * temporary files in the cache directory after success or failure. impl and TypefaceHelper.cache
 * are static, so entries stored by one test are shared with the other tests in the same process.
 */
package app.wrap;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import fonts.FontInfo;
import graphics.TypefaceHelper;
import res.FontFamilyEntry;
import res.FontFileEntry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaggedHolder impl = TypefaceHelper.impl;

    private static FontInfo info(int weight, boolean italic) {
        return new FontInfo(Uri.EMPTY, weight, italic);
    }

    @Test
    public void makesTypefacesFromFamiliesAndFontInfo() throws IOException {
        Resources res = context.getResources();
        int boldId = android.R.drawable.btn_default;
        FontFamilyEntry family = new FontFamilyEntry(new FontFileEntry[] {
                new FontFileEntry("r.ttf", 400, false, android.R.drawable.btn_star),
                new FontFileEntry("b.ttf", 700, false, boldId)});
        // Asking for BOLD is expected to pick the 700-weight b.ttf entry and to cache the result
        // under the key built from its resource id and file name.
        Typeface bold = impl.createFromFamilyEntry(context, family, res, Typeface.BOLD);
        assertSame(bold, TypefaceHelper.cache.get(TypefaceHelper.createKey(res, boldId, "b.ttf", 0, 1)));
        // The family is recorded in impl's target map as its first value.
        assertSame(family, ((Map) impl.target).values().iterator().next());

        File font = new File(context.getFilesDir(), "font.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[] {0, 1, 0, 0});
        }
        // Loading from a file goes through the cache directory, and the empty listing afterwards
        // shows that the temporary copy was removed.
        assertNotNull(impl.createFromFontInfo(context, new FontInfo[] {new FontInfo(Uri.fromFile(font), 400, false)}, 0));
        assertArrayEquals(new String[0], context.getCacheDir().list());
    }

    @Test
    public void matchWeighsWeightBeforeItalicAndKeepsTheFirstOfTies() {
        // Two equal bold-italic entries let the test see which entry of a tie wins.
        FontInfo regular = info(400, false), italic = info(400, true), boldItalic = info(700, true),
                boldItalic2 = info(700, true);
        FontInfo[] fonts = {regular, italic, boldItalic, boldItalic2};
        assertSame(regular, impl.findBestInfo(Typeface.NORMAL, fonts));
        assertSame(italic, impl.findBestInfo(Typeface.ITALIC, fonts));
        // There is no upright 700 entry, so weight decides first: 700 italic beats 400 upright,
        // and of the two bold-italic entries the first is kept.
        assertSame(boldItalic, impl.findBestInfo(Typeface.BOLD, fonts));
        // With only 400 weights the weights tie, and the non-italic entry wins for an upright
        // style.
        assertSame(regular, impl.findBestInfo(Typeface.BOLD, new FontInfo[] {regular, italic}));
    }

    @Test
    public void emptyListsGiveNoTypeface() {
        assertNull(impl.createFromFontInfo(context, new FontInfo[0], 0));
        assertNull(impl.createFromFamilyEntry(context, new FontFamilyEntry(new FontFileEntry[0]), context.getResources(), 0));
    }

    @Test
    public void failedCopiesLeaveNoTemporaryFile() {
        // A stream whose read fails at once simulates a broken copy.
        InputStream broken = new ByteArrayInputStream(new byte[0]) {
            @Override
            public int read(byte[] b) throws IOException {
                throw new IOException("broken");
            }
        };
        assertNull(impl.createFromInputStream(context, broken));
        assertNull(impl.createFromResourcesFile(context, context.getResources(), 0, "missing.ttf", 0));
        // Neither failure may leave a partial temporary file in the cache directory.
        assertArrayEquals(new String[0], context.getCacheDir().list());
    }
}
