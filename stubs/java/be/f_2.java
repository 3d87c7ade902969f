// Stand-in for a retrofit2 CallAdapter.Factory (R8 name be.f_2, library not identified) that
// RetrofitClientManager_Url3 adds: it adapts no return type, so Retrofit's built-in Call adapter
// serves every EndpointManager method (they all return Call).
package be;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class f_2 extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
