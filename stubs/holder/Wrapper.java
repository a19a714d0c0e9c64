// Stand-in for androidx's small wrappers: the style extractor of font file entries, and a web message port.
package holder;

import graphics.StyleExtractor;
import res.FontFileEntry;

public class Wrapper implements StyleExtractor {
    public final Object target;

    public Wrapper(Object target) {
        this.target = target;
    }

    @Override
    public int getPriority(Object entry) {
        return ((FontFileEntry) entry).weight;
    }

    @Override
    public boolean isFlagged(Object entry) {
        return ((FontFileEntry) entry).italic;
    }
}
