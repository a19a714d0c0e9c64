// Stand-in for the measurement SDK's consent sources, each with its one-character code.
package analytics;

public enum ConsentSource {
    UNSET('0'), API('1'), TCF('2'), MANIFEST('3'), INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
