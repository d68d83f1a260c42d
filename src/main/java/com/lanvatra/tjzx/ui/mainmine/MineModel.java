/*
 * Builds the Retrofit API for the Mine endpoints and runs calls asynchronously. Each result goes
 * to a callback on the main thread, with null for any failure.
 */
package com.lanvatra.tjzx.ui.mainmine;

import android.os.Handler;
import android.os.Looper;

import com.lanvatra.tjzx.App;
import com.lanvatra.tjzx.util.SpUtils;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineModel {

    /**
     * One client for every API built here; the tests poll its dispatcher.
     */
    static final OkHttpClient HTTP = new OkHttpClient();

    public MineContract.Api api() {
        // base_url is read on each api() call, so a changed value applies to the next API built;
        // Retrofit rejects a base URL not ending in /.
        return new Retrofit.Builder()
                .baseUrl(SpUtils.getString(App.sApp, "base_url", "http://api.example/"))
                .client(HTTP)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(MineContract.Api.class);
    }

    public static <T> void call(Call<T> call, Consumer<T> done) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) { done.accept(response.body()); }

            @Override
            public void onFailure(Call<T> call, Throwable t) { done.accept(null); }
        });
    }
}
