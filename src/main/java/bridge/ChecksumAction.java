/*
 * Computes the signed data on the calling thread and hands it to the listener rather than to the
 * page, since the action is built with no host fragment.
 */
package bridge;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * generateChecksumData: signs the page's {@code payload} with a time and a nonce; the listener gets
 * {@code t=<seconds>&nonce=<uuid>&checksum=<sha-256 hex of payload, t and nonce>}.
 */
public final class ChecksumAction extends BridgeAction {
    public interface Listener {
        void sendChecksumResult(@NonNull String checksumData);
    }

    private final Listener listener;

    public ChecksumAction(FragmentActivity activity, Uri uri, Listener listener) {
        super(activity, uri, null);
        this.listener = listener;
    }

    @Override
    public void execute() {
        // t is in whole seconds since the epoch; the nonce is a random UUID, so two calls within
        // the same second still differ.
        final String t = String.valueOf(System.currentTimeMillis() / 1000);
        final String nonce = UUID.randomUUID().toString();
        // A missing payload is hashed as an empty string, so the digest then covers only t and the
        // nonce.
        final String payload = param("payload") == null ? "" : param("payload");
        try {
            final StringBuilder checksum = new StringBuilder();
            // The three strings are joined with no separator before hashing. Each digest byte
            // becomes two lowercase hex digits, e.g. (byte) -1 gives "ff", for 64 characters in
            // all.
            for (byte b : MessageDigest.getInstance("SHA-256").digest((payload + t + nonce).getBytes(StandardCharsets.UTF_8))) {
                checksum.append(String.format("%02x", b));
            }
            listener.sendChecksumResult(String.format("t=%s&nonce=%s&checksum=%s", t, nonce, checksum));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run; the
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
