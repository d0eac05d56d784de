package app.detect;

public class ByteSignature {

    /**
     * The bytes of the signature
     */
    public final byte[] signature;

    // Constructs a new ByteSignature
    public ByteSignature(byte signature[]) {
        this.signature = signature;
    }

    public final boolean matches(byte ref[]) {

        // Null input, or input shorter than the signature, never matches
        if (ref == null || ref.length < signature.length)
            return false;
        else {
            for (int i = 0, ilen = signature.length; i < ilen; i++) {
                if (signature[i] != ref[i])
                    return false;
            }

            return true;
        }
    }
}
