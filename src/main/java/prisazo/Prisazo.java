/*
 * Initializes the binding: the static block touches Seq, then runs native setup. The proxy classes
 * call the empty touch() so this block runs before they are used.
 */
package prisazo;

import go.Seq;

public abstract class Prisazo {
    private Prisazo() {} // uninstantiable

    static {
        Seq.touch();
        _init();
    }

    private static native void _init();

    public static void touch() {
    }

    public static native Database newDB(String signingKeyHex) throws Exception;

    public static native HelloClient newInsecureClient(String address) throws Exception;

    public static native HelloClient newSecureClient(String address, String clientCertificatePEM, String clientKeyPEM) throws Exception;

}
