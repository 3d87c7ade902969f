package crypto;

/**
 * A payload compression algorithm named in a header.
 */
public final class CompressionAlgorithm {

    public static final CompressionAlgorithm DEFLATE = new CompressionAlgorithm("DEF");

    public final String name;

    public CompressionAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
