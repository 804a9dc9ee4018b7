package sun.misc;

import java.util.Base64;

/**
 * Stand-in for the JDK 8 class of this name, which later JDKs no longer have. Holds only the member
 * BharatQrGenerator calls and hands the work on to java.util.Base64. The build patches it into
 * module jdk.unsupported.
 */
public class BASE64Encoder {
	public String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
