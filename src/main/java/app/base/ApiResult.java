/*
 * Plain mutable holder; fields are public, and getData returns data unchanged.
 */
package app.base;

/** A backend answer: its data, with message and code on failure. */
public class ApiResult<T> {
    public T data;
    public String message;
    public int code;

    public T getData() { return data; }
}
