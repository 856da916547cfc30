package request;

/**
 * The entry points of request.RequestBuilder under the names some screens use.
 */
public final class ApiRequest {

    private ApiRequest() {
    }

    public static final class Builder extends RequestBuilder.Entry {
        private Builder() {
        }
    }

    public static final class ApiRequestBuilder extends RequestBuilder.Entry {
        private ApiRequestBuilder() {
        }
    }
}
