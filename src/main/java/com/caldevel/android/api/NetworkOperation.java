/*
 * Splits a backend call into two steps that subclasses supply, getResponse and parse. perform runs
 * them in order, reads the whole body, maps the HTTP status to an exception, and closes the
 * response when done.
 */
package com.caldevel.android.api;

import androidx.annotation.NonNull;
import java.io.IOException;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One blocking call to the backend: getResponse sends the request and parse maps the body. Every
 * failure reaches the caller as a BuzzBreakException.
 */
abstract class NetworkOperation<T> {

  protected abstract Response getResponse() throws IOException;

  protected abstract T parse(String json) throws JSONException;

  /**
   * A 401 answer means the token has expired and becomes an AuthExpirationException; any other
   * non-2xx answer, a network failure or a body that does not parse becomes a BuzzBreakException.
   * The server's "message" is used as the exception message when it sends one.
   */
  public T perform() throws BuzzBreakException {
    // try-with-resources closes the response on every path, the throws below included.
    try (Response response = getResponse()) {
      final ResponseBody body = response.body();
      // The body is read before the status checks so that an error answer's message can be taken
      // from it; a missing body counts as "".
      final String json = body != null ? body.string() : "";
      if (response.code() == 401) {
        throw new AuthExpirationException(messageOf(json, response));
      }
      if (!response.isSuccessful()) {
        throw new BuzzBreakException(messageOf(json, response));
      }
      return parse(json);
    } catch (IOException | JSONException e) {
      // A caught exception with no message becomes the text "null".
      throw new BuzzBreakException(String.valueOf(e.getMessage()));
    }
  }

  @NonNull
  private static String messageOf(String json, Response response) {
    try {
      final String message = new JSONObject(json).optString("message");
      // optString gives "" for an absent key, so {"message":"Bad token"} yields "Bad token", while
      // {} or a non-JSON body falls through to the status line.
      if (!message.isEmpty()) return message;
    } catch (JSONException e) {
      // not JSON: fall back to the status line
    }
    return "HTTP " + response.code() + " " + response.message();
  }
}
