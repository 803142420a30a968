package network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.pelmevex.app173583.base.retrofit.CustomGsonConverterFactory;
import com.pelmevex.app173583.base.retrofit.NullOnEmptyConverterFactory;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.Executor;

import account.UserManager;
import config.AppConfig;
import debug.NetworkDebug;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The Retrofit client every API interface is created through: relative paths go to the server
 * (AppConfig.getHost()), each request carries the session token, replies come back on the main
 * thread. Requests for other hosts go to AppConfig.getExternalHost() when that is set. With network
 * debugging on, the JSON replies are kept for the debug screen (NetworkDebug).
 */
public class ApiClient {
    public static final String TOKEN_HEADER = "token";

    private static ApiClient instance;

    /**
     * The data of a reply that carries none (BaseEntity<Void>): read as null, so Gson needn't reach
     * into java.lang.Void, which a JVM host's module rules refuse.
     */
    private static final TypeAdapter<Void> NO_DATA = new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    };

    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(AppConfig.getHost());
        }
        return instance;
    }

    public ApiClient(String baseUrl) {
        okHttpClient = new OkHttpClient.Builder().addInterceptor(new SessionInterceptor()).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Executor mainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .callbackExecutor(mainThread)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(CustomGsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(Void.class, NO_DATA).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl host = HttpUrl.get(AppConfig.getHost());
            String external = AppConfig.getExternalHost();
            if (external != null && !url.host().equals(host.host())) {
                HttpUrl target = HttpUrl.get(external);
                url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            }
            Request.Builder builder = request.newBuilder().url(url);
            if (UserManager.getInstance().isLogin()) {
                builder.header(TOKEN_HEADER, UserManager.getInstance().getToken());
            }
            Response response = chain.proceed(builder.build());
            NetworkDebug.record(response);
            return response;
        }
    }
}
