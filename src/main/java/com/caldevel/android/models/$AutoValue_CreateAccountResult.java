/*
 * Holds the result of creating an account, an id and its token, as a value object; only the token
 * must be non-null.
 */
package com.caldevel.android.models;

abstract class $AutoValue_CreateAccountResult extends CreateAccountResult {

  private final long accountId;

  private final String token;

  $AutoValue_CreateAccountResult(
      long accountId,
      String token) {
    // The id is a primitive and is not checked, so 0 or a negative id is accepted, which
    // AuthManager would read as nobody logged in.
    this.accountId = accountId;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public long getAccountId() {
    return accountId;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public String toString() {
    return "CreateAccountResult{"
        + "accountId=" + accountId + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateAccountResult) {
      CreateAccountResult that = (CreateAccountResult) o;
      // Ids are compared with ==, and tokens with String.equals, since the constructor guarantees
      // a token.
      return this.accountId == that.getAccountId()
          && this.token.equals(that.getToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(accountId, token);
  }
}
