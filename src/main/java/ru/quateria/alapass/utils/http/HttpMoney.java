/*
 * Holds a token, the chosen method, a username, an amount and a reason together, with the method
 * stored as a lowercase string.
 */
package ru.quateria.alapass.utils.http;

import java.util.Locale;

import ru.quateria.Utils.databases.DatabaseValue;

@DatabaseValue
public class HttpMoney {
    int count;
    String token;
    String method;
    String reason;
    String username;

    public HttpMoney(String token, MethodValue method, String username, int count, String reason) {
        this.token = token;
        // The root locale keeps the lowercased name the same whatever the default locale is.
        this.method = method.name().toLowerCase(Locale.ROOT);
        this.username = username;
        this.count = count;
        this.reason = reason;
    }
}
