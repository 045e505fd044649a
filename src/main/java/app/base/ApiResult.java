package app.base;

/**
 * Response wrapper: the payload in "data".
 */
public class ApiResult<T> {

    private T data;

    public T getData() {
        return data;
    }
}
