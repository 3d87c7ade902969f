package crypto;

/**
 * A header; compression is null when the payload is not compressed.
 */
public class CryptoHeader {

    public CompressionAlgorithm compression;
}
