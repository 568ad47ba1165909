package unnamed;

/**
 * A transform over a shared state object, called once per block. Implementations keep their data
 * in that state, so each call advances it further.
 */
public interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
