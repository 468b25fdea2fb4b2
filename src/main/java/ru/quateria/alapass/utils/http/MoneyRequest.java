/*
 * Mutable holder for a money call's outcome: an error flag, the current balance and a message,
 * filled by setters and read by getters.
 */
package ru.quateria.alapass.utils.http;

public class MoneyRequest {
    /**
     * Stays false until setError is called.
     */
    private boolean error;
    private int currentBalance;
    private String message;

    public boolean isError() {
        return error;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getMessage() {
        return message;
    }
}
