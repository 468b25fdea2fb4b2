/*
 * Checks that HttpMoney lower-cases a MethodValue into its method name the same way under a
 * Turkish default locale, expecting give and take.
 */
package ru.quateria.alapass.utils.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class HttpMoneyTest {
    @Test
    void methodNameIgnoresTurkishDefaultLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        try {
            assertEquals("give", new HttpMoney("token", MethodValue.GIVE, "Steve", 5, "quest").method);
            assertEquals("take", new HttpMoney("token", MethodValue.TAKE, "Steve", 5, "quest").method);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
