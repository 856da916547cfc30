/*
 * Picks the Retrofit call adapter for a service method's return type. Any type whose raw class is
 * not ApiCall goes to the RxJava factory unchanged. ApiCall<T> gets an adapter that asks the
 * converter for T and wraps each Call with ApiCall.of. For ApiCall<Response<Foo>>, the converter
 * reads Foo and the wrapper is told to hand over the whole response.
 */
package adapter;

import androidx.annotation.NonNull;

import call.ApiCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Adapts service methods returning ApiCall; Observable, Single and Completable return types go to
 * RxJava's own factory.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {

    public final RxJavaCallAdapterFactory rxFactory = RxJavaCallAdapterFactory.create();

    public static CallAdapterFactory create() {
        return new CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class) {
            return rxFactory.get(returnType, annotations, retrofit);
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall return type must be parameterized as ApiCall<Foo>");
        }
        // For ApiCall<BaseEntity<String>> this yields BaseEntity<String> and wholeResponse stays
        // false; a wildcard such as ApiCall<? extends Foo> yields Foo.
        Type valueType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // ApiCall<Response<Foo>> hands over the whole response; the converter then reads Foo.
        final boolean wholeResponse = getRawType(valueType) == Response.class;
        if (wholeResponse) {
            if (!(valueType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo>");
            }
            valueType = getParameterUpperBound(0, (ParameterizedType) valueType);
        }
        // valueType may be reassigned above, so it is copied into a final local that the anonymous
        // adapter can capture.
        final Type responseType = valueType;
        return new CallAdapter<Object, ApiCall<?>>() {
            @NonNull
            @Override
            public Type responseType() {
                return responseType;
            }

            @NonNull
            @Override
            public ApiCall<?> adapt(@NonNull Call<Object> call) {
                return ApiCall.of(call, wholeResponse);
            }
        };
    }
}
