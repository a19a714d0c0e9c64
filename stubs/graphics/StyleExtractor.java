// Stand-in for androidx's TypefaceCompatBaseImpl.StyleExtractor: weight and italic of a font entry.
package graphics;

public interface StyleExtractor {
    int getPriority(Object entry);

    boolean isFlagged(Object entry);
}
