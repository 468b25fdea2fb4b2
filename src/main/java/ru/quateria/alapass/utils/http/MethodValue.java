/*
 * Names the two money operations an HttpMoney request can carry: give and take.
 */
package ru.quateria.alapass.utils.http;

public enum MethodValue {
    GIVE, TAKE
}
