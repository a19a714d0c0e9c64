// Stand-in for androidx's FontResourcesParserCompat.FontFamilyFilesResourceEntry.
package res;

public class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
